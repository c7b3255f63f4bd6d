/*
 * Lists a room's managers and lets each be removed. initParam reads roomId and max from the
 * intent. initView builds the list, its empty view and the count label, first filled from the num
 * extra. initData subscribes, then loads. After each removal the roomOptResult observer reloads
 * the list, and every list shown replaces the members, recounts and refreshes the adapter. Loading
 * and removing are separate methods that HeimingdanActivity overrides to reuse this screen.
 */
package com.fenlatro.video.app.mainui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlatro.app.mvvm.base.BaseActivity;
import com.fenlatro.lives.model.LiveHeiManageBean;
import com.obsatro.app.R;

import java.util.ArrayList;
import java.util.List;

import app.live.viewmodel.LiveRoomViewModel;
import app.ui.adapter.HeiManageAdapter;

/**
 * The room's managers (extras roomId, num, max from the user page): listed from the server, each
 * row's button takes the manager role away as the anchor's room tools do (setRoomOpt with 0).
 */
public class GuanliActivity extends BaseActivity<LiveRoomViewModel> {
    public String roomId;
    public int max;
    public final List<LiveHeiManageBean> members = new ArrayList<>();
    public HeiManageAdapter adapter;
    public TextView countView;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_room_members;
    }

    @Override
    public void initParam() {
        roomId = getIntent().getStringExtra("roomId");
        max = getIntent().getIntExtra("max", 0);
    }

    @Override
    public void initView(View rootView) {
        countView = rootView.findViewById(R.id.room_member_count);
        countView.setText(getString(R.string.member_count, getIntent().getIntExtra("num", 0), max));
        ListView list = rootView.findViewById(R.id.room_member_list);
        list.setEmptyView(rootView.findViewById(R.id.room_member_empty));
        adapter = new HeiManageAdapter(this, members);
        // The adapter holds this same members list, so refilling it in showMembers is what the
        // adapter then shows.
        adapter.setListener(position -> removeMember(members.get(position).getUserId()));
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        viewModel.observe(viewModel.manageList, this::showMembers);
        viewModel.observe(viewModel.roomOptResult, result -> loadMembers());
        loadMembers();
    }

    public void loadMembers() {
        viewModel.loadManageList(roomId);
    }

    public void removeMember(int userId) {
        viewModel.setRoomOpt(roomId, userId, 0);
    }

    public void showMembers(List<LiveHeiManageBean> list) {
        members.clear();
        members.addAll(list);
        // From here the count reflects the loaded rows rather than the num extra.
        countView.setText(getString(R.string.member_count, members.size(), max));
        adapter.notifyDataSetChanged();
    }
}
