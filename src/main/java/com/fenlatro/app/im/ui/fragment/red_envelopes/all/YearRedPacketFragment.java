/*
 * Shows a paged history of red packets the user has sent or received, switching between the two
 * through a bottom-sheet menu opened from the top bar. The mode field selects the active header
 * view, adapter and presenter call, and the screen starts in received mode. The presenter answers
 * through showReceivedRecords or showSendRecords, which fill the header on the first page, append
 * rows and set the load-more footer. Scrolling to the footer calls onLoadMore, which repeats the
 * request for the current mode with the last page held. Switching mode swaps the header and
 * installs an empty adapter.
 */
package com.fenlatro.app.im.ui.fragment.red_envelopes.all;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.pojo.redpacket.RedPactetRList;
import com.fenlatro.app.im.pojo.redpacket.RedPactetSList;
import com.fenlatro.app.im.ui.view.ListView;
import com.fenlatro.app.im.ui.view.LoadMoreFooter;

import common.app.core.im.ui.fragment.redpacket.year.YearRedPacketPresenter;
import common.app.core.im.ui.fragment.redpacket.year.YearRedPacketPresenterImpl;
import common.app.core.im.ui.fragment.redpacket.year.YearRedPacketView;
import common.app.core.im.ui.fragment.redpacket.year.adapter.RedPacketRecordAdapter;
import app.ads.ImageLoader;
import app.common.DateUtils;
import app.ui.ids.ColorResources;
import app.ui.ids.DrawableRes;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.base.mvp.BaseFragment;
import app.core.base.common.statusbar.StatusBarUtil;
import com.cocosw.bottomsheet.BottomSheet;
import app.ui.ids.StyleIds;

public class YearRedPacketFragment extends BaseFragment<YearRedPacketPresenter> implements YearRedPacketView, LoadMoreFooter.OnLoadMoreListener {

    @BindView(ViewIds.year_red_packet_topbar)
    public TopBackBar mYearRedPacketTopbar;
    @BindView(ViewIds.red_packet_year_list)
    public ListView mRedPacketYearList;

    // 收到红包记录头部
    public RoundImageView receivedAvatar;
    /**
     * These header views are found in initHeaderViews rather than bound by ButterKnife, so they
     * stay null until that method runs.
     */
    public TextView receivedName, receivedAmount, receivedCount, bestCount;
    public LinearLayout bestCountParent, receivedCountParent;
    // 收到的红包实体
    public RedPactetRList receivedData;

    // 发出红包记录头部
    public RoundImageView sendAvatar;
    public TextView sendName, sendAmount, sendCount;
    public LinearLayout sendMoneyParent;
    // 发出的红包实体
    public RedPactetSList sendData;

    /**
     * The show methods call setState on this footer, so they depend on initViews having created
     * it.
     */
    public LoadMoreFooter loadMoreFooter;

    /**
     * This adapter backs the list in sent mode (mode 0) and is filled by showSendRecords.
     */
    public RedPacketRecordAdapter receivedAdapter;
    /**
     * This adapter backs the list in received mode (mode 1) and is filled by showReceivedRecords.
     */
    public RedPacketRecordAdapter sendAdapter;

    /**
     * mode  0发出的红包记录, 1收到的红包记录
     */
    public int mode = 0;

    /**
     * Built at the end of initViews, then turned into a fresh dialog on each tap of the right
     * top-bar text.
     */
    public BottomSheet.Builder topMenuDialog;

    /**
     * Both headers are inflated once and kept, and the menu listener swaps which one is attached
     * to the list.
     */
    public View sendHeaderView;
    public View receivedHeaderView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StatusBarUtil.setColor(getHostActivity(), -2994364);
        View view = inflater.inflate(LayoutRes.fragment_year_red_packet, container, false);
        // Fills the two @BindView fields through YearRedPacketFragment_ViewBinding.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initViews() {
        // The headers must exist before setRecordMode, because it sets visibility on their child
        // views.
        initHeaderViews();
        setRecordMode(false);
        // The presenter is created before the first load call below, which goes through
        // mPresenter.
        new YearRedPacketPresenterImpl(this);
        // Starts in received mode (1), matching the setRecordMode(false) call above.
        mode = 1;
        if (mode == 1) {
            sendAdapter = new RedPacketRecordAdapter(mActivity, null);
            // The header is added before setAdapter, so the ListView wraps this adapter with it.
            mRedPacketYearList.addHeaderView(receivedHeaderView, null, true);
            mRedPacketYearList.setAdapter(sendAdapter);
            ((YearRedPacketPresenter) mPresenter).loadReceivedRecords(receivedData, System.currentTimeMillis() / 1000);
        } else {
            receivedAdapter = new RedPacketRecordAdapter(mActivity, null);
            mRedPacketYearList.addHeaderView(sendHeaderView, null, true);
            mRedPacketYearList.setAdapter(receivedAdapter);
            ((YearRedPacketPresenter) mPresenter).loadSendRecords(sendData, System.currentTimeMillis() / 1000);
        }

