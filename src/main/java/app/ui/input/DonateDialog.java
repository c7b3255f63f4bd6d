/*
 * Bottom-sheet dialog that asks for a quantity and shows the total as price times quantity. On
 * submit it opens a PasswordDialog and forwards the hashed password and the quantity to a
 * DonateListener. The "price" and "name" arguments are read in onCreateDialog, views are bound in
 * onCreateView, and listeners, the quantity watcher and the delayed keyboard request are set in
 * onActivityCreated. A global-layout listener compares the visible bottom edge of the activity
 * window with its first-seen value to detect the keyboard closing, and then dismisses the dialog.
 */
package app.ui.input;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.ads.DensityUtils;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.ui.ids.StyleIds;
import app.ui.ids.ViewIds;

import java.math.BigDecimal;

public class DonateDialog extends BottomSheetDialogFragment implements PasswordDialog.PasswordListener {

    private EditText numberEdit;
    private TextView nameView;
    private TextView moneyView;
    private TextView submitButton;
    private ImageView closeImage;

    /**
     * 价格
     */
    private String price;
    private String productName;

    private DonateListener listener;
    /**
     * Integer.MIN_VALUE marks initialBottom as not yet measured. maxBottom holds the latest bottom
     * edge seen below the initial one, which is the edge while the keyboard is up. It stays at
     * Integer.MAX_VALUE until then, so the dismiss check cannot fire before a keyboard has been
     * seen.
     */
    private int initialBottom = Integer.MIN_VALUE;
    private int maxBottom = Integer.MAX_VALUE;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new FullScreenDialog(getContext(), StyleIds.BottomSheetEdit);
        initArguments();
        return dialog;
    }

    private void initArguments() {
        price = getArguments().getString("price");
        productName = getArguments().getString("name");
        keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                requireActivity().getWindow().getDecorView().getGlobalVisibleRect(r);
                // Example: the first pass sees bottom 2000, so initialBottom becomes 2000. The
                // keyboard opens and bottom becomes 1200, which is below 2000, so maxBottom
                // becomes 1200. The keyboard closes, bottom is 2000 again, which is above 1200, so
                // the dialog dismisses.
                if (initialBottom == Integer.MIN_VALUE){
                    initialBottom = r.bottom;
                    return;
                }
                //如果之后的bottom高度比初始bottom高度小,记录下这个值。
                if (r.bottom < initialBottom){
                    maxBottom = r.bottom;
                }
                if(r.bottom > maxBottom) {
                    dismiss();
                }
            }
        };
    }

    private void initViews(View root) {
        // Fixes the root at full width and 260 dp high, converted to pixels for the current screen
        // density.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(),260)));
        numberEdit = (EditText) root.findViewById(ViewIds.numEdit);
        closeImage = (ImageView)root.findViewById(ViewIds.closeImgs);
        moneyView = (TextView) root.findViewById(ViewIds.moneyTvs);
        submitButton = (TextView) root.findViewById(ViewIds.submintBtn);
        nameView = (TextView)root.findViewById(ViewIds.tv_gifname);
        nameView.setText(productName);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The layout listener added here is removed in onDestroyView. Without that removal it would
        // stay on the decor view after this dialog is gone.
        super.onActivityCreated(savedInstanceState);
        // 获取Window的DecorView
        final View decorView = getDialog().getWindow().getDecorView();
        // 设置监听OnGlobalLayoutListener
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);

        closeImage.setOnClickListener(v->dismiss());
        submitButton.setOnClickListener(v->{
            // Only emptiness is checked here. The quantity is read again in onPasswordInput once
            // the password step completes.
            if(TextUtils.isEmpty(numberEdit.getText().toString())){
                Toast.makeText(getContext(),"请输入数量！",Toast.LENGTH_SHORT).show();
                return;
            }
            showPasswordDialog();
        });

        numberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Without a price, no total is shown. Otherwise the text is parsed as a BigDecimal
                // and multiplied exactly, so price "1.5" and quantity "3" give "4.5", placed
                // between the two string resources.
                if(TextUtils.isEmpty(price)){
                    return;
                }
                if(!TextUtils.isEmpty(s)&&!"".equals(s.toString())) {
                    BigDecimal mPrice = new BigDecimal(price);
                    BigDecimal mMultiplicand = new BigDecimal(s.toString());
                    BigDecimal result = mPrice.multiply(mMultiplicand);
                    moneyView.setText(getString(StringRes.dashang_kouchu)+result.toString()+getString(StringRes.dashang_danwei));
                }else{
                    // Emptying the quantity field also clears the total.
                    moneyView.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Focus and showSoftInput are delayed 100 ms so they run once the dialog window is
        // showing.
        numberEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                numberEdit.requestFocus();
                numberEdit.requestFocusFromTouch();
                InputMethodManager imm = (InputMethodManager) requireContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(numberEdit, 0);
            }
        }, 100);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutRes.layout_input_dashang, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The dialog is still set here; super.onDestroyView() clears it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && getDialog() != null && getDialog().getWindow() != null) {
            // JELLY_BEAN is the API level that added removeOnGlobalLayoutListener, hence the
            // version check.
            getDialog().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }
        // Each guard returns early instead of throwing when the dialog, window, decor view or
        // observer is missing.
        if(getDialog()==null){
            return;
        }
        if(getDialog().getWindow()==null){
            return;
        }
        if(getDialog().getWindow().getDecorView()==null){
            return;
        }
        if(getDialog().getWindow().getDecorView().getViewTreeObserver()==null){
            return;
        }
        getDialog().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
    }

    /**
     * The password dialog calls back into onPasswordInput on this fragment and is shown through
     * the same fragment manager that holds this dialog.
     */
    private void showPasswordDialog() {
        PasswordDialog passwordDialog = new PasswordDialog();
        passwordDialog.setListener(this);
        passwordDialog.show(getFragmentManager()," InputPaw");
    }

    public void setListener(DonateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPasswordInput(String password) {
        // The quantity is read when the password arrives, so edits made while the password sheet
        // is open are included. With no DonateListener set, nothing is sent and this dialog stays
        // open.
        String number = numberEdit.getText().toString();
        if(listener!=null){
            listener.onDonate(password,number);
            dismiss();
        }
    }

    /**
     * 打赏监听
     */
    public interface DonateListener{
        /**
         * password is the hashed value from PasswordDialog; number is the raw quantity text.
         */
        void onDonate(String password,String number);
    }
}
