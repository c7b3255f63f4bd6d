/*
 * Pages through the pictures in a ViewPager. Each page is an ImageView created when the pager asks
 * for it and removed when the pager drops it. The two factories build the extras; the chat one
 * finds the starting index by looking up the current url in the list.
 */
package com.fenlatro.app.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenlatro.app.base.base.BaseActivity;

import java.util.ArrayList;

import app.ads.ImageLoader;

/**
 * Full-screen pictures: extra "images" (the urls) opened at extra "position"; a tap closes it.
 */
public class Photo extends BaseActivity {

    public ArrayList<String> images;

    /**
     * A single picture, opened at index 0.
     */
    public static Intent createIntent(Context context, String url) {
        ArrayList<String> images = new ArrayList<>();
        images.add(url);
        return new Intent(context, Photo.class).putExtra("images", images).putExtra("position", 0);
    }

    /** All pictures of a chat, opened at current. */
    public static Intent getIntent(Context context, ArrayList<String> images, String current) {
        // indexOf gives -1 when current is not in the list, and Math.max turns that into 0, so an
        // unknown url opens at the first picture.
        return new Intent(context, Photo.class).putExtra("images", images).putExtra("position", Math.max(0, images.indexOf(current)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = getIntent().getStringArrayListExtra("images");
        // A missing extra gives an empty pager instead of a failure in getCount.
        if (images == null) {
            images = new ArrayList<>();
        }
        ViewPager pager = new ViewPager(this);
        // The pager is built in code and has no layout id, so one is generated for it.
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page object is the ImageView itself, so a view matches only itself.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(Photo.this);
                ImageLoader.load(Photo.this, images.get(position), image);
                image.setOnClickListener(v -> finish());
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Set after the adapter, so the index refers to the pages that adapter supplies.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        setContentView(pager);
    }
}
