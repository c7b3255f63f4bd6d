/*
 * Screen showing one transfer and letting the current user act on it. initViews creates the
 * presenter and requests details for the id passed as the fragment argument. The presenter replies
 * through showTransferInfo, which stores the TransferInfo and fills the amount, name, tips, time,
 * icon and receive button according to the transfer status and to whether the current user is the
 * sender. Tapping receive calls presenter.receive, and receiveTransfer then confirms using the
 * stored info. Links in the tips can resend, reject or open the wallet screen.
 */
package com.fenlatro.app.im.ui.fragment.transfer.detial;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.pojo.redpacket.TransferInfo;
import com.fenlatro.app.im.ui.dialog.transfer.TranferDialogFragment;

import core.shop.chat.ChatManager;
import core.app.common.im.ui.fragment.transfer.detail.TransferDetialPresenter;
import core.app.common.im.ui.fragment.transfer.detail.TransferDetialPresenterImpl;
import core.app.common.im.ui.fragment.transfer.detail.TransferDetialView;
import app.common.DateUtils;
import app.base.mvp.BaseFragment;
import app.core.base.common.statusbar.StatusBarUtil;
import app.ui.ids.ColorResources;
import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.util.LogUtils;
import app.ads.SpanUtils;

public class TransferDetialFragment extends BaseFragment<TransferDetialPresenter> implements TransferDetialView {
    @BindView(5380)
    public TopBackBar mTransferDetialTopbar;
    @BindView(5376)
    public RoundImageView mTransferDetialIco;
    @BindView(5377)
    public TextView mTransferDetialName;
    @BindView(5375)
    public TextView mTransferDetialBalance;
    @BindView(5379)
    public TextView mTransferDetialTips;
    @BindView(5378)
    public TextView mTransferDetialTime;
    @BindView(5384)
    public Button mTransferReceive;
    /**
     * Null until showTransferInfo runs; receiveTransfer reads it, so it depends on the details
     * having loaded first.
     */
    public TransferInfo transferInfo;
    public TranferDialogFragment dialog;
    /**
     * Taken from the fragment argument only when that is a String; every presenter call here that
     * needs the transfer id uses it.
     */
    public String transferId;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        StatusBarUtil.setColor(getHostActivity(), 0xffd24f44);
        View view = layoutInflater.inflate(LayoutRes.fragment_transfer_detial, viewGroup, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void getBundleData(boolean savedInstanceState) {
        super.getBundleData(savedInstanceState);
        if (mParamData instanceof String)
            this.transferId = (String) mParamData;
    }

    @Override
    public void showTransferInfo(TransferInfo balance) {
        LogUtils.debug("TransferDetialFragment", balance.toString());
        hideLoading();
        this.transferInfo = balance;
        // 当前用户不是收款方时为转出方
        boolean form = !TextUtils.equals(transferInfo.mReceiveID, ChatManager.getInstance().getCurrentUserId());
        // The amount goes through Float.valueOf before formatting; the remark, if present, is
        // appended on a new line under the amount.
        mTransferDetialBalance.setText(DateUtils.getFormattedString(StringRes.transfer_banlace_format, Float.valueOf(transferInfo.mBalance)));
        if (!TextUtils.isEmpty(transferInfo.mRemark)) mTransferDetialBalance.append("\n" + transferInfo.mRemark);

        setTouchableSpan(mTransferDetialTips);
        // Only statuses 1, 2 and 3 change the views; any other value leaves the name, tips, time,
        // icon and button as they were.
        switch (transferInfo.mPacketStaus) {
            case 1:
                // Sender side while pending: the tip ends with a clickable resend part that opens
                // a new remark dialog. An empty remark falls back to the default text, and
                // resendTransfer goes to the same receiver with the same amount and transfer id.
                if (form) {
                    mTransferDetialName.setText(DateUtils.getFormattedString(StringRes.transfer_detial_name, balance.mNickname));
                    String tips = getString(StringRes.transfer_detial_tips);
                    String reSend = getString(StringRes.transfer_detial_resend);
                    mTransferDetialTips.setText(SpanUtils.clickableSpanText(tips + reSend, tips.length(), (tips + reSend).length(), ColorResources.default_button_color, ColorResources.default_button_color, v -> {
                        dialog = new TranferDialogFragment();
                        dialog.setOnRemarkListener(remarkStr -> {
                            remarkStr = TextUtils.isEmpty(remarkStr) ? getString(StringRes.transfer_tips_const) : remarkStr;
                            mPresenter.resendTransfer(balance.mReceiveID, balance.mBalance, remarkStr, transferId);
                        });
                        dialog.showDialog(getChildFragmentManager(), dialog.getClass().getSimpleName());
                    }));
                } else {
                    // Receiver side while pending: the clickable part shows loading first, then
                    // asks the presenter to reject, returning the amount to mSendID with a fixed
                    // rejection text.
                    mTransferDetialName.setText(StringRes.wait_receive);
                    String tips = getString(StringRes.transfer_detial_send_tips);
                    String reTake = getString(StringRes.transfer_detial_reback);
                    mTransferDetialTips.setText(SpanUtils.clickableSpanText(tips + reTake, tips.length(), (tips + reTake).length(), ColorResources.default_button_color, ColorResources.default_button_color, v -> {
                        setTitle(getString(StringRes.reject_transfer_tips));
                        showLoading();
                        mPresenter.rejectTransfer(transferId, balance.mSendID, balance.mBalance, getString(StringRes.transfer_reject));
                    }));
                }
                // While the transfer is pending, only the receiver sees the receive button.
                mTransferReceive.setVisibility(form ? View.GONE : View.VISIBLE);
                mTransferDetialIco.setImageResource(DrawableRes.transfer_wait);
                mTransferDetialTime.setText(DateUtils.getFormattedString(StringRes.transfer_begin_time_format, DateUtils.formatDateTime(balance.mBeginTime)));
                break;
            case 2:
                if (form) {
                    mTransferDetialName.setText(DateUtils.getFormattedString(StringRes.transfer_detial_receive, balance.mNickname));
                    this.mTransferDetialTips.setText(StringRes.transfer_detial_send_receive_tips);
                } else {
                    mTransferDetialName.setText(StringRes.transfer_detial_receive_receive);
                    mTransferDetialTips.setText(SpanUtils.clickableText(getHostActivity(), StringRes.transfer_detial_receive_tips, ColorResources.default_button_color, ColorResources.default_button_color, v -> {
                        ActivityRouter.startActivity(mActivity, "com.fenlatro.app.my.wallet.NewWalletActivity");
                    }));
                }
                mTransferReceive.setVisibility(View.GONE);
                mTransferDetialIco.setImageResource(DrawableRes.transfer_receive);
                // The received state shows the start and end times, separated by a blank line.
                SpannableString spannableString = new SpannableString((DateUtils.getFormattedString(StringRes.transfer_begin_time_format, DateUtils.formatDateTime(balance.mBeginTime)) + "\n\n") + DateUtils.getFormattedString(StringRes.transfer_begin_end_format, DateUtils.formatDateTime(balance.mEndTime)));
                mTransferDetialTime.setText(spannableString);
                break;
            case 3:
                // 超过一天视为过期退回
                boolean isExipre = (balance.mEndTime - balance.mBeginTime) > 86400;
                mTransferDetialName.setText(isExipre ? StringRes.transfer_detial_send_rejct_expired : StringRes.transfer_detial_send_rejct);
                // In this state the wallet tip is visible only to the sender, though its text is
                // set for both sides.
                mTransferDetialTips.setVisibility(form ? View.VISIBLE : View.GONE);
                String rejctTips = getString(StringRes.transfer_detial_reject_wallet);
                String walletTips = getString(StringRes.transfer_detial_wallet);
                mTransferDetialTips.setText(SpanUtils.clickableSpanText(rejctTips + walletTips, rejctTips.length(), (rejctTips + walletTips).length(), ColorResources.default_button_color, ColorResources.default_button_color, v -> {
                    ActivityRouter.startActivity(mActivity, "com.fenlatro.app.my.wallet.NewWalletActivity");
                }));
                SpannableString spannable = new SpannableString((DateUtils.getFormattedString(StringRes.transfer_begin_time_format, DateUtils.formatDateTime(balance.mBeginTime)) + "\n\n") + DateUtils.getFormattedString(StringRes.transfer_reject_format, DateUtils.formatDateTime(balance.mEndTime)));
                mTransferDetialTime.setText(spannable);
                mTransferReceive.setVisibility(View.GONE);
                // Sender and receiver get different icons.
                mTransferDetialIco.setImageResource(form ? DrawableRes.transfer_reject : DrawableRes.transfer_reject_receive);
                break;
        }
    }


    @Override
    public void initEvents() {
        // Shows a loading title and spinner before asking the presenter to receive this transfer
        // id.
        mTransferReceive.setOnClickListener(v -> {
            setTitle(getString(StringRes.gain_transfer));
            showLoading();
            mPresenter.receive(transferId);
        });
    }

    @Override
    public void receiveTransfer() {
        // Confirms with the sender id, a fixed received text, the amount and the id; throws a
        // NullPointerException if transferInfo has not been set yet.
        mPresenter.confirmReceive(this.transferInfo.mSendID, getString(StringRes.transfer_detial_receive_receive),
                this.transferInfo.mBalance, this.transferId);
    }

    @Override
    public void initViews() {
        mTransferDetialTopbar.setLeftButton(StringRes.transfer_detial, ColorResources.white, DrawableRes.redpacket_left_normal, DrawableRes.redpacket_left_press, v -> {
            mActivity.finish();
        });
        mTransferDetialTopbar.setBarBackground(ColorResources.rp_top_red_color);

        // The presenter must exist before mPresenter is used on the next line; loadDetail gets
        // transferId, which is null if the argument was not a String.
        new TransferDetialPresenterImpl(this);
        mPresenter.loadDetail(transferId);
        // Shows the waiting icon until showTransferInfo picks the icon for the loaded status.
        mTransferDetialIco.setImageResource(DrawableRes.transfer_wait);
    }

}
