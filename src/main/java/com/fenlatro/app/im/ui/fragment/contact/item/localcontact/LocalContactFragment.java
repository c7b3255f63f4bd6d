/*
 * Shows the phone's contacts in a list with a loading animation and an alphabet side index.
 * initViews builds the adapter over the shared contacts list, starts the presenter and shows the
 * loading state. When onLoadComplete is called, the animation stops, the list and index appear,
 * and the adapter is refreshed. The same contacts list is handed to LocalContactModel and to the
 * adapter, so whatever fills it shows up after that refresh. Dragging on the side index scrolls to
 * the first contact whose firstPinyin equals the touched label, and tapping an unregistered
 * contact asks the presenter to invite its phone number.
 */
package com.fenlatro.app.im.ui.fragment.contact.item.localcontact;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.base.mvp.BaseFragment;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.model.entity.LocalContact;
import app.im.contact.adapter.LocalContactAdapter;
import com.fenlatro.app.im.ui.view.CenterTipView;
import com.fenlatro.app.im.ui.view.RecyclerViewDivider;
import com.fenlatro.app.im.ui.view.RightIndexView;
import app.ui.ids.ColorResources;
import app.ui.ids.DrawableRes;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.util.LogUtils;

import java.util.ArrayList;

public class LocalContactFragment extends BaseFragment<LocalContactPresenter> implements LocalContactView {

    @BindView(ViewIds.local_contact_topbar)
    public TopBackBar mLocalcontatcTopbar;//标题条
    @BindView(ViewIds.lcoal_contact_recyclerView)
    public RecyclerView mLcoalContactRecyclerView;
    @BindView(ViewIds.tv_friends_header)
    public TextView mTvFriendsHeader;
    @BindView(ViewIds.lcoal_default_tab_text_color_center_tip)
    public CenterTipView mLcoalContactTvCenterTip;
    @BindView(ViewIds.lcoal_contact_vg_right_container)
    public RightIndexView mLcoalContactVgRightContainer;

    @BindView(ViewIds.lcoal_contact_create_group_empty)
    public ImageView mLcoalContactCreateGroupEmpty;
    @BindView(ViewIds.lcoal_contact_create_group_empty_msg)
    public TextView mLcoalContactCreateGroupEmptyMsg;
    @BindView(ViewIds.contact_loading_anim)
    public ImageView mContactLoadingAnim;
    @BindView(ViewIds.contact_loading_msg)
    public TextView mContactLoadingMsg;

    /**
     * Passed by reference to LocalContactModel and the adapter in initViews, so reassigning this
     * field would leave both of them on the old list.
     */
    public ArrayList<LocalContact> contacts = new ArrayList<>();//手机通讯
    public LocalContactAdapter contactAdapter;
    /**
     * Side index labels: two string resources, then A to Z, then '#', which makes 29 entries per
     * call to initIndexBar.
     */
    public ArrayList<String> indexLetters = new ArrayList<>();
    /**
     * Assigned only in the loading branch of setLoadingState; the other branch calls stop on it,
     * so loading has to be shown before it is hidden.
     */
    public AnimationDrawable loadingDrawable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_local_contact, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initEvents() {
    }

