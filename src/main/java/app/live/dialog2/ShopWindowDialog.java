/*
 * A bottom sheet listing shop-window items, with an item count, an add button and an empty view.
 * setItems stores the data and tabIndex; once the views exist it also updates the empty view and
 * the count, and it builds the list the first time items arrive. Row actions and the add button
 * both report through ShopListener.onShopItemSelected.
 */
package app.live.dialog2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.fenlatro.lives.model.ChuChuangBean;
import com.fenlatro.lives.ui.adapter.ShopWindowAdapter;

import app.live.dialog.BaseLayoutFragment;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;

import app.ads.DensityUtil;
import app.ui.util.ViewBinder;

import java.util.ArrayList;
import java.util.List;

public class ShopWindowDialog extends BaseLayoutFragment {


    public ListView shopListView;
    public TextView countText;
    public TextView addButton;
    public ShopWindowAdapter adapter;
    public View emptyView;
    /**
     * 0 shows the add button and any other value hides it; the value is also passed to
     * ShopWindowAdapter.
     */
    public int tabIndex=0;
    public List<ChuChuangBean> items = new ArrayList<>();


    public static ShopWindowDialog newInstance() {
        Bundle args = new Bundle();
        ShopWindowDialog fragment = new ShopWindowDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        if (tabIndex == 0) {
            addButton.setVisibility(View.VISIBLE);
        } else {
            addButton.setVisibility(View.GONE);
        }
        // With no items, the count is cleared and the empty view shown, and no adapter is created,
        // so no row action listener is attached either.
        if (items == null || items.size() < 1 ) {
            countText.setText("");
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        countText.setText("" + items.size() + "");
        adapter = new ShopWindowAdapter(getActivity(), items, tabIndex);
        shopListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The adapter forwards each row action's id, position and action code unchanged.
        adapter.setActionListener(new ShopWindowAdapter.OnItemActionListener() {
            @Override
            public void onItemAction(String id, int position, int action) {
                if (listener != null) {
                    listener.onShopItemSelected(id, position, action);
                }
            }
        });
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
        return LayoutRes.dialog_shop_window;
    }

    @Override
    public void initViews(View view) {
        ViewBinder.bind(view);
        // 初始化listview
        shopListView = view.findViewById(ViewIds.room_shopwindow_list);
        countText = view.findViewById(ViewIds.shop_window_num);
        addButton = view.findViewById(ViewIds.add_shop_window);
        addButton.setOnClickListener(v -> {
            if (listener != null) {
                // The add button reports an empty id, mode 0 and action 4, then closes the dialog
                // whether or not a listener is set.
                listener.onShopItemSelected("", 0, 4);
            }
            dismiss();
        });
        emptyView = view.findViewById(ViewIds.nodata);
    }

    /**
     * data must not be null because addAll runs first. A non-null countText means initViews has
     * already run; before that, the data and tabIndex are only stored for initData to use.
     */
    public void setItems(List<ChuChuangBean> data, String otherId, int tabIndex) {
        items.clear();
        items.addAll(data);
        this.tabIndex = tabIndex;
        if (countText != null) {
            if (data == null || data.size() < 1) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                // A window first shown empty has no list yet
                if (shopListView.getAdapter() == null) {
                    initData();
                }
            }
            countText.setText("" + data.size() + "");
        }
    }

    public ShopListener listener;

    public void setListener(ShopListener listener) {
        this.listener = listener;
    }

    public interface ShopListener {
        void onShopItemSelected(String productId, int mode, int action);
    }

    public ShopWindowDialog showDialog(FragmentManager manager, String tag) {
        // When the dialog is already added, it is not shown again; the existing adapter is
        // refreshed instead, because it was built on this same items list.
        if (!isAdded()) {
            show(manager, tag);
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        int w = DensityUtil.getScreenWidth(getContext());
        // 420dp of height, at full screen width.
        int h = DensityUtil.dp2px(getContext(), 420);
        getDialog().getWindow().setLayout(w, h);

    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
