package com.fenlatro.app.mall;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlatro.app.base.base.BaseActivity;
import com.obsatro.app.R;

import app.ads.ImageLoader;

/**
 * A product's QR code card to show or screenshot: its picture, name, price and shop around the code
 * (extras logoUrl, qrcodeUrl, productName, productPrice, businessName).
 */
public class ProductQRCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_qrcode);
        ImageLoader.load(this, getIntent().getStringExtra("logoUrl"), (ImageView) findViewById(R.id.qr_product_image));
        ImageLoader.load(this, getIntent().getStringExtra("qrcodeUrl"), (ImageView) findViewById(R.id.qr_code_image));
        ((TextView) findViewById(R.id.qr_product_name)).setText(getIntent().getStringExtra("productName"));
        ((TextView) findViewById(R.id.qr_product_price)).setText(getIntent().getStringExtra("productPrice"));
        ((TextView) findViewById(R.id.qr_business_name)).setText(getIntent().getStringExtra("businessName"));
    }
}
