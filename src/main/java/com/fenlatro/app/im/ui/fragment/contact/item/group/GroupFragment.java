/*
 * Lists the user's groups as a picker, and a tap does one of three things. If forwardData is
 * non-null, it opens a forward dialog. If nothing is pending, it opens the group conversation. If
 * share text was set, it hands the share content to a publish screen. The groups list is shared
 * with the loader and the adapter, and a footer under the list shows the group count. setSourceTag
 * must run before initViews to reach the loader. setShareData only has to run before a tap,
 * because shareText is read at click time.
 */
package com.fenlatro.app.im.ui.fragment.contact.item.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.pojo.ForwardData;
import com.fenlatro.app.im.pojo.ThreadLocalForward;
import com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment;
import com.fenlatro.app.ui.view.PullToRefreshLayout;
import com.fenlatro.app.ui.view.PullableListView;

import chat.forward.ForwardFragment2;
import common.lib.core.im.ui.fragment.contact.item.group.GroupListPresenter;
import common.lib.core.im.ui.fragment.contact.item.group.GroupListView;
import common.lib.core.im.ui.fragment.contact.item.group.GroupLoader;
import common.lib.core.im.ui.fragment.contact.item.group.adapter.GroupListAdapter;
import app.base.mvp.BaseFragment;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.ads.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupFragment extends BaseFragment<GroupListPresenter> implements GroupListView {

    @BindView(4342)
    public PullableListView mGroupList;

    @BindView(5027)
    public PullToRefreshLayout refreshView;

    @BindView(4318)
    public ImageView mGroupEmptyImg;

    @BindView(4319)
    public TextView mGroupEmptyMessage;

    @BindView(4317)
    public RelativeLayout mGroupEmpty;

    public GroupListAdapter adapter;

    public View footerView;

    public List<ImGroup> groups = new ArrayList<ImGroup>();

    /**
     * An empty shareText means no-share mode to the click handler; any other value, null included,
     * sends the tap to the publish branch.
     */
    public String shareText = "";
    public String sourceTag = "";
    public List<String> shareImages;
    public String shareUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_group, container, false);

        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void initViews() {
        refreshView.autoRefresh();
        new GroupLoader(this, groups, sourceTag);
        adapter = new GroupListAdapter(mActivity, groups, mPresenter);
        // Inflated without a parent, so the layout's own root becomes the footer; showGroupList
        // casts it to TextView, so that root must be a TextView.
        footerView = LayoutInflater.from(mActivity).inflate(LayoutRes.contact_buttom_count, null);
        // The footer is added before setAdapter, which older Android versions require for ListView
        // footers.
        mGroupList.addFooterView(footerView, null, true);
        mGroupList.setFooterDividersEnabled(false);
        mGroupList.setAdapter(adapter);
        mPresenter.loadGroups();
        // Read once here; a non-null value switches taps to forward mode until initViews runs
        // again.
        forwardData = ThreadLocalForward.getInstance().getMessage();
    }

    @Override
    public void showGroupList() {
        TextView groupFooter = (TextView)footerView;
        groupFooter.setHeight(DensityUtil.dp2px(getContext(), 50.0F));
        groupFooter.setGravity(Gravity.CENTER);
        // The count goes into the group_item_count format as a string, so 7 groups put "7" into
        // the footer text.
        groupFooter.setText(String.format(getString(StringRes.group_item_count), String.valueOf(groups.size())));
        adapter.notifyDataSetChanged();
        if (groups.size() < 1) {
            refreshView.setVisibility(View.GONE);
        } else {
            refreshView.setVisibility(View.VISIBLE);
        }
        refreshView.finishRefresh(0);
    }

    @Override
    public void initEvents() {
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                //下拉刷新操作
                mPresenter.loadGroups();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                //加载操作
            }
        });
        mGroupList.setOnItemClickListener((parent, view, position, id) -> {
            // Footer rows follow the adapter's rows, so the footer's position equals
            // adapter.getCount() and fails this check. With a count of 3, positions 0 to 2 pass
            // and the footer at 3 is skipped.
            if (position <= adapter.getCount() - 1) {
                ImGroup group = (ImGroup) adapter.getItem(position);
                if ("".equals(shareText)) {
                    if (forwardData != null) {
                        ForwardFragment2.showForwardDialog(group.groupId, group.groupName, group.groupLogo, true, forwardData, getChildFragmentManager());
                        return;
                    }
                    Chat chat = new Chat(1, group.groupId, group.groupName);
                    targetFragment4P(ConversionFragment.class.getName(), chat);
                } else {
                    // 带分享内容打开发布页
                    Class<?> clazz = null;
                    try {
                        // The class is looked up by name at run time. Any exception in this block,
                        // including a missing class, is caught, and the rest of the block is
                        // skipped.
                        clazz = Class.forName("com.fenlatro.app.my.Publish");
                        Intent toPublish = new Intent(getHostActivity(), clazz);
                        toPublish.putExtra("sharetext", shareText);
                        toPublish.putExtra("shareurl", shareUrl);
                        toPublish.putExtra("groupId", group.getGroupId());
                        toPublish.putStringArrayListExtra("imglist", (ArrayList<String>) shareImages);
                        startActivity(toPublish);
                        // Finishing the host removes the picker, so going back from the publish
                        // screen does not land on it again.
                        getHostActivity().finish();
                    } catch (Exception ignored) {
                    }

                }
            }
        });
    }

    /**
     * Null unless initViews found a pending forward message; it chooses between the forward dialog
     * and the conversation.
     */
    public ForwardData forwardData;

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void setShareData(String shareText, String shareUrl, List<String> shareImages, String sharelink) {
        this.shareText = shareText;
        this.shareImages = shareImages;
        this.shareUrl = sharelink;
    }
}
