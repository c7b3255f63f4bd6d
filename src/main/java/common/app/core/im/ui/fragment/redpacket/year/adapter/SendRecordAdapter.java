package common.app.core.im.ui.fragment.redpacket.year.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlatro.app.R;
import com.fenlatro.app.im.pojo.redpacket.RedPactetSList;

import java.util.ArrayList;
import java.util.List;

import app.common.DateUtils;

/** Send red packet records, page after page. */
public class SendRecordAdapter extends BaseAdapter {
    public final Context context;
    public final List<RedPactetSList.Record> records = new ArrayList<>();

    public SendRecordAdapter(Context context, List<RedPactetSList.Record> records) {
        this.context = context;
        addItems(records);
    }

    public void addItems(List<RedPactetSList.Record> items) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rp_record, parent, false);
        }
        RedPactetSList.Record record = records.get(position);
        ((TextView) convertView.findViewById(R.id.rp_record_name)).setText(record.mBlessing);
        ((TextView) convertView.findViewById(R.id.rp_record_time)).setText(DateUtils.formatDateTimeMinutes(record.mTime));
        ((TextView) convertView.findViewById(R.id.rp_record_amount)).setText(String.valueOf(record.mAmount));
        return convertView;
    }
}
