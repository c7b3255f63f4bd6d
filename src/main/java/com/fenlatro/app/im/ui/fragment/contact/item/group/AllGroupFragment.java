/*
 * Shows the user's groups in a pull-to-refresh list and routes a tap to either the group detail
 * page or the group browse page. One list instance, imGroups, is handed to the loader and to the
 * adapter, so the adapter renders whatever that list holds when it is notified. initViews wires up
 * the adapter and starts the first load through the presenter. showGroupList, the GroupListView
 * callback, swaps between the empty panel and the list and ends any refresh or load-more gesture.
 * onCreateView must bind the views before initViews runs, because initViews uses them straight
 * away.
 */
package com.fenlatro.app.im.ui.fragment.contact.item.group;

import android.os.Bundle;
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
import com.fenlatro.app.im.pojo.ThreadLocalForward;
import com.fenlatro.app.im.ui.fragment.detial.group.GDetialFragment;
import com.fenlatro.app.im.ui.fragment.group.circle.browse.GroupBrowserFragment;
import com.fenlatro.app.ui.view.PullToRefreshLayout;
import com.fenlatro.app.ui.view.PullableListView;

import common.lib.core.im.ui.fragment.contact.item.group.AllGroupLoader;
import common.lib.core.im.ui.fragment.contact.item.group.GroupListPresenter;
import common.lib.core.im.ui.fragment.contact.item.group.GroupListView;
import common.lib.core.im.ui.fragment.contact.item.group.adapter.GroupListAdapter;
import app.base.mvp.BaseFragment;
import app.ui.ids.LayoutRes;

import java.util.ArrayList;
import java.util.List;

public class AllGroupFragment extends BaseFragment<GroupListPresenter> implements GroupListView {

    @BindView(3990)
    public PullableListView mGroupList;

    @BindView(4318)
    public ImageView mGroupEmptyImg;

    @BindView(4319)
    public TextView mGroupEmptyMessage;

    @BindView(4317)
    public RelativeLayout mGroupEmpty;


    @BindView(5027)
    public PullToRefreshLayout refreshView;

    public GroupListAdapter adapter;

    /**
     * The loader and the adapter both hold this reference, so the list must be changed in place;
     * assigning a new list here would leave both of them using the old one.
     */
    public List<ImGroup> imGroups = new ArrayList<ImGroup>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_allgroup, container, false);

        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void initViews() {
        new AllGroupLoader(this, imGroups);
        // Built before loadGroups runs, because showGroupList calls adapter.notifyDataSetChanged
        // and would fail if the adapter were still null.
        adapter = new GroupListAdapter(mActivity, imGroups, mPresenter);
        mGroupList.setFooterDividersEnabled(false);
        mGroupList.setAdapter(adapter);
        mPresenter.loadGroups();
        ThreadLocalForward.getInstance().getMessage();
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            // Pull-down reloads from page 1. Load-more fetches without touching the loader's page,
            // so it continues from where the last fetch left it.
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                //下拉刷新操作
                mPresenter.loadGroups();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                mPresenter.getData();
                //加载操作
            }
        });
    }

    /**
     * 显示群列表
     */
    @Override
    public void showGroupList() {
        if (imGroups == null || imGroups.size() < 1) {
            mGroupEmpty.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
        } else {
            mGroupEmpty.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
        }
        // Both finish calls run whatever the outcome, so the spinner from a pull-down or a
        // load-more stops even when the result is empty.
        refreshView.finishRefresh(0);
        refreshView.finishLoadMore(0);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void initEvents() {
        mGroupList.setOnItemClickListener((parent, view, position, id) -> {
            // Only positions inside the adapter's range pass this check; a row past it, such as a
            // footer, is ignored. With 4 groups, count - 1 is 3, so a tap at position 4 does
            // nothing.
            if (position <= adapter.getCount() - 1) {
                ImGroup group = (ImGroup) adapter.getItem(position);
                // Only an mInGroup value of exactly 1 opens the detail page, with a Chat built
                // from 1, the id as a String and the group name. Any other value opens the browse
                // page, which receives only the id as a String.
                if (group.mInGroup==1){
                    Chat chat = new Chat(1, group.id + "", group.groupName);
                    targetFragment4P(GDetialFragment.class.getName(), chat);
                }else {
                    targetFragment4S(GroupBrowserFragment.class.getName(), group.id + "");
                }
            }
        });

    }

    public void setShareData(String shareText, String shareUrl, List<String> shareImages, String sharelink) {

    }
}
