/*
 * Shows a group's article feed with pull-to-refresh paging, a publish menu and a menu for each
 * article. The group id comes from the fragment parameter. initEvents asks the presenter for the
 * group, and onGroupLoaded stores it, builds the adapter and publish popup, loads the header
 * background and requests the current page. onArticlesLoaded merges each page into the articles
 * list that the adapter shows. Only the group owner sees the pin and change-background options. A
 * new background is taken by camera or album, compressed, uploaded and then passed to the
 * presenter. Many handlers read group.groupId, so they depend on onGroupLoaded having run first.
 */
package com.fenlatro.app.im.ui.fragment.group.circle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.base.AccountManager;
import app.remote.api.PayApi;
import com.fenlatro.app.article.BaseWebViewNoTitleActivity;
import com.fenlatro.app.article.postarticle.PostArticleActivity;
import com.fenlatro.app.article.postarticle.PostArticleListActivity;
import com.fenlatro.app.base.model.http.bean.Result;
import app.base.mvp.BaseFragment;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.pojo.GroupArticleBean;
import com.fenlatro.app.im.ui.fragment.group.circle.adapter.ArticleAdapter;
import com.fenlatro.app.im.ui.fragment.group.circle.search.SearchArticleFragment;
import com.fenlatro.app.im.ui.view.bubble.ArrowDirection;
import com.fenlatro.app.im.ui.view.bubble.BubbleLayout;
import com.fenlatro.app.im.ui.view.bubble.PopupHelper;
import app.ads.DensityUtil;
import app.common.UriUtils;
import com.fenlatro.app.lg4e.entity.Account;
import app.ui.ids.ColorResources;
import app.ui.ids.DimenRes;
import app.ui.ids.DrawableRes;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.mall.spec.popup.ConfirmDialog;
import com.fenlatro.app.ui.dialog.ImagePickerPopup;
import com.fenlatro.app.ui.view.PullToRefreshLayout;
import com.fenlatro.app.ui.view.PullableListView;
import app.ads.AppConfig;
import app.ads.ImageLoader;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;
import com.zxy.tiny.core.FileCompressEngine;
import shared.picker.core.MatisseResults;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * des: 朋友圈首页
 */

public class GroupCircleFragment extends BaseFragment<ArticlePresenter> implements ArticleView {
    @BindView(5318)
    public TopBackBar mTitleBar;
    @BindView(4601)
    public PullableListView mListView;
    @BindView(5027)
    public PullToRefreshLayout mRefreshView;

    public String groupId;
    /**
     * Backing list of the ArticleAdapter; menu positions index into it and removeArticle deletes
     * from it.
     */
    public List<GroupArticleBean> articles = new ArrayList<>();
    public ArticleAdapter adapter;
    public ImageView backgroundImage;
    public View footerView;
    public View headerView;
    /**
     * 1-based page number: reset to 1 on refresh and after a publish or edit, increased before
     * each load-more request.
     */
    public int page = 1;
    public ImGroup group;
    public PopupWindow publishPopup;
    public PopupWindow articleMenuPopup;
    /**
     * Set when the camera option is chosen and read back when request code 1 returns.
     */
    public File photoFile;

