/*
 * A bottom sheet for choosing a recharge amount, either from a three-column grid of presets taken
 * from a LiveChongZhiBean or by typing a custom amount, with a live preview of the gold that
 * amount buys. Callers set the bean and an AmountListener before showing the dialog. Every chosen
 * amount, preset or typed, goes through submitAmount, which closes the dialog and passes the
 * amount string to the listener.
 */
package app.live.dialog2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.adapter2.LiveChargeAdapter;
import app.live.dialog.BaseLayoutFragment;
import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;

import com.fenlatro.lives.model.LiveChongZhiBean;

import app.core.base.widget.toast.ToastUtils;
import app.ads.DensityUtil;
import app.ui.util.ViewBinder;
import app.ui.util.adapter.AdapterHelper;

import java.math.BigDecimal;

public class RechargeDialog extends BaseLayoutFragment {
    public TextView goldText;
    public RecyclerView recyclerView;
    /**
     * Set through setBean before showing; initData and the conversion preview both read it.
     */
    public LiveChongZhiBean bean;
    public EditText amountInput;
    public LinearLayout customLayout;
    public LinearLayout convertLayout;
    public AmountListener listener;
    public TextView convertNumText;
    public AdapterHelper adapter;



    public static RechargeDialog newInstance() {
        Bundle args = new Bundle();
        RechargeDialog fragment = new RechargeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // Without a bean, the balance text and the preset grid are left unfilled.
        if (bean == null) {
            return;
        }
        goldText.setText(bean.getGold_num());
        adapter = new AdapterHelper();
        // Tapping a preset submits that item's string directly as the amount.
        LiveChargeAdapter liveChargeAdapter = new LiveChargeAdapter(new LiveChargeAdapter.OnChargeClickListener() {
            @Override
            public void onChargeClick(int position, String item) {
                //输入充值金额
                submitAmount(item);

            }
        });
        adapter.register(LiveChongZhiBean.ListBean.class, liveChargeAdapter);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setItems(bean.getList());
        adapter.notifyDataSetChanged();

    }

    @Override
    public int getLayoutId() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getDialog().getWindow().setAttributes(lp);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return LayoutRes.dialog_live_chongzhi;
    }

    @Override
    public void initViews(View view) {
        ViewBinder.bind(view);
        //初始化
        goldText = view.findViewById(ViewIds.tvYuE);
        recyclerView = view.findViewById(ViewIds.rvList);
        amountInput = view.findViewById(ViewIds.etNum);
        customLayout = view.findViewById(ViewIds.zidingyi);
        convertLayout = view.findViewById(ViewIds.zhuanhua);
        convertNumText = view.findViewById(ViewIds.zhuanhua_num);
        amountInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action is handled, and it is consumed by returning
                // true. Empty input shows a toast and leaves the dialog open; other actions return
                // false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String input = amountInput.getText().toString().trim();
                    if (!TextUtils.isEmpty(input)) {
                        submitAmount(input);
                    } else {
                        ToastUtils.show("");
                    }
                    return true;
                    }
                return false;
            }
        });
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is read from the field and trimmed, so input made only of spaces counts
                // as empty.
                String money = amountInput.getText().toString().trim();
                if (!TextUtils.isEmpty(money) && !"".equals(money)) {
                    if (money.startsWith("")){
                        money = "" + money;
                    }
                    convertLayout.setVisibility(View.VISIBLE);
                    convertNumText.setVisibility(View.VISIBLE);
                    customLayout.setBackgroundResource(DrawableRes.round_f8_f4cd21_c2);
                    try {
                        // The preview is pct_togold multiplied by the typed amount using exact
                        // decimals. For example, a rate of 10 and an input of 2.5 give 25.0, and
                        // toPlainString keeps large results out of scientific notation.
                        BigDecimal gold_per_yuan = new BigDecimal(bean.getPct_togold());
                        BigDecimal yuan = new BigDecimal(money);
                        BigDecimal multiply = gold_per_yuan.multiply(yuan);
                        convertNumText.setText(multiply.toPlainString());
                    } catch (NumberFormatException e) {
                        // A partial amount such as "." has no conversion yet
                        convertLayout.setVisibility(View.GONE);
                        convertNumText.setVisibility(View.GONE);
                    }
                } else {
                    convertLayout.setVisibility(View.GONE);
                    convertNumText.setVisibility(View.GONE);
                    // Clearing the input hides the preview and restores the plain background of
                    // the custom-amount box.
                    customLayout.setBackgroundResource(DrawableRes.round_f8_c2);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    /**
     * Without a listener this does nothing, not even close the dialog. With one, the dialog is
     * dismissed before the callback runs.
     */
    public final void submitAmount(String item) {
        if (listener != null) {
            dismiss();
            listener.onAmountSubmitted(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        int w = DensityUtil.getScreenWidth(getContext());
        // 274dp of height, at full screen width.
        int h = DensityUtil.dp2px(getContext(), 274);
        getDialog().getWindow().setLayout(w, h);

    }

    @Override
    public void onStart() {
        super.onStart();
    }


    public RechargeDialog setBean(LiveChongZhiBean bean) {
        this.bean = bean;
        return this;
    }

    public RechargeDialog setListener(AmountListener listener) {
        this.listener = listener;
        return this;
    }

    public interface AmountListener {
        void onAmountSubmitted(String number);
    }

    public RechargeDialog showDialog(FragmentManager manager, String tag) {
        // The isAdded check stops a second call from adding the same fragment again while it is
        // already attached.
        if (!isAdded()) {
            show(manager, tag);
        }
        return this;
    }

}
