/*
 * A view that only carries tab settings: its constructor reads the text, icon and layout id from
 * XML attributes once into public final fields.
 */
package com.fenlatro.lives.widget.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.ui.ids.AppStyleables;

/**
 * TabLayout 布局的绑定 view.
 */
public final class TabItem extends View {
    
    /**
     * 在 tab 元素上显示的文本.
     */
    public final CharSequence text;
    
    /**
     * 在 tab 元素上显示的图标.
     */
    public final Drawable icon;
    
    /**
     * 替代默认 tab 布局的资源 id.
     */
    public final int layoutResId;
    
    public TabItem(Context context) {
        // Passes null attributes, so no XML values reach the fields.
        this(context, null);
    }
    
    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        TypedArray a = context.obtainStyledAttributes(attrs, AppStyleables.TabItem);
        text = a.getText(AppStyleables.TabItem_android_text);
        icon = a.getDrawable(AppStyleables.TabItem_android_icon);
        // The layout id falls back to 0 when the attribute is absent.
        layoutResId = a.getResourceId(AppStyleables.TabItem_android_layout, 0);
        // The TypedArray is released only after all three reads, since it cannot be read once
        // recycled.
        a.recycle();
    }
}
