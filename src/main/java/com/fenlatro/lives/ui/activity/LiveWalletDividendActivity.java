/*
 * Lets the user enter a profit-share number capped by a limit passed in the intent, plus a reason,
 * and submits both through LiveRoomViewModel. It can also show the review status of an existing
 * application. initParam reads the id, the limit and the hint text from the intent. initView then
 * picks the status panel when an id is present and the input form otherwise, and initData
 * subscribes to the view model before querying that id. The apply result flows into
 * bindApplyStatus, and a true update flag opens a dialog whose OK button returns RESULT_OK and
 * closes the screen.
 */
package com.fenlatro.lives.ui.activity;

import androidx.lifecycle.Observer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.mvvm.base.BaseActivity;
import com.fenlatro.lives.model.BounsApplyBean;
import com.fenlatro.lives.ui.dialog.LiveWalletDividendDialogFragment;

import app.ui.ids.ColorResources;
import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.live.viewmodel.LiveRoomViewModel;
import app.core.base.common.statusbar.StatusBarUtil;

import java.math.BigDecimal;

public class LiveWalletDividendActivity extends BaseActivity<LiveRoomViewModel> {


    @BindView(7573)
    public TopBackBar mLiveWalletDividendTopbar;
    @BindView(7561)
    public EditText mLiveWalletDividendPercent;
    @BindView(7557)
    public EditText mLiveWalletDividendContent;
    @BindView(7560)
    public TextView mLiveWalletDividendNum;
    @BindView(7556)
    public TextView mLiveWalletDividendBt;

    @BindView(7559)
    public LinearLayout mLiveWalletDividendNormal;
    @BindView(7564)
    public ImageView mLiveWalletDividendReasonIv;
    @BindView(7566)
    public TextView mLiveWalletDividendReasonStatus;
    @BindView(7567)
    public TextView mLiveWalletDividendReasonTips;
    @BindView(7570)
    public TextView mLiveWalletDividendRetryBt;

    @BindView(7565)
    public LinearLayout mLiveWalletDividendReasonParent;
    @BindView(6785)
    public TextView fenrun_hint;
    @BindView(6786)
    public TextView fenrun_pingtai;


    /**
     * Last value delivered by the apply observer, including null. The rejection remark is read
     * from it.
     */
    public BounsApplyBean applyBean;
    /**
     * Upper bound for the number entered in the percent field. It defaults to 0 when the extra is
     * absent, and then any positive input is clamped to 0.
     */
    public int sum; //可以分润大额
    /**
     * Shown unchanged in fenrun_hint. It is null if the extra was not supplied.
     */
    public String sumStr; //可以分润大额显示文案
    /**
     * Created on the first successful update and reused for later ones.
     */
    public LiveWalletDividendDialogFragment resultDialog;

    /**
     * Id of an existing application. When it is non-empty the screen opens on the status panel and
     * queries it; otherwise it opens on the input form.
     */
    public String applyId;

    /**
     * Builds the launch intent. Its keys must match those read in initParam: the id and hint
     * travel as strings, and sum as an int.
     */
    public static Intent newIntent(Context context, String dividendId,int sum,String sumStr) {
        Intent intent = new Intent(context, LiveWalletDividendActivity.class);
        intent.putExtra("id", dividendId);
        intent.putExtra("sum", sum);
        intent.putExtra("sumstr", sumStr);
        return intent;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return LayoutRes.activity_live_wallet_dividend;
    }

