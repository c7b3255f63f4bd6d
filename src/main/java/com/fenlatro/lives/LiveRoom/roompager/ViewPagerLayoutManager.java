/*
 * A LinearLayoutManager paired with a PagerSnapHelper so a RecyclerView snaps one page at a time,
 * reporting the page that comes to rest to an OnRoomPageListener. When attached to a window, it
 * hooks the snap helper and a child attach listener onto the RecyclerView. When scrolling goes
 * idle, it finds the snapped view and, in vertical orientation only, passes that view's position
 * and whether it is the last item. snapHelper must be assigned before attachment, since
 * onAttachedToWindow calls it directly.
 */
package com.fenlatro.lives.LiveRoom.roompager;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.live.roompager.OnRoomPageListener;

public class ViewPagerLayoutManager extends LinearLayoutManager {



    public PagerSnapHelper snapHelper;
    public OnRoomPageListener pageListener;
    public RecyclerView mRecyclerView;
    public RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener;

    protected ViewPagerLayoutManager() {
        // Protected, so instances come only from subclasses or from this package.
        super(null);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        mRecyclerView = view;
        // Removed before being added, so attaching again leaves a single registration rather than
        // duplicates.
        view.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
        view.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }


    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return super.scrollHorizontallyBy(dx, recycler, state);
    }


    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_DRAGGING: {
                View v = snapHelper.findSnapView(this);
                int position = getPosition(v);
                break;
            }
            case RecyclerView.SCROLL_STATE_SETTLING: {
                View v = snapHelper.findSnapView(this);
                getPosition(v);
                break;
            }
            // The listener is told only in this idle case. The flag passed is whether position
            // equals getItemCount() - 1.
            case RecyclerView.SCROLL_STATE_IDLE: {
                View v = snapHelper.findSnapView(this);
                int position = getPosition(v);
                // Horizontal orientation never notifies, even when a listener is set.
                if (pageListener != null && getOrientation() == RecyclerView.VERTICAL) {
                    // For example, with 10 items, resting on position 9 passes true and resting on
                    // position 8 passes false.
                    pageListener.onPageSelected(position, position == getItemCount() - 1);
                }
                break;
            }

        }
    }

    /**
     * Replaces any earlier listener. Passing null stops reporting, because onScrollStateChanged checks for null.
     */
    public void setOnRoomViewPagerListener(OnRoomPageListener pageListener) {
        this.pageListener = pageListener;
    }

}