    /**
     * Created in initViews; onTouchMove reads the first and last visible positions from it.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Swaps between the loading views and the contact list, and on finishing decides whether the
     * floating letter header shows for the first row.
     */
    public final void setLoadingState(boolean isLoading) {
        if (isLoading) {
            mContactLoadingMsg.setVisibility(View.VISIBLE);
            mContactLoadingAnim.setImageResource(DrawableRes.waitting);
            // The cast requires the waitting drawable to be an animation drawable; start must
            // follow setImageResource so the new drawable is the one that runs.
            loadingDrawable = (AnimationDrawable) mContactLoadingAnim.getDrawable();
            loadingDrawable.start();
            mLcoalContactRecyclerView.setVisibility(View.GONE);
            mTvFriendsHeader.setVisibility(View.GONE);
            mLcoalContactVgRightContainer.setVisibility(View.GONE);
        } else {
            loadingDrawable.stop();
            mContactLoadingMsg.setVisibility(View.GONE);
            mContactLoadingAnim.setVisibility(View.GONE);
            mLcoalContactRecyclerView.setVisibility(View.VISIBLE);
            mLcoalContactVgRightContainer.setVisibility(View.VISIBLE);

            //显示联系人的顶部索引
            if (contacts != null && contacts.size() > 0) {
                LocalContact contact = contacts.get(0);
                char firstC = contact.firstPinyin.trim().charAt(0);
                if ((firstC >= 'A' && firstC <= 'Z') || firstC == '#') {
                    mTvFriendsHeader.setVisibility(View.VISIBLE);
                } else {
                    mTvFriendsHeader.setVisibility(View.GONE);
                }
                mTvFriendsHeader.setText(contact.firstPinyin);
                // registered contacts get no header
                if (1 == contact.isRegister) {
                    mTvFriendsHeader.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void initViews() {
        mLocalcontatcTopbar.setOnBackClickListener(v -> mActivity.finish());
        mLocalcontatcTopbar.setTitle(StringRes.add_local_contact, ColorResources.default_titlebar_title_color);
        // Constructed with the shared list and this view; the instance is not kept here.
        new LocalContactModel(contacts, this);
        contactAdapter = new LocalContactAdapter(contacts, mActivity);
        // Loading views are shown right after the presenter starts; onLoadComplete reverses this
        // later.
        mPresenter.onStart();
        setLoadingState(true);
        layoutManager = new LinearLayoutManager(mActivity);
        mLcoalContactRecyclerView.setLayoutManager(layoutManager);
        mLcoalContactRecyclerView.addItemDecoration(new RecyclerViewDivider(LinearLayoutManager.VERTICAL, getResources().getColor(ColorResources.default_dividing_line), mActivity));
        mLcoalContactRecyclerView.setAdapter(contactAdapter);
        // Only contacts with isRegister 0 react to a tap, by inviting their phone number; any
        // other value does nothing.
        contactAdapter.setOnItemClickListener((position, contact) -> {
            if (contact.isRegister == 0) {//邀请手机通讯录用户
                mPresenter.invitePhone(contact.phone);
            }
        });

        initIndexBar();
    }

    @Override
    public void onLoadComplete() {
        setLoadingState(false);
        contactAdapter.notifyDataSetChanged();
    }

    /**
     * Also wires the adapter's add-friend action to the presenter. It is called once from
     * initViews; each further call would append another 29 labels to indexLetters.
     */
    public final void initIndexBar() {
        contactAdapter.setAddFriendListener((view, contact) -> mPresenter.inviteContact(contact));

        //初始化索引,以及右边被点击时候的监听
        indexLetters.add(getString(StringRes.contact_up));
        indexLetters.add(getString(StringRes.contact_star));
        for (int i = 0; i < 26; i++) {
            // Offsets from 'A' to build each letter, so i = 2 gives "C".
            indexLetters.add(String.valueOf((char) (i + 'A')));
        }
        indexLetters.add("#");
        mLcoalContactVgRightContainer.setData(indexLetters);
        //设置滑动的监听
        mLcoalContactVgRightContainer.setOnRightTouchMoveListener(new RightIndexView.OnRightTouchMoveListener() {
            @Override
            public void onTouchMove(int index, String title, boolean isInPaint) {
                // isInPaint only decides whether the centre tip shows the title; the scroll below
                // runs either way.
                if (isInPaint) {
                    mLcoalContactTvCenterTip.setVisibility(View.VISIBLE);
                    LogUtils.debug("LocalContactFragment", title);
                    mLcoalContactTvCenterTip.setText(title);
                } else {
                    mLcoalContactTvCenterTip.setVisibility(View.INVISIBLE);
                }
                //查找出来第一个
                for (int j = 0; j < contacts.size(); j++) {
                    if (contacts.get(j).firstPinyin.equals(title)) {
                        // Stops any fling so the visible positions read next are current.
                        mLcoalContactRecyclerView.stopScroll();
                        int fPos = layoutManager.findFirstVisibleItemPosition();
                        int lPos = layoutManager.findLastVisibleItemPosition();
                        if (j <= fPos) {
                            /*
                             * 如果目标项在当前第一项之上，直接使用scrollToPosition让其滚动到顶部
                             * */
                            mLcoalContactRecyclerView.scrollToPosition(j);
                        } else if (j <= lPos) {
                            /*
                             * 如果在当前屏幕内显示的话，则直接滚动到那个item对应的高度就可以了
                             * */
                            int top = mLcoalContactRecyclerView.getChildAt(j - fPos).getTop();
                            // getChildAt counts attached children from the first visible row, so j
                            // - fPos maps the adapter position to its child; with fPos 10 and j 13
                            // it reads child 3 and scrolls by its top to bring it to the top.
                            mLcoalContactRecyclerView.scrollBy(0, top);
                        } else {
                            // The target is below the last visible row; scrollToPosition only
                            // scrolls until it becomes visible.
                            mLcoalContactRecyclerView.scrollToPosition(j);
                        }
                        break;
                    }
                }
            }
        });
    }
}
