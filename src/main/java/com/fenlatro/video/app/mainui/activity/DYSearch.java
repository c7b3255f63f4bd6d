/*
 * Searches users as the text changes and opens the chosen user's profile. Every non-empty edit
 * sends a SEARCH_USER request through SearchPresenter with request code 1, and so does the
 * keyboard search key when the text is not blank. The answer comes back in onResult, which parses
 * it into searchResults, the list SearchAdapter shows. Clearing the field empties the list, and
 * newestLoadLayout shows a tip for an empty or failed answer.
 */
package com.fenlatro.video.app.mainui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.fenlatro.app.base.model.http.bean.PageData;
import com.fenlatro.app.mall.BaseActivity;
import com.fenlatro.video.app.mainui.UserActivity;
import com.fenlatro.video.app.mainui.bean.SearchBean;

import app.lib.core.remote.api.search.SearchCallback;
import app.lib.core.remote.api.search.SearchConstants;
import app.lib.core.remote.api.search.SearchPresenter;
import app.core.base.common.statusbar.StatusBarUtil;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.ui.adapter.SearchAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DYSearch extends BaseActivity implements SearchCallback {
    public TextView cancelView;
    public EditText searchEditText;
    public ListView listView;
    public SearchAdapter resultAdapter;
    public SearchPresenter presenter;
    public LinearLayout newestLoadLayout;
    public TextView tipTextView;
    /**
     * Shared by reference with resultAdapter, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    public List<SearchBean> searchResults = new ArrayList<>();

    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setStatusBarDarkFont(this, false);
        // 拿到根布局并设置
        View view = findViewById(ViewIds.viewLinearLayout);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        view.setPadding(0, statusBarHeight, 0, 0);

        listView = findViewById(ViewIds.listview);
        searchEditText = findViewById(ViewIds.searchEditText);
        cancelView = findViewById(ViewIds.searchTextView);
        newestLoadLayout = findViewById(ViewIds.newest_load);
        tipTextView = findViewById(ViewIds.tishiTextView);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 判断是否是“SEARCH”键
                    // This path does not search whitespace-only text, but the key is still
                    // consumed.
                    if (!TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                        search();
                    }
                    return true;
                }
                return false;
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty change, even a single space, sends a request, so each keystroke
                // issues one.
                if (s.toString().length() > 0) {
                    search();
                } else {
                    searchResults.clear();
                    resultAdapter.notifyDataSetChanged();
                }
            }
        });

        presenter = new SearchPresenter(this);
        presenter.setCallback(this);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        resultAdapter = new SearchAdapter(this, searchResults);
        listView.setAdapter(resultAdapter);
        // Opens the tapped user's profile with the uid taken from searchResults at the clicked
        // position, then closes the search screen.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DYSearch.this, UserActivity.class);
                intent.putExtra("user_id", searchResults.get(position).getUid());
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Sends the field text untrimmed as search_item; request code 1 is the only code that onResult
     * handles.
     */
    public final void search() {
        String keys[] = {"search_item"};
        String values[] = {searchEditText.getText().toString()};
        presenter.request(SearchConstants.SEARCH_USER, presenter.buildParams(keys, values), false, 1);
    }

    @Override
    public void onResult(int requestCode, String requestResult) {
        // A response that arrives after the field was emptied is dropped, so it cannot refill the
        // list that afterTextChanged cleared.
        if (requestCode == 1 && searchEditText.getText().length() > 0) {
            if (requestResult != null) {
                Type listType = new TypeToken<PageData<SearchBean>>() {
                }.getType();
                // The TypeToken subclass keeps the generic PageData<SearchBean> type at runtime,
                // which Gson needs to build SearchBean items instead of plain maps.
                PageData pageData = presenter.getGson().fromJson(requestResult, listType);
                List<SearchBean> searchBeans = pageData.getData();
                searchResults.clear();
                searchResults.addAll(searchBeans);
                resultAdapter.notifyDataSetChanged();
                // With zero users the tip layout shows the no-data text; otherwise the layout is
                // hidden.
                if (searchResults.size() == 0) {
                    newestLoadLayout.setVisibility(View.VISIBLE);
                    tipTextView.setText("暂无数据");
                } else {
                    newestLoadLayout.setVisibility(View.GONE);
                }
            } else {
                newestLoadLayout.setVisibility(View.VISIBLE);
                tipTextView.setText("加载失败");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the callback keeps a response that arrives after destruction from reaching
        // this activity's views.
        presenter.setCallback(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set through the base class's setContentLayout rather than setContentView.
        setContentLayout(LayoutRes.activity_dysearch);
    }
}
