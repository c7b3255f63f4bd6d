/*
 * Shows a row of tabs, one TextView per EmojiTabModel, and passes clicks and long clicks, with the
 * tab's current position and the whole model list, to an optional listener. The adapter never
 * changes isSelected itself, so a new highlight appears only after the model changes and the row
 * is rebound.
 */
package app.platform.core.im.ui.fragment.emoji.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.im.pojo.EmojiTabModel;

import java.util.List;

/** The tabs under the emoji pager: icon or label, the selected one highlighted. */
public class EmojiTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(android.view.View view, int position, List<EmojiTabModel> models);

        void onItemLongClick(android.view.View view, int position, List<EmojiTabModel> models);
    }

    public final Context context;
    public final List<EmojiTabModel> models;
    public OnItemClickListener listener;

    public EmojiTabAdapter(Context context, List<EmojiTabModel> models) {
        this.context = context;
        this.models = models;
    }

    public void setOnClickItemListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tab = new TextView(context);
        // Padding values are pixels, not dp.
        tab.setPadding(24, 12, 24, 12);
        return new RecyclerView.ViewHolder(tab) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EmojiTabModel model = models.get(position);
        TextView tab = (TextView) holder.itemView;
        // An icon wins over the flag text, and each branch clears the other, since a recycled view
        // may still hold the previous tab's icon or text.
        if (model.icon != null) {
            tab.setText(null);
            tab.setCompoundDrawablesWithIntrinsicBounds(model.icon, null, null, null);
        } else {
            tab.setText(model.flag);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        tab.setBackgroundColor(model.isSelected ? Color.LTGRAY : Color.TRANSPARENT);
        tab.setOnClickListener(v -> {
            // The position is read at click time, so it follows later moves; it is
            // RecyclerView.NO_POSITION if the row was removed.
            if (listener != null) listener.onItemClick(v, holder.getAdapterPosition(), models);
        });
        tab.setOnLongClickListener(v -> {
            if (listener != null) listener.onItemLongClick(v, holder.getAdapterPosition(), models);
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
