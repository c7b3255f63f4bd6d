/*
 * Supplies the Matisse ImageEngine, loading each URI into an ImageView through Glide at the size
 * the picker asks for. Full images fit inside the view through fitCenter. Thumbnails are
 * center-cropped squares that show the placeholder while loading and on error. Both thumbnail
 * methods decode a bitmap, so an animated source shows a still frame.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

public class GlideImageLoader implements ImageEngine {

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .fitCenter()
                .override(resizeX, resizeY);
        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // Unlike loadImage there is no fitCenter, so the view's scale type decides how the GIF
        // fits.
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .override(resizeX, resizeY);

        RequestBuilder<GifDrawable> thumbnailRequest = Glide
                .with(context)
                .asGif();

        thumbnailRequest.load(uri);
        thumbnailRequest
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {

        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .centerCrop()
                .override(resize, resize);
        // Options are applied before the model here and after it in loadGifThumbnail; both build
        // the same square, center-cropped bitmap request.
        RequestBuilder requestBuilder = Glide.with(context)
                .asBitmap()
                .apply(options);
        requestBuilder.load(uri);
        requestBuilder.into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {

        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .centerCrop()
                .override(resize, resize);
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                .asBitmap();
        requestBuilder.load(uri);
        requestBuilder.apply(options).into(imageView);
    }

}
