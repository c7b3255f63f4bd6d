package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

public class GlideImageLoader implements e.f0.a.k.a_2 {

    @Override
    public void a(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        e.g.a.n.h_2 options = new e.g.a.n.h_2()
                .X(Priority.HIGH)
                .l()
                .U(resizeX, resizeY);
        Glide.with(context)
                .j(uri)
                .a(options)
                .A0(imageView);
    }

    @Override
    public void b(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        e.g.a.n.h_2 options = new e.g.a.n.h_2()
                .X(Priority.HIGH)
                .U(resizeX, resizeY);

        e.g.a.e_2<e.g.a.j.m.g.c_2> thumbnailRequest = Glide
                .with(context)
                .d();

        thumbnailRequest.D0(uri);
        thumbnailRequest
                .a(options)
                .A0(imageView);
    }

    @Override
    public void c(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {

        e.g.a.n.h_2 options = new e.g.a.n.h_2()
                .W(placeholder)
                .k(placeholder)
                .c()
                .U(resize, resize);
        e.g.a.e_2 requestBuilder = Glide.with(context)
                .b()
                .a(options);
        requestBuilder.D0(uri);
        requestBuilder.A0(imageView);
    }

    @Override
    public void d(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {

        e.g.a.n.h_2 options = new e.g.a.n.h_2()
                .W(placeholder)
                .k(placeholder)
                .c()
                .U(resize, resize);
        e.g.a.e_2<Bitmap> requestBuilder = Glide.with(context)
                .b();
        requestBuilder.D0(uri);
        requestBuilder.a(options).A0(imageView);
    }

}