    /**
     * 设置页面背景透明度
     * @param bgAlpha
     */
    public void setWindowAlpha(float bgAlpha){
        // The dim flag is added on every call; 0.8 is used while the publish popup is open and 1.0
        // restores it on dismiss.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * 创建xx朋友圈文章发布弹框
     */
    public final void createPublishPopup() {
        BubbleLayout bubbleLayout = (BubbleLayout)LayoutInflater.from(mActivity).
                inflate(LayoutRes.group_circle_popup, null);

        publishPopup = PopupHelper.createPopup(mActivity, bubbleLayout);
        // Restores full window alpha however the popup is closed, including the dismiss calls in
        // the item handlers below.
        publishPopup.setOnDismissListener(()->setWindowAlpha(1.0f));

        bubbleLayout.findViewById(ViewIds.publish_article).setOnClickListener((v)->{
            publishPopup.dismiss();
            Intent intent = new Intent(getActivity(), PostArticleActivity.class);
            intent.putExtra("groupId", group.groupId);
            // Request code 1000 makes onActivityResult reload page 1 after posting.
            startActivityForResult(intent, 1000);
        });

        bubbleLayout.findViewById(ViewIds.search_article).setOnClickListener((v)->{
            publishPopup.dismiss();
            targetFragment4P(SearchArticleFragment.class.getName(), group);
        });

        bubbleLayout.findViewById(ViewIds.my_article).setOnClickListener((v)->{
            publishPopup.dismiss();
            Intent i = new Intent(getActivity(), PostArticleListActivity.class);
            i.putExtra("groupId", group.groupId);
            startActivity(i);
        });

        bubbleLayout.findViewById(ViewIds.change_bg).setOnClickListener((v)->{
            publishPopup.dismiss();
            showBackgroundPicker();
        });

        // Only the group owner can change the background; for everyone else the entry is removed
        // from the layout.
        if(!isGroupOwner()) {
            bubbleLayout.findViewById(ViewIds.change_bg).setVisibility(View.GONE);
        }
    }

    public final void showBackgroundPicker() {
        ImagePickerPopup imagePickerPopup = new ImagePickerPopup(getActivity(), getActivity().getWindow());
        imagePickerPopup.setOnPickListener(new ImagePickerPopup.OnPickListener() {
            @Override
            public void onCameraClick() {
                // takePhoto(1) and pick(2, 1) below line up with cases 1 and 2 of
                // onActivityResult.
                photoFile = UriUtils.with(GroupCircleFragment.this).takePhoto(1);
            }

            @Override
            public void onAlbumClick() {
                UriUtils.with(GroupCircleFragment.this).pick(2, 1);
            }
        });
    }

    /**
     * Rules in order: false if there is no account or article; true if the account owns the group;
     * otherwise true when either id is empty or the ids match. Example: account "c", owner "a",
     * author "b" gives false; the same account with an empty author id gives true.
     */
    public final boolean canEditArticle(GroupArticleBean article) {
        Account account = AccountManager.getInstance().getAccount();
        if(account == null || article == null) {
            return  false;
        }

        String accountId = account.innerAccount;
        String userId = article.getUser_id();

        if(group != null
                && !TextUtils.isEmpty(accountId)
                && accountId.equals(group.groupOwner)) {
            return true;
        }

        return TextUtils.isEmpty(userId)
                || TextUtils.isEmpty(accountId)
                || userId.equals(accountId);
    }

    /**
     * Returns false until onGroupLoaded has stored the group.
     */
    public final boolean isGroupOwner() {
        Account account = AccountManager.getInstance().getAccount();
        if(group == null || account == null) {
            return  false;
        }

        return account.innerAccount.equals(group.groupOwner);
    }

    @Override
    public void getBundleData(boolean isFragment) {
        super.getBundleData(true);
        if(mParamData instanceof String) {
            groupId = (String) mParamData;
        }
    }

    @Override
    public void initEvents() {
        mRefreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Refresh goes back to page 1, and onArticlesLoaded then clears the list before
                // adding.
                page = 1;
                mPresenter.loadArticles(page, group.groupId, null);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page is increased before the request, so the response for page 2 is appended
                // to the list.
                page++;
                mPresenter.loadArticles(page, group.groupId, null);
            }
        });

        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // parent.getAdapter() is the header-aware wrapper, so the position already accounts
            // for the header row. A tap on the header or footer gives null, and the check below
            // skips it.
            GroupArticleBean article = (GroupArticleBean) parent.getAdapter().getItem(position);
            if(article != null) {
                Intent intent = new Intent(getActivity(), BaseWebViewNoTitleActivity.class);
                // The page URL is built from the app id, the article id and the article's update
                // time.
                intent.putExtra("url", "https://app.example/home/article/info/appid/" + AppConfig.getAppId() + "/id/" + article.getArticle_id() + "/inapp/" + article.getU_time());
                intent.putExtra("id", article.getArticle_id());
                intent.putExtra("groupId", group.groupId);
                startActivity(intent);
                //增加浏览量
                article.setLook_num(new BigDecimal(article.getIntLook_num() + 1));
            }
        });

        // Starts the load chain: the group result drives adapter creation and the first article
        // request in onGroupLoaded.
        mPresenter.loadGroup(groupId);
    }

    @Override
    public void initViews() {
        mTitleBar.setOnBackClickListener((view)-> {
            mActivity.finish();
        });

        mTitleBar.setTitle(StringRes.sqpengyouquan, ColorResources.default_titlebar_title_color);
        mTitleBar.setRightImage(DrawableRes.group_circle_add, DrawableRes.group_circle_add, (view)-> {
            showPublishPopup(view);
        });

        new ArticleHelper(GroupCircleFragment.this);

        // The header holds the background image that loadBackground fills.
        headerView = LayoutInflater.from(getContext()).inflate(LayoutRes.group_circle_header, null);
        backgroundImage = headerView.findViewById(ViewIds.topbg);
        mListView.addHeaderView(headerView);

        // The empty-state footer is added at first; onArticlesLoaded removes it once articles
        // exist.
        footerView = (View) LayoutInflater.from(getContext()).inflate(LayoutRes.group_circle_foot_empty, null);
        mListView.addFooterView(footerView);
    }

    public final void showPublishPopup(View anchorView) {
        // publishPopup is null until onGroupLoaded, so taps before then, or while the popup is
        // already showing, do nothing.
        if(publishPopup != null && !publishPopup.isShowing()) {
            setWindowAlpha(0.8f);

            int[] location = new int[2];
            anchorView.getLocationInWindow(location);
            //获取需要在其上方显示的控件的位置信息
            int offset = getDimension(DimenRes.group_circle_popu_width);
            // Places the popup two thirds of the way down the anchor, centred by half the popup
            // width. Anchor at (300, 50), height 60 and offset 200 give x 200 and y 90.
            int yPos =  location[1] + anchorView.getHeight()  * 2 / 3;
            publishPopup.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0] - offset / 2, yPos);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_group_circle, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onArticlesLoaded(List<GroupArticleBean> pageArticles, int page) {
        // The parameter page shadows the field; page 1 replaces the list, while an empty later
        // page only shows the "no more" message.
        if (page == 1) {
            articles.clear();
        } else {
            if (pageArticles == null || pageArticles.size() == 0) {
                showMsg(StringRes.has_no_more);
            }
        }

        if (pageArticles != null && pageArticles.size() > 0) {
            articles.addAll(pageArticles);
        }

        // The footer is always removed first, so at most one copy is attached; it is re-added only
        // when the list is empty.
        if (articles.size() > 0) {
            mListView.removeFooterView(footerView);
        } else {
            mListView.removeFooterView(footerView);
            mListView.addFooterView(footerView);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefresh() {
        if (mRefreshView != null) {
            mRefreshView.finishRefresh(0);
            mRefreshView.finishLoadMore(0);
        }
    }

    @Override
    public void onGroupLoaded(ImGroup group) {
        // Each call builds a new adapter and a new publish popup for this group.
        this.group = group;

        adapter = new ArticleAdapter(mActivity, articles, group);
        mListView.setAdapter(adapter);
        createPublishPopup();

        adapter.setOnMenuClickListener((view, position) -> {
            showArticleMenu(view, position);
        });

        if(!TextUtils.isEmpty(group.background)) {
            loadBackground(group.background);
        }

        // Uses the current page field, which is 1 on the first load.
        mPresenter.loadArticles(page, group.groupId, null);
    }

    /**
     * Builds a fresh menu popup on each call; pos is an index into articles.
     */
    public final void showArticleMenu(View anchorView, int pos) {
        BubbleLayout bubbleLayout = (BubbleLayout)LayoutInflater.from(mActivity).
                inflate(LayoutRes.group_article_popup, null);

        articleMenuPopup = PopupHelper.createPopup(mActivity, bubbleLayout);

        GroupArticleBean article = articles.get(pos);
        String articleId = article.getArticle_id();
        TextView tvTake = (TextView)bubbleLayout.findViewById(ViewIds.take_top);

        bubbleLayout.findViewById(ViewIds.take_top).setOnClickListener((v)->{
            articleMenuPopup.dismiss();
            mPresenter.setArticleTop(group.groupId, articleId, pos);
        });

        // The edit entry follows canEditArticle; delete stays visible for every article.
        if(!canEditArticle(article)) {
            bubbleLayout.findViewById(ViewIds.take_edit).setVisibility(View.GONE);
        } else {
            bubbleLayout.findViewById(ViewIds.take_edit).setVisibility(View.VISIBLE);
        }

        bubbleLayout.findViewById(ViewIds.take_edit).setOnClickListener((v)->{
            articleMenuPopup.dismiss();
            Intent intent = new Intent(getActivity(), PostArticleActivity.class);
            intent.putExtra("id", articleId);
            intent.putExtra("groupId", group.groupId);
            startActivityForResult(intent, 1000);
        });

        bubbleLayout.findViewById(ViewIds.take_del).setOnClickListener((v)->{
            articleMenuPopup.dismiss();
            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), getString(StringRes.g_circle_del_alert));
            confirmDialog.setListener(new DeleteArticleListener(GroupCircleFragment.this, confirmDialog, articleId, pos));
            confirmDialog.show();
        });

        // Non-owners do not get the pin entry; for owners the label switches on is_top, where 1
        // shows the unpin text.
        if(!isGroupOwner()) {
            bubbleLayout.findViewById(ViewIds.take_top).setVisibility(View.GONE);
        } else {
            if(article.getIs_top() == 1) {
                tvTake.setText(StringRes.g_circle_cancel_top);
            } else {
                tvTake.setText(StringRes.g_circle_take_top);
            }
        }

        if(!articleMenuPopup.isShowing()) {
            int screenHeight= DensityUtil.getScreenHeight(getActivity());
            // measure(0, 0) passes an unspecified size, so the popup reports its natural size
            // before it is shown.
            bubbleLayout.measure(0, 0);
            int popupHeight = bubbleLayout.getMeasuredHeight();
            int popupWith = bubbleLayout.getMeasuredWidth();

            int[] location = new int[2];
            anchorView.getLocationInWindow(location);

            //获取需要在其上方显示的控件的位置信息
            int yPos =  location[1] + anchorView.getHeight() ;

            // If the popup would extend past the bottom of the screen, it moves above the anchor
            // and its arrow points down. With screen height 1920, anchor y 1700 and popup height
            // 300: 2000 > 1920, so y becomes 1400.
            if(location[1] + popupHeight > screenHeight) {
                yPos =  location[1] - popupHeight ;
                bubbleLayout.setArrowDirection(ArrowDirection.BOTTOM);
            }

            int menuWidth =  getDimension(DimenRes.group_c_operate_pop_width);
            articleMenuPopup.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0] - menuWidth / 2, yPos);
        }
    }

    @Override
    public void stopRefreshing(int errCode) {
        if(mRefreshView != null) {
            mRefreshView.refreshComplete();
        }
    }

    @Override
    public void removeArticle(int pos) {
        // pos must be a valid index into articles, the same list the adapter shows.
        articles.remove(pos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadBackground(String background) {
        ImageLoader.load(mActivity, background, backgroundImage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled results are ignored, including a camera capture after photoFile was set.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (photoFile != null) {
                        uploadImage(photoFile.getAbsolutePath());
                    }
                    break;
                case 2:
                    if (data != null) {
                        // Only the first picked image is used.
                        List<Uri> list = MatisseResults.obtainUris(data);
                        if (list != null && list.size() > 0) {
                            Uri uri = list.get(0);
                            String imgPath = UriUtils.getPath(uri);
                            uploadImage(imgPath);
                        }
                    }
                    break;
                // Returning from publish or edit reloads page 1 so the change shows in the list.
                case 1000:
                    if (group != null) {
                        page = 1;
                        mPresenter.loadArticles(page, group.groupId, null);
                    }
                    break;
            }
        }
    }

    /**
     * Compresses the image with Tiny, falling back to the original path if compression fails or
     * returns no path, then shows loading and uploads it under "article". The consumer hides
     * loading and, on success with a non-empty returned path, asks the presenter to set it as the
     * group background. An exception while setting up compression uploads the original file
     * instead.
     */
    public final void uploadImage(String path) {
        io.reactivex.functions.Consumer<Result> consumer = (result)-> {
            hideLoading();

            if (result == null || !result.isSuccess()) {
                showMsg(StringRes.g_circle_do_fail);
                return;
            } else {
                // The upload result's data is expected to be the stored image path as a String.
                String imgPath = (String) result.getData();

                if(!TextUtils.isEmpty(imgPath)) {
                    mPresenter.updateGroupBackground(group, imgPath);
                } else {
                    showMsg(StringRes.g_circle_do_fail);
                }
            }
        };

        try {
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            options.config = Bitmap.Config.ARGB_8888;

            FileCompressEngine compressor= Tiny.getInstance().source(path).asFile();
            compressor.withOptions(options);
            compressor.compress(new FileCallback() {
                @Override
                public void callback(boolean isSeccess, String outfile_path, Throwable t) {
                    String file;

                    if (isSeccess && !TextUtils.isEmpty(outfile_path)) {
                        Log.d("GroupCircleFragment", "compress successful !");
                        file = outfile_path;
                    } else {
                        file = path;
                    }

                    GroupCircleFragment.this.setTitle(getString(StringRes.hold_on));
                    GroupCircleFragment.this.showLoading();
                    PayApi.getInstance().uploadFile("article", file, consumer);
               }
            });
        } catch (Exception e) {
            e.printStackTrace();
            GroupCircleFragment.this.setTitle(getString(StringRes.hold_on));
            GroupCircleFragment.this.showLoading();
            PayApi.getInstance().uploadFile("article", path, consumer);
        }
    }
}
