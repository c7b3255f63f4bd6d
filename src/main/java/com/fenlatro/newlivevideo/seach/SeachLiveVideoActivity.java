/*
 * Runs a live and video search screen that switches between a search panel (history list plus
 * keyword suggestions) and a tabbed pager of results. Typing asks the view model for suggestions,
 * and the keywordList observer fills the suggestion list. Submitting from the keyboard, a
 * suggestion or a history row goes through performSearch to executeSearch. That step records the
 * keyword in the per-account history store, reloads history and shows the result pager.
 * loadHistory shows only the first three entries until lookAllHistory is set, and the
 * tipsSelecting flag lets item clicks set the text without triggering a new suggestion request.
 */
package com.fenlatro.newlivevideo.seach;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import androidx.lifecycle.Observer;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.mvvm.base.BaseActivity;
import com.fenlatro.app.pojo.MainTabBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.google.gson.Gson;
import app.core.base.AccountManager;
import app.im.search.LiveSearchHistoryManager;
import app.im.search.LiveSearchRecord;
import app.network.ApiClientProvider;
import app.core.base.common.statusbar.StatusBarUtil;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.live.viewmodel.LiveRoomViewModel;
import app.live.search.MainTabPagerAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * viewModel and getViewModel() are inherited from BaseActivity and supply loadKeywords and
 * keywordList; the view fields below are assigned by the companion ViewBinding class.
 */
public class SeachLiveVideoActivity extends BaseActivity<LiveRoomViewModel> {
    @BindView(R2.id.seach_img)
    public ImageView seachImg;
    @BindView(R2.id.del_edit)
    public ImageView delEdit;
    @BindView(R2.id.back_img)
    public TextView backImg;
    @BindView(R2.id.top_view)
    public RelativeLayout topView;

    @BindView(R2.id.seach_history)
    public ListView seachHistory;//搜索历史记录列表
    @BindView(R2.id.seach_history_look_clean_all)
    public TextView seachHistoryLookCleanAll;//查看全部搜索记录，清除全部搜索记录
    @BindView(R2.id.seach_history_lin)
    public RelativeLayout seachHistoryLin;

    @BindView(R2.id.seach_tishi)
    public ListView seachTishi;
    @BindView(R2.id.seach_text)
    public EditText seachText;

    @BindView(R2.id.seach_view)
    public LinearLayout seachView;
    @BindView(R2.id.seach_viewpage)
    public ViewPager vpMain;
    @BindView(R2.id.seach_viewpage_lin)
    public View seachViewpageLin;
    @BindView(R2.id.nodata)
    public View nodata;
    @BindView(R2.id.srl)
    public SmartRefreshLayout mRefreshLayout;

    @BindView(R2.id.tablayout)
    public TabLayout tlMain;

    /**
     * All five result fragments are created together on the first search; a null videoFragment is
     * what tells updateSearchTabs no search has run yet.
     */
    public SeachLiveVideoFragment videoFragment;
    public SeachLiveFragment liveFragment;
    /**
     * Same class as videoFragment, created with type argument 1 instead of 0.
     */
    public SeachLiveVideoFragment addressFragment;
    public SeachLiveVideoUserFragment userFragment;
    public SeachLiveVideoProductFragment productFragment;
    //查看全部历史记录***********************************
    public boolean lookAllHistory = false;//点击查看全部
    /**
     * Backing list shared with histotyAdapter; handlers change it first and then notify the
     * adapter.
     */
    public List<String> histotyList = new ArrayList<>();
    public LiveVideoSeachAdapter histotyAdapter;
    /**
     * Backing list shared with tishiadapter, filled only by the keywordList observer.
     */
    public List<String> tishilList = new ArrayList<>();
    public LiveVideoSeachAdapter tishiadapter;
    /**
     * Holds records keyed by currentId; created in initData.
     */
    public LiveSearchHistoryManager historyStore;

