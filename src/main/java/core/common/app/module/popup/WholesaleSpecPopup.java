/*
 * Builds the wholesale spec popup entirely in code. A vertical layout holds an optional header of
 * price-table titles, a list of the product's spec groups, a numeric count field and a row of two
 * buttons. show() picks which buttons appear for a mode, and a tap runs submit() with that
 * button's action. submit() hands the order to the host activity cast to CommodityDetails.
 * Dismissing reports productInfo's spec list, the same list the adapter was given.
 */
package core.common.app.module.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.mall.CommodityDetails;
import com.fenlatro.app.mall.adapter.ProductSpecAdapter;
import com.fenlatro.app.mall.bean.ProductDetailBean;
import com.fenlatro.app.mall.bean.ProductSpecBean;

import java.util.List;

import app.core.base.AccountManager;
import app.mall.spec.popup.ProductSpecPopup;
import core.common.app.R;

/**
 * Spec choice of a wholesale product: the price table's fields as a header, the spec groups below;
 * a count and the button(s) its mode names, as ProductSpecPopup's; closing it reports the groups with
 * their chosen values.
 */
public class WholesaleSpecPopup {

    /**
     * Called on every dismissal, whichever way the popup closes.
     */
    public interface Callback {
        void onSpecsSelected(List<ProductSpecBean> productSpecBeans);
    }

    private final Activity activity;
    private final PopupWindow popup;
    private final ProductDetailBean.ProductInfoBean productInfo;
    /**
     * Optional. It is read only at dismiss time, so it can be set any time before the popup
     * closes.
     */
    private Callback callback;
    /**
     * Public so the host can read or preset the count; submit() reads its text.
     */
    public final EditText numberEdit;
    public final TextView addCartButton;
    public final TextView buyButton;

    public WholesaleSpecPopup(Activity activity, ProductDetailBean.ProductInfoBean productInfo, List<ProductDetailBean.ShowfieldBean> spec) {
        this.activity = activity;
        this.productInfo = productInfo;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        // A header is added only when a price table is given. With an empty list, an empty header
        // is still added.
        if (spec != null) {
            StringBuilder fields = new StringBuilder();
            for (ProductDetailBean.ShowfieldBean field : spec) {
                // Titles are joined by two spaces and trim() drops the trailing pair: "1-9" and
                // "10+" give "1-9  10+".
                fields.append(field.getTitle()).append("  ");
            }
            TextView header = new TextView(activity);
            header.setText(fields.toString().trim());
            content.addView(header);
        }
        RecyclerView groups = new RecyclerView(activity);
        groups.setLayoutManager(new LinearLayoutManager(activity));
        ProductSpecAdapter adapter = new ProductSpecAdapter(activity);
        // The adapter gets the product's own spec list, the list the dismiss listener later
        // reports.
        adapter.setData(productInfo.getSpec());
        groups.setAdapter(adapter);
        content.addView(groups);
        numberEdit = new EditText(activity);
        numberEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Starts at 1, the smallest count submit() accepts.
        numberEdit.setText("1");
        content.addView(numberEdit);
        LinearLayout buttons = new LinearLayout(activity);
        // These two strings are what submit() receives; they differ from the mode strings show()
        // takes.
        addCartButton = button(buttons, "shopcar");
        buyButton = button(buttons, "nowbuy");
        content.addView(buttons);
        // Focusable, so the count field can take keyboard input and a back press closes the popup.
        popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, even an empty one, lets outside touches dismiss the popup on
        // older Android versions.
        popup.setBackgroundDrawable(new ColorDrawable());
        // Runs however the popup closes, reporting the spec list as it stands then; submit()
        // itself does not close the popup.
        popup.setOnDismissListener(() -> {
            if (callback != null) {
                callback.onSpecsSelected(productInfo.getSpec());
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private TextView button(LinearLayout row, String mode) {
        TextView button = new TextView(activity);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(0xFFFFFFFF);
        button.setOnClickListener(v -> submit(mode));
        // Width 0 with weight 1 makes the visible buttons share the row, and a lone button fills
        // it. The height is 44dp in pixels: 44 × 3.0 = 132 px at density 3.
        row.addView(button, new LinearLayout.LayoutParams(0, (int) (44 * activity.getResources().getDisplayMetrics().density), 1));
        return button;
    }

    /**
     * Opens at the bottom; the mode names the action that follows: "" both buttons, "addcar" or
     * "buy" only that one, labelled OK.
     */
    public void show(String mode) {
        // An empty or null mode shows both buttons. "addcar" or "buy" shows only that button, and
        // any other mode shows none.
        boolean both = TextUtils.isEmpty(mode);
        addCartButton.setVisibility(both || "addcar".equals(mode) ? View.VISIBLE : View.GONE);
        buyButton.setVisibility(both || "buy".equals(mode) ? View.VISIBLE : View.GONE);
        addCartButton.setText(both ? R.string.mall_866 : R.string.ok);
        buyButton.setText(both ? R.string.mall_611 : R.string.ok);
        addCartButton.setBackgroundResource(both ? R.drawable.shop_theme_gra_left_c20 : R.drawable.default_btn_bg);
        buyButton.setBackgroundResource(both ? R.drawable.shop_theme_light_gra_right_c20 : R.drawable.default_btn_bg);
        // Anchored to the decor view so it sits at the window's bottom edge whichever view called
        // show().
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Adds the count to the cart ("shopcar") or buys it ("nowbuy"): the chosen specs' variant, else
     * the product's own; logged out opens the login, a count below 1 sends nothing.
     */
    private void submit(String mode) {
        // The login check runs first, so a logged-out tap opens the login screen whatever the
        // count.
        if (AccountManager.getInstance().getAccount() == null) {
            ActivityRouter.startEmptyContentActivity(activity, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
            return;
        }
        String num = numberEdit.getText().toString();
        // Non-numeric text, an empty field or a number too large for an int throws and is treated
        // like a count below 1.
        try {
            if (Integer.parseInt(num) < 1) {
                return;
            }
        } catch (NumberFormatException ex) {
            return;
        }
        // Throws ClassCastException if the popup was opened from any other activity.
        CommodityDetails page = (CommodityDetails) activity;
        String id = productInfo.getProduct_id() + "";
        // Only the no-spec path branches on mode here; with specs, the page receives the mode
        // itself. Any mode other than "nowbuy" adds to the cart.
        String specs = ProductSpecPopup.getSpecIds(productInfo.getSpec());
        if (!specs.isEmpty()) {
            page.submitWithSpec(id, num, specs, mode);
        } else if ("nowbuy".equals(mode)) {
            page.buyNow(num, productInfo.getProduct_ext_id());
        } else {
            page.addToCart(id, num, productInfo.getProduct_ext_id());
        }
    }
}
