/*
 * Hosts an effect-editing view whose mode comes from an int intent extra. Back, pause, resume and
 * destroy are forwarded to it. Its confirm/cancel listener is attached only while the activity is
 * resumed, and either outcome closes the activity.
 */
package com.fenlatro.video.app.mainui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.fenlatro.video.sdk.UGCKitVideoEffect;

import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.editor.ui.ConfirmCancelListener;

public class TCVideoEffectActivity extends FragmentActivity {

    public UGCKitVideoEffect effectView;
    public int               fragmentType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.activity_video_effect);

        // Defaults to 0 when the extra is absent, so the view always gets some effect type.
        fragmentType = getIntent().getIntExtra("fragment_type", 0);
        effectView = (UGCKitVideoEffect) findViewById(ViewIds.video_effect_layout);
        effectView.setEffectType(fragmentType);
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so back does not finish the activity by itself; what happens is
        // left to the effect view.
        effectView.backPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        effectView.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        effectView.pause();
        // Detaching after pausing means no confirm/cancel callback can finish the activity while
        // it is in the background; onResume reattaches before resuming.
        effectView.setOnVideoEffectListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        effectView.setOnVideoEffectListener(effectListener);
        effectView.resume();
    }

    /**
     * Confirm and cancel both just finish.
     */
    public ConfirmCancelListener effectListener = new ConfirmCancelListener() {
        @Override
        public void onConfirm() {
            finish();
        }

        @Override
        public void onCancel() {
            finish();
        }
    };
}
