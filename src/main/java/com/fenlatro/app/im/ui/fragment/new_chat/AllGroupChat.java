/*
 * Hosts AllGroupFragment and hands it share content read from the launching intent's extras.
 * onCreate reads the extras, then finds the title bar, then builds the fragment; initFragments
 * needs titleBar set and the share fields filled, so that order is required. The search view opens
 * the group search screen built by NewSearchFragment.createIntent, and the title bar's left action
 * closes the activity.
 */
package com.fenlatro.app.im.ui.fragment.new_chat;

import androidx.fragment.app.FragmentTransaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenlatro.app.base.base.BaseActivity;
import com.fenlatro.app.im.event.Search;
import com.fenlatro.app.im.ui.fragment.contact.item.group.AllGroupFragment;
import com.fenlatro.app.im.ui.fragment.search.NewSearchFragment;
import com.fenlatro.app.ui.view.TitleBarView;

import lib.shared.base.R;

import java.util.List;

public class AllGroupChat extends BaseActivity {

    public TitleBarView titleBar;
    public AllGroupFragment groupFragment;
    public String filePath = "";//发送文件路径
    public String shareText = "";//发送文字
    public String shareUrl;//发送地址
    public List<String> imageList;//图片路径列表

    public final void initFragments() {
        // The base view setup runs before the search and title listeners are wired.
        super.initViews();

        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Search search = new Search(0);
                search.type = "PARAM_SEARCH_GROUP";
                startActivity(NewSearchFragment.createIntent(AllGroupChat.this, search));
            }
        });
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        groupFragment = new AllGroupFragment();
        groupFragment.setShareData(shareText, filePath, imageList, shareUrl);
        transaction.add(R.id.mallview, groupFragment);
        transaction.commit();
    }

    public final void initTitleBar() {
        titleBar = (TitleBarView) findViewById(R.id.title_bar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_allgroupchat);
        Intent intent = getIntent();
        // Without extras the defaults stay: empty filePath and shareText, null shareUrl and
        // imageList. With extras, a missing string key becomes an empty string, while a missing
        // image list stays null.
        if (null != intent && null != intent.getExtras()) {
            filePath = intent.getExtras().getString("path", "");
            shareText = intent.getExtras().getString("sharetext", "");
            shareUrl = intent.getExtras().getString("shareurl", "");
            imageList = intent.getStringArrayListExtra("imglist");
        }
        initTitleBar();
        initFragments();
    }
}