    /**
     * Subscribes to both view-model streams before issuing the initial query, so that query's
     * answer reaches bindApplyStatus.
     */
    @Override
    public void initData() {
        // 绑定申请数据的监听
        ((LiveRoomViewModel) getViewModel())
                .observe(((LiveRoomViewModel) getViewModel()).bonusApply, new Observer<BounsApplyBean>() {
                    @Override
                    public void onChanged(BounsApplyBean result) {
                        bindApplyStatus(result);
                    }
                });
        // 绑定申请更新成功的监听
        ((LiveRoomViewModel) getViewModel())
                .observe(((LiveRoomViewModel) getViewModel()).pctUpdateFlag, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean result) {
                        // A false flag is ignored, so only a successful update shows the dialog.
                        if (!result) {
                            return;
                        }
                        // 显示更新成功的弹窗
                        if (resultDialog == null) {
                            resultDialog = new LiveWalletDividendDialogFragment();

                        }
                        // The listener is set again on every emission. Pressing OK reports
                        // RESULT_OK to the caller and closes this screen.
                        resultDialog.setOnOkClickListener(inView -> {
                            setResult(Activity.RESULT_OK);
                            finish();
                        });
                        resultDialog.show(getFragmentManager(), resultDialog.getTag());
                    }
                });
        // 初始化的时候进行一次查询
        if (! TextUtils.isEmpty(applyId)) {
            ((LiveRoomViewModel)getViewModel()).loadBonusApply(Integer.parseInt(applyId));
        }

    }

    @Override
    public void initParam() {
        // Reads the extras written by newIntent. It must run before initView and initData, because
        // both branch on applyId.
        applyId = getIntent().getStringExtra("id");
        sumStr = getIntent().getStringExtra("sumstr");
        sum = getIntent().getIntExtra("sum",0);
    }

    @Override
    public void initView(View mRootView) {

        StatusBarUtil.setColor(this, getResources().getColor(ColorResources.douyin_bg));
        mLiveWalletDividendTopbar.getRighter().setTextSize(15);
        mLiveWalletDividendTopbar.setBarBackground(ColorResources.transparent);
        mLiveWalletDividendTopbar.setTitle(StringRes.live_wallet_dividend_title, ColorResources.white);
        // The right-hand title action opens the records screen on top without closing this one.
        mLiveWalletDividendTopbar.setRightText(StringRes.live_wallet_dividend_title_right,
                ColorResources.live_wallet_dividend_title_rightcolor, rightView->{
                    Intent intent =  new Intent(this, LiveWalletDividendRecActivity.class);
                    startActivity(intent);
                });
        mLiveWalletDividendTopbar.setOnBackClickListener(backView -> finish());

        // Same condition as the query in initData: with an id, the status panel starts blank and
        // bindApplyStatus fills it when the answer arrives.
        if (! TextUtils.isEmpty(applyId)) {
            showReasonPanel();
        } else {
            showNormalPanel();
        }
        fenrun_hint.setText(sumStr);
    }

    // 绑定申请状态的显示
    public final void bindApplyStatus(BounsApplyBean data) {
        // The bean is stored before the null check, so a null result clears applyBean but leaves
        // the panel as it was.
        this.applyBean = data;
        if (data == null) {
            return;
        }
        int status = data.status;
        // Status 0 hides the retry button, and 1 and 2 show it. Any other value stores the bean
        // without changing the views.
        if (status == 0) {
            mLiveWalletDividendReasonIv.setImageResource(DrawableRes.live_wallet_dividend_bt_waiting);
            mLiveWalletDividendReasonStatus.setText("申请审核中");
            mLiveWalletDividendReasonTips.setText("工作人员正在审核，请您耐心等待！");
            mLiveWalletDividendRetryBt.setVisibility(View.GONE);
        } else if (status == 1) {
            mLiveWalletDividendReasonIv.setImageResource(DrawableRes.live_wallet_dividend_bt_waiting);
            mLiveWalletDividendReasonStatus.setText("申请审核成功");
            mLiveWalletDividendReasonTips.setText("");
            mLiveWalletDividendRetryBt.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            mLiveWalletDividendReasonIv.setImageResource(DrawableRes.live_wallet_dividend_bt_refuse);
            mLiveWalletDividendReasonStatus.setText("申请审核失败");
            mLiveWalletDividendReasonTips.setText(applyBean.remark);
            mLiveWalletDividendRetryBt.setVisibility(View.VISIBLE);
        }
    }


    // 正常填写的界面
    public final void showNormalPanel() {
        // Also reached from the retry button on the status panel; the form's listeners are
        // attached at that point.
        setPanelVisible(true);
        mLiveWalletDividendPercent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s. Empty input or a lone dot clears the platform
                // share instead of being parsed.
                String num = mLiveWalletDividendPercent.getText().toString().trim();
                if (TextUtils.isEmpty(num) || ".".equals(num)) {
                    fenrun_pingtai.setText("");
                    return;
                }
                if (num.startsWith(".")) {
                    // For example, ".5" becomes "0.5" before parsing.
                    num = "0" + num;
                }
                double balance = new BigDecimal(num).doubleValue();
                // 输入的比例不能超过可分润值
                if (balance > sum) {
                    mLiveWalletDividendPercent.setText(sum+ "");
                } else {
                    //平台 = 可分润值 - 自己
                    String str = new BigDecimal(sum).subtract(new BigDecimal(num)).toPlainString();
                    fenrun_pingtai.setText(str);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mLiveWalletDividendContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                // Counts trimmed characters, so " ab " shows 2/40.
                mLiveWalletDividendNum.setText(content.length() + "/" + 40);
            }
        });
        // Initial counter value before any typing.
        mLiveWalletDividendNum.setText(("0/" + 40));
        // Submitting requires non-empty reason text. The share is sent as the platform share, a
        // colon, then the user's number; for example, sum 80 and input 30 send "50:30".
        mLiveWalletDividendBt.setOnClickListener(view -> {
            String content = mLiveWalletDividendContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showMsg(StringRes.live_wallet_dividend_content_tips);
                return;
            }
            String num = fenrun_pingtai.getText().toString().trim()+":"+mLiveWalletDividendPercent.getText().toString().trim();
            if (TextUtils.isEmpty(num) || num.length() < 2) {
                showMsg("请输入新的分润比例");
                return;
            }
            ((LiveRoomViewModel) viewModel).updatePct(num, content);
        });
    }

    // 原因界面
    public final void showReasonPanel() {
        // Resets the status panel to blank with retry hidden until bindApplyStatus fills it in.
        setPanelVisible(false);
        mLiveWalletDividendRetryBt.setVisibility(View.GONE);
        mLiveWalletDividendReasonStatus.setText("");
        mLiveWalletDividendReasonTips.setText("");
        // Retry switches to the input form on this same screen rather than opening a new one.
        mLiveWalletDividendRetryBt.setOnClickListener(view ->{
            showNormalPanel();
        });
    }

    /**
     * Exactly one of the two panels is visible at any time.
     */
    public final void setPanelVisible(boolean normal) {
        mLiveWalletDividendNormal.setVisibility(normal ? View.VISIBLE : View.GONE);
        mLiveWalletDividendReasonParent.setVisibility(normal ? View.GONE : View.VISIBLE);
    }
}
