/*
 * Collects the amount and greeting for a red packet to one chat partner, then drives payment and
 * sending. Amount entry goes through a custom on-screen keyboard whose grid clicks edit the amount
 * field, while the system keyboard is kept away from that field. A text watcher caps the amount at
 * two decimals and enables the send button only for a positive amount. The send button asks the
 * presenter to create the packet, startPayment opens the payment screen for the packet it
 * receives, and a successful result sends the packet message and closes the activity.
 */
package com.fenlatro.app.im.ui.fragment.red_envelopes.send;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.pojo.redpacket.RedPaketSBack;
import com.fenlatro.app.im.ui.fragment.red_envelopes.all.YearRedPacketFragment;
import com.fenlatro.app.im.ui.view.keyboard.VirtualKeyboardView;
import com.fenlatro.app.mall.PaymentOptions;

import app.ads.SpanUtils;
import app.res.AnimRes;
import app.ui.ids.ColorResources;
import app.ui.ids.DimenRes;
import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.base.mvp.BaseFragment;
import app.core.base.common.statusbar.StatusBarUtil;
import lib.shared.core.im.ui.fragment.redenvelopes.send.RedEnvelopesPresenter;
import lib.shared.core.im.ui.fragment.redenvelopes.send.RedEnvelopesView;
import lib.shared.core.im.ui.fragment.redenvelopes.send.SingleRedEnvelopesPresenter;
import app.common.DateUtils;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

// 单聊-红包
public class SingleRedEnvelopesFragment extends BaseFragment implements RedEnvelopesView {
    /**
     * Chat partner id, taken from the fragment's parameter data in getBundleData; it stays null
     * when that data is not a String.
     */
    public String targetId;
    /**
     * Set only through setPresenter; both the send button and the payment result call into it.
     */
    public RedEnvelopesPresenter presenter;
    /**
     * Each bound view field is filled by SingleRedEnvelopesFragment_ViewBinding when onCreateView
     * binds the layout, and set back to null on unbind.
     */
    @BindView(5199)
    public TopBackBar mSingleReadEnvelopBar;
    @BindView(5203)
    public TextView mSingleReadEnvelopTvTotalMoney;
    @BindView(5202)
    public TextView mSingleReadEnvelopTvMoneyUnit;
    @BindView(5201)
    public EditText mSingleReadEnvelopEtMoneyAmount;
    @BindView(5198)
    public RelativeLayout mSingleMoneyAmountLayout;
    @BindView(5206)
    public TextView mSingleRedEnvelopesMessage;
    @BindView(5200)
    public EditText mSingleReadEnvelopEdGreeting;
    @BindView(5207)
    public TextView mSingleRedEnvelopesTvMoney;
    @BindView(5197)
    public Button mSingleBtnGroupPutMoney;
    @BindView(5204)
    public TextView mSingleRedEnvelopesFee;
    @BindView(5205)
    public VirtualKeyboardView mSingleRedEnvelopesKeyboard;

    /**
     * Button grid of the custom keyboard; initEvents dispatches its clicks by position.
     */
    public GridView keyboardGridView;
    /**
     * Per-position key data from the keyboard view; each entry's "name" value is the text appended
     * to the amount.
     */
    public ArrayList<Map<String, String>> keyboardValues;
    /**
     * Loaded once in initAnimations and reused for every show and hide of the custom keyboard,
     * including the one in onBackPressed.
     */
    public Animation showAnimation, hideAnimation;
    /**
     * Must run before any keyboard show or hide, since those start these animations; initViews
     * calls it.
     */
    public final void initAnimations() {
        showAnimation = AnimationUtils.loadAnimation(mActivity, AnimRes.push_bottom_in);
        hideAnimation = AnimationUtils.loadAnimation(mActivity, AnimRes.push_bottom_out);
    }

