/*
 * Full-screen popup listing search menu options, opened and closed with toggle against an anchor
 * view. updateMenuItems supplies the list that the adapter shows and the click handler reads. A
 * row tap marks only that item selected, refreshes the list, dismisses the popup and reports the
 * item's value. A tap on the content view outside the rows dismisses it.
 */
package app.live.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import app.modules.video.bean.LiveMenuItem;
import app.ui.ids.LayoutRes;
import app.ui.ids.StyleIds;
import app.ui.ids.ViewIds;

import com.fenlatro.newlivevideo.seach.LiveVideoSeachMenuAdapter;

import java.util.List;

public class LiveSearchMenuPopup extends BasePopupWindow {
    private LiveVideoSeachMenuAdapter adapter;
    private OnItemSelectedListener itemListener;

    public void setItemListener(OnItemSelectedListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Holds the title of the last tapped item and stays empty until a row is tapped.
     */
    private String selectedText = "";//默认未选择

    /**
     * Same reference that is handed to the adapter, so select-status changes made in the click
     * handler are what the adapter redraws.
     */
    private List<LiveMenuItem> menuItems;

    public LiveSearchMenuPopup(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root because the popup content has no parent view to attach to.
        View view = inflater.inflate(LayoutRes.live_video_menu_pop, null);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setAnimationStyle(StyleIds.AnimationPopup);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#66000000"));
        setBackgroundDrawable(dw);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);

        ListView listview = (ListView) view.findViewById(ViewIds.listview);
        adapter = new LiveVideoSeachMenuAdapter(context);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps a single selection: every status is reset to 0 and only the tapped one is
                // set to 1. Example: tapping position 1 of three items gives 0, 1, 0.
                for (int i = 0; i < menuItems.size(); i++) {
                    menuItems.get(i).setSelectStatus(0);
                    if (position == i) {
                        menuItems.get(i).setSelectStatus(1);
                    }
                }
                selectedText = menuItems.get(position).getTitle();
                adapter.notifyDataSetChanged();
                dismiss();
                // The listener runs after dismiss and must be set; it receives the clicked
                // position and that item's value.
                itemListener.onItemSelected(position, menuItems.get(position).getValue());
            }
        });

        // Taps that reach the content view itself dismiss the popup; list rows are handled by the
        // item click listener.
        view.setOnClickListener(v -> {
            this.dismiss();
        });
    }

    public void updateMenuItems(List<LiveMenuItem> menuItems) {
        // A null or empty list is ignored, so the previously shown items and click targets stay in
        // place.
        if (menuItems == null || menuItems.size() <= 0) {
            return;
        }
        this.menuItems = menuItems;
        adapter.setMenus(menuItems);
        adapter.notifyDataSetChanged();
    }

    public void toggle(View view) {
        // Each call flips the state: it shows the popup when hidden and dismisses it when shown.
        if (!isShowing()) {
            if (Build.VERSION.SDK_INT < 24) {
                showAsDropDown(view);
            } else {
                // from API 24 the popup is placed right below the anchor with showAtLocation
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // Example: an anchor whose top is at y 200 and whose height is 96 puts the popup's
                // top at y 296, flush with the left edge of the screen.
                showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] + view.getHeight());
                update();
            }
        } else {
            dismiss();
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position, String content);
    }
}
