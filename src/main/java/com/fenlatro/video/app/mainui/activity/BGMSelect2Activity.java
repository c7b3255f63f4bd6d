/*
 * Shows two music lists in a ViewPager, switched by the tvTuijian and tvBendi tabs, and opens
 * BGMSeachActivity for search. Page 0 is LocalMusicFragment and page 1 is LocalBgmFragment; a tab
 * click sets the page, and onPageSelected recolours the tabs to match. A RESULT_OK result from the
 * search screen is passed on under result code 1, and this screen then closes. Leaving by the
 * system back key or the back button pauses and stops the shared BgmPlayer.
 */
package com.fenlatro.video.app.mainui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.mvvm.base.BaseActivity;

import app.core.base.common.statusbar.StatusBarUtil;
import app.platform.core.im.ui.fragment.emoji.adapter.EmojiPagerAdapter;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.video.showlist.ui.LocalBgmFragment;
import app.video.showlist.ui.LocalMusicFragment;
import app.core.video.sdk.module.music.BgmPlayer;

import java.util.ArrayList;

public class BGMSelect2Activity extends BaseActivity {

    @BindView(6018)
    public ImageView backImg;
    @BindView(8473)
    public ImageView seachImg;
    @BindView(9154)
    public TextView tvTuijian;
    @BindView(8983)
    public TextView tvBendi;
    @BindView(6070)
    public ViewPager bgmViewpage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_bgm_select);
        ButterKnife.bind(this);
        // Same status bar handling as the search screen: it is skipped only on API 22, and
        // otherwise top_view is padded by the bar height.
        if(Build.VERSION.SDK_INT!=Build.VERSION_CODES.LOLLIPOP_MR1) {
            // 沉浸式状态栏
            StatusBarUtil.setTranslucent(this);
            // 拿到根布局并设置
            View view = findViewById(ViewIds.top_view);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
            view.setPadding(0, statusBarHeight, 0, 0);
        }

        // This order fixes the page indices that the tab listeners use: 0 for the first fragment,
        // 1 for the second.
        fragments.add(new LocalMusicFragment());
        fragments.add(new LocalBgmFragment());
        EmojiPagerAdapter musicPagerAdapter = new EmojiPagerAdapter(getSupportFragmentManager(), fragments);
        bgmViewpage.setAdapter(musicPagerAdapter);

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BgmPlayer.getInstance().pause();
                BgmPlayer.getInstance().stop();
                finish();
            }
        });

        seachImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BGMSelect2Activity.this, BGMSeachActivity.class);
                // onActivityResult does not check request code 100; any RESULT_OK return is
                // forwarded.
                startActivityForResult(intent, 100);
            }
        });

        tvTuijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgmViewpage.setCurrentItem(0);
            }
        });

        tvBendi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgmViewpage.setCurrentItem(1);
            }
        });
        bgmViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The active tab gets 0xffe9eaef and the other gets 0xff5b5f6b; any page other
                // than 0 counts as the second tab.
                if (i == 0) {
                    tvTuijian.setTextColor(0xffe9eaef);

                    tvBendi.setTextColor(0xff5b5f6b);
                } else {
                    tvBendi.setTextColor(0xffe9eaef);
                    tvTuijian.setTextColor(0xff5b5f6b);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        bgmViewpage.setCurrentItem(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen's extras (bgm_position, bgm_path, bgm_name) reach this screen's caller
        // under result code 1 rather than RESULT_OK.
        if (resultCode == RESULT_OK){
            setResult(1,data);
            finish();
        }
    }

    /**
     * The field initializer runs at construction, so the list exists before onCreate adds the two
     * fragments.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    @Override
    public void onBackPressed() {
        BgmPlayer.getInstance().pause();
        BgmPlayer.getInstance().stop();
        super.onBackPressed();
    }
}
