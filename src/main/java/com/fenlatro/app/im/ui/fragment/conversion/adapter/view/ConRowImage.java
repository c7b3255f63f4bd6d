/*
 * Renders an image message row in a conversation list, choosing the received or sent layout by
 * message direction. onFindViewById computes a minimum and maximum pixel box from screen density
 * and width, and resizeLayout later clamps the image view into that box, so those lookups must run
 * before any image is loaded. The displayed size comes from the message's stored imageWidth and
 * imageHeight attributes when both exist, otherwise from the decoded bitmap once Glide delivers
 * it. A long press opens the context menu activity for a result, and a click opens a photo viewer
 * over every image message in the conversation.
 */
package com.fenlatro.app.im.ui.fragment.conversion.adapter.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenlatro.app.R;
import com.fenlatro.app.im.ui.dialog.conmenu.ContextMenu;
import com.fenlatro.app.im.ui.fragment.conversion.MessageUtils;
import app.im.conversion.adapter.ConversionAdapter;
import com.fenlatro.app.my.Photo;
import app.ads.DensityUtils;
import app.ads.ImageLoader;
import com.fenlatro.im.chat.MessageBody;
import com.fenlatro.im.chat.XsyMessage;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ConRowImage extends BaseConRow {
    public ImageView imageView;
    /**
     * Pixel bounds filled in onFindViewById and read by resizeLayout; they stay 0 until
     * onFindViewById has run.
     */
    public int minImageWidth, minImageHeight;
    public int maxImageWidth, maxImageHeight;
    public MessageBody body;

    public ConRowImage(Fragment fragment, XsyMessage message, int position, ConversionAdapter adapter) {
        super(fragment, message, position, adapter);
    }

    @Override
    public void onFindViewById() {
        // Example at density 2: the minimum is 160 px per side and the maximum height is 400 px;
        // on a 1080 px wide screen the maximum width is 1080 - 200 = 880 px.
        minImageWidth = minImageHeight = DensityUtils.dp2px(activity, 80f);
        maxImageHeight = DensityUtils.dp2px(activity, 200f);
        maxImageWidth = DensityUtils.getScreenWidth(activity.getWindowManager())
                - DensityUtils.dp2px(activity, 100f);

        // These ids exist only in the layout inflated by onInflateView, so the lookups find them
        // only after inflation.
        imageView = findViewById(R.id.con_chat_picture);
        bubble = findViewById(R.id.img_bubble);
    }

    @Override
    public void onInflateView() {
        int res = MessageUtils.isReceived(message) ? R.layout.row_received_picture : R.layout.row_sent_picture;
        inflater.inflate(res, this);
    }

    @Override
    public void onSetUpView() {
        body = message.getBody();
        // Returning true consumes the long press, so the view's normal click handling
        // does not also run after the menu is started with request code 3.
        imageView.setOnLongClickListener(v -> {
            fragment.startActivityForResult(new Intent(activity, ContextMenu.class)
                .putExtras(ContextMenu.buildArguments(position, XsyMessage.Type.IMAGE.ordinal(), MessageUtils.isReceived(message))), 3);
            return true;
        });
        // resolveImagePath must run after imageView is found, because for received messages it
        // also sets the placeholder image.
        loadImage(resolveImagePath(body));
        imageView.setOnClickListener(v -> previewImages());
    }

    public final void previewImages() {
        // Paths are collected in conversation order, skipping non-image messages and any whose
        // path resolves to empty; the current message's path is passed separately so the viewer
        // can open at it.
        List<XsyMessage> messages = adapter.getConversation().getAllMessages();
        ArrayList<String> imagePaths = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            XsyMessage item = messages.get(i);
            if (item.getType() != XsyMessage.Type.IMAGE) continue;
            String path = getMessageImagePath(item);
            if (!TextUtils.isEmpty(path)) imagePaths.add(path);
        }
        String currentPath = getMessageImagePath(message);
        context.startActivity(Photo.getIntent(context, imagePaths, currentPath));
    }

    public final void loadImage(String path) {
        // Both stored sizes must be non-empty to skip measuring; if either one is missing, the row
        // takes the bitmap path.
        String imageWidthStr = message.getStringAttribute("imageWidth", "");
        String imageHeightStr = message.getStringAttribute("imageHeight", "");
        if (TextUtils.isEmpty(imageWidthStr) || TextUtils.isEmpty(imageHeightStr)) {
            // No stored size: measure the bitmap once it is loaded
            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
            builder.load(path);
            builder.centerCrop()
                    .placeholder(R.drawable.default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The layout is sized before the bitmap is set, so the view takes its
                            // clamped size rather than the bitmap's raw pixel size.
                            int width = resource.getWidth(), height = resource.getHeight();
                            applyImageSize(ConRowImage.this, width, height);
                            getImageView(ConRowImage.this).setImageBitmap(resource);
                        }
                    });
        } else {
            // BigDecimal accepts decimal text such as "320.5", and intValue truncates it to 320;
            // non-numeric text throws NumberFormatException.
            int width = new BigDecimal(imageWidthStr).intValue();
            int height = new BigDecimal(imageHeightStr).intValue();
            resizeLayout(width, height);
            ImageLoader.load(context, path, imageView);
        }
        imageView.setClickable(true);
    }

    public final void resizeLayout(int width, int height) {
        int newwidth = width, newheight = height;
        // Height is scaled first and width second, each step keeping the aspect ratio. Example
        // with a maximum of 880x400: 3000x600 gives ratio 1.5 and becomes 2000x400, then ratio
        // about 2.27 gives 880x176.
        if (newheight > maxImageHeight) {
            float ratio = newheight / (float) maxImageHeight;
            newwidth = (int) (newwidth / ratio);
            newheight = (int) (newheight / ratio);
        }
        if (newwidth > maxImageWidth) {
            float ratio = newwidth / (float) maxImageWidth;
            newwidth = (int) (newwidth / ratio);
            newheight = (int) (newheight / ratio);
        }
        // Minimums are applied to each side without rescaling the other side, so a thin image of
        // 880x50 becomes 880x160 and its aspect ratio is not kept.
        if (newwidth < minImageWidth)
            newwidth = minImageWidth;
        if (newheight < minImageHeight)
            newheight = minImageHeight;

        // The cast requires the image view's parent in both row layouts to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = newwidth;
        layoutParams.height = newheight;
        imageView.setLayoutParams(layoutParams);
    }

    public final String resolveImagePath(MessageBody body) {
        String path;
        // Received images use the local copy only when it parses to an existing regular file and
        // fall back to the remote URL otherwise; sent images always use the local URL.
        if (MessageUtils.isReceived(message)) {
            imageView.setImageResource(R.drawable.default_image);
            if (!TextUtils.isEmpty(body.getLocalUrl())) {
                path = body.getLocalUrl();
                try {
                    Uri uri = Uri.parse(path);
                    // uri.getPath() can be null, and new File(null) throws NullPointerException;
                    // the empty catch then leaves path as the local URL.
                    File file = new File(uri.getPath());
                    boolean isFile = false;
                    if (file.isFile() && file.exists()) isFile = true;
                    if (!isFile) path = body.getRemoteUrl();
                } catch (Exception ignored) {}
            } else {
                path = body.getRemoteUrl();
            }
        } else {
            path = body.getLocalUrl();
        }
        return path;
    }

    @Override
    public void onUpdateView() {
        // Updates are not applied to this row directly; the adapter is asked to schedule a refresh
        // instead.
        adapter.scheduleRefresh();
    }

    /**
     * Called from the Glide target's callback to size this row from the measured bitmap.
     */
    public static void applyImageSize(ConRowImage conRowImage, int width, int height) {
        conRowImage.resizeLayout(width, height);
    }

    public static ImageView getImageView(ConRowImage conRowImage) {
        return conRowImage.imageView;
    }

    @Override
    public void onBubbleClick() {

    }

    /**
     * Returns the local URL when it is an existing file, otherwise the remote URL. For example, a
     * local URL whose file is gone yields the remote URL even if that is empty, both empty yields
     * "", and a null message or body also yields "". Any exception while checking the local file
     * falls through to the remote URL.
     */
    public final String getMessageImagePath(XsyMessage message) {
        String result = "";
        if (message == null || message.getBody() == null) return result;
        String localPath = message.getBody().getLocalUrl();
        String remotePath = message.getBody().getRemoteUrl();
        if (!TextUtils.isEmpty(localPath)) {
            try {
                Uri uri = Uri.parse(localPath);
                File file = new File(uri.getPath());
                boolean isFile = false;
                if (file.isFile() && file.exists()) isFile = true;
                if (isFile) return localPath;
            } catch (Exception ignored) {}
        } else if (TextUtils.isEmpty(remotePath)) {
            return result;
        }
        return remotePath;
    }
}
