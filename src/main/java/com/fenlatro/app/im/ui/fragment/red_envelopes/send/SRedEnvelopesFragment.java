/*
 * Drives the screen for sending a red packet to a group: the user enters an amount and a count on
 * an in-page keypad, and text watchers keep the money summary and the put-money button in step
 * with both fields. normalMode decides whether the amount field holds the total or the value of
 * each packet, and so which presenter calls are made. initViews creates the presenter and asks it
 * for the group; the reply arrives in setGroup and enables the member-count limit. Pressing the
 * button asks the presenter to create the packet, which comes back through startPayment. When
 * payment returns OK, onActivityResult asks the presenter to send that packet and closes the
 * activity.
 */
package com.fenlatro.app.im.ui.fragment.red_envelopes.send;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.pojo.redpacket.RedPaketSBack;
import com.fenlatro.app.im.ui.fragment.red_envelopes.all.YearRedPacketFragment;
import com.fenlatro.app.im.ui.view.keyboard.VirtualKeyboardView;
import com.fenlatro.app.mall.PaymentOptions;

import core.common.app.im.ui.fragment.redpacket.send.SendRedEnvelopesPresenter;
import core.common.app.im.ui.fragment.redpacket.send.SendRedEnvelopesPresenterImpl;
import core.common.app.im.ui.fragment.redpacket.send.SendRedEnvelopesView;
import app.keyboard.VirtualKeyboardAdapter;
import app.common.DateUtils;
import app.res.AnimRes;
import app.ui.ids.ColorResources;
import app.ui.ids.DimenRes;
import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.ads.SpanUtils;
import app.core.base.common.statusbar.StatusBarUtil;
import app.base.mvp.BaseFragment;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

/**
 * Its view fields are public so that SRedEnvelopesFragment_ViewBinding can assign and clear them
 * directly.
 */
public class SRedEnvelopesFragment extends BaseFragment implements SendRedEnvelopesView {

    /**
     * 为 true 时输入的是总金额，否则输入的是单个金额
     */
    public boolean normalMode = true;

    /**
     * Taken from mParamData in getBundleData and passed to every presenter call; it stays null if
     * the parameter is not a String.
     */
    public String groupId;
    /**
     * Null until setGroup runs, and each member-count check is skipped while it is null.
     */
    public ImGroup group;

    /**
     * Stored through setPresenter; initViews uses it right after building the presenter, so that
     * call must have set it by then.
     */
    public SendRedEnvelopesPresenter presenter;

    /**
     * 判断输入框之前是否已有内容
     */
    public boolean hasInput = false;

    @Override
    public void setPresenter(SendRedEnvelopesPresenter presenter) {
        this.presenter = presenter;
    }

    @BindView(4982)
    public TopBackBar mReadEnvelopBar;
    @BindView(4992)
    public TextView mTvTotalMoney;
    @BindView(4986)
    public ImageView mIvRandomIcon;
    @BindView(4991)
    public TextView mTvMoneyUnit;
    @BindView(4984)
    public EditText mEtMoneyAmount;
    @BindView(4709)
    public RelativeLayout mMoneyAmountLayout;

    @BindView(4993)
    public TextView mTvTypeInfo;
    @BindView(4987)
    public TextView mTvChangeType;
    @BindView(4990)
    public TextView mTvMoneyCount;
    @BindView(4988)
    public TextView mTvCountUnit;
    @BindView(4156)
    public EditText mEtMoneyCount;
    @BindView(4989)
    public TextView mTvGroupCount;

    @BindView(5007)
    public TextView mMessage;
    @BindView(4983)
    public EditText mEdGreeting;
    @BindView(5008)
    public TextView mTvMoney;

    @BindView(3840)
    public Button mBtnGroupPutMoney;

    @BindView(5005)
    public TextView mFee;

    @BindView(5006)
    public VirtualKeyboardView mRedEnvelopesKeyboard;

    /**
     * The keypad's key grid, whose item position tells which key was pressed.
     */
    public GridView gridView;

