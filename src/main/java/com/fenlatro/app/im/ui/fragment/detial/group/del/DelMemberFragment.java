/*
 * Lets the user tick members of a group and delete them, on a screen that lists the group's
 * members and filters them as the search text changes. getBundleData takes the group id, initViews
 * wires the buttons and the list and asks the presenter to load members, and initEvents forwards
 * each search edit to the presenter. The shared allMembers list backs the adapter, and
 * selectedMembers collects the ticked entries that the delete button sends. The presenter reports
 * back through refreshMembers, notifyDataChanged and onDeleteSuccess; onDeleteSuccess returns
 * RESULT_OK to the calling activity, while the back button returns RESULT_CANCELED.
 */
package com.fenlatro.app.im.ui.fragment.detial.group.del;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.im.model.entity.GroupMember;

import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.base.mvp.BaseFragment;
import lib.app.core.im.ui.fragment.detail.group.adapter.DelMemberAdapter;
import lib.app.core.im.ui.fragment.detail.group.del.DelMemberModel;
import lib.app.core.im.ui.fragment.detail.group.del.DelMemberPresenter;
import lib.app.core.im.ui.fragment.detail.group.del.DelMemberView;

import java.util.ArrayList;
import java.util.List;

public class DelMemberFragment extends BaseFragment<DelMemberPresenter> implements DelMemberView {
    @BindView(4267) public EditText mGdetialDelSearch;
    @BindView(4266) public ListView mGdetialDelList;
    @BindView(4055) public TextView mDelLeftTv;
    @BindView(4056) public TextView mDelMiddleTv;
    @BindView(4057) public TextView mDelTv;

    /**
     * The same list instance is handed to DelMemberModel and to the adapter in initViews, and it
     * is never replaced in this class, so both keep working on one list.
     */
    public List<GroupMember> allMembers = new ArrayList<>();
    /**
     * Holds the members ticked in the list; the delete button sends it only when it has at least
     * one entry.
     */
    public List<GroupMember> selectedMembers = new ArrayList<>();
    public DelMemberAdapter adapter;

    public String groupId;
    public String delText;

    @Override
    public void getBundleData(boolean mUIParIsLoadData) {
        // The argument is ignored and true is always passed up. groupId stays null if the
        // parameter is not a String, and that null then reaches loadMembers, deleteMembers and
        // searchMembers.
        super.getBundleData(true);
        Object param = mParamData;
        if (param instanceof String) {
            groupId = (String) param;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_del_member, container, false);
        this.mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initViews() {
        setLeftDrawable(mDelLeftTv, DrawableRes.top_left_drawable_selector);
        mDelLeftTv.setOnClickListener(view -> {
            // A cancelled result lets the caller tell a backed-out screen from onDeleteSuccess,
            // which reports RESULT_OK.
            mActivity.setResult(Activity.RESULT_CANCELED, null);
            mActivity.finish();
        });
        mDelMiddleTv.setText(StringRes.del_member);
        // Kept so the selection count can be appended to it later.
        delText = getString(StringRes.delete);
        mDelTv.setText(delText);
        mDelTv.setOnClickListener(view -> {
            if (selectedMembers != null && selectedMembers.size() > 0) {
                mPresenter.deleteMembers(groupId, selectedMembers);
            }
        });
        new DelMemberModel(this, allMembers);
        adapter = new DelMemberAdapter(mActivity, allMembers);
        adapter.setOnCheckListener((cb, member) -> {
            // The listener toggles the box itself: a ticked box is unticked and its member
            // removed, and an unticked one is ticked and its member added, so the box and
            // selectedMembers change together.
            if (cb.isChecked()) {
                cb.setChecked(!cb.isChecked());
                selectedMembers.remove(member);
            } else {
                cb.setChecked(!cb.isChecked());
                selectedMembers.add(member);
            }
            // For example, after ticking three members the label reads delText followed by "(3)",
            // and unticking all of them restores plain delText.
            int size = selectedMembers.size();
            if(size>0){
                mDelTv.setText(delText+"("+size+")");
            }else{
                mDelTv.setText(delText);
            }
        });
        mGdetialDelList.setAdapter(adapter);
        // Runs after the adapter is attached, using the groupId read in getBundleData.
        mPresenter.loadMembers(groupId);
    }

    @Override
    public void initEvents() {
        mGdetialDelSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the field itself rather than the Editable argument and trims it, so a
                // query of only spaces is sent as an empty string; every edit triggers a new
                // search.
                String key = mGdetialDelSearch.getText().toString().trim();
                if(key==null){
                    key="";
                }
                mPresenter.searchMembers(key, groupId);
            }
        });
    }

    @Override
    public void refreshMembers() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteSuccess() {
        mActivity.setResult(Activity.RESULT_OK, null);
        mActivity.finish();
    }
}
