/*
 * Wires the scan screen's buttons and reads a QR code from a picked picture. initEvents sets up
 * three buttons: back finishes the activity, the gallery button calls UriUtils pick, and the torch
 * button flips its own selected state. onActivityResult accepts only request code 1 with a URI. It
 * decodes that file to a bitmap, scans it with HMS Scan Kit in photo mode, passes the first code's
 * text to QrCodeHandler, and then finishes the activity.
 */
package com.fenlatro.app.im.ui.fragment.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import butterknife.ButterKnife;

import app.base.mvp.BaseFragment;
import app.common.UriUtils;
import app.qrcode.QrCodeHandler;
import com.fenlatro.app.R;

/**
 * Scan screen: the preview frame (rim), the torch button, and a gallery button whose picture is
 * decoded and handed to QrCodeHandler.
 */
public class QRCodeFragment extends BaseFragment {
    public FrameLayout mRim;
    public ImageView mFlushBtn;
    public ImageView mBackImg;
    public ImageView mImgBtn;
    public RelativeLayout mTitleBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qrcode, container, false);
        // ButterKnife fills the view fields here. initEvents dereferences them, so this binding
        // must have run first.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initEvents() {
        mBackImg.setOnClickListener(v -> mActivity.finish());
        mImgBtn.setOnClickListener(v -> UriUtils.with(this).pick(1, 1));
        // Each tap only flips the button's selected state.
        mFlushBtn.setOnClickListener(v -> mFlushBtn.setSelected(!mFlushBtn.isSelected()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Cancelled picks, other request codes and results without a URI
        // all return without doing anything.
        if (requestCode != 1 || resultCode != -1 || data == null || data.getData() == null) {
            return;
        }
        // decodeFile returns null for a missing or unreadable path, and a null bitmap skips the
        // scan.
        Bitmap bitmap = BitmapFactory.decodeFile(UriUtils.getPath(data.getData()));
        HmsScan[] results = bitmap == null ? null : ScanUtil.decodeWithBitmap(mActivity, bitmap,
                new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create());
        if (results != null && results.length > 0) {
            // Only the first detected code is used. When none is found, the screen stays open.
            QrCodeHandler.getInstance(mActivity).handleQrResult(results[0].getOriginalValue());
            mActivity.finish();
        }
    }
}