    /**
     * Key labels indexed by grid position; each map's "name" entry is the text appended to the
     * field.
     */
    public ArrayList<Map<String, String>> valueList;

    /**
     * 动画
     */
    public Animation showAnimation;
    /**
     * Played when the keypad is closed from the greeting, its back area or the back key.
     */
    public Animation hideAnimation;
    /**
     * Packet returned by the presenter that is waiting for payment; onActivityResult reads its
     * mId, so it is saved and restored across recreation.
     */
    public RedPaketSBack redPacket;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen recreated while the payment screen was open gets back the packet being paid.
        if (savedInstanceState != null) {
            redPacket = (RedPaketSBack) savedInstanceState.getSerializable("redPacket");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same "redPacket" key that onCreate reads back.
        outState.putSerializable("redPacket", redPacket);
    }

    @Override
    public boolean needAutoHide() {
        return super.needAutoHide();
    }

    @Override
    public void getBundleData(boolean isFirstLoad) {
        // Always passes true to the base class, whatever isFirstLoad is.
        super.getBundleData(true);
        if (mParamData instanceof String) {
            groupId = (String) mParamData;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StatusBarUtil.setColor(getActivity(), 0xFFD24F44);
        View contentView = inflater.inflate(LayoutRes.fragment_sred_envelopes, container, false);
        // The unbinder is kept so the base class can release the bound views; the bound fields are
        // usable only after this call.
        mUnbinder = ButterKnife.bind(this, contentView);
        super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    public void initViews() {
        // Loaded first because showKeyboard and the hide handlers read these animations.
        loadAnimations();
        new SendRedEnvelopesPresenterImpl(this);

        // The reply comes back through setGroup; until then the count is not limited by the group
        // size.
        presenter.getGroupInfo(groupId);
        valueList = mRedEnvelopesKeyboard.getValueList();
        mReadEnvelopBar.setLeftButton(StringRes.close, ColorResources.white, DrawableRes.redpacket_left_normal,
                DrawableRes.redpacket_left_press, v -> mActivity.finish());
        mReadEnvelopBar.setTitle(StringRes.s_red_envelops, ColorResources.white);
        mReadEnvelopBar.setRightText(StringRes.s_red_envelops_record, ColorResources.white,
                v -> targetFragment(YearRedPacketFragment.class.getName()));
        mReadEnvelopBar.setBarBackground(ColorResources.rp_top_red_color);
        mTvChangeType.setOnClickListener(v -> {
            // Flips between the total mode (random split, icon shown) and the per-packet mode,
            // swapping the labels to match.
            normalMode = !normalMode;
            if (normalMode) {
                mTvTotalMoney.setText(StringRes.group_money_total);
                mTvChangeType.setText(StringRes.group_change_normal);
                mTvTypeInfo.setText(StringRes.group_rule_tips_random);
                mIvRandomIcon.setVisibility(View.VISIBLE);
            } else {
                mIvRandomIcon.setVisibility(View.GONE);
                mTvTotalMoney.setText(StringRes.group_money_total_1);
                mTvChangeType.setText(StringRes.group_change_normal_1);
                mTvTypeInfo.setText(StringRes.group_rule_tips_random_1);
            }
            // Redraws the summary for the new mode, e.g. amount 2 with count 5 shows 2 in total
            // mode and 10 in per-packet mode.
            updateMoneyText();
        });
        String money = getString(StringRes.default_money);
        mTvMoney.setText(SpanUtils.twoColorText(money, ColorResources.redpacket_top_bg, 1,
                getDimension(DimenRes.red_send_env_prefix), getDimension(DimenRes.red_send_env_money)));
        // Stops the system keyboard so that only the in-page keypad edits these fields; on SDK 10
        // and below by removing the input type, otherwise by hiding the soft input and calling
        // setShowSoftInputOnFocus(false) through reflection.
        if (Build.VERSION.SDK_INT <= 10) {
            mEtMoneyAmount.setInputType(InputType.TYPE_NULL);
            mEtMoneyCount.setInputType(InputType.TYPE_NULL);
        } else {
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(mEtMoneyAmount, false);
                setShowSoftInputOnFocus.invoke(mEtMoneyCount, false);
            } catch (Exception e) {
                // If reflection fails the error is only printed, so the system keyboard may still
                // show on focus.
                e.printStackTrace();
            }
        }
        gridView = mRedEnvelopesKeyboard.getGridView();
        //点击监听器
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            EditText text;
            // Keys go to the amount field when it has focus and to the count field in every other
            // case.
            if (mEtMoneyAmount.isFocused()) {
                text = mEtMoneyAmount;
            } else {
                text = mEtMoneyCount;
            }
            // Positions 0–8 and 10 append their label; 9 is the decimal point and 11 is backspace.
            if (position < 11 && position != 9) {         //点击0~9按钮
                text.setText(text.getText().toString().trim() + valueList.get(position).get("name"));
                // Each edit moves the cursor back to the end of the text.
                text.setSelection(text.getText().length());
            } else {
                if (position == 9) {      //点击小数点
                    // The count is a whole number, so the decimal point is ignored there.
                    if (text == mEtMoneyCount) {
                        return;
                    }
                    String value = text.getText().toString().trim();
                    // Only one decimal point is allowed, so a second press does nothing.
                    if (value.contains(".")) { //如果有了小数点就不能再多加了
                        return;
                    }
                    text.setText(value + valueList.get(position).get("name"));
                    text.setSelection(text.getText().length());
                }
                if (position == 11) {      //点击退格键
                    String edit = text.getText().toString().trim();//获取当前的金额
                    // Backspace drops the last character and does nothing on an empty field.
                    if (edit.length() > 0) {//在有值的时候
                        edit = edit.substring(0, edit.length() - 1);//去掉后面一位
                        text.setText(edit);
                        text.setSelection(text.getText().length());
                        return;
                    }
                }
            }
        });
    }

    @Override
    public void initEvents() {
        // Touching the greeting closes the keypad; returning false lets the field still handle the
        // touch and take focus.
        mEdGreeting.setOnTouchListener((v, event) -> {
            if (mRedEnvelopesKeyboard.getVisibility() == View.VISIBLE) {
                mRedEnvelopesKeyboard.startAnimation(hideAnimation);
                mRedEnvelopesKeyboard.setVisibility(View.GONE);
            }
            return false;
        });
        mEtMoneyAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String amount = s.toString();

                //验证小数的合法性
                if (amount.contains(".")) {
                    // More than two decimals are cut to two and reformatted, e.g. "1.234" becomes
                    // "1.23"; the setText calls this watcher again, and the shorter text then
                    // passes.
                    if (amount.length() - 1 - amount.indexOf(".") > 2) {
                        amount = amount.substring(0, amount.indexOf(".") + 3);
                        mEtMoneyAmount.setText(DateUtils.formatDecimal(Float.valueOf(amount)));
                    }
                    // A lone "." is turned into "0.".
                    if (amount.trim().length() == 1) {
                        mEtMoneyAmount.setText("0" + amount);
                    }
                    Editable editable = mEtMoneyAmount.getText();
                    mEtMoneyAmount.setSelection(editable.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty amount clears hasInput and refreshes using the count text instead.
                String amount = mEtMoneyAmount.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    hasInput = false;
                    String moneyCount = mEtMoneyCount.getText().toString().trim();
                    refreshPutMoneyButton(moneyCount);
                } else {
                    refreshPutMoneyButton(amount);
                }
            }
        });
        //数量监听
        mEtMoneyCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = mEtMoneyCount.getText().toString().trim();
                // An empty count is treated as zero.
                int num = 0;
                if (!TextUtils.isEmpty(number)) {
                    // The count keys give only digits. A digit string beyond int range is treated
                    // as the largest int, so it still fails the member limit check.
                    try {
                        num = Integer.parseInt(number);
                    } catch (NumberFormatException e) {
                        num = Integer.MAX_VALUE;
                    }
                }
                // A count above the group size shows an error and leaves the summary and button
                // unchanged.
                if (group != null && num > group.mMemberCount) {
                    showMsg(StringRes.red_packet_group_count_err);
                    return;
                }
                // A zero or empty count clears hasInput and refreshes using the amount text
                // instead.
                if (num == 0) {
                    hasInput = false;
                    String money = mEtMoneyAmount.getText().toString().trim();
                    refreshPutMoneyButton(money);
                } else {
                    refreshPutMoneyButton(number);
                }
            }
        });


        // The keypad's back area only hides the keypad.
        mRedEnvelopesKeyboard.getLayoutBack().setOnClickListener(v -> {
            //隐藏键盘
            mRedEnvelopesKeyboard.startAnimation(hideAnimation);
            mRedEnvelopesKeyboard.setVisibility(View.GONE);
        });
        mEtMoneyAmount.setOnTouchListener((v, event) -> {
            //显示金额键盘
            VirtualKeyboardAdapter command = mRedEnvelopesKeyboard.getKeyBoardAdapter();
            // Amount and count share one adapter, so each touch swaps in the key set for that
            // field before showing the keypad.
            command.setItems(mRedEnvelopesKeyboard.getAmountKeys());
            command.notifyDataSetChanged();
            showKeyboard(v);
            return false;
        });
        mEtMoneyCount.setOnTouchListener((v, event) -> {
            //显示数量键盘
            VirtualKeyboardAdapter command2 = mRedEnvelopesKeyboard.getKeyBoardAdapter();
            command2.setItems(mRedEnvelopesKeyboard.getCountKeys());
            command2.notifyDataSetChanged();
            showKeyboard(v);
            return false;
        });


        //塞钱进红包按钮
        mBtnGroupPutMoney.setOnClickListener(v -> {
            // Both fields must be filled before anything is created; each empty field has its own
            // message.
            String money = mEtMoneyAmount.getText().toString().trim();
            String count = mEtMoneyCount.getText().toString().trim();
            if (TextUtils.isEmpty(money)) {
                showMsg(StringRes.send_redpacket_sigle_err);
                return;
            }
            if (TextUtils.isEmpty(count)) {
                showMsg(StringRes.send_redpacket_sigle_count_err);
                return;
            }

            BigDecimal bigDecimal = new BigDecimal(money);

            // Per-packet amount times count, e.g. 1.5 × 4 = 6.0, used only in per-packet mode.
            float amount = bigDecimal.multiply(new BigDecimal(count)).floatValue();

            String greeting = mEdGreeting.getText().toString().trim();
            if (TextUtils.isEmpty(greeting)) {
                greeting = getString(StringRes.read_packet_tips);
            }

            // Checks the count against the member count again, because the watcher only shows a
            // message and does not block the button.
            if (group != null && new BigDecimal(count).compareTo(new BigDecimal(group.mMemberCount)) > 0) {
                showMsg(StringRes.red_packet_group_count_err);
                return;
            }

            // Total mode sends the amount as typed; per-packet mode sends the product computed
            // above.
            if (normalMode) {
                presenter.createRedPacket(groupId, greeting, bigDecimal.floatValue(), count);
            } else {
                presenter.createEqualRedPacket(groupId, greeting, amount, count);
            }
        });
    }

    /**
     * 刷新金额控件
     */
    public final void updateMoneyText() {
        // Does nothing until both fields are filled.
        String amount = mEtMoneyAmount.getText().toString().trim();
        String count = mEtMoneyCount.getText().toString().trim();
        if (!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(count)) {
            BigDecimal money;
            if (normalMode) {
                amount = mEtMoneyAmount.getText().toString().trim();
            } else {
                // In per-packet mode the total shown is amount × count; in total mode it is the
                // amount as typed.
                float f = Float.valueOf(amount);
                money = new BigDecimal(f);
                money = money.multiply(new BigDecimal(count));
                amount = money.toString();
            }
            // The value is formatted with DateUtils.formatDecimal and placed into the count_money
            // template.
            String m = String.format(getString(StringRes.count_money), DateUtils.formatDecimal(Float.parseFloat(amount)));
            mTvMoney.setText(SpanUtils.twoColorText(m, ColorResources.redpacket_top_bg, 1, getDimension(DimenRes.red_send_env_prefix),
                    getDimension(DimenRes.red_send_env_money)));
        }
    }

    /**
     * While hasInput is false, a non-empty value only sets the flag, so the first change after a
     * reset leaves the summary as it was. Once the flag is set, a non-empty value redraws the
     * summary and an empty one restores the default text; both enable the button.
     */
    public final void refreshPutMoneyButton(String value) {
        if (hasInput) {
            if (value.length() > 0) {
                updateMoneyText();
                mBtnGroupPutMoney.setEnabled(true);
            } else {
                String money = getString(StringRes.default_money);
                mTvMoney.setText(SpanUtils.twoColorText(money, ColorResources.redpacket_top_bg, 1,
                        getDimension(DimenRes.red_send_env_prefix), getDimension(DimenRes.red_send_env_money)));
                mBtnGroupPutMoney.setEnabled(true);
            }
        } else {
            if (value.length() > 0) {
                hasInput = true;
            } else {
                hasInput = false;
            }
        }
    }

    public final void loadAnimations() {
        showAnimation = AnimationUtils.loadAnimation(mActivity, AnimRes.push_bottom_in);
        hideAnimation = AnimationUtils.loadAnimation(mActivity, AnimRes.push_bottom_out);
    }

    @Override
    public void setGroup(ImGroup group) {
        // Keeps the group for the count checks and shows its member count.
        this.group = group;
        mTvGroupCount.setText(String.format(getString(StringRes.red_packet_format),
                String.valueOf(group.getMemberCount())));
    }

    @Override
    public void startPayment(RedPaketSBack redPacket) {
        this.redPacket = redPacket;
        // Opens the payment screen with the packet id, its order type and the red-packet source
        // page.
        Intent intent = ActivityRouter.getIntent(mActivity, "com.fenlatro.app.mall.PaymentOptions");
        intent.putExtra("id", redPacket.mId);
        intent.putExtra("orderType", redPacket.mTname);
        intent.putExtra("fromPage", PaymentOptions.PAGE_RED);
        // The request code must match the case in onActivityResult.
        startActivityForResult(intent, 4097);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; any other result leaves this screen open so the user can try
        // again.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 4097:
                    String greeting = mEdGreeting.getText().toString().trim();
                    // An empty greeting is replaced with the default tips text, as on the button
                    // click.
                    if (greeting != null && greeting.length() == 0) {
                        greeting = getString(StringRes.read_packet_tips);
                    }
                    // The mode at return time chooses between the normal and equal send calls, so
                    // it must still match the mode used to create the packet.
                    if (normalMode) {
                        presenter.sendRedPacket(groupId, greeting, redPacket.mId);
                    } else {
                        presenter.sendEqualRedPacket(groupId, greeting, redPacket.mId);
                    }
                    // The activity closes right after the send request is made.
                    mActivity.finish();
                    break;
            }
        }
    }

    /**
     * 显示键盘
     */
    public final void showKeyboard(View v) {
        // Runs only when the keypad is hidden: it hides any system keyboard, then slides the
        // keypad in and makes it focusable.
        boolean flag = mRedEnvelopesKeyboard.getVisibility() == View.VISIBLE;
        if (!flag) {
            InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(mActivity.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            mRedEnvelopesKeyboard.setFocusable(true);
            mRedEnvelopesKeyboard.setFocusableInTouchMode(true);
            mRedEnvelopesKeyboard.startAnimation(showAnimation);
            mRedEnvelopesKeyboard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open keypad first, and only leaves the screen when the keypad is already
        // hidden.
        if (mRedEnvelopesKeyboard != null && mRedEnvelopesKeyboard.getVisibility() == View.VISIBLE) {
            mRedEnvelopesKeyboard.startAnimation(hideAnimation);
            mRedEnvelopesKeyboard.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
