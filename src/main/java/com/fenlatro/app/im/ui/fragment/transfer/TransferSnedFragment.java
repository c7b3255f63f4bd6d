/*
 * Screen for sending a money transfer to a friend. initViews sets up the red top bar and a remark
 * dialog, creates the presenter and asks it to load transfer info for the id taken from the
 * fragment argument; the presenter answers through showFriend. The send button hands the friend's
 * account, the trimmed amount and the remark to the presenter, which calls back startPayment with
 * an order. A successful result from the payment activity then triggers payRedPacket and closes
 * the activity. While the user types, the amount field is kept to at most two decimals.
 */
package com.fenlatro.app.im.ui.fragment.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.pojo.redpacket.RedPaketSBack;
import com.fenlatro.app.im.ui.dialog.transfer.TranferDialogFragment;

import core.app.common.im.ui.fragment.transfer.TransferSnedPresenter;
import core.app.common.im.ui.fragment.transfer.TransferSnedPresenterImpl;
import core.app.common.im.ui.fragment.transfer.TransferSnedView;
import app.ads.ImageLoader;
import app.common.DateUtils;
import app.base.mvp.BaseFragment;
import app.core.base.common.statusbar.StatusBarUtil;
import app.ui.ids.ColorResources;
import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.util.LogUtils;
import app.ads.SpanUtils;

public class TransferSnedFragment extends BaseFragment<TransferSnedPresenter> implements TransferSnedView {
    /**
     * Set only by showFriend; until then the send button does nothing.
     */
    public Friends friend;
    public String transferId;
    @BindView(5390)
    public TopBackBar mTransferSnedTopbar;
    @BindView(5387)
    public RoundImageView mTransferSnedIco;
    @BindView(5388)
    public TextView mTransferSnedName;
    @BindView(5385)
    public EditText mTransferSnedBalance;
    @BindView(5386)
    public Button mTransferSnedBt;
    @BindView(5389)
    public TextView mTransferSnedTips;
    /**
     * Order passed to startPayment; its mId is reused when the payment result arrives.
     */
    public RedPaketSBack redPacket;
    /**
     * Starts empty, is replaced by a default text in initViews, and is then replaced by any
     * non-empty remark entered in the dialog.
     */
    public String remark = "";
    public TranferDialogFragment dialog;

    @Override
    public void showFriend(Friends friend) {
        this.friend = friend;
        ImageLoader.loadAvatar(mActivity, friend.avatar, mTransferSnedIco);
        mTransferSnedName.setText(this.friend.nickName);
    }

    @Override
    public void startPayment(RedPaketSBack mRedPaketBack) {
        this.redPacket = mRedPaketBack;
        // The payment screen is opened by class name through ActivityRouter with the order id and
        // type; request code 0x1001 is matched again in onActivityResult.
        Intent intent = ActivityRouter.getIntent(mActivity, "com.fenlatro.app.mall.PaymentOptions");
        intent.putExtra("id", mRedPaketBack.mId);
        intent.putExtra("orderType", mRedPaketBack.mTname);
        intent.putExtra("fromPage", "ordersPage");
        startActivityForResult(intent, 0x1001);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        StatusBarUtil.setColor(getHostActivity(), 0xffd24f44);
        View view = layoutInflater.inflate(LayoutRes.fragment_transfer_sned, viewGroup, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void getBundleData(boolean savedInstanceState) {
        super.getBundleData(true);
        // Only a String argument becomes transferId; any other argument leaves it null.
        if (mParamData instanceof String)
            this.transferId = (String) mParamData;
    }

    @Override
    public void initEvents() {

        mTransferSnedBt.setOnClickListener(v -> {
            if (friend == null)
                return;
            TransferSnedFragment param = this;
            String balance = param.mTransferSnedBalance.getText().toString().trim();
            // Only a non-empty amount above zero is sent; for "0" or an empty field the click is
            // ignored and no message is shown.
            if (!TextUtils.isEmpty(balance) && Float.parseFloat(balance) > 0) {
                param.mPresenter.transfer(this.friend.account, balance, this.remark);
                return;
            }
        });
        mTransferSnedBalance.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                String temp = charSequence.toString();
                // 包含小数点时处理
                if (temp.contains(".")) {
                    // 小数点后超过两位时截取为两位
                    if (temp.length() - 1 - temp.indexOf(".") > 2) {
                        // Example: "12.345" has its dot at index 2 and 6-1-2 = 3 digits after it,
                        // so it is cut to "12.34" and written back through
                        // DateUtils.formatDecimal. Each setText re-enters this callback with the
                        // new text.
                        temp = temp.substring(0, temp.indexOf(".") + 3);
                        mTransferSnedBalance.setText(DateUtils.formatDecimal(Float.valueOf(temp).floatValue()));
                    }
                    // 只输入小数点时在前面补0
                    if (temp.trim().length() == 1) {
                        temp = "0" + temp;
                        mTransferSnedBalance.setText(temp);
                    }
                    // 光标一直在输入框最后显示
                    Editable finalTemp = mTransferSnedBalance.getText();
                    mTransferSnedBalance.setSelection(finalTemp.length());
                }
            }

            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void initViews() {
        // Default remark, used when the user never edits it.
        remark =  getString(StringRes.transfer_tips_const);
        mTransferSnedTopbar.setLeftButton(StringRes.transfer, ColorResources.white, DrawableRes.redpacket_left_normal, DrawableRes.redpacket_left_press, v -> {
            mActivity.finish();
        });
        mTransferSnedTopbar.setBarBackground(ColorResources.rp_top_red_color);
        dialog = new TranferDialogFragment();
        // Empty remarks from the dialog are ignored, so the previous remark stays. A non-empty
        // remark replaces the tips text with the remark followed by a change prompt, and only the
        // prompt part, from remark.length() to the end, is clickable and reopens the dialog.
        dialog.setOnRemarkListener(remarkStr -> {
            if (!TextUtils.isEmpty(remarkStr)) {
                remark = remarkStr;
                String tips = mActivity.getString(StringRes.transfer_change_tips);
                LogUtils.debug("TransferSnedFragment", remark + tips);
                mTransferSnedTips.setText(SpanUtils.clickableSpanText(remark + tips, remark.length(), (remark + tips).length(), ColorResources.default_button_color, ColorResources.default_button_color, view1 -> {
                    dialog.showDialog(getChildFragmentManager(), dialog.getClass().getSimpleName());
                }));
            }
        });
        // The initial tips link opens the same remark dialog.
        mTransferSnedTips.setText(SpanUtils.clickableText(getHostActivity(), StringRes.transfer_tips, ColorResources.default_button_color, ColorResources.default_button_color, v -> {
            dialog.showDialog(getChildFragmentManager(), dialog.getClass().getSimpleName());
        }));
        setTouchableSpan(mTransferSnedTips);

        // The presenter is created here and mPresenter is used on the next line, so these two
        // steps must stay in this order; transferId must already be set from the argument.
        new TransferSnedPresenterImpl(this);
        mPresenter.loadTransferInfo(transferId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so only a successful payment for request 0x1001 goes on. The
        // amount is read from the field again and sent with the stored remark and order id, and
        // finish is called right after payRedPacket is invoked.
        if (-1 == resultCode && requestCode == 0x1001) {
            mPresenter.payRedPacket(friend.account, mTransferSnedBalance.getText().toString().trim(), remark, redPacket.mId);

            mActivity.finish();
        }
    }
}
