/*
 * Shows a chat's pictures in a swipeable pager that opens at the picture this fragment was given.
 * getBundleData stores that ImPic in pic, and initViews must run after it because it reads
 * pic.chatId to ask the presenter for the list. initViews also hands the new, still empty picList
 * to a PicListLoader together with this fragment. showPictures, the PicVpView callback, then
 * builds one PicFragment page per entry of picList and moves to the entry whose path matches
 * pic.path.
 */
package com.fenlatro.app.im.ui.fragment.pic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.im.model.entity.ImPic;
import com.fenlatro.app.im.ui.fragment.pic.vp.PicFragment;
import com.fenlatro.app.im.ui.view.PicViewPager;

import app.ui.ids.LayoutRes;
import com.common.app.res.R2;
import app.base.mvp.BaseFragment;
import com.common.app.im.ui.mvp.pic.PicVpPresenter;
import com.common.app.im.ui.mvp.pic.PicVpView;
import com.common.app.im.ui.mvp.pic.PicListLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @功能介绍: 图片
 */

public class PicVpFragment extends BaseFragment<PicVpPresenter> implements PicVpView {

    @BindView(R2.id.show_pic_vp)
    public PicViewPager mShowPicVp;

    /**
     * The picture this screen was opened with: its chatId selects the list to load and its path
     * picks the starting page.
     */
    public ImPic pic;
    /**
     * One entry per pager page; the same instance is passed to PicListLoader, so the adapter reads
     * whatever that list holds.
     */
    public List<ImPic> picList;

    @Override
    public void getBundleData(boolean isFetch) {
        // Always passes true, whatever isFetch was.
        super.getBundleData(true);
        if (mParamData instanceof ImPic) {
            pic = (ImPic) mParamData;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_pic_vp, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void initEvents() {

    }
    @Override
    public void initViews() {
        // A new list on each initViews call; the cast on the next line holds because this is an
        // ArrayList.
        picList = new ArrayList<>();
        new PicListLoader((ArrayList<ImPic>) picList, this);
        // pic must already be set by getBundleData, or this throws a NullPointerException.
        mPresenter.loadPicList(pic.chatId);
    }

    /** One zoomable page a picture (PicFragment), opened at the picture this screen was given. */
    @Override
    public void showPictures() {
        // With this behavior only the page on screen is resumed; the neighbouring pages the pager
        // keeps are only started.
        mShowPicVp.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                // Each page receives just the path string, under ActivityRouter.EXTRA_DATA.
                args.putString(ActivityRouter.EXTRA_DATA, picList.get(position).path);
                PicFragment page = new PicFragment();
                page.setArguments(args);
                return page;
            }

            @Override
            public int getCount() {
                return picList.size();
            }
        });
        // The loop does not break, so the last match wins: for paths [a, b, a] and pic.path a, the
        // pager ends on page 2; with no match it stays on page 0.
        for (int i = 0; i < picList.size(); i++) {
            // Entries with a null path are skipped, and setCurrentItem with false jumps there
            // without a scroll animation.
            if (picList.get(i).path != null && picList.get(i).path.equals(pic.path)) {
                mShowPicVp.setCurrentItem(i, false);
            }
        }
    }
}
