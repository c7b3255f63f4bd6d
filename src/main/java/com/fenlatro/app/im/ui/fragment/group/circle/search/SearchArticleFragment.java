/*
 * Collects a search keyword for a group and passes it on to the results screen. getBundleData
 * keeps the ImGroup handed to the fragment. When the keyboard's search action fires with non-blank
 * text, the trimmed keyword is stored on that same group object, and the group is passed to
 * SearchResultFragment. Blank input shows a prompt instead.
 */
package com.fenlatro.app.im.ui.fragment.group.circle.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.model.entity.ImGroup;

import app.base.mvp.BaseFragment;
import app.shared.core.res.R;

public class SearchArticleFragment extends BaseFragment {
    public ImGroup group;

    @BindView(R.id.title_bar)
    public TopBackBar mTitleBar;

    @BindView(R.id.search_text)
    public EditText mSearchText;

    @Override
    public void getBundleData(boolean isRestore) {
        super.getBundleData(true);
        Object object = mParamData;
        // Only an ImGroup parameter is kept; any other parameter leaves group as it was.
        if (object instanceof ImGroup) {
            group = (ImGroup) object;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_article, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initViews() {
        mTitleBar.setOnBackClickListener(v -> mActivity.finish());

        mTitleBar.setTitle(R.string.search, R.color.default_titlebar_title_color);
    }

    @Override
    public void initEvents() {
        mSearchText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimming makes input of only spaces count as empty, so it gets the prompt rather
                // than a search.
                String keyword = mSearchText.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    // The keyword travels on the group object itself; SearchResultFragment reads
                    // it back from searchKeyWord.
                    group.searchKeyWord = keyword;
                    targetFragment4P(SearchResultFragment.class.getName(), group);
                } else {
                    showMsg(getString(R.string.g_circle_enter_keyword));
                }
            }
            // Returning false means the action is not reported as consumed, even when a search was
            // started.
            return false;
        });
    }
}
