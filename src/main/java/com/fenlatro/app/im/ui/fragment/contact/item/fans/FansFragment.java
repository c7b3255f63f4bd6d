/*
 * Lists fans in a RecyclerView with an empty state and a right-side letter index, in one of two
 * modes chosen once in initViews. When ThreadLocalForward holds a ForwardData, a
 * FriendsListAdapter is used and its clicks open a forward dialog for the friend. Otherwise a
 * FansAdapter is used and its clicks open a chat. In both modes position 0 posts a Search event
 * carrying its screen offset. The friends list is passed to FansPresenterImpl and to the adapter,
 * and refresh updates visibility and notifies whichever adapter is in use.
 */
package com.fenlatro.app.im.ui.fragment.contact.item.fans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.event.Search;
import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.pojo.ForwardData;
import com.fenlatro.app.im.pojo.ThreadLocalForward;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;
import com.fenlatro.app.im.ui.view.CenterTipView;
import com.fenlatro.app.im.ui.view.RecyclerViewDivider;
import com.fenlatro.app.im.ui.view.RightIndexView;

import org.greenrobot.eventbus.EventBus;
import chat.forward.ForwardFragment2;
import app.contact.fans.presenter.FansPresenter;
import app.contact.fans.presenter.FansPresenterImpl;
import app.contact.fans.presenter.FansView;
import app.contact.fans.adapter.FansAdapter;
import app.im.friends.list.FriendsListAdapter;
import app.ui.ids.DimenRes;
import app.ui.ids.LayoutRes;
import app.base.mvp.BaseFragment;
import app.ads.DensityUtil;

import java.util.ArrayList;

public class FansFragment extends BaseFragment<FansPresenter> implements FansView {

    @BindView(4187)
    public RecyclerView mFansNewReList;
    @BindView(4189)
    public CenterTipView mFansNewTvCenterTip;
    @BindView(4188)
    public RightIndexView mFansNewRightContainer;
    @BindView(4185)
    public ImageView mFansNewEmptyImg;
    @BindView(4186)
    public TextView mFansNewEmptyMessage;
    @BindView(4184)
    public RelativeLayout mFansNewEmpty;
    public LinearLayoutManager layoutManager;
    public FansAdapter normalAdapter;
    /**
     * Only one of normalAdapter and forwardAdapter is created, depending on forwardData. refresh
     * picks between them with the same null test.
     */
    public FriendsListAdapter forwardAdapter;
    public ArrayList<Friends> friends;

    //搜索框在屏幕上的纵向位置
    public int offsetY;
    //发布到事件总线的搜索事件
    public Search searchEvent;

    /**
     * Snapshot of ThreadLocalForward taken in initViews. A non-null value means forward mode for
     * the life of this fragment.
     */
    public ForwardData forwardData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutRes.fragment_new_fans, container, false);
        mUnbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void initViews() {
        friends = new ArrayList<>();
        new FansPresenterImpl(this, friends);
        mPresenter.attach();
        // Runs before the list is set up, so the empty state reflects the friends list as it
        // stands right after attach.
        updateEmptyState();
        layoutManager = new LinearLayoutManager(mActivity);
        mFansNewReList.setLayoutManager(layoutManager);
        mFansNewReList.addItemDecoration(new RecyclerViewDivider(1, 15263976, mActivity, DimenRes.dimen_12dp, DimenRes.dp_20));

        mFansNewReList.setAdapter(normalAdapter);

        forwardData = ThreadLocalForward.getInstance().getMessage();

        // The mode is tested once here. Later clicks and refresh rely on forwardData keeping the
        // same nullness.
        if (forwardData != null) {
            forwardAdapter = new FriendsListAdapter(friends, mActivity);
            mFansNewReList.setAdapter(forwardAdapter);
            bindForwardItemClick();
        } else {
            normalAdapter = new FansAdapter(friends, mActivity);
            mFansNewReList.setAdapter(normalAdapter);
            bindNormalItemClick();
        }
    }

    /**
     * 绑定点击逻辑
     */
    public final void bindNormalItemClick() {
        // Position 0 never reaches the friend branches. Any other position opens the forward
        // dialog when forwardData is set, and otherwise opens a chat built from 0 and the friend's
        // account, nickname and avatar.
        normalAdapter.setOnItemClickListener((position, friends, view) -> {
            if (position == 0) {
                postSearchEvent(view);
                return;
            }

            if (forwardData != null) {
                ForwardFragment2.showForwardDialogForFriend(friends, forwardData, getChildFragmentManager());
            } else {
                Chat chat = new Chat(0, friends.getAccount(), friends.getNickName(), friends.avatar);
                targetFragment4P(ConversionFragment.class.getName(), chat);
            }
        });



    }

    /**
     * 绑定点击逻辑
     */
    public final void bindForwardItemClick() {
        forwardAdapter.setOnItemClickListener((position, friends, view) -> {
            if (position == 0) {
                // forwardData is put back into ThreadLocalForward before the search event goes
                // out, so whatever handles the search can read it from there.
                ThreadLocalForward.getInstance().setMessage(forwardData);
                postSearchEvent(view);
                return;
            }
            ForwardFragment2.showForwardDialogForFriend(friends, forwardData, getChildFragmentManager());
        });



    }

    /**
     * 向事件总线发布一个Search事件
     *
     * @param view 被点击的view 用来计算搜索框的位置
     */
    public final void postSearchEvent(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        mFansNewReList.getLayoutParams();
        // The offset is the clicked row's top on screen minus the status bar height. A row at
        // y=400 under a 60px status bar gives offsetY 340, which is sent as the Search event's
        // second argument.
        offsetY = location[1] - DensityUtil.getStatusBarHeight();
        searchEvent = new Search(3, offsetY);
        EventBus.getDefault().post(searchEvent);
    }

    /**
     * 更新空视图状态
     */
    public final void updateEmptyState() {
        // An empty list shows the empty view and hides the index. refresh then overrides the index
        // visibility based on list size.
        boolean isEmpty = friends.isEmpty();
        mFansNewEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mFansNewRightContainer.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initEvents() {
        mFansNewRightContainer.init();
        mFansNewRightContainer.setOnRightTouchMoveListener(new RightIndexView.OnRightTouchMoveListener() {
            @Override
            public void onTouchMove(int position, String trim, boolean listener) {
                mFansNewRightContainer.showCenterTip(trim, listener, mFansNewTvCenterTip);

                // Scans the list in order for the first friend whose firstPinyin equals the
                // touched letter; if none matches, nothing scrolls. The scroll target is i + 1,
                // one past the list index, in line with the click handlers treating position 0
                // separately.
                for (int i = 0; i < friends.size(); i++) {

                    Friends myFriends = friends.get(i);

                    if (myFriends.firstPinyin.equals(trim)) {
                        mFansNewRightContainer.scrollToPosition(i + 1, mFansNewReList, layoutManager);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void refresh() {
        updateEmptyState();
        //小于20个人 不显示索引
        mFansNewRightContainer.setVisibility(friends.size() > 20 ? View.VISIBLE : View.GONE);
        if (forwardData != null) {
            forwardAdapter.notifyDataSetChanged();
        } else {
            normalAdapter.notifyDataSetChanged();
        }
    }
}
