package com.fenlatro.app.my;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlatro.app.base.base.BaseActivity;
import com.fenlatro.app.lg4e.entity.Account;
import com.obsatro.app.R;

import app.ads.FileUploader;
import app.core.base.AccountManager;
import app.qrcode.QrCodeHandler;
import app.ui.ids.StringRes;

/**
 * The user's own QR code (opened from the invitation page): the "user" code that QrCodeHandler
 * opens as a chat with this user, shown and saved as a picture.
 */
public class MyQR extends BaseActivity {
    public Bitmap code;
    public String savedPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr);
    }

    @Override
    public void initViews() {
        Account me = AccountManager.getInstance().getAccount();
        String id = me == null ? "" : me.innerAccount;
        ((TextView) findViewById(R.id.my_qr_name)).setText(me == null ? "" : me.nickName);
        code = QrCodeHandler.createQrBitmap(QrCodeHandler.downloadShareUrl + "qrtype=user&id=" + id);
        ((ImageView) findViewById(R.id.my_qr_code)).setImageBitmap(code);
        findViewById(R.id.my_qr_save).setOnClickListener(v -> {
            savedPath = FileUploader.saveBitmap(code);
            Toast.makeText(this, StringRes.person_qr_save_success, Toast.LENGTH_SHORT).show();
        });
    }
}
