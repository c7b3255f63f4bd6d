/*
 * Keeps its own growing list of red packet records and binds each record to one row. New pages are
 * appended with addItems.
 */
package common.app.core.im.ui.fragment.redpacket.year.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlatro.app.R;
import com.fenlatro.app.im.pojo.redpacket.RedPacketRecord;

import java.util.ArrayList;
import java.util.List;

import app.common.DateUtils;

/** Sent or received red packet records, page after page: each row's title, time and amount. */
public class RedPacketRecordAdapter extends BaseAdapter {
    public final Context context;
    /**
     * The adapter owns this list. Callers' lists are copied in element by element and are never
     * kept.
     */
    public final List<RedPacketRecord> records = new ArrayList<>();

    public RedPacketRecordAdapter(Context context, List<? extends RedPacketRecord> records) {
        this.context = context;
        addItems(records);
    }

    /**
     * Appends after the existing rows and ignores null. It does not notify the list view, so the
     * caller must call notifyDataSetChanged for the new rows to show.
     */
    public void addItems(List<? extends RedPacketRecord> items) {
        if (items != null) records.addAll(items);
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list offers one and inflates a new one only otherwise.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rp_record, parent, false);
        }
        // Title, minute-precision time and amount are bound as they are; the amount shows its raw
        // String.valueOf form.
        RedPacketRecord record = records.get(position);
        ((TextView) convertView.findViewById(R.id.rp_record_name)).setText(record.title());
        ((TextView) convertView.findViewById(R.id.rp_record_time)).setText(DateUtils.formatDateTimeMinutes(record.mTime));
        ((TextView) convertView.findViewById(R.id.rp_record_amount)).setText(String.valueOf(record.mAmount));
        return convertView;
    }
}
