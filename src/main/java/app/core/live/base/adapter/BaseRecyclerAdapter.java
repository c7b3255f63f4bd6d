/*
 * Subclasses make and fill the view holder for one item type. The AdapterHelper that hosts them is
 * set afterwards through setAdapter and is null until then.
 */
package app.core.live.base.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.adapter.AdapterHelper;

/** Creates and binds the rows of one item type inside an AdapterHelper. */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> {
    private AdapterHelper adapter;

    public abstract VH createViewHolder(LayoutInflater inflater, ViewGroup parent);

    public abstract void bindItem(VH holder, T item);

    public void setAdapter(AdapterHelper adapter) {
        this.adapter = adapter;
    }

    public AdapterHelper getAdapter() {
        return adapter;
    }
}
