/*
 * Shows a 420dp bottom dialog listing one of three room lists chosen by type (0, 1 or 2), with
 * loading and changes routed through LiveRoomAnchorFragment. Pull-to-refresh resets page to 1 and
 * load-more increments it, then requestData asks the presenter for that page. onDataLoaded
 * replaces the list on page 1 and appends on later pages. Tapping a row stores its position and
 * asks the presenter to change that user, and removeItem later drops that row. The items list is
 * shared with the adapter, so every change shows after notifyDataSetChanged.
 */
package app.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlatro.app.my.view.NoDataView;
import com.fenlatro.lives.model.LiveHeiManageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ads.DensityUtils;
import app.live.player.ui.LiveRoomAnchorFragment;
import app.ui.adapter.LiverHeiManageAdapter;
import app.ui.ids.LayoutRes;
import app.ui.ids.StyleIds;
import app.ui.ids.ViewIds;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

//直播间管理员，直播间禁言，直播间黑名单,列表dialog
public class ManageListDialog {
    public Dialog dialog;
    public LiverHeiManageAdapter adapter;
    public List<LiveHeiManageBean> items = new ArrayList<>();
    public Context context;
    public ListView listView;
    /**
     * One-based page for paged requests; type 0 requests ignore it.
     */
    public int page = 1;
    public SmartRefreshLayout refreshLayout;
    public NoDataView noDataView;
    public int type = 0;
    /**
     * -1 means no row is waiting for removal.
     */
    public int pendingPosition = -1;
    public TextView title;
    public LiveRoomAnchorFragment presenter;

    public void resetPage() {
        page = 1;
    }

    /**
     * Ends both the refresh and the load-more indicators, whichever one started the request. On
     * page 1 the old rows are replaced; on a later page an empty result keeps the existing rows.
     */
    public void onDataLoaded(List<LiveHeiManageBean> result) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (page == 1) {
            items.clear();
        }
        items.addAll(result);
        if (items.size() == 0) {
            setListVisible(false);
        } else {
            setListVisible(true);
        }
        adapter.notifyDataSetChanged();
    }


    public final void setListVisible(boolean visible) {
        if (visible) {
            refreshLayout.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when no row is pending, and resets the marker afterwards, so a second call
     * cannot remove another row.
     */
    public void removeItem() {
        if (pendingPosition < 0) {
            return;
        }
        items.remove(pendingPosition);
        adapter.notifyDataSetChanged();
        if (items.size() == 0) {
            setListVisible(false);
        }
        pendingPosition = -1;
    }

    public ManageListDialog(Context context, LiveRoomAnchorFragment presenter, List<LiveHeiManageBean> items, int type) {
        this.context = context;
        // The caller's list becomes the adapter's list in setupViews, so the caller and this
        // dialog see the same rows.
        this.items = items;
        this.type = type;
        this.presenter = presenter;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(LayoutRes.dialog_bottom_liver_manage_list, null);
        title = v.findViewById(ViewIds.title);
        listView = v.findViewById(ViewIds.listview);
        refreshLayout = v.findViewById(ViewIds.refreshLayout);
        noDataView = v.findViewById(ViewIds.no);
        v.findViewById(ViewIds.back_img).setOnClickListener(view -> ManageListDialog.this.dismiss());
        // Runs after the views are looked up, since it uses title, refreshLayout, noDataView and
        // listView.
        setupViews();
        Dialog dialog = new Dialog(this.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //无需标题
        // The content is fixed at 420dp tall, and the window's WRAP_CONTENT height below fits
        // that.
        dialog.setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this.context, 420)));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        //动画
        layoutParams.windowAnimations = StyleIds.dialogAnim;
        dialogWindow.setAttributes(layoutParams);
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Type 0 requests without a page, types 1 and 2 pass the current page, and any other type
     * requests nothing.
     */
    public final void requestData() {
        if (type == 0) {
            presenter.requestManageList();
        } else if (type == 1) {
            presenter.requestMuteList(page);
        } else if (type == 2) {
            presenter.requestBlacklist(page);
        }
    }

    public void setupViews() {
        if (items.size() == 0) {
            setListVisible(false);
        }
        if (type == 0) {
            title.setText("管理员名单");

            // The admin list request takes no page, so only refresh is offered for it.
            refreshLayout.setEnableLoadMore(false);
        } else if (type == 1) {
            title.setText("禁言名单");
        } else if (type == 2) {
            title.setText("拉黑名单");
        }
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                requestData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestData();
            }
        });
        adapter = new LiverHeiManageAdapter(context, items);
        listView.setAdapter(adapter);
        adapter.setListener(new LiverHeiManageAdapter.LiverItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Saved so removeItem knows which row to drop once the presenter's change
                // completes. Types 1 and 2 both call setUserBanned and differ only in the second
                // argument.
                pendingPosition = position;
                if (type == 0) { // manager
                    presenter.setUserAdminState(items.get(position).getUserId(), 2);
                } else if (type == 1) { // talk
                    presenter.setUserBanned(items.get(position).getUserId(), 1, 0);
                } else if (type == 2) { // blacklist
                    presenter.setUserBanned(items.get(position).getUserId(), 0, 0);
                }
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
