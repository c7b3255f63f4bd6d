/*
 * Shows one cell per title: each cell is a centred TextView built in code, with its icon drawn
 * above the text. titles and icons are parallel arrays read by position, and taps go to the
 * listener with the cell's current position.
 */
package app.shared.core.base.view.list.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of invitation channels: each an icon above its title; a tap reports its position. */
public class InvitationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public Context context;
    public String[] titles;
    public int[] icons;
    public OnItemClickListener listener;
    /**
     * Text size in pixels. The default of 0 keeps the TextView's own size.
     */
    public int textSize;

    public InvitationAdapter(Context context, String[] titles, int[] icons, OnItemClickListener listener) {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
        this.listener = listener;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setGravity(android.view.Gravity.CENTER);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(titles[position]);
        if (textSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // icons must be at least as long as titles, because the item count comes from titles
        // alone.
        view.setCompoundDrawablesWithIntrinsicBounds(0, icons[position], 0, 0);
        // The position is read when the tap happens, not when the cell is bound, so a cell that
        // has moved reports where it is now.
        view.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }
}
