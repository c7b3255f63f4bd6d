/*
 * Shows the details of one red packet whose id arrives as the fragment parameter: sender avatar,
 * name and blessing, a summary of shares received and amount left, the user's own gain, and the
 * users who drew from it. getBundleData stores the id, and initViews attaches the header and
 * footer, creates the presenter and asks it to load that id. The presenter answers through
 * showRedPacketInfo. The drawUsers list is shared with DrawUserAdapter and refilled in place on
 * each answer.
 */
package com.fenlatro.app.im.ui.fragment.red_envelopes.detial;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.pojo.redpacket.RedPacketInfo;
import com.fenlatro.app.im.ui.fragment.red_envelopes.all.YearRedPacketFragment;

import core.shop.chat.ChatManager;
import common.app.core.im.ui.fragment.redpacket.detail.RedPacketDetailPresenter;
import common.app.core.im.ui.fragment.redpacket.detail.RedPacketDetailPresenterImpl;
import common.app.core.im.ui.fragment.redpacket.detail.RedPacketDetailView;
import common.app.core.im.ui.fragment.redpacket.detail.adapter.DrawUserAdapter;
import app.ads.ImageLoader;
import app.common.DateUtils;
import app.ui.ids.ColorResources;
import app.ui.ids.DrawableRes;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.base.mvp.BaseFragment;
import app.core.base.common.statusbar.StatusBarUtil;
import app.util.LogUtils;
import app.ads.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopesDetialFragment extends BaseFragment<RedPacketDetailPresenter> implements RedPacketDetailView {

    @BindView(ViewIds.red_packet_info_topbar)
    public TopBackBar mRedPacketInfoTopbar;

    @BindView(ViewIds.red_packet_info_list)
    public ListView mRedPacketInfoList;

    // 红包头部
    public TextView senderName, blessingText, walletButton, amountText, balanceText;
    // 脚部
    public TextView yearRecordText, footerText;
    public RoundImageView senderAvatar;
    // 红包实体
    public RedPacketInfo redPacketInfo;

    /**
     * Set by getBundleData only when the parameter is a String, otherwise it stays null and is
     * passed to the load as is.
     */
    public String packetId;

    public View headView, footView;
    /**
     * This list instance is handed to DrawUserAdapter, so showRedPacketInfo refills it in place
     * instead of replacing it, and the adapter sees the new rows.
     */
    public List<RedPacketInfo.DrawUser> drawUsers;

    public DrawUserAdapter drawUserAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StatusBarUtil.setColor(getHostActivity(), -2994364);
        View view = inflater.inflate(LayoutRes.fragment_rred_envelopes, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initViews() {
        LogUtils.debug("ConRowNotice", packetId + "====");
        // Adds the header and footer before setAdapter below, and finds the header views that
        // initEvents and showRedPacketInfo use.
        initHeaderViews();
        new RedPacketDetailPresenterImpl(this);
        drawUsers = new ArrayList<>();

        mRedPacketInfoTopbar.setBarBackground(ColorResources.redpacket_top_bg);
        mRedPacketInfoTopbar.setLeftButton(StringRes.close, ColorResources.white,
                DrawableRes.redpacket_left_normal,
                DrawableRes.redpacket_left_press,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mActivity.finish();
                    }
                });
        // 红包详情
        mRedPacketInfoTopbar.setTitle(StringRes.read_packet_title, ColorResources.white);
        mRedPacketInfoTopbar.setTitleSize(16);

        ((RedPacketDetailPresenter) mPresenter).loadRedPacketInfo(packetId);

        drawUserAdapter = new DrawUserAdapter(drawUsers, mActivity);
        mRedPacketInfoList.setAdapter(drawUserAdapter);

    }

    @Override
    public void getBundleData(boolean force) {
        // Always passes true to the parent whatever force was, and reads mParamData only after
        // that call.
        super.getBundleData(true);
        if (mParamData instanceof String) {
            packetId = (String) mParamData;
        }
    }

    @Override
    public void initEvents() {
        // walletButton comes from the header inflated in initHeaderViews, so that method must run
        // first.
        walletButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the wallet screen by its class name through ActivityRouter.
                ActivityRouter.startActivity(mActivity,
                        "com.fenlatro.app.my.wallet.NewWalletActivity");
            }
        });

    }

    /**
     * list头部
     */
    public final void initHeaderViews() {
        headView = LayoutInflater.from(mActivity)
                .inflate(LayoutRes.repacket_head_layout,
                        null);
        footView =
                LayoutInflater.from(mActivity)
                        .inflate(LayoutRes.read_packet_footer_layout,
                                null);
        mRedPacketInfoList.addHeaderView(headView, null, true);
        mRedPacketInfoList.addFooterView(footView, null, true);
        mRedPacketInfoList.setHeaderDividersEnabled(false);
        mRedPacketInfoList.setFooterDividersEnabled(false);
        // init view

        senderAvatar = (RoundImageView)headView.findViewById(ViewIds.red_packet_info_ico);
        senderName = (TextView)headView.findViewById(ViewIds.red_packet_info_name);
        blessingText = (TextView)headView.findViewById(ViewIds.red_packet_info_bless);
        balanceText = (TextView)headView.findViewById(ViewIds.red_packet_info_balance);
        amountText = (TextView)headView.findViewById(ViewIds.red_packet_info_amount);
        walletButton = (TextView)headView.findViewById(ViewIds.red_packet_info_wallet);

        yearRecordText = (TextView)footView.findViewById(ViewIds.red_packet_info_year);
        footerText = (TextView)footView.findViewById(ViewIds.read_envelop_footer);
    }

    @Override
    public void showRedPacketInfo(RedPacketInfo redPacketInfo) {
        this.redPacketInfo = redPacketInfo;
        drawUsers.clear();
        drawUsers.addAll(redPacketInfo.mDrawUsers);
        ImageLoader.load(mActivity, this.redPacketInfo.mIco, senderAvatar);
        senderName.setText(this.redPacketInfo.mNickname);
        blessingText.setText(this.redPacketInfo.mBlessing);
        // mIsGroup 2 picks the group summary, and any other value uses the single-packet texts.
        if (this.redPacketInfo.mIsGroup == 2) {
            // The sender, whose uid equals the current chat user, sees received count, total,
            // received balance and remaining amount, while others see only the two counts.
            if (TextUtils.equals(this.redPacketInfo.mUid, ChatManager.getInstance().getCurrentUserId())) {
                balanceText.setText(String.format(getString(StringRes.read_packet_info_group_format),
                        String.valueOf(this.redPacketInfo.mCountRec), String.valueOf(this.redPacketInfo.mAmount),
                        String.valueOf(DateUtils.formatDecimal(this.redPacketInfo.mBalanceRec)),
                        String.valueOf(DateUtils.formatDecimal(this.redPacketInfo.mAmountBalancce))));
            } else {
                balanceText.setText(String.format(
                        getString(StringRes.read_packet_info_group_receive_format),
                        String.valueOf(this.redPacketInfo.mCountRec),
                        String.valueOf(this.redPacketInfo.mAmount)));
            }
        } else {
            // Compares mAmount with mCountRec: 5 and 5 gives the finished text, while 5 and 3
            // gives the text with receive_wait.
            boolean ended = this.redPacketInfo.mAmount == this.redPacketInfo.mCountRec;
            if (ended) {
                balanceText.setText(String.format(getString(StringRes.read_packet_info_format),
                        String.valueOf(this.redPacketInfo.mAmount),
                        String.valueOf(DateUtils.formatDecimal(this.redPacketInfo.mAmountBalancce)))
                );
            } else {
                balanceText.setText(String.format(getString(StringRes.read_packet_info_format_single),
                        String.valueOf(DateUtils.formatDecimal(this.redPacketInfo.mAmountBalancce)), getString(StringRes.receive_wait)));
            }
        }
        // Only a group packet the user has received (mReceived 1) shows the user's gain and the
        // wallet link.
        if (this.redPacketInfo.mIsGroup == 2 && 1 == this.redPacketInfo.mReceived) {
            String balabce = String.format(getString(StringRes.balabce_unit), String.valueOf(DateUtils.formatDecimal(this.redPacketInfo.mGain)));
            // Styles the last character of the formatted gain, from length - 1 to length, at half
            // the amount text size in the default text color.
            amountText.setText(SpanUtils.styledText(balabce, balabce.length() - 1, balabce.length() + 0, (int) amountText.getTextSize() / 2, ColorResources.default_text_color));
            walletButton.setVisibility(View.VISIBLE);
            amountText.setVisibility(View.VISIBLE);
        } else {
            amountText.setVisibility(View.GONE);
            walletButton.setVisibility(View.GONE);
        }
        // The year record link appears once at least one share was received, and it opens
        // YearRedPacketFragment.
        if (this.redPacketInfo.mCountRec > 0) {
            yearRecordText.setVisibility(View.VISIBLE);
            yearRecordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    targetFragment(YearRedPacketFragment.class.getName());
                }
            });
        } else {
            yearRecordText.setVisibility(View.GONE);
        }
        // Refreshes the adapter after drawUsers was refilled at the top of this method.
        drawUserAdapter.notifyDataSetChanged();
        // The footer note is hidden by the same mAmount == mCountRec test used for ended.
        footerText.setVisibility(redPacketInfo.mAmount == redPacketInfo.mCountRec ? View.GONE : View.VISIBLE);
    }
}
