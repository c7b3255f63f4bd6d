/*
 * Base RecyclerView adapter that routes item clicks and long clicks to listeners by adapter
 * position. onCreateViewHolder keeps a weak reference to the parent RecyclerView. onBindViewHolder
 * attaches the adapter itself as the click handler when a listener is set, and the click methods
 * resolve the tapped view's position through that RecyclerView. Subclasses supply onCreateItem and
 * onBindItem.
 */
package app.editor.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public abstract class ItemClickAdapter<V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> implements View.OnClickListener, View.OnLongClickListener {
    public OnItemClickListener itemClickListener;

    public OnItemLongClickListener itemLongClickListener;

    /**
     * Held weakly so the adapter alone does not keep the RecyclerView reachable; it is set in
     * onCreateViewHolder.
     */
    public WeakReference<RecyclerView> recyclerViewRef;

    public abstract void onBindItem(V holder, int position);

    @Override
    public void onClick(View v) {
        RecyclerView recyclerView = recyclerViewRef.get();
        if (recyclerView != null) {
            // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view it cannot
            // place, and that value is passed to the listener unchanged.
            int position = recyclerView.getChildAdapterPosition(v);
            itemClickListener.onItemClick(v, position);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        RecyclerView recyclerView = recyclerViewRef.get();
        if (recyclerView != null) {
            int position = recyclerView.getChildAdapterPosition(v);
            return itemLongClickListener.onItemLongClick(v, position);
        }
        // If the RecyclerView has been collected, the long click is still reported as consumed.
        return true;
    }

    public abstract V onCreateItem(ViewGroup parent, int viewType);

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        // Handlers are attached only for listeners already set when a row is bound, so a listener
        // set later reaches only rows bound afterward.
        if (holder != null) {
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(this);
            }
            if (itemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(this);
            }
            onBindItem(holder, position);
        }
    }

    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        // 记住所属的 RecyclerView，点击时用它查询条目位置
        if (recyclerViewRef == null || recyclerViewRef.get() != parent) {
            // The parent is stored whenever it differs from the one held, and the cast requires
            // the parent to be a RecyclerView.
            recyclerViewRef = new WeakReference<>((RecyclerView) parent);
        }
        return onCreateItem(parent, viewType);
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View v, int position);
    }
}
