package com.fenlatro.lives.LiveRoom.roompager;

import a.u.e.n_2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.live.roompager.OnRoomPageListener;

/**
 * A LinearLayoutManager that reports a page through OnRoomPageListener once scrolling comes to
 * rest.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {



    public n_2 snapHelper;
    public OnRoomPageListener pageListener;
    public RecyclerView mRecyclerView;
    public RecyclerView.p_2 mChildAttachStateChangeListener;

    protected ViewPagerLayoutManager() {
        super(null);
    }

    @Override
    public void I0(RecyclerView view) {
        // Keeps the RecyclerView passed in and registers mChildAttachStateChangeListener on it.
        super.I0(view);
        snapHelper.b(view);
        mRecyclerView = view;
        view.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void Z0(RecyclerView.u recycler, RecyclerView.y state) {
        super.Z0(recycler, state);
    }


    @Override
    public int A1(int dy, RecyclerView.u recycler, RecyclerView.y state) {
        return super.A1(dy, recycler, state);
    }

    @Override
    public int y1(int dx, RecyclerView.u recycler, RecyclerView.y state) {
        return super.y1(dx, recycler, state);
    }


    @Override
    public void g1(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_DRAGGING: {
                View v = snapHelper.g(this);
                int position = i0(v);
                break;
            }
            case RecyclerView.SCROLL_STATE_SETTLING: {
                View v = snapHelper.g(this);
                i0(v);
                break;
            }
            // The listener is told only in this idle case. The flag passed is whether position
            // equals Z() - 1.
            case RecyclerView.SCROLL_STATE_IDLE: {
                View v = snapHelper.g(this);
                int position = i0(v);
                // Reports only when a listener is set and K() is RecyclerView.VERTICAL.
                if (pageListener != null && K() == RecyclerView.VERTICAL) {
                    pageListener.onPageSelected(position, position == Z() - 1);
                }
                break;
            }

        }
    }

    /**
     * Replaces any earlier listener. Passing null stops reporting, because g1 checks for null.
     */
    public void setOnRoomViewPagerListener(OnRoomPageListener pageListener) {
        this.pageListener = pageListener;
    }

}
