/*
 * Lists a group's articles that match a search keyword, in a pull-to-refresh list, and lets the
 * user open, pin, edit or delete them. The ImGroup received carries groupId and searchKeyWord, and
 * both go to ArticlePresenter.loadArticles for each page. Results come back through the
 * ArticleView callbacks. The articles list is shared with ArticleAdapter, so each change to it is
 * followed by notifyDataSetChanged. Editing starts PostArticleActivity with request code 1000, and
 * a successful return triggers a fresh refresh.
 */
package com.fenlatro.app.im.ui.fragment.group.circle.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.article.BaseWebViewNoTitleActivity;
import com.fenlatro.app.article.postarticle.PostArticleActivity;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.pojo.GroupArticleBean;
import com.fenlatro.app.im.ui.view.bubble.BubbleLayout;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.ui.view.PullToRefreshLayout;
import com.fenlatro.app.ui.view.PullableListView;

import app.core.base.AccountManager;
import com.fenlatro.app.im.ui.fragment.group.circle.ArticleHelper;
import com.fenlatro.app.im.ui.fragment.group.circle.ArticlePresenter;
import com.fenlatro.app.im.ui.fragment.group.circle.ArticleView;
import com.fenlatro.app.im.ui.fragment.group.circle.adapter.ArticleAdapter;
import com.fenlatro.app.im.ui.fragment.group.circle.DeleteArticleListener;
import app.group.search.SearchJoinConfirmListener;
import com.fenlatro.app.im.ui.view.bubble.PopupHelper;
import app.base.mvp.BaseFragment;
import app.shared.core.res.R;
import app.mall.spec.popup.ConfirmDialog;
import app.ads.AppConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseFragment<ArticlePresenter> implements ArticleView {
    @BindView(R.id.title_bar)
    public TopBackBar mTitleBar;

    @BindView(R.id.refresh_view)
    public PullToRefreshLayout mRefreshView;

    @BindView(R.id.list_view)
    public PullableListView mListView;

    public ImGroup group;

    public ArticleAdapter adapter;

    /**
     * Backing list for the adapter; it is changed in place, never replaced, so the adapter keeps
     * seeing it.
     */
    public List<GroupArticleBean> articles = new ArrayList<>();

    /**
     * Page counter starting at 1: refresh resets it to 1, and load more increments it before
     * requesting.
     */
    public int pageIndex = 1;

    /**
     * Empty-state footer; onArticlesLoaded keeps it attached only while articles is empty.
     */
    public View footerView;

    public PopupWindow popupWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_aritcle_result, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void getBundleData(boolean isRestore) {
        super.getBundleData(true);
        Object object = mParamData;
        if (object instanceof ImGroup) {
            group = (ImGroup) object;
        }
    }

    @Override
    public void initViews() {
        String keyword = group.searchKeyWord;
        String label = getString(R.string.g_circle_search_keyword);
        // The keyword is appended to the label, and the span runs from the label's end to the
        // keyword's end. For example, a 4-character label and the keyword "cat" give a span of 4
        // to 7, covering just the keyword.
        mTitleBar.setSpannableTitle(label + keyword, label.length(), label.length() + keyword.length(), R.color.default_titlebar_left_color, v -> mActivity.finish());
        new ArticleHelper(this);
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.group_circle_foot_empty, null);
        // The footer is added before setAdapter, so ListView wraps the adapter and the footer row
        // is part of the list.
        mListView.addFooterView(footerView);
        adapter = new ArticleAdapter(mActivity, articles, group);
        mListView.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
        mRefreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Going back to page 1 makes onArticlesLoaded clear the old results before adding
                // new ones.
                pageIndex = 1;
                ((ArticlePresenter) mPresenter).loadArticles(pageIndex, group.groupId, group.searchKeyWord);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Asks for the next page; after pages 1 and 2 are loaded, this requests page 3.
                pageIndex++;
                ((ArticlePresenter) mPresenter).loadArticles(pageIndex, group.groupId, group.searchKeyWord);
            }
        });

        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // The footer was added with no data object, so tapping it yields null here and is
            // skipped by the check below.
            GroupArticleBean object = (GroupArticleBean) parent.getAdapter().getItem(position);
            if (object != null) {
                Intent intent = new Intent(getHostActivity(), BaseWebViewNoTitleActivity.class);
                // The article link is built from the app id, the article id and the article's
                // u_time value.
                String url = "https://articles.example/home/article/info/appid/" + AppConfig.getAppId() + "/id/" + object.getArticle_id() + "/inapp/" + object.getU_time();
                intent.putExtra("url", url);
                intent.putExtra("id", object.getArticle_id());
                intent.putExtra("groupId", group.groupId);
                startActivity(intent);
                // The local view count is bumped by one, so 5 becomes 6; the list shows it on its
                // next redraw.
                object.setLook_num(new BigDecimal(object.getIntLook_num() + 1));
            }
        });

        adapter.setOnMenuClickListener((view, position) -> {
            showArticleMenu(view, position);
        });

        ((ArticlePresenter) mPresenter).loadArticles(pageIndex, group.groupId, group.searchKeyWord);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1000 matches the edit launch in showArticleMenu, so a saved edit reloads
        // the list.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            if (mRefreshView != null) {
                mRefreshView.autoRefresh();
            }
        }
    }

    @Override
    public void onArticlesLoaded(List<GroupArticleBean> articleList, int pageIndex) {
        // Page 1 replaces the list. A later page that comes back empty only shows a "no more"
        // message.
        if (pageIndex == 1) {
            articles.clear();
        } else {
            if (articleList == null || articleList.size() == 0) {
                showMsg(R.string.has_no_more);
            }
        }
        if (articleList != null && articleList.size() > 0) {
            articles.addAll(articleList);
        }
        // Removing the footer first before re-adding it keeps it from being attached twice when
        // the list stays empty.
        if (articles.size() > 0) {
            mListView.removeFooterView(footerView);
        } else {
            mListView.removeFooterView(footerView);
            mListView.addFooterView(footerView);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void removeArticle(int index) {
        // The index must be a valid position in articles, or remove throws.
        articles.remove(index);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefresh() {
        // Both the refresh and load-more states are ended, since either one may have started the
        // request.
        if (mRefreshView != null) {
            mRefreshView.finishRefresh(0);
            mRefreshView.finishLoadMore(0);
        }
    }

    @Override
    public void onGroupLoaded(ImGroup group) {

    }

    @Override
    public void onLoadFailed(String msg) {

    }


    @Override
    public void toggleTop(int position) {
        // Flips the pinned flag: 1 becomes 0, and any other value becomes 1.
        int action = articles.get(position).getIs_top() == 1 ? 0 : 1;
        articles.get(position).setIs_top(action);
        adapter.notifyDataSetChanged();
    }

    /**
     * True only when both an account and a group exist and the account's innerAccount equals
     * groupOwner.
     */
    public final boolean isGroupOwner() {
        Account account = AccountManager.getInstance().getAccount();
        if (group == null || account == null) {
            return false;
        }
        return account.innerAccount.equals(group.groupOwner);
    }

    /**
     * Returns false when there is no article or no account. For example, if the owner is A, an
     * article by B gives false, while an article with no user id gives true. Any account that is
     * not the owner gets true.
     */
    public final boolean canEdit(GroupArticleBean article) {
        Account account = AccountManager.getInstance().getAccount();
        if (article == null || account == null) {
            return false;
        }
        String fromUser = account.innerAccount;
        String articleUser = article.getUser_id();

        // 群主只能编辑自己发的文章，非群主不做限制
        if (group != null && !TextUtils.isEmpty(fromUser) && fromUser.equals(group.groupOwner)) {
            return TextUtils.isEmpty(articleUser) || TextUtils.isEmpty(fromUser) || articleUser.equals(fromUser);
        }
        return true;
    }

    /**
     * Builds a new popup on each call. The item, its id and the position are captured now, so each
     * menu action works on the row that was tapped. The pin option is shown only to the group
     * owner, with its label chosen by is_top.
     */
    public final void showArticleMenu(View v, int position) {
        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(mActivity).inflate(R.layout.group_article_popup, null);
        popupWindow = PopupHelper.createPopup(mActivity, bubbleLayout);
        GroupArticleBean item = articles.get(position);
        String aritcleId = item.getArticle_id();
        TextView topView = bubbleLayout.findViewById(R.id.take_top);
        //置顶
        bubbleLayout.findViewById(R.id.take_top).setOnClickListener((view) -> {
            popupWindow.dismiss();
            ((ArticlePresenter) mPresenter).setArticleTop(group.groupId, aritcleId, position);
        });
        //编辑
        if (!canEdit(item)) {
            bubbleLayout.findViewById(R.id.take_edit).setVisibility(View.GONE);
        } else {
            bubbleLayout.findViewById(R.id.take_edit).setVisibility(View.VISIBLE);
        }
        bubbleLayout.findViewById(R.id.take_edit).setOnClickListener((view) -> {
            popupWindow.dismiss();

            Intent intent = new Intent(getHostActivity(), PostArticleActivity.class);
            intent.putExtra("id", aritcleId);
            intent.putExtra("groupId", group.groupId);
            // Request code 1000 is what onActivityResult checks before refreshing.
            startActivityForResult(intent, 1000);
        });
        //删除
        bubbleLayout.findViewById(R.id.take_del).setOnClickListener((view) -> {
            popupWindow.dismiss();
            ConfirmDialog confirmDialog = new ConfirmDialog(getHostActivity(), getString(R.string.g_circle_del_alert));
            // The listener gets the position, so a confirmed delete can remove that row.
            confirmDialog.setListener(new DeleteArticleListener(this, confirmDialog, aritcleId, position));
            confirmDialog.show();
        });
        if (!isGroupOwner()) {
            bubbleLayout.findViewById(R.id.take_top).setVisibility(View.GONE);
        } else {
            if (item.getIs_top() == 1) {
                topView.setText(R.string.g_circle_cancel_top);
            } else {
                topView.setText(R.string.g_circle_take_top);
            }
        }

        popupWin(v, popupWindow);
    }

    /**
     * Shows the popup just below the anchor view, centred on the anchor's left edge, and does
     * nothing if it is already showing. For example, an anchor at x 600 and y 300 with height 40,
     * and a popup width of 200, places the popup at 500, 340.
     */
    private void popupWin(View v, PopupWindow win) {
        if (!win.isShowing()) {
            int[] location = new int[2];
            //首先，要获得触发显示popupwindow的view的位置
            v.getLocationInWindow(location);
            int xPos = location[0];
            int yPos = location[1] + v.getHeight();
            // 第一个参数：parent下面那个parent，是整个window中的某个view
            // 第二个参数是gavity
            // 第三个参数和第四个参数相对与整个window的x,y坐标是多少
            int popupWindowWidth = getDimension(R.dimen.group_c_operate_pop_width);
            // Despite its name, popupWidth is the x position: the anchor's x minus half the popup
            // width.
            int popupWidth = xPos - popupWindowWidth / 2;
            int popupHeight = yPos;
            win.showAtLocation(v, Gravity.NO_GRAVITY, popupWidth, popupHeight);
        }
    }
}
