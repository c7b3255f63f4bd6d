/*
 * Loads friends once in initData, keeping them in friends and showing their display names in a
 * multiple-choice list in the same order, so checked position i refers to friends.get(i). The
 * right button turns the checked positions into accounts and finishes; the left button finishes
 * without setting a result.
 */
package com.fenlatro.app.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.mall.BaseActivity;
import com.fenlatro.app.ui.view.TitleBarView;
import com.obsatro.app.R;

import java.util.ArrayList;
import java.util.List;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;

/**
 * Picks friends for Whosee: the user's IM friends as a checked list. The title bar's right button
 * returns the checked friends' accounts, joined by commas, as the string extra "data" (empty: none
 * picked).
 */
public class FriendData extends BaseActivity {

	public TitleBarView titleBar;
	public ListView friendList;
	/**
	 * Backing data for the list; its order matches the adapter's names.
	 */
	public final List<Friends> friends = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_friend_data);
	}

	@Override
	public void initViews() {
		super.initViews();
		titleBar = (TitleBarView) findViewById(R.id.title_bar);
		titleBar.setText(getString(R.string.me_contact_friends));
		titleBar.setRightText(getString(R.string.finish));
		friendList = (ListView) findViewById(R.id.friend_list);
	}

	@Override
	public void initData() {
		super.initData();
		FriendRepository.getInstance().getFriends(new DataCallback<List<Friends>>() {
			@Override
			public void onResult(List<Friends> result) {
				friends.addAll(result);
				List<String> names = new ArrayList<>();
				for (Friends f : result) {
					// The remark name is shown when set, otherwise the nickname.
					names.add(TextUtils.isEmpty(f.remarkName) ? f.nickName : f.remarkName);
				}
				friendList.setAdapter(new ArrayAdapter<>(FriendData.this, android.R.layout.simple_list_item_multiple_choice, names));
			}
		});
	}

	@Override
	public void initEvents() {
		super.initEvents();
		titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {

			@Override
			public void onRightClick() {
				List<String> picked = new ArrayList<>();
				SparseBooleanArray checked = friendList.getCheckedItemPositions();
				// Walks every friend index and keeps the checked ones, since
				// getCheckedItemPositions answers false for unchecked positions; checking 0 and 2
				// of accounts a, b, c gives "a,c".
				for (int i = 0; i < friends.size(); i++) {
					if (checked.get(i)) {
						picked.add(friends.get(i).account);
					}
				}
				setResult(Activity.RESULT_OK, new Intent().putExtra("data", TextUtils.join(",", picked)));
				finish();
			}

			@Override
			public void onLeftClick() {
				finish();
			}
		});
	}
}
