/*
 * addHeaderView wraps the current adapter in HeaderAdapter. HeaderAdapter reports one more item
 * than the inner adapter and shifts every inner position by one. It listens to the inner adapter
 * and forwards each change notice with positions moved past the header, so callers keep notifying
 * the inner adapter as before.
 */
package com.fenlatro.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView inside a PullToRefreshLayout. A header view added after the adapter is set
 * stands at position 0, before the adapter's items.
 */
public class PullableRecyclerView extends RecyclerView {

    public PullableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An adapter must already be set, because the wrapper registers an observer on it. A second
     * call wraps the wrapper and adds another header in front.
     */
    public void addHeaderView(View header) {
        setAdapter(new HeaderAdapter(header, getAdapter()));
    }

    /** Shows header at position 0 and the inner adapter's items after it, following its changes. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static class HeaderAdapter extends Adapter<ViewHolder> {
        // The header uses Integer.MIN_VALUE as its view type, which stays apart from the inner
        // adapter's types as long as they never use that value.
        private static final int HEADER = Integer.MIN_VALUE;
        private final View header;
        private final Adapter inner;

        HeaderAdapter(View header, Adapter inner) {
            this.header = header;
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    // A full change of the inner data rebinds the header as well.
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // Inner position 0 is position 1 here, so a change at 3 for 2 items is
                    // reported at 4 for 2.
                    notifyItemRangeChanged(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + 1, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // notifyItemMoved moves a single item, so itemCount is not passed on; a move
                    // from 2 to 5 becomes 3 to 6.
                    notifyItemMoved(fromPosition + 1, toPosition + 1);
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            // Inner types are looked up with position - 1, so position 1 asks the inner adapter
            // about its position 0.
            return position == 0 ? HEADER : inner.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == HEADER) {
                // The holder wraps the same header view every time. The empty anonymous subclass
                // is needed because ViewHolder is abstract.
                return new ViewHolder(header) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Position 0 has nothing to bind, so the header view is shown as it was given.
            if (position > 0) {
                inner.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public int getItemCount() {
            // One more than the inner count, so an empty inner adapter still shows the header.
            return inner.getItemCount() + 1;
        }
    }
}
