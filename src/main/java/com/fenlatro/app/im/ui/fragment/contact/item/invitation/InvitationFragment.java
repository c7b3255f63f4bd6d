/*
 * Shows an invitation screen with a horizontal row of three entries (local contacts, WeChat, QQ),
 * a search box, and an alphabetically grouped list of local contacts with a sticky letter header
 * and a right-hand letter index. initViews fills the entry titles and icons, creates the share
 * clients and builds the contact list, and initEvents then wires the entry row and the search box
 * using those arrays. mPresenter.loadLocalContacts is asked for the contacts, and
 * refreshEmptyState shows the list only once localContacts holds entries. A ShareResult reaching
 * succeed picks the share target. Tapping search slides the whole body up by searchOffset, and
 * onActivityResult with request code 1 slides it back.
 */
package com.fenlatro.app.im.ui.fragment.contact.item.invitation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.base.base.BaseActivity;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.event.Search;
import com.fenlatro.app.im.model.entity.LocalContact;
import com.fenlatro.app.im.ui.dialog.share.ShareDialogFragment;
import com.fenlatro.app.im.ui.fragment.contact.item.localcontact.LocalContactFragment;
import com.fenlatro.app.im.ui.view.CenterTipView;
import com.fenlatro.app.im.ui.view.RecyclerViewDivider;
import com.fenlatro.app.im.ui.view.RightIndexView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import app.util.LogUtils;
import app.ads.DensityUtil;
import app.shared.core.res.R;
import app.shared.core.res.R2;
import app.base.fragment.BaseDialogFragment;
import app.base.mvp.BaseFragment;
import app.shared.core.base.view.list.adapter.InvitationAdapter;
import com.fenlatro.app.im.event.ShareResult;
import app.shared.core.im.ui.fragment.contact.item.invitation.InvitationContactLoader;
import app.shared.core.im.ui.fragment.contact.item.invitation.InvitationPresenter;
import app.shared.core.im.ui.fragment.contact.item.invitation.InvitationView;
import app.shared.core.im.ui.fragment.contact.item.invitation.SearchAnimationListener;
import app.im.contact.adapter.LocalContactAdapter;
import app.shared.core.im.ui.widget.ItemDividerDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>Description: 邀请联系人</p>
 *
 */

public class InvitationFragment extends BaseFragment<InvitationPresenter> implements InvitationView {

    @BindView(R2.id.contact_invitation_topbar)
    public TopBackBar mContactInvitationTopbar;
    @BindView(R2.id.contact_invitation_rv)
    public RecyclerView mContactInvitationRv;

    @BindView(R2.id.search)
    public TextView mTvSearch;

    @BindView(R2.id.invitation_parent)
    public LinearLayout mInvitationParent;

    @BindView(R2.id.invitation_contact_recyclerView)
    public RecyclerView mInvitationContactRecyclerView;

    @BindView(R2.id.tv_friends_header)
    public TextView mTvFriendsHeader;


    @BindView(R2.id.invitation_contact_vg_right_container)
    public RightIndexView mLcoalContactVgRightContainer;
    @BindView(R2.id.invitation_default_tab_text_color_center_tip)
    public CenterTipView mLcoalContactTvCenterTip;

    @BindView(R2.id.invitation_recy)
    public RelativeLayout mInvitationRecy;

    /*列表数据源*/
    public ArrayList<LocalContact> localContacts = new ArrayList<>();;

    /*联系人adapter*/
    public LocalContactAdapter contactAdapter;
    /*索引字母*/
    public ArrayList<String> indexTitles = new ArrayList<>();
    /**
     * Kept so the index touch handler can read the visible row range and getLayoutManager can hand
     * it out; assigned in initContactList.
     */
    public LinearLayoutManager linearLayoutManager;

    /**
     * Entry labels and icons for the top row, filled in initViews and read by the adapter built in
     * initEvents; positions 0, 1 and 2 map to the contacts page, the WeChat dialog and the QQ
     * dialog.
     */
    public String[] invitationTitles;
    public int[] invitationIcons;
    /**
     * When true, initViews hides the top bar; set from the argument given to newInstance.
     */
    public boolean hideTopBar = false;
    /**
     * Share clients created in initShareSdk and passed to the presenter by succeed.
     */
    public Tencent tencentApi;
    public IWXAPI wxApi;
    /**
     * 搜索框上移的距离
     */
    public int searchOffset = 0;

    public InvitationAdapter invitationAdapter;