    /**
     * Receives a JSON copy of histotyList under livevideoseachHistory on delete and clear; it is
     * not read back in this class.
     */
    public SharedPreferences prefs;
    public Gson gson = ApiClientProvider.getInstance().getGson();
    //从提示或历史中选中时置位，使随后的文本变化不再请求提示
    public boolean tipsSelecting = false;

    public Account currentAccount;
    public List<MainTabBean> mTabs = new ArrayList<>();
    /**
     * Zero-based history page passed to the store; at 0 loadHistory rebuilds histotyList instead
     * of appending to it.
     */
    public int pageIndex = 0;
    /**
     * Owner key for history records: "youke" while no account is signed in, otherwise the
     * account's innerAccount.
     */
    public String currentId = "youke";
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return LayoutRes.activity_live_video_seach;
    }

    @Override
    public void initData() {
        super.initData();
        historyStore = new LiveSearchHistoryManager();
        loadHistory();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        currentAccount = AccountManager.getInstance().getAccount();
        if(currentAccount!=null){
            currentId = currentAccount.innerAccount;
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // On API 22 (LOLLIPOP_MR1) the status bar is left as is; on every other level the top bar
        // is padded down by the status bar height so it is not drawn beneath it.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucent(this);
            topView.setPadding(0, StatusBarUtil.getStatusBarHeight(this),
                    0, 0);
        }
        ButterKnife.bind(this);

        // History rows use adapter mode 1 and carry a delete listener; suggestions use mode 0.
        histotyAdapter = new LiveVideoSeachAdapter(this,histotyList,1);
        seachHistory.setAdapter(histotyAdapter);
        tishiadapter = new LiveVideoSeachAdapter(this,tishilList,0);
        seachTishi.setAdapter(tishiadapter);

        histotyAdapter.setDeleteListener(new LiveVideoSeachAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(final int position) {
                // The name is read before remove() shifts the list. When the last entry is
                // removed, the clear button hides and the empty view shows, then the prefs copy is
                // rewritten.
                historyStore.deleteHistory(currentId, histotyList.get(position));
                histotyList.remove(position);
                if(histotyList.size()<1){
                    seachHistoryLookCleanAll.setVisibility(View.GONE);
                    nodata.setVisibility(View.VISIBLE);
                }
                histotyAdapter.notifyDataSetChanged();
                prefs.edit().putString("livevideoseachHistory", gson.toJson(histotyList)).apply();
            }
        });

        seachText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other IME actions return false so default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索的时候隐藏软键盘
                    hideKeyboard(seachText.getWindowToken());
                    String txt = seachText.getText().toString().trim();
                    performSearch(txt);
                    return true;
                }
                return false;
            }
        });

        backImg.setOnClickListener(v -> {
           // Back first returns from the result pager to the search panel and finishes the
           // activity only when the panel is already showing.
           if(seachViewpageLin.getVisibility() == View.VISIBLE){
               seachView.setVisibility(View.VISIBLE);
               seachViewpageLin.setVisibility(View.GONE);
           }else{
               SeachLiveVideoActivity.this.finish();
           }
        });

        //焦点的变化监听
        seachText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Refocusing the box after a search brings the search panel back; losing focus
                // changes nothing.
                if (hasFocus) {
                    seachView.setVisibility(View.VISIBLE);
                    seachViewpageLin.setVisibility(View.GONE);
                }
            }
        });

        seachText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit, programmatic setText included, shows the search panel. Empty text
                // shows history and hides the clear icon. Non-empty text requests suggestions
                // unless tipsSelecting is set, in which case the flag is used up once and no
                // request is made.
                String result = seachText.getText().toString().trim();

                seachView.setVisibility(View.VISIBLE);
                seachViewpageLin.setVisibility(View.GONE);
                if(TextUtils.isEmpty(result)){
                    seachTishi.setVisibility(View.GONE);
                    seachHistoryLin.setVisibility(View.VISIBLE);
                    delEdit.setVisibility(View.GONE);
                } else{
                    delEdit.setVisibility(View.VISIBLE);
                    if (tipsSelecting) {
                        tipsSelecting = false;
                        return;
                    }
                    // Only the adapter's keyword is set here; the rows arrive later through the
                    // keywordList observer.
                    tishiadapter.setKeyword(result);
                    viewModel.loadKeywords(result);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //删除内容
        delEdit.setOnClickListener(v -> {
            // Emptying the box fires onTextChanged with empty text, which restores the history
            // panel.
            seachText.setText("");
        });


        seachHistoryLookCleanAll.setOnClickListener(v -> {
            // One button serves both modes. When it shows the "view all" label it expands the
            // history, and otherwise it clears it.
            if (lookAllHistory || !"全部搜索记录".contentEquals(seachHistoryLookCleanAll.getText())){
                //清除全部搜索记录
                histotyList.clear();
                // Clears all three copies: the in-memory list, the prefs JSON and the store
                // entries for currentId.
                prefs.edit().putString("livevideoseachHistory", gson.toJson(new ArrayList<>())).apply();
                historyStore.clearHistory(currentId);
                seachHistoryLookCleanAll.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
                histotyAdapter.notifyDataSetChanged();
            }else{
                lookAllHistory = true;
                loadHistory();
            }
        });


        seachTishi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                String keyword = tishilList.get(position);
                // The flag must be set before setText so the text change it causes skips the
                // suggestion request.
                tipsSelecting = true;
                seachText.setText(keyword);
                performSearch(keyword);
            }
        });

        seachHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                String keyword = histotyList.get(position);
                // Same flow as a suggestion click, using the stored history name.
                tipsSelecting = true;
                seachText.setText(keyword);
                performSearch(keyword);
            }
        });

        // Pull-to-refresh stays off; loadHistory turns load-more on only when a page of 20 or more
        // comes back in expanded mode.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // loadHistory clears only at page 0, so the next page is appended after the rows
                // already shown.
                pageIndex ++;
                loadHistory();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 0;
                loadHistory();
            }

        });

        getViewModel().observe(getViewModel().keywordList, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> result) {
                // Results that arrive after the box was emptied are dropped, leaving the history
                // panel visible.
                String keyword = seachText.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    return;
                }
                tishilList.clear();
                // A null or empty result hides suggestions and falls back to the history panel.
                if (result != null && result.size() > 0) {
                    seachTishi.setVisibility(View.VISIBLE);
                    seachHistoryLin.setVisibility(View.GONE);
                    tishilList.addAll(result);
                    tishiadapter.notifyDataSetChanged();
                } else {
                    seachTishi.setVisibility(View.GONE);
                    seachHistoryLin.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Fetches page pageIndex for currentId and appends record names. Example: collapsed with 5
     * records, the size below 20 disables load-more, the loop stops after index 2, and 3 rows
     * (more than 2) get the view-all label. With 2 records the label is the clear text. In
     * expanded mode a page of 20 enables load-more.
     */
    public final void loadHistory() {
        if(pageIndex==0){
            histotyList.clear();
        }
        List<LiveSearchRecord> list = historyStore.loadHistory(currentId, pageIndex);
        if (list.size() > 0) {
            if(list.size()>=20){
                mRefreshLayout.setEnableLoadMore(true);
            }else{
                mRefreshLayout.setEnableLoadMore(false);
            }
            for (int i = 0; i < list.size(); i++) {
                if(i==3 && !lookAllHistory){
                    mRefreshLayout.setEnableLoadMore(false);
                    break;
                }
                histotyList.add(list.get(i).getName());
            }
        }else{
            mRefreshLayout.setEnableLoadMore(false);
        }
        if(histotyList.size()>0){
            if (!lookAllHistory && histotyList.size()>2){
                seachHistoryLookCleanAll.setText("全部搜索记录");
            } else {
                seachHistoryLookCleanAll.setText("清除全部搜索记录");
            }
            seachHistoryLookCleanAll.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
            histotyAdapter.notifyDataSetChanged();
        }else{
            nodata.setVisibility(View.VISIBLE);
        }
        // Ends any load-more animation, whether or not this call came from a load-more.
        mRefreshLayout.finishLoadMore(true);
    }

    /**
     * On the first search builds the five fragments with the keyword, attaches them to the pager
     * and tab layout and selects tab 0. Later searches push the new keyword into the existing
     * fragments instead of recreating them.
     */
    public final void updateSearchTabs(String keyword) {
        if (videoFragment == null) {
            videoFragment = SeachLiveVideoFragment.newInstance(0, keyword);
            liveFragment = SeachLiveFragment.newInstance(keyword);
            addressFragment = SeachLiveVideoFragment.newInstance(1, keyword);
            userFragment = SeachLiveVideoUserFragment.newInstance(keyword);
            productFragment = SeachLiveVideoProductFragment.newInstance(keyword);
            mTabs.clear();
            mTabs.add(new MainTabBean(getString(StringRes.live_seach_tab_home), 0, videoFragment, false));
            mTabs.add(new MainTabBean(getString(StringRes.live_seach_tab_live), 0, liveFragment, false));
            mTabs.add(new MainTabBean(getString(StringRes.live_seach_tab_user), 0, userFragment, false));
            // Tab order differs from creation order: the user tab sits before the address tab.
            mTabs.add(new MainTabBean(getString(StringRes.live_seach_tab_address), 0, addressFragment, false));
            mTabs.add(new MainTabBean(getString(StringRes.live_seach_tab_product), 0, productFragment, false));
            MainTabPagerAdapter mFragmentAdapter = new MainTabPagerAdapter(getSupportFragmentManager());
            mFragmentAdapter.setTabs(mTabs);
            vpMain.setAdapter(mFragmentAdapter);
            // setupWithViewPager adds its own tabs; they are removed and re-added with titles
            // taken from mTabs.
            tlMain.setupWithViewPager(vpMain);
            tlMain.removeAllTabs();
            for (int i = 0; i < mTabs.size(); i++) {
                TabLayout tabLayout = tlMain;
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(mTabs.get(i).getTabTitle());
                tabLayout.addTab(tab);
            }
            tlMain.setTabMode(TabLayout.MODE_FIXED);
            // A limit equal to the tab count keeps every page alive, so switching tabs keeps each
            // fragment's results.
            vpMain.setOffscreenPageLimit(mTabs.size());
            tlMain.getTabAt(0).select();
        } else {
            videoFragment.search(keyword);
            liveFragment.setKeyword(keyword);
            addressFragment.search(keyword);
            userFragment.setKeyword(keyword);
            productFragment.setKeyword(keyword);
        }
    }

    /**
     * Shared entry point for keyboard, suggestion and history searches; it delegates without
     * changes.
     */
    public final void performSearch(String keyword) {
        executeSearch(keyword);
    }

    public final void executeSearch(String keyword) {
        // Collapses history back to page 0 and drops focus, so a later tap on the box refocuses it
        // and the focus listener reopens the search panel.
        lookAllHistory = false;
        pageIndex = 0;
        seachText.clearFocus();
        // Keyboard searches pass trimmed text, so whitespace-only input stays on the search panel.
        // Deleting before saving leaves a repeated keyword as a single fresh record instead of a
        // duplicate.
        if (keyword.length() > 0) {
            updateSearchTabs(keyword);
            historyStore.deleteHistory(currentId, keyword);
            historyStore.saveHistory(new LiveSearchRecord(currentId, keyword));
            loadHistory();
            seachView.setVisibility(View.GONE);
            seachViewpageLin.setVisibility(View.VISIBLE);
        } else {
            seachView.setVisibility(View.VISIBLE);
            seachViewpageLin.setVisibility(View.GONE);
        }
    }
}
