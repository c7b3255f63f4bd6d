/*
 * Backs a ListView-style widget with a list of report reasons that the user toggles on and off.
 * Selections live in selectedReasons, keyed by the position as a decimal string and mapped to that
 * position's reason text. getView reads this map to choose selected or default colors and
 * background, and each click flips the entry and redraws everything through notifyDataSetChanged.
 * getSelectedText turns the map into a comma-joined string, and clearSelection empties it.
 */
package app.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.ui.ids.ColorResources;
import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportReasonAdapter extends BaseAdapter {
    public Context context;
    public List<String> reasons = new ArrayList<>();
    /**
     * Keys are positions written as strings ("0", "1", ...), not reason texts, so two identical
     * reasons can be selected independently. The entries go stale if the reasons list is
     * reordered.
     */
    public Map<String, String> selectedReasons = new HashMap<>();

    public ReportReasonAdapter(Context context, List<String> reasons) {
        this.reasons = reasons;
        this.context = context;
    }

    public void clearSelection() {
        selectedReasons.clear();
        notifyDataSetChanged();
    }

    /**
     * Walks positions in list order rather than click order. With reasons [A, B, C] and positions
     * 2 then 0 selected, the loop builds "A,C," and the trailing comma is then cut to give "A,C";
     * with nothing selected it returns "".
     */
    public String getSelectedText() {
        String result = "";
        for (int i = 0; i < reasons.size(); i++) {
            String text = selectedReasons.get("" + i);
            if (!TextUtils.isEmpty(text)) {
                result += text + ",";
            }
        }
        if (result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    @Override
    public int getCount() {
        if (reasons == null) {
            return 0;
        }
        return reasons.size();
    }

    @Override
    public Object getItem(int position) {
        return reasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReasonViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutRes.item_jubao, parent, false);
            holder = new ReasonViewHolder();
            holder.reasonView = convertView.findViewById(ViewIds.leixing);
            convertView.setTag(holder);
        } else {
            holder = (ReasonViewHolder) convertView.getTag();
        }

        // Text, colors and background are all set on every call because a recycled row may come
        // from a selected or an unselected position.
        holder.reasonView.setText(reasons.get(position));

        if (selectedReasons.get("" + position) != null) {
            holder.reasonView.setTextColor(context.getResources().getColor(ColorResources.color_fd2c53));
            holder.reasonView.setBackgroundResource(DrawableRes.round_fff6f7_fd2c53_c2);
        } else {
            holder.reasonView.setTextColor(context.getResources().getColor(ColorResources.default_text_color));
            holder.reasonView.setBackgroundResource(DrawableRes.round_f8_cc_c2);
        }

        // The lambda captures this call's position and replaces any listener from an earlier bind,
        // so a click on a recycled row toggles the position it shows now. notifyDataSetChanged
        // makes every visible row recompute its colors.
        holder.reasonView.setOnClickListener(v -> {
            if (selectedReasons.get("" + position) != null) {
                selectedReasons.remove("" + position);
            } else {
                selectedReasons.put("" + position, reasons.get(position));
            }
            notifyDataSetChanged();
        });
        return convertView;
    }


    public class ReasonViewHolder {
        public TextView reasonView;
    }
}
