/*
 * Screen that shows a friend's remark name and lets the user change it. getBundleData takes the
 * Friends object passed in, initViews fills the name label and wires the top bar, and initEvents
 * opens an edit dialog whose text goes to the RemarkPresenter. When the presenter reports success
 * through onRemarkUpdated, the label is refreshed from the same friend object. getBundleData has
 * to run before initViews, which reads friend.remarkName.
 */
package com.fenlatro.app.im.ui.fragment.detial.single.more;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.ui.dialog.edit.EditDialogFragment;

import app.im.friend.remark.RemarkPresenter;
import app.im.friend.remark.RemarkPresenterImpl;
import app.im.friend.remark.RemarkView;
import app.ui.ids.ColorResources;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.base.mvp.BaseFragment;

public class DetailMoreFragment extends BaseFragment<RemarkPresenter> implements RemarkView {

    @BindView(4083)
    public TopBackBar mDetialMoreTopbar;
    @BindView(4081)
    public TextView mDetialMoreRemark;
    @BindView(4080)
    public RelativeLayout mDetialMorePremark;
    @BindView(4082)
    public TextView mDetialMoreRemarkName;
    /**
     * A new dialog is created on each tap of the remark row, so this holds only the latest one.
     */
    public EditDialogFragment editDialog;
    public Friends friend;
    public String remarkInput;
    @Override
    public void getBundleData(boolean viewCreated) {
        super.getBundleData(true);
        // Any other param type leaves friend with whatever value it already had.
        if (mParamData instanceof Friends){
            friend = (Friends) mParamData;
        }
    }
    @Override
    public void initEvents() {
        mDetialMorePremark.setOnClickListener(v -> {
            editDialog = EditDialogFragment.newInstance(getString(StringRes.input_remarks_name),
                    getString(StringRes.input_remarks_name_hint));
            editDialog.show(getChildFragmentManager(), editDialog.getClass().getSimpleName());
            editDialog.setListener((dialog, remark) -> {
                remarkInput = remark;
                // Empty input is rejected with a message and nothing is sent, so the presenter is
                // only called with a non-empty remark.
                if (TextUtils.isEmpty(remarkInput)) {
                    showMsg(StringRes.market_name_not_empty);
                    return;
                }
                mPresenter.updateRemarkName(friend, remarkInput);
                // Reset once the value has been handed to the presenter.
                remarkInput="";
            });
        });
    }

    @Override
    public void initViews() {
        new RemarkPresenterImpl(this);
        // A null or empty remark leaves the label at its layout default.
        if (!TextUtils.isEmpty(friend.remarkName)) {
            mDetialMoreRemarkName.setText(friend.remarkName);
        }

        mDetialMoreTopbar.setOnBackClickListener(v -> mActivity.finish());
        mDetialMoreTopbar.setTitle(StringRes.detial_title, ColorResources.default_titlebar_title_color);
        // The right-side text action closes the screen just as back does; it saves nothing itself,
        // since remarks are sent from the dialog.
        mDetialMoreTopbar.setRightText(StringRes.finish,ColorResources.default_titlebar_right_color,  v -> {
            mActivity.finish();
        });

    }





    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(LayoutRes.fragment_detial_more, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRemarkUpdated() {
        // Shows whatever remarkName the friend object holds now, so the new name appears only if
        // it was stored on that object.
        mDetialMoreRemarkName.setText(friend.remarkName);
    }
}
