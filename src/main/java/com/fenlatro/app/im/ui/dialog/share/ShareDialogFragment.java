package com.fenlatro.app.im.ui.dialog.share;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenlatro.app.im.event.ShareResult;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import app.base.fragment.BaseDialogFragment;
import lib.common.app.R;

/** Share hint for one platform (0 WeChat, 1 QQ): its tips, then a choice of scope (0 friend, 1 group) posted as a ShareResult. */
public class ShareDialogFragment extends BaseDialogFragment {

    public static ShareDialogFragment newInstance(int platform, ArrayList<String> tips) {
        ShareDialogFragment fragment = new ShareDialogFragment();
        Bundle args = new Bundle();
        args.putInt("platform", platform);
        args.putStringArrayList("tips", tips);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_tips;
    }

    @Override
    protected void initView(View view) {
        ArrayList<String> tips = getArguments().getStringArrayList("tips");
        StringBuilder text = new StringBuilder();
        for (String tip : tips) {
            text.append(tip).append('\n');
        }
        ((TextView) view.findViewById(R.id.share_tips_text)).setText(text.toString().trim());
        view.findViewById(R.id.share_tips_friend).setOnClickListener(v -> choose(0));
        view.findViewById(R.id.share_tips_group).setOnClickListener(v -> choose(1));
    }

    /** choice 0 friends, 1 moments or zone; the dialog's own platform (0 WeChat, 1 QQ) is the result's scope. */
    public void choose(int choice) {
        EventBus.getDefault().post(new ShareResult(choice, getArguments().getInt("platform")));
        dismiss();
    }

    @Override
    public void initData() {
    }
}
