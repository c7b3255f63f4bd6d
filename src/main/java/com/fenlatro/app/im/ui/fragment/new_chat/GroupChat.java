/*
 * Hosts GroupFragment and hands it share content read from the launching intent's extras. onCreate
 * parses the extras before initTitleBar and initFragments, because the title text depends on
 * shareText and initFragments uses both titleBar and the share fields. Search opens SearchFragment
 * inside ContentActivity for group search, and the left title action closes the activity.
 */
package com.fenlatro.app.im.ui.fragment.new_chat;

import androidx.fragment.app.FragmentTransaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenlatro.app.base.activity.ContentActivity;
import com.fenlatro.app.base.base.BaseActivity;
import com.fenlatro.app.im.event.Search;
import com.fenlatro.app.im.ui.fragment.contact.item.group.GroupFragment;
import com.fenlatro.app.im.ui.fragment.search.SearchFragment;
import com.fenlatro.app.ui.view.TitleBarView;

import lib.shared.base.R;

import java.util.List;

public class GroupChat extends BaseActivity {

    public TitleBarView titleBar;
    public GroupFragment groupFragment;
    public String filePath = "";//发送文件路径
    public String shareText = "";//发送文字
    public String shareUrl;//发送地址
    public List<String> imageList;//图片路径列表

    public final void initFragments() {
        // The base view setup runs before the listeners below are attached.
        super.initViews();

        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search opens in ContentActivity. CLASS names the fragment to show, and
                // PARAM_DATA carries the Search parcel.
                Search search = new Search(0);
                search.type = "PARAM_SEARCH_GROUP";
                Bundle bundle = new Bundle();
                bundle.putParcelable("PARAM_DATA", search);
                getActivityContext();
                Intent intent = new Intent(GroupChat.this, ContentActivity.class);
                bundle.putString("CLASS", SearchFragment.class.getName());
                intent.putExtras(bundle);
                startActivity(intent);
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

        groupFragment = new GroupFragment();
        groupFragment.setShareData(shareText, filePath, imageList, shareUrl);
        transaction.add(R.id.mallview, groupFragment);
        transaction.commit();
    }

    public final void initTitleBar() {
        titleBar = (TitleBarView) findViewById(R.id.title_bar);
        // A non-empty shareText switches the title to the sqpengyouquan string; with no extras
        // shareText is still empty and the title is left as it is.
        if (!"".equals(shareText)) {
            titleBar.setText(getString(R.string.sqpengyouquan));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_groupchat);
        Intent intent = getIntent();
        // A missing string key defaults to an empty string; without any extras shareUrl and
        // imageList stay null while filePath and shareText keep their empty defaults.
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
