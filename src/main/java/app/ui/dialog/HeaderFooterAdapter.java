/*
 * Wraps another RecyclerView adapter and adds header views before its items and footer views after
 * them, in the flat order headers, inner items, footers. View types record where a row belongs, so
 * onCreateViewHolder can send creation to the header list, the inner adapter or the footer list.
 * onBindViewHolder forwards only inner positions, with the header offset removed. Header and
 * footer holders wrap the stored views directly and are never rebound.
 */
package app.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header views in display order; addHeader ignores a view that is already in the list.
     */
    public List<View> headers = new ArrayList<>();
    public List<View> footers = new ArrayList<>();
    public RecyclerView.Adapter innerAdapter;
    /**
     * Maps each inner view type to a stable index, and index k becomes wrapped type -1-k. For
     * example, inner type 42 seen first gets index 0 and wrapped type -1, and inner type 7 seen
     * next gets -2.
     */
    private final List<Integer> innerTypes = new ArrayList<>();

    public HeaderFooterAdapter(RecyclerView.Adapter adapter){
        this.innerAdapter = adapter;
        // Only onChanged is overridden, so the wrapper refreshes in full after the inner adapter
        // calls notifyDataSetChanged.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                notifyDataSetChanged();
            }
        });
    }

    public void addHeader(View headerView){
        if (!headers.contains(headerView)) {
            headers.add(headerView);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + footers.size() + innerAdapter.getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headerSize = headers.size();
        // header view
        if (position < headerSize) {
            return;
        }
        // inner item
        int i = position - headerSize;
        // The upper bound excludes footer positions, which fall through without any binding.
        if (innerAdapter != null && i < innerAdapter.getItemCount()) {
            innerAdapter.onBindViewHolder(holder, i);
        }
    }

    @Override
    public int getItemViewType(int position){
        // Header and footer types are the position itself, so onCreateViewHolder can place them
        // from the type alone. Inner items get a negative type standing for the inner adapter's own
        // type. With 2 headers and 5 items, types 0-1 are headers and 7 is footer 0.
        int i = position - headers.size();
        if (innerAdapter != null && i >= 0 && i < innerAdapter.getItemCount()) {
            int innerType = innerAdapter.getItemViewType(i);
            if (!innerTypes.contains(innerType)) {
                innerTypes.add(innerType);
            }
            return -1 - innerTypes.indexOf(innerType);
        }
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType < 0) {
            // Reverses the encoding: type -2 gives index 1, which looks up the second inner type
            // recorded.
            return innerAdapter.onCreateViewHolder(parent, innerTypes.get(-1 - viewType));
        }
        // header view
        int headerSize = headers.size();
        if (viewType < headerSize) {
            return new RecyclerView.ViewHolder(headers.get(viewType)){};
        }

        // inner item view
        int inviewType = viewType - headerSize;
        int footertype=0;
        if (innerAdapter != null) {
            footertype=innerAdapter.getItemCount();
            if (inviewType < innerAdapter.getItemCount()){
                return innerAdapter.onCreateViewHolder(parent, innerAdapter.getItemViewType(inviewType));
            }
        }

        //footer
        return new RecyclerView.ViewHolder(footers.get(inviewType - footertype)){};
    }
}
