/*
 * Shows the live room's viewers in a RecyclerView backed by ViewerListAdapter, inflated into this
 * FrameLayout. Single viewers are added or removed through postUserUpdate, called directly or via
 * handler messages, which queues each change on the main looper, spaced by the shared
 * lastPostTime. setData replaces the list in one step, and the listener setters forward to the
 * adapter.
 */
package com.fenlatro.lives.LiveRoom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.ui.ids.adapter.ViewCountUpdateListener;
import app.ui.ids.adapter.ViewerItemClickListener;
import app.ui.ids.adapter.ViewerListAdapter;

import java.util.List;

/**
 * @Description：观众列表
 */

public class LiveRoomViewerListView extends FrameLayout {

    public Context context;
    public RecyclerView recyclerView;
    public ViewerListAdapter adapter;
    public ViewerItemClickListener itemClickListener;

    // what 为 1 时添加观众，为 2 时移除观众
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            AlivcLiveUserInfo userInfo = (AlivcLiveUserInfo) msg.obj;
            switch (msg.what) {
                case 1:
                    postUserUpdate(userInfo, true);
                    break;
                case 2:
                    postUserUpdate(userInfo, false);
                    break;
            }
        }
    };

    /**
     * Uptime, in milliseconds, reserved by the most recently scheduled update; 0 until the first
     * one.
     */
    public long lastPostTime = 0;

    public LiveRoomViewerListView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LiveRoomViewerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public LiveRoomViewerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        //初始化观众列表视图
        LayoutInflater.from(context).inflate(LayoutRes.layout_viewer_list, this);
        recyclerView = (RecyclerView) findViewById(ViewIds.viewer_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.D2(0);
        recyclerView.setLayoutManager(linearLayoutManager);
        // During construction itemClickListener is still null, so a click listener reaches the
        // adapter only through setItemClickListener.
        adapter = new ViewerListAdapter(context, itemClickListener);
        recyclerView.setAdapter(adapter);
        recyclerView.getItemAnimator().w(0L);
    }

    /**
     * 观众更新
     */
    public final void postUserUpdate(final AlivcLiveUserInfo info, final boolean insert) {
        if (info == null) {
            return;
        }
        if (adapter != null) {
            // 相邻两次更新至少间隔150毫秒
            long postTime = SystemClock.uptimeMillis();
            // 检测上一次发送的时间
            if (postTime - lastPostTime < 150) {
                postTime = lastPostTime + 150;
            }
            lastPostTime = postTime;
            // The change runs at postTime + 150, so even an isolated update waits 150 ms;
            // postAtTime uses the same uptime clock as postTime.
            handler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    if (insert) {
                        adapter.addUser(info);
                        recyclerView.t1(0);
                    } else {
                        adapter.removeUser(info);
                    }
                }
            }, postTime + 150);
        }
    }

    /**
     * 批量添加在线观众
     */
    public void setData(List<AlivcLiveUserInfo> list) {
        // Takes effect at once, not behind updates still waiting in the handler.
        adapter.setData(list);
    }

    public void setItemClickListener(ViewerItemClickListener clickListener) {
        this.itemClickListener = clickListener;
        adapter.setItemClickListener(itemClickListener);
    }

    public void setViewCountUpdateListener(ViewCountUpdateListener updateListener) {
        adapter.setViewCountUpdateListener(updateListener);
    }
}