    /**
     * Shows the custom keyboard only when it is hidden, so repeated touches on the amount field
     * don't restart the slide-in.
     */
    public final void showKeyboard(View v) {
        boolean isGone = (mSingleRedEnvelopesKeyboard.getVisibility() != View.VISIBLE);
        if (isGone) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Closes any open system keyboard first, so the two keyboards are not shown together.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            mSingleRedEnvelopesKeyboard.setFocusable(true);
            mSingleRedEnvelopesKeyboard.setFocusableInTouchMode(true);
            mSingleRedEnvelopesKeyboard.startAnimation(showAnimation);
            mSingleRedEnvelopesKeyboard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPresenter(RedEnvelopesPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The argument is ignored and the superclass always gets true.
     */
    @Override
    public void getBundleData(boolean isNewCreate) {
        super.getBundleData(true);
        // Any other parameter type leaves targetId as it was.
        if (mParamData instanceof String) {
            this.targetId = (String) mParamData;
        }
    }

    @Override
    public void initEvents() {
        keyboardGridView = mSingleRedEnvelopesKeyboard.getGridView();
        // Positions 0 to 8 and 10 are digit keys, 9 is the decimal point and 11 is backspace;
        // every branch rewrites the whole text and moves the cursor to the end.
        keyboardGridView.setOnItemClickListener((parent, view, position, id) -> {
            if (position < 11 && position != 9) { //点击0~9按钮
                String amount = mSingleReadEnvelopEtMoneyAmount.getText().toString().trim(); //输入框中原有的值
                amount += keyboardValues.get(position).get("name");
                mSingleReadEnvelopEtMoneyAmount.setText(amount); //输入框中显示新的值
                Editable ea = mSingleReadEnvelopEtMoneyAmount.getText();
                mSingleReadEnvelopEtMoneyAmount.setSelection(ea.length()); //将光标移至文字末尾
            } else {
                if (position == 9) { //点击.
                    String amount = mSingleReadEnvelopEtMoneyAmount.getText().toString().trim(); //输入框中原有的值
                    // At most one decimal point is allowed; a second press is ignored.
                    if (!amount.contains(".")) {
                        amount += keyboardValues.get(position).get("name");
                        // A point typed into an empty field gets a leading zero, so "." becomes
                        // "0.", which BigDecimal can still parse in afterTextChanged.
                        if (amount.trim().length() == 1) {
                            amount = "0" + amount;
                        }
                        mSingleReadEnvelopEtMoneyAmount.setText(amount); //输入框中显示新的值
                        Editable ea = mSingleReadEnvelopEtMoneyAmount.getText();
                        mSingleReadEnvelopEtMoneyAmount.setSelection(ea.length()); //将光标移至文字末尾
                    }
                }
                if (position == 11) { //点击退格
                    String amount = mSingleReadEnvelopEtMoneyAmount.getText().toString().trim(); //输入框中原有的值
                    // Backspace on an empty field does nothing; otherwise one character is
                    // dropped, e.g. "12." becomes "12".
                    if (amount.length() > 0) {
                        amount = amount.substring(0, amount.length() - 1);
                        mSingleReadEnvelopEtMoneyAmount.setText(amount); //输入框中显示删除后的值
                        Editable ea = mSingleReadEnvelopEtMoneyAmount.getText();
                        mSingleReadEnvelopEtMoneyAmount.setSelection(ea.length()); //将光标移至文字末尾
                    }
                }
            }
        });

        // The keyboard's back area hides it with the slide-out animation.
        mSingleRedEnvelopesKeyboard.getLayoutBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSingleRedEnvelopesKeyboard.startAnimation(hideAnimation);
                mSingleRedEnvelopesKeyboard.setVisibility(View.GONE);
            }
        });

        // Returning false leaves the touch unconsumed, so the EditText still takes focus and
        // places the cursor while the custom keyboard appears.
        mSingleReadEnvelopEtMoneyAmount.setOnTouchListener((v, event) -> {
            showKeyboard(v);
            return false;
        });

