/*
 * Renders a pushed share card whose data is JSON in the message body text, parsed with Gson into
 * Share2Con. If parsing fails or yields null, setup stops before filling any view or attaching
 * listeners. Otherwise it loads the icon, digest, title and formatted time, and the title, image,
 * content area, see-all text and bubble all call openLink.
 */
package com.fenlatro.app.im.ui.fragment.conversion.adapter.view;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenlatro.app.R;
import app.qrcode.QrCodeHandler;
import com.fenlatro.app.im.pojo.Share2Con;
import app.im.conversion.adapter.ConversionAdapter;
import app.ads.ImageLoader;
import app.common.DateUtils;
import com.fenlatro.im.chat.MessageBody;
import com.fenlatro.im.chat.XsyMessage;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class ConRowPush extends BaseConRow {
    public TextView titleText, timeText, descText, seeAllText;
    public ImageView image;
    public LinearLayout content;
    /**
     * One Gson instance per row, used only by onSetUpView.
     */
    public Gson gson = new Gson();
    public Share2Con share;

    public ConRowPush(Fragment fragment, XsyMessage message, int position, ConversionAdapter adapter) {
        super(fragment, message, position, adapter);
    }

    @Override
    public void onBubbleClick() {
        openLink();
    }

    @Override
    public void onFindViewById() {
        titleText = findViewById(R.id.new_push_title);
        content = findViewById(R.id.new_push_content);
        timeText = findViewById(R.id.new_push_time);
        image = findViewById(R.id.new_push_img);
        descText = findViewById(R.id.new_push_des);
        seeAllText = findViewById(R.id.new_push_see_all);
    }

    @Override
    public void onInflateView() {
        inflater.inflate(R.layout.push_notice_new, this);
    }

    @Override
    public void onSetUpView() {
        MessageBody body = message.getBody();
        try {
            // Gson also returns null for empty text, so both a parse failure and empty input end
            // at the early return below.
            share = gson.fromJson(body.getText(), Share2Con.class);
        } catch (JsonParseException e) {
            share = null;
        }
        if (share == null) {
            return;
        }
        ImageLoader.load(activity, share.mIocLink, image);
        descText.setText(share.mDigst);
        titleText.setText(share.mTitle);
        timeText.setText(DateUtils.formatDateTimeMinutes(share.mTime));

        seeAllText.setOnClickListener((v) -> {
            openLink();
        });

        titleText.setOnClickListener((v) -> {
            openLink();
        });

        image.setOnClickListener((v) -> {
            openLink();
        });

        content.setOnClickListener((v) -> {
            openLink();
        });
    }

    @Override
    public void onUpdateView() {
        adapter.scheduleRefresh();
    }

    public final void openLink() {
        // The link is passed to QrCodeHandler only when parsing succeeded and the link is
        // non-empty; otherwise every click does nothing.
        if (share != null && !TextUtils.isEmpty(share.mLink))
            QrCodeHandler.getInstance(context).handleQrResult(share.mLink);
    }
}
