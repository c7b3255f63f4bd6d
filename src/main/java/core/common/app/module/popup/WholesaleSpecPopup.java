package core.common.app.module.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.mall.adapter.ProductSpecAdapter;
import com.fenlatro.app.mall.bean.ProductDetailBean;
import com.fenlatro.app.mall.bean.ProductSpecBean;

import java.util.List;

/**
 * Spec choice of a wholesale product: the price table's fields as a header, the spec groups below;
 * closing it reports the groups with their chosen values.
 */
public class WholesaleSpecPopup {

    public interface Callback {
        void onSpecsSelected(List<ProductSpecBean> productSpecBeans);
    }

    private final Activity activity;
    private final PopupWindow popup;
    private Callback callback;

    public WholesaleSpecPopup(Activity activity, ProductDetailBean.ProductInfoBean productInfo, List<ProductDetailBean.ShowfieldBean> spec) {
        this.activity = activity;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        if (spec != null) {
            StringBuilder fields = new StringBuilder();
            for (ProductDetailBean.ShowfieldBean field : spec) {
                fields.append(field.getTitle()).append("  ");
            }
            TextView header = new TextView(activity);
            header.setText(fields.toString().trim());
            content.addView(header);
        }
        RecyclerView groups = new RecyclerView(activity);
        groups.setLayoutManager(new LinearLayoutManager(activity));
        ProductSpecAdapter adapter = new ProductSpecAdapter(activity);
        adapter.setData(productInfo.getSpec());
        groups.setAdapter(adapter);
        content.addView(groups);
        popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.setOnDismissListener(() -> {
            if (callback != null) {
                callback.onSpecsSelected(productInfo.getSpec());
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Opens at the bottom; the mode ("", "addcar", "buy") names the action that follows. */
    public void show(String mode) {
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
