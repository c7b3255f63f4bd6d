/*
 * Multi-type RecyclerView adapter. Each registration of a binder against an item class gets an
 * index, and getItemViewType maps an item to such an index. Creation and binding then use that
 * index to reach the same binder, and a Linker can pick among several binders of one class.
 */
package app.ui.util.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.core.live.base.adapter.BaseRecyclerAdapter;

/**
 * RecyclerView adapter over a list of items of several classes; each class (or each item, through
 * a linker) is drawn by a registered BaseRecyclerAdapter.
 */
public class AdapterHelper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The three lists below stay parallel: index i in each describes one registration, which is
     * also view type i.
     */
    private List<?> items = new ArrayList<>();
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<BaseRecyclerAdapter<?, ?>> binders = new ArrayList<>();
    private final List<Linker<?>> linkers = new ArrayList<>();

    public interface Linker<T> {
        Class<?> index(int position, T item);
    }

    /**
     * to(...) must run before withLinker, because withLinker is the step that actually registers
     * the binders.
     */
    public class OneToMany<T> {
        private final Class<T> clazz;
        private BaseRecyclerAdapter<T, ?>[] choices;

        OneToMany(Class<T> clazz) {
            this.clazz = clazz;
        }

        @SafeVarargs
        public final OneToMany<T> to(BaseRecyclerAdapter<T, ?>... binders) {
            choices = binders;
            return this;
        }

        public void withLinker(Linker<T> linker) {
            for (BaseRecyclerAdapter<T, ?> binder : choices) add(clazz, binder, linker);
        }
    }

    public <T> void register(Class<T> clazz, BaseRecyclerAdapter<T, ?> binder) {
        add(clazz, binder, null);
    }

    public <T> OneToMany<T> register(Class<T> clazz) {
        return new OneToMany<>(clazz);
    }

    /**
     * The binder gets this adapter first, then all three lists grow together so they stay aligned.
     */
    private void add(Class<?> clazz, BaseRecyclerAdapter<?, ?> binder, Linker<?> linker) {
        binder.setAdapter(this);
        classes.add(clazz);
        binders.add(binder);
        linkers.add(linker);
    }

    /**
     * Doesn't notify; the caller must trigger the refresh.
     */
    public void setItems(List<?> items) {
        this.items = items;
    }

    /**
     * The list must allow removal in place.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The first registration whose class accepts the item wins. With a linker, the scan continues
     * onward for the same class with the chosen binder class: TextBinder at 2, ImageBinder at 3
     * and a linker answering ImageBinder.class give 3. With no match the outer loop moves on to
     * later classes, then throws.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        for (int i = 0; i < classes.size(); i++) {
            if (!classes.get(i).isInstance(item)) continue;
            Linker linker = linkers.get(i);
            if (linker == null) return i;
            Class<?> chosen = linker.index(position, item);
            for (int j = i; j < binders.size(); j++) {
                if (classes.get(j) == classes.get(i) && binders.get(j).getClass() == chosen) return j;
            }
        }
        throw new IllegalStateException("No binder registered for " + item.getClass());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return binders.get(viewType).createViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    /**
     * The type is derived again here, so the linker runs again at bind time.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseRecyclerAdapter) binders.get(getItemViewType(position))).bindItem(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
