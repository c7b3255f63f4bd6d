/*
 * Hosts a two-page ViewPager of chat and group-chat child fragments kept in step with a
 * SimpleTabView, a bubble popup menu opened from the right image button, and an animated hand-off
 * to search screens. initViews fills the fragments list and builds the popup, and initEvents sizes
 * and wires the pager from that list. When succeed receives a Search, the content container slides
 * up by the search's offset before the search screen opens, and onActivityResult slides it back.
 * searchParam carries the offset between those two calls, and the paused flag keeps succeed from
 * animating while the fragment is not resumed.
 */
package com.fenlatro.app.im.ui.fragment.new_chat;

import androidx.fragment.app.FragmentPagerAdapter;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Space;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.im.event.Search;
import com.fenlatro.app.im.ui.fragment.chat.ChatFragment;
import com.fenlatro.app.im.ui.fragment.chat.GroupChatFragment;
import com.fenlatro.app.im.ui.fragment.contact.item.new_invitation.NewInvitationFragment;
import com.fenlatro.app.im.ui.fragment.qrcode.QRCodeFragment;
import com.fenlatro.app.im.ui.fragment.search.NewSearchFragment;
import com.fenlatro.app.im.ui.fragment.search.SearchFragment;
import com.fenlatro.app.im.ui.view.bubble.BubbleLayout;
import com.fenlatro.app.ui.view.SimpleTabView;

import app.res.AnimRes;
import app.ui.ids.DimenRes;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;
import app.base.mvp.BaseFragment;
import app.core.base.common.statusbar.StatusBarUtil;
import com.fenlatro.app.im.ui.view.bubble.PopupHelper;

import java.util.ArrayList;
import java.util.List;

public class NewChatFragment extends BaseFragment {

    @BindView(3960)
    public LinearLayout mConntactParent;

    @BindView(5272)
    public SimpleTabView mTabView;

    @BindView(5043)
    public ImageView mRightImgBtn;

    @BindView(5360)
    public LinearLayout mTopBg;

    @BindView(3961)
    public ViewPager mConntactVp;

    @BindView(3962)
    public Space mConntactVpTopLine;