    /**
     * Stores the flag as text because getBundleData reads mParamData back as a String and parses
     * it.
     */
    public static BaseFragment newInstance(boolean hideTopBar) {
        InvitationFragment fragment = new InvitationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_DATA", String.valueOf(hideTopBar));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getBundleData(boolean isNewInstance) {
        super.getBundleData(isNewInstance);

        if (mParamData instanceof Search) {
            Search search = (Search) mParamData;
        }else if (mParamData instanceof String) {
            // Boolean.parseBoolean gives true only for "true" in any letter case, so any other
            // text leaves the top bar visible.
            hideTopBar = Boolean.parseBoolean((String)mParamData);
        }
    }


    @Override
    public void initEvents() {
        // A one-row horizontal grid, so the entries sit side by side and scroll sideways.
        mContactInvitationRv.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false));
        mContactInvitationRv.addItemDecoration(new ItemDividerDecoration(mActivity, 0));
        // The position picks the action: 0 opens the local contact page, 1 and 2 open the share
        // dialog with type 0 or 1 and the matching tip strings, and any other position does
        // nothing.
        invitationAdapter = new InvitationAdapter(mActivity, invitationTitles, invitationIcons, (view, position) -> {
            switch (position) {
                case 0:
                    //通讯录
                    targetFragment(LocalContactFragment.class.getName());
                    break;
                case 1:
                    //微信
                    List<String> strings = Arrays.asList(getResources().getStringArray(R.array.weixin_tips));
                    // The tips are copied into a java.util.ArrayList because Arrays.asList returns
                    // only a fixed-size List view.
                    BaseDialogFragment shareDialogFragment = ShareDialogFragment.newInstance(0, new ArrayList<>(strings));
                    shareDialogFragment.showDialog(getChildFragmentManager(), shareDialogFragment.getClass().getSimpleName());
                    break;
                case 2:
                    //QQ
                    List<String> strings1 = Arrays.asList(getResources().getStringArray(R.array.qq_tips));
                    BaseDialogFragment shareDialogFragment1 = ShareDialogFragment.newInstance(1, new ArrayList<>(strings1));
                    shareDialogFragment1.showDialog(getChildFragmentManager(), shareDialogFragment1.getClass().getSimpleName());
                    break;

                default:
                    break;
            }
        });
        invitationAdapter.setTextSize(getDimension(R.dimen.dimen_12sp));
        mContactInvitationRv.setAdapter(invitationAdapter);


        mTvSearch.setOnClickListener(view -> {

            int[] location = new int[2];
            // Measures how far the search box sits below the status bar so the body moves up
            // exactly that far: with the box at y 600 on screen, a status bar of 60 and a top
            // margin of 20, searchOffset is 520 and the body slides up 520 pixels.
            mTvSearch.getLocationOnScreen(location);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)mTvSearch.getLayoutParams();
            searchOffset = location[1] - DensityUtil.getStatusBarHeight() - layoutParams.topMargin;

            TranslateAnimation animation = new TranslateAnimation(
                    0,
                    0,
                    0,
                    -searchOffset);
            animation.setDuration(100);
            // FillAfter keeps the body at its moved position after the 100 ms animation ends; the
            // listener receives the fragment so it can read state through the static getters.
            animation.setFillAfter(true);
            animation.setAnimationListener(new SearchAnimationListener(this));
            mInvitationParent.startAnimation(animation);
        });
    }

    @Override
    public void initViews() {
        //设置搜索框左侧图标
        setLeftDrawable(mTvSearch,R.drawable.common_search,getDimension(R.dimen.search_drawable_size));

        mContactInvitationTopbar.setOnBackClickListener(v -> mActivity.finish());
        mContactInvitationTopbar.setTitle(R.string.invitate_user, R.color.default_titlebar_title_color);
        if (hideTopBar) {
            mContactInvitationTopbar.setVisibility(View.GONE);
        }

        // Given the fragment and the shared localContacts list; the instance is not kept here.
        new InvitationContactLoader(this,localContacts);

        mTvSearch.setText(R.string.search);

        // These arrays feed the entry adapter that initEvents builds.
        invitationTitles = getResources().getStringArray(R.array.contatc_invitation);
        invitationIcons = new int[]{R.drawable.invite_lcoal, R.drawable.invite_wechat, R.drawable.invite_qq};

        initShareSdk();

        // The body stays hidden until refreshEmptyState finds contacts.
        setContentVisible(false);

        //设置联系人列表
        initContactList();
    }
    /**
     * Static accessors let helper classes that are handed this fragment read its contact list,
     * layout manager, activity and search offset.
     */
    public static ArrayList<LocalContact> getLocalContacts(InvitationFragment fragment){
        return fragment.localContacts;
    }

    public static LinearLayoutManager getLayoutManager(InvitationFragment fragment){
        return fragment.linearLayoutManager;
    }

    public static BaseActivity getBaseActivity(InvitationFragment fragment){
        return fragment.mActivity;
    }
    public static int getSearchOffset(InvitationFragment fragment){
        return fragment.searchOffset;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.debug("InvitationFragment",requestCode + "===========================" +searchOffset);
        // Only request code 1 with the body still moved up reverses the slide, from -searchOffset
        // back to 0; resetting the offset to 0 makes a repeated result do nothing.
        if(requestCode == 1  && searchOffset != 0){
            TranslateAnimation animation = new TranslateAnimation(
                    0,
                    0,
                    -searchOffset,0);
            animation.setDuration(100);
            animation.setFillAfter(true);
            mInvitationParent.startAnimation(animation);
            searchOffset = 0;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void refreshEmptyState() {
        // Called after localContacts changes: a non-empty list shows the body and refreshes the
        // adapter, while an empty one hides it.
        if (localContacts.size() > 0) {
            setContentVisible(true);
            contactAdapter.notifyDataSetChanged();
        } else {
            setContentVisible(false);
        }
    }
    public final void initShareSdk() {
        // Creates the QQ and WeChat clients and registers the app id with WeChat; succeed later
        // passes these clients to the presenter.
        tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", mActivity);

        wxApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }



    /**
     * 设置主体区域是否可见
     */
    public final void setContentVisible(boolean isVisible) {
        // INVISIBLE rather than GONE, so the hidden area still keeps its layout space.
        if (isVisible) {
            mInvitationRecy.setVisibility(View.VISIBLE);
        } else {
            mInvitationRecy.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invitation, container, false);
        // The Unbinder is kept in mUnbinder so the bound view references can be released later.
        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void succeed(Object t) {
        // platform and scope pick the call: 0 and 0 share to WeChat with 0, 0 and other to QQ with
        // 2, other and 0 to WeChat with 1, and other and other to QQ with 1; any other result
        // object is ignored.
        if (t instanceof ShareResult) {
            ShareResult shareResult = (ShareResult) t;
            if (shareResult.platform == 0) {
                if (shareResult.scope == 0) {
                    //微信 朋友
                    mPresenter.shareToWechat(wxApi, 0);
                } else {
                    //QQ好友
                    mPresenter.shareToTencent(tencentApi, 2);
                }
            } else {
                if (shareResult.scope == 0) {
                    //微信 朋友圈
                    mPresenter.shareToWechat(wxApi, 1);
                } else {
                    //QQ空间
                    mPresenter.shareToTencent(tencentApi, 1);
                }
            }
        }
    }

    public final void initContactList() {
        // The adapter wraps localContacts itself, so refreshEmptyState only needs
        // notifyDataSetChanged once that list changes; tapping add on a row asks the presenter to
        // invite that contact.
        contactAdapter = new LocalContactAdapter(localContacts, mActivity);
        contactAdapter.setAddFriendListener((view, contact) -> mPresenter.inviteContact(contact));
        mPresenter.loadLocalContacts();
        linearLayoutManager = new LinearLayoutManager(mActivity);

        mInvitationContactRecyclerView.setLayoutManager(linearLayoutManager);
        mInvitationContactRecyclerView.addItemDecoration(new RecyclerViewDivider(LinearLayoutManager.VERTICAL, Color.LTGRAY, mActivity));
        mInvitationContactRecyclerView.setAdapter(contactAdapter);

        mInvitationContactRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //获取高亮悬浮item
                View stickyInfoView = recyclerView.findChildViewUnder(0, 1);
                // The child at y 1 is the top visible row; its content description holds the row's
                // letter, upper-cased and trimmed, and the header shows only for A to Z or '#'.
                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    String info = String.valueOf(stickyInfoView.getContentDescription()).toUpperCase().trim();
                    char aZ = info.charAt(0);
                    LogUtils.debug("InvitationFragment", info.length() + "\t" + info.toCharArray().length + "\t" + aZ + "\t" + (aZ > 'A' && aZ < 'Z'));
                    if (aZ >= 'A' && aZ <= 'Z' || aZ == '#') {
                        mTvFriendsHeader.setVisibility(View.VISIBLE);
                    } else {
                        mTvFriendsHeader.setVisibility(View.GONE);
                    }
                    mTvFriendsHeader.setText(String.valueOf(stickyInfoView.getContentDescription()));
                    LogUtils.debug("InvitationFragment", info);
                }
                //获取底部悬浮item
                View stickyInfoView_bottom = recyclerView.findChildViewUnder(0, mTvFriendsHeader.getMeasuredHeight() + 1);
                // Probes the row just below the header, at header height plus 1. With tag 1 the
                // header is pushed up by its overlap: with a 40 px header and that row's top at
                // 30, dealtY is -10, and at a top of 0 or above the screen edge the offset resets.
                // Tag 2 also resets it.
                if (stickyInfoView_bottom != null && stickyInfoView_bottom.getTag() != null) {
                    int tag = (Integer) stickyInfoView_bottom.getTag();
                    //tag 为 1 时随下方item上移悬浮头
                    int dealtY = stickyInfoView_bottom.getTop() - mTvFriendsHeader.getMeasuredHeight();
                    if (tag == 1) {
                        if (stickyInfoView_bottom.getTop() > 0) {
                            mTvFriendsHeader.setTranslationY(dealtY);
                        } else {
                            mTvFriendsHeader.setTranslationY(0);
                        }
                    } else if (tag == 2) {
                        mTvFriendsHeader.setTranslationY(0);
                    }

                }

            }
        });

        //初始化高亮悬浮的索引字母
        if(localContacts != null && localContacts.size() > 0 ){
            // Sets the header from the first contact before any scrolling, with the same A to Z or
            // '#' rule as the scroll listener.
            char aZ = localContacts.get(0).firstPinyin.trim().charAt(0);
            if (aZ >= 'A' && aZ <= 'Z' || aZ == '#'){
                mTvFriendsHeader.setVisibility(View.VISIBLE);
            }else{
                mTvFriendsHeader.setVisibility(View.GONE);
            }
            mTvFriendsHeader.setText(localContacts.get(0).firstPinyin);
        }
        if (localContacts != null && localContacts.size() > 0) {
            mTvFriendsHeader.setText(localContacts.get(0).firstPinyin);
        }

        // Builds 29 index entries: "↑", "*", A to Z from char codes 65 to 90, then "#"; clearing
        // first keeps a second run from duplicating them.
        indexTitles.clear();
        indexTitles.add("↑");
        indexTitles.add("*");
        for (int i = 0; i < 26; i++) {
            indexTitles.add(String.valueOf((char)(65+i)));
        }
        indexTitles.add("#");
        mLcoalContactVgRightContainer.setData(indexTitles);
        mLcoalContactVgRightContainer.setOnRightTouchMoveListener(new RightIndexView.OnRightTouchMoveListener() {
            @Override
            public void onTouchMove(int index, String value, boolean isMoving) {
                // While the finger moves, the centre tip shows the touched value; on release it
                // hides.
                if (isMoving) {
                    mLcoalContactTvCenterTip.setVisibility(View.VISIBLE);
                    LogUtils.debug("InvitationFragment",value);
                    mLcoalContactTvCenterTip.setText(value);
                }else{
                    mLcoalContactTvCenterTip.setVisibility(View.INVISIBLE);
                }
                // Finds the first contact whose firstPinyin exactly equals the touched value; with
                // no match the list stays put. At or above the first visible row, or below the
                // last, scrollToPosition brings it into view; inside the visible range it scrolls
                // by that row's top so the row lands at the top, e.g. first 10 and i 14 give child
                // 4, and a top of 300 gives scrollBy(0, 300).
                for (int i = 0; i < localContacts.size(); i++) {
                    String targetPin = localContacts.get(i).firstPinyin;
                    if (targetPin.equals(value)) {
                        // Stops any running fling so it does not override the jump.
                        mInvitationContactRecyclerView.stopScroll();
                        int first= linearLayoutManager.findFirstVisibleItemPosition();
                        int last = linearLayoutManager.findLastVisibleItemPosition();
                        if (i <= first) {
                            mInvitationContactRecyclerView.scrollToPosition(i);
                        } else if (i <= last) {
                            int n=i-first;
                            int top= mInvitationContactRecyclerView.getChildAt(n).getTop();
                            mInvitationContactRecyclerView.scrollBy(0, top);
                        } else {
                            mInvitationContactRecyclerView.scrollToPosition(i);
                        }
                        break;
                    }
                }
            }
        });

    }

}