        // The footer is attached after the adapter, and its listener is this fragment's
        // onLoadMore.
        loadMoreFooter = new LoadMoreFooter(mActivity, mRedPacketYearList, this);
        mRedPacketYearList.setHeaderDividersEnabled(false);

        // topBar
        mYearRedPacketTopbar.setLeftButton(StringRes.close, ColorResources.white,
                DrawableRes.redpacket_left_normal,
                DrawableRes.redpacket_left_press,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mActivity.finish();
                    }
                });
        mYearRedPacketTopbar.setRightText(StringRes.group_action, ColorResources.white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topMenuDialog.build().show();
            }
        });
        mYearRedPacketTopbar.setBarBackground(ColorResources.rp_top_red_color);
        BottomSheet.Builder menuDialog = new BottomSheet.Builder(mActivity, StyleIds.BottomSheet_Dialog);
        // 菜单选项
        menuDialog.sheet(1, getString(
                StringRes.code_send_red_packet));
        menuDialog.sheet(2, getString(
                StringRes.code_receive_red_packet));
        menuDialog.listener((dialog, itemId) -> {
            switch (itemId) {
                case 1:
                    // Only when leaving received mode does it swap headers, install an empty
                    // adapter so the old rows vanish, and show the send header views.
                    if (1 == mode) {
                        mRedPacketYearList.removeHeaderView(receivedHeaderView);
                        mRedPacketYearList.addHeaderView(sendHeaderView, null, true);
                        receivedAdapter = new RedPacketRecordAdapter(mActivity, null);
                        mRedPacketYearList.setAdapter(receivedAdapter);
                        setRecordMode(true);
                    }
                    mode = 0;
                    // Clearing receivedData makes the next switch back start over from the first
                    // page and refill the header.
                    receivedData = null;
                    ((YearRedPacketPresenter) mPresenter).loadSendRecords(sendData, System.currentTimeMillis() / 1000);
                    break;
                case 2:
                    // Mirrors item 1 for entering received mode.
                    if (0 == mode) {
                        mRedPacketYearList.removeHeaderView(sendHeaderView);
                        mRedPacketYearList.addHeaderView(receivedHeaderView, null, true);
                        sendAdapter = new RedPacketRecordAdapter(mActivity, null);
                        mRedPacketYearList.setAdapter(sendAdapter);
                        setRecordMode(false);
                    }
                    mode = 1;
                    sendData = null;
                    ((YearRedPacketPresenter) mPresenter).loadReceivedRecords(receivedData, System.currentTimeMillis() / 1000);
                    break;
            }
        });
        topMenuDialog = menuDialog;
    }

    public final void initHeaderViews() {
        sendHeaderView = LayoutInflater.from(mActivity)
                .inflate(LayoutRes.rp_send_record_list_header,
                        null);
        receivedHeaderView =
                LayoutInflater.from(mActivity)
                        .inflate(LayoutRes.rp_received_record_list_header,
                                null);
        // These lookups search each header's own children, so they work before either header is
        // attached to the list.
        sendMoneyParent = sendHeaderView.findViewById(ViewIds.rp_send_money_parent);
        receivedCountParent = receivedHeaderView.findViewById(ViewIds.rp_received_received_count_parent);
        bestCountParent = receivedHeaderView.findViewById(ViewIds.rp_received_best_count_parent);
        receivedAvatar = (RoundImageView)receivedHeaderView.findViewById(ViewIds.rp_received_iv_avatar);
        receivedName = (TextView)receivedHeaderView.findViewById(ViewIds.rp_received_tv_username);
        receivedAmount = (TextView)receivedHeaderView.findViewById(ViewIds.rp_received_money_amount);
        receivedCount = (TextView)receivedHeaderView.findViewById(ViewIds.rp_received_received_count);
        bestCount = (TextView)receivedHeaderView.findViewById(ViewIds.rp_received_best_count);
        sendAvatar = (RoundImageView)sendHeaderView.findViewById(ViewIds.rp_send_iv_avatar);
        sendName = (TextView)sendHeaderView.findViewById(ViewIds.rp_send_tv_username);
        sendAmount = (TextView)sendHeaderView.findViewById(ViewIds.rp_send_money_amount);
        sendCount = (TextView)sendHeaderView.findViewById(ViewIds.rp_send_money_count);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onLoadMore() {
        // Mode picks which stored page is passed, so loading continues from the last page held for
        // that mode.
        if (mode == 0) {
            ((YearRedPacketPresenter) mPresenter).loadSendRecords(sendData, System.currentTimeMillis() / 1000);
        } else {
            ((YearRedPacketPresenter) mPresenter).loadReceivedRecords(receivedData, System.currentTimeMillis() / 1000);
        }
    }


    @Override
    public void showReceivedRecords(RedPactetRList redPactetRList) {
        // Drops a response that arrives after the user has switched to sent mode.
        if (mode != 1) {
            return;
        }
        // Null only for the first page after entering received mode, so the header fields are
        // written once per entry.
        if (receivedData == null) {
            ImageLoader.load(mActivity, redPactetRList.mIco, receivedAvatar);
            receivedName.setText(DateUtils.getFormattedString(StringRes.year_receive_format,
                    redPactetRList.mNickname));
            receivedAmount.setText(String.valueOf(redPactetRList.mAmountBanlace));
            receivedCount.setText(String.valueOf(redPactetRList.mAmountCount));
            bestCount.setText(String.valueOf(redPactetRList.mBestCount));
        }
        receivedData = redPactetRList;
        // Appends rather than replaces, so pages build up in the order they arrive.
        sendAdapter.addItems(receivedData.mRecorders.mItems);
        sendAdapter.notifyDataSetChanged();
        // 2: all records loaded, 3: more can be loaded
        loadMoreFooter.setState(sendAdapter.getCount() >= receivedData.mRecorders.mTotal ? 2 : 3);
    }

    @Override
    public void showSendRecords(RedPactetSList redPactetSList) {
        // Mirrors the received-mode guard for sent mode.
        if (mode != 0) {
            return;
        }
        if (sendData == null) {
            ImageLoader.load(mActivity, redPactetSList.mIco, sendAvatar);
            sendName.setText(redPactetSList.mNickname);
            sendAmount.setText(String.valueOf(redPactetSList.mAmountBanlace));
            sendCount.setText(String.valueOf(redPactetSList.mAmountCount));
        }
        sendData = redPactetSList;
        // Sent rows go into receivedAdapter, which is the adapter installed for mode 0.
        receivedAdapter.addItems(sendData.mRecorders.mItems);
        receivedAdapter.notifyDataSetChanged();
        // Same footer rule as for received records: 2 once the row count reaches mTotal, otherwise
        // 3.
        loadMoreFooter.setState(receivedAdapter.getCount() >= sendData.mRecorders.mTotal ? 2 : 3);
    }

    /**
     * Passing true shows the send-header views and hides the received ones, and false does the
     * reverse, and every view is set explicitly so either call fully defines the state.
     */
    public final void setRecordMode(boolean sendOrReceived) {
        receivedAvatar.setVisibility(sendOrReceived ? View.GONE : View.VISIBLE);
        receivedName.setVisibility(sendOrReceived ? View.GONE : View.VISIBLE);
        receivedAmount.setVisibility(sendOrReceived ? View.GONE : View.VISIBLE);
        receivedCount.setVisibility(sendOrReceived ? View.GONE : View.VISIBLE);
        bestCount.setVisibility(sendOrReceived ? View.GONE : View.VISIBLE);
        receivedCountParent.setVisibility(sendOrReceived ? View.GONE : View.VISIBLE);
        bestCountParent.setVisibility(sendOrReceived ? View.GONE : View.VISIBLE);

        sendAvatar.setVisibility(sendOrReceived ? View.VISIBLE : View.GONE);
        sendName.setVisibility(sendOrReceived ? View.VISIBLE : View.GONE);
        sendAmount.setVisibility(sendOrReceived ? View.VISIBLE : View.GONE);
        sendCount.setVisibility(sendOrReceived ? View.VISIBLE : View.GONE);
        sendMoneyParent.setVisibility(sendOrReceived ? View.VISIBLE : View.GONE);
    }

}