    public PopupWindow popupWindow;
    public Search searchParam;
    public LinearLayout createGroupItem;
    public LinearLayout addFriendsItem;
    public LinearLayout openQrcodeItem;
    public LinearLayout lookGroupItem;
    public List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_newchat, container, false);
        // ButterKnife.bind finds NewChatFragment_ViewBinding, which fills the six view fields from
        // this view; the returned Unbinder is kept in mUnbinder so the fields can be cleared
        // later.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initEvents() {
        // Both the limit and the adapter read the fragments list, so this relies on initViews
        // having already added the two pages; with a limit of two, both pages stay alive while the
        // user swipes.
        mConntactVp.setOffscreenPageLimit(fragments.size());
        mConntactVp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Runs only when the adapter first creates a page. With the two pages added in
                // initViews, i is 0 or 1, so the top line is set to GONE.
                mConntactVpTopLine.setVisibility(i == 3 ? View.VISIBLE : View.GONE);
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        mConntactVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 maps to the left tab and every other page to the right one. The tab
                // listener below maps the selected index back to a page, so swipes and taps stay
                // in sync.
                if (i == 0) {
                    mTabView.selectLeftTab();
                } else {
                    mTabView.selectRightTab();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mTabView.setOnTabSelectedListener(index -> mConntactVp.setCurrentItem(index));

    }

    @Override
    public void initViews() {
        // Pads the top background by the status bar height only when hosted in MainActivity and
        // not running on API 22.
        if (ActivityRouter.isInstanceof(getHostActivity(), "com.fenlatro.app.base.activity.MainActivity") && Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            mTopBg.setPadding(0, StatusBarUtil.getStatusBarHeight(getHostActivity()), 0, 0);
        }
        mRightImgBtn.setOnClickListener(view -> {
            // The isShowing check keeps a second tap from showing the popup again and dimming the
            // window a second time.
            if (!popupWindow.isShowing()) {
                setWindowAlpha(0.8f);
                int[] location = new int[2];
                view.getLocationInWindow(location);
                int x = getDimension(DimenRes.popu_width);
                int y = getDimension(DimenRes.popu_height);
                // Gravity 0 positions the popup from the window's top-left corner. x places the
                // popup's left edge the popu_width dimension to the left of the button: a button
                // at x 900 with a width of 300 gives 600. y is the fixed popu_height dimension,
                // not a position taken from the button.
                int rx = location[0] - x;
                int ry = y;
                popupWindow.showAtLocation(view, 0, rx, ry);
            }
        });
        // The popup is built right after the listener is set, so popupWindow is assigned before
        // any tap can reach the listener.
        initPopupMenu();

        fragments.add(ChatFragment.newInstance("child"));
        fragments.add(GroupChatFragment.newInstance("child"));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reverses the slide from succeed, moving the container from -offset back to 0 over 100
        // ms. It runs only if succeed or the create-group item has set searchParam.
        if (requestCode == 1 && searchParam != null) {
            // return animation
            TranslateAnimation animation = new TranslateAnimation(0, 0, -searchParam.offset, 0);
            animation.setDuration(100);
            animation.setFillAfter(true);
            mConntactParent.startAnimation(animation);
        }
    }

    /**
     * Set to false in onResume and true in onPause; succeed drops Search results while it is true.
     */
    public boolean paused;

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void succeed(Object result) {
        if (result instanceof Search) {
            if (paused) {
                return;
            }
            searchParam = (Search) result;
            // Slides the container up by offset pixels in 100 ms. fillAfter keeps it there after
            // the animation ends, so the screen stays shifted until onActivityResult slides it
            // back.
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -searchParam.offset);
            animation.setDuration(100);
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The search screen opens only once the slide finishes. It receives the same
                    // Search object, retyped for contact search, and uses the search enter and
                    // exit transitions.
                    searchParam.type = "PARAM_SEARCH_CONTACT";
                    targetFragment4PForResult(SearchFragment.class.getName(), searchParam);
                    mActivity.overridePendingTransition(AnimRes.search_enter, AnimRes.search_exit);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mConntactParent.startAnimation(animation);
        }
    }

    public void setWindowAlpha(float alpha) {
        // FLAG_DIM_BEHIND
        mActivity.getWindow().addFlags(0x00000002);
        // The attributes must be written back with setAttributes for the new alpha to take effect.
        // The popup's dismiss listener calls this with 1f to restore full opacity.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }

    public final void initPopupMenu(){
        // Inflates the bubble layout without a parent, wraps it in the popup and looks up the four
        // menu rows inside it; the rows are found in the bubble, not in the fragment's own view.
        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(mActivity).inflate(LayoutRes.common_bubble_popup, null);
        popupWindow = PopupHelper.createPopup(mActivity, bubbleLayout);
        createGroupItem = (LinearLayout) bubbleLayout.findViewById(ViewIds.tv_create_group);
        addFriendsItem = (LinearLayout) bubbleLayout.findViewById(ViewIds.tv_add_friends);
        openQrcodeItem = (LinearLayout) bubbleLayout.findViewById(ViewIds.tv_open_qrcode);
        lookGroupItem = (LinearLayout) bubbleLayout.findViewById(ViewIds.tv_look_group);
        createGroupItem.setOnClickListener(view -> {
            // Replaces searchParam with a fresh group-type Search, so onActivityResult will read
            // this object's offset instead of one left by succeed.
            searchParam = new Search(0);
            searchParam.type = "PARAM_SEARCH_GROUP";
            targetFragment4PForResult(NewSearchFragment.class.getName(), searchParam);
            mActivity.overridePendingTransition(AnimRes.search_enter, AnimRes.search_exit);
            popupWindow.dismiss();
        });

        addFriendsItem.setOnClickListener(view -> {
            targetFragment4S(NewInvitationFragment.class.getName(), "PARAM_SEARCH_CONTACT");
            popupWindow.dismiss();
        });

        openQrcodeItem.setOnClickListener(view -> {
            popupWindow.dismiss();
            targetFragment(QRCodeFragment.class.getName());
        });

        popupWindow.setOnDismissListener(() -> setWindowAlpha(1f));

        lookGroupItem.setOnClickListener(view -> {
            popupWindow.dismiss();
            // This Search is local and not stored in searchParam, so onActivityResult still sees
            // whatever searchParam held before.
            Search s = new Search(0);
            s.type = "PARAM_SEARCH_CONTACT";
            targetFragment4PForResult(SearchFragment.class.getName(), s);
            mActivity.overridePendingTransition(AnimRes.search_enter, AnimRes.search_exit);
        });
    }
}
