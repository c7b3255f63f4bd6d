package com.fenlatro.lives.widget.lives;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.fenlatro.lives.model.GiftBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A lane of gift banners (its BigGiftItemLayout children). A gift from the same user with the same
 * name adds to the count of the banner already showing it; other gifts wait in order of sortNum
 * until a banner is free.
 */
public class GiftRootLayout extends LinearLayout {
    public final List<GiftBean> queue = new ArrayList<>();
    public final List<BigGiftItemLayout> items = new ArrayList<>();

    public GiftRootLayout(Context context) {
        super(context);
    }

    public GiftRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BigGiftItemLayout) {
                BigGiftItemLayout item = (BigGiftItemLayout) child;
                item.setIndex(items.size());
                item.setAnimListener(position -> showNext());
                items.add(item);
            }
        }
    }

    public void addGift(GiftBean gift) {
        String tag = gift.getUserName() + gift.getGiftName();
        for (BigGiftItemLayout item : items) {
            if (item.getState() == 1 && tag.equals(item.getMyTag())) {
                item.increaseCount(gift.getGroup());
                return;
            }
        }
        int at = 0;
        while (at < queue.size() && queue.get(at).getSortNum() <= gift.getSortNum()) {
            at++;
        }
        queue.add(at, gift);
        showNext();
    }

    public final void showNext() {
        for (BigGiftItemLayout item : items) {
            if (queue.isEmpty()) {
                return;
            }
            if (item.getState() == 0) {
                item.setData(queue.remove(0));
                item.playEntrance();
            }
        }
    }
}
