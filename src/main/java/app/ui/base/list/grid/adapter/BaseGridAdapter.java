package app.ui.base.list.grid.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** Base of the grid adapters: one list of items, replaced by setData; subclasses draw a cell. */
public abstract class BaseGridAdapter<T> extends BaseAdapter {
    public final Context context;
    public List<T> data = new ArrayList<>();

    public BaseGridAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