        // Hides the custom keyboard if it is showing; returning false lets the greeting field
        // handle the touch as usual.
        mSingleReadEnvelopEdGreeting.setOnTouchListener((v, event) -> {
            if ((mSingleRedEnvelopesKeyboard.getVisibility() == View.VISIBLE)) {
                mSingleRedEnvelopesKeyboard.startAnimation(hideAnimation);
                mSingleRedEnvelopesKeyboard.setVisibility(View.GONE);
            }
            return false;
        });

        mSingleReadEnvelopEtMoneyAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 小数点后保留两位
                String moneyAmount = s.toString();
                // When more than two digits follow the point, the text is cut to two and written
                // back, e.g. "3.456" becomes "3.45" before DateUtils.formatDecimal. The setText
                // call runs this watcher again on the new text.
                if (moneyAmount.contains(".")) {
                    if (moneyAmount.length() - 1 - moneyAmount.indexOf(".") > 2) {
                        moneyAmount = moneyAmount.substring(0,
                                moneyAmount.indexOf(".") + 3);
                        mSingleReadEnvelopEtMoneyAmount.setText(DateUtils.formatDecimal(Float.valueOf(moneyAmount)));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                final String moneyAmount = mSingleReadEnvelopEtMoneyAmount.getText().toString().trim();
                // A positive amount is shown in the amount line and enables the send button. Zero,
                // e.g. "0.00", and an empty field both show a formatted zero and disable it.
                if (moneyAmount.length() > 0) {
                    // Subtracting zero leaves the value unchanged; BigDecimal only turns the text
                    // into a float here.
                    float totalMoney = new BigDecimal(moneyAmount).subtract(new BigDecimal("0.0")).floatValue();
                    if (totalMoney > 0) {
                        String moneyStr = String.format(getString(StringRes.count_money), moneyAmount);
                        mSingleRedEnvelopesTvMoney.setText(SpanUtils.twoColorText(moneyStr,
                                ColorResources.redpacket_top_bg, 1, getDimension(DimenRes.red_send_env_prefix),
                                getDimension(DimenRes.red_send_env_money)));
                        mSingleBtnGroupPutMoney.setEnabled(true);
                    } else {
                        mSingleRedEnvelopesTvMoney.setText(SpanUtils.twoColorText(String.format(getString(StringRes.count_money),
                                DateUtils.formatDecimal(0.0F)),
                                ColorResources.redpacket_top_bg, 1, getDimension(DimenRes.red_send_env_prefix),
                                getDimension(DimenRes.red_send_env_money)));
                        mSingleBtnGroupPutMoney.setEnabled(false);
                    }
                } else {
                    mSingleRedEnvelopesTvMoney.setText(SpanUtils.twoColorText(String.format(getString(StringRes.count_money),
                            DateUtils.formatDecimal(0.0F)),
                            ColorResources.redpacket_top_bg, 1, getDimension(DimenRes.red_send_env_prefix),
                            getDimension(DimenRes.red_send_env_money)));
                    mSingleBtnGroupPutMoney.setEnabled(false);
                }

            }
        });

        // An empty greeting is replaced by the default tips string before the presenter creates
        // the packet with the amount parsed as a float.
        mSingleBtnGroupPutMoney.setOnClickListener(v -> {
            String amount = mSingleReadEnvelopEtMoneyAmount.getText().toString().trim();
            String greeting = mSingleReadEnvelopEdGreeting.getText().toString().trim();
            if (greeting != null && greeting.length() == 0){
                greeting = getString(StringRes.read_packet_tips);
            }
            presenter.createRedPacket(targetId, greeting, Float.valueOf(amount));
        });
    }

    @Override
    public void initViews() {
        // The new presenter is not kept here; the presenter field is set only by setPresenter.
        new SingleRedEnvelopesPresenter(this);
        // Fetched once; the grid click handler looks up key text in this list by position.
        keyboardValues = mSingleRedEnvelopesKeyboard.getValueList();
        initAnimations();
        // The left close button finishes the whole hosting activity, not just this fragment.
        mSingleReadEnvelopBar.setLeftButton(StringRes.close, ColorResources.white, DrawableRes.redpacket_left_normal, DrawableRes.redpacket_left_press, (v) -> {
            mActivity.finish();
        });
        mSingleReadEnvelopBar.setTitle(StringRes.s_red_envelops, ColorResources.white);
        // The right-hand text opens YearRedPacketFragment.
        mSingleReadEnvelopBar.setRightText(StringRes.s_red_envelops_record, ColorResources.white, (v) -> {
            targetFragment(YearRedPacketFragment.class.getName());
        });
        mSingleReadEnvelopBar.setBarBackground(ColorResources.rp_top_red_color);

        // Initial amount line before any input; the text watcher replaces it on the first edit.
        String moneyStr = getString(StringRes.default_money);
        mSingleRedEnvelopesTvMoney.setText(SpanUtils.twoColorText(moneyStr, ColorResources.redpacket_top_bg, 1, getDimension(DimenRes.red_send_env_prefix),
                getDimension(DimenRes.red_send_env_money)));
        // Both branches keep the system keyboard away from the amount field. API 10 and below
        // clear its input type; newer versions hide soft input for the window and switch off
        // setShowSoftInputOnFocus through reflection.
        if (Build.VERSION.SDK_INT <= 10) {
            mSingleReadEnvelopEtMoneyAmount.setInputType(InputType.TYPE_NULL);
            mSingleReadEnvelopEtMoneyAmount.setInputType(InputType.TYPE_NULL);
        } else {
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setSoftInputShownOnFocus;
                setSoftInputShownOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setSoftInputShownOnFocus.setAccessible(true);
                setSoftInputShownOnFocus.invoke(mSingleReadEnvelopEtMoneyAmount, false);
                setSoftInputShownOnFocus.invoke(mSingleReadEnvelopEtMoneyAmount, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Kept from startPayment, and in the saved state, so that onActivityResult can send the
     * packet's id after payment.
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
        outState.putSerializable("redPacket", redPacket);
    }

    @Override
    public void startPayment(RedPaketSBack redPacket) {
        this.redPacket = redPacket;
        // The payment screen is resolved by class name through ActivityRouter. It receives the
        // packet id, mTname as order type and the red-packet page marker, and 0x1001 ties its
        // result back to onActivityResult.
        Intent intent = ActivityRouter.getIntent(mActivity, "com.fenlatro.app.mall.PaymentOptions");
        intent.putExtra("id", redPacket.mId);
        intent.putExtra("orderType", redPacket.mTname);
        intent.putExtra("fromPage", PaymentOptions.PAGE_RED);
        startActivityForResult(intent, 0x1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result under request code 0x1001 sends the message; other results
        // leave the screen open.
        if (Activity.RESULT_OK == resultCode) {
            if (0x1001 == requestCode) {
                String amount = mSingleReadEnvelopEtMoneyAmount.getText().toString().trim();
                String greeting = mSingleReadEnvelopEdGreeting.getText().toString().trim();
                if (greeting != null && greeting.length() == 0){
                    greeting = getString(StringRes.read_packet_tips);
                }
                // Relies on redPacket being set by startPayment or restored in onCreate; the
                // greeting default matches the one used when the packet was created.
                presenter.sendRedPacketMessage(targetId, greeting, redPacket.mId);
                mActivity.finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes a visible custom keyboard; only a later press reaches the default back
        // handling.
        if (mSingleRedEnvelopesKeyboard != null && (mSingleRedEnvelopesKeyboard.getVisibility() == View.VISIBLE)) {
            mSingleRedEnvelopesKeyboard.startAnimation(hideAnimation);
            mSingleRedEnvelopesKeyboard.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StatusBarUtil.setColor(getHostActivity(), Color.parseColor("#D24F44"));
        View v = inflater.inflate(LayoutRes.fragment_single_red_envelopes, container, false);
        // The Unbinder is kept in mUnbinder. Binding runs before super.onCreateView, so the view
        // fields are already set for whatever the superclass does from there.
        mUnbinder = ButterKnife.bind(this, v);
        super.onCreateView(inflater, container, savedInstanceState);
        return v;
    }
}
