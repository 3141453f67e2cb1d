/*
 * Base RecyclerView adapter over a list of SelectableItem wrappers, sized by that list and binding
 * each row by handing the item at its position to the holder's abstract bind. The holder base
 * class attaches a ClickHandler and a HolderLongClickListener, both built from the same
 * ItemListener, when it is constructed, so subclasses only supply bind. The list can be swapped
 * through setItems, which does not notify the RecyclerView by itself.
 */
package app.likes;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.groups.SelectableItem;

import listeners.ItemListener;

import ad.ui.ClickHandler;

public abstract class SelectableAdapter<VH extends SelectableAdapter.SelectableViewHolder<T>, T> extends RecyclerView.Adapter {

    public List<? extends SelectableItem<? extends T>> items;
    public final ItemListener listener;

    public SelectableAdapter(List<? extends SelectableItem<? extends T>> items, ItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        ((SelectableViewHolder) vh).bind(this.items.get(i));
    }

    /**
     * Only replaces the reference; the caller must follow it with a notify call, as
     * SelectableListFragment.onItemsChanged does with notifyDataSetChanged, or rows keep showing
     * the old list.
     */
    public final void setItems(List<? extends SelectableItem<? extends T>> list) {
        this.items = list;
    }

    public static abstract class SelectableViewHolder<T> extends RecyclerView.ViewHolder {
        public static final int NO_POSITION = 0;

        public SelectableViewHolder(View view, ItemListener itemListener) {
            super(view);
            view.setOnClickListener(new ClickHandler(this, itemListener, 2));
            view.setOnLongClickListener(new HolderLongClickListener(this, itemListener));
        }

        public abstract void bind(SelectableItem<? extends T> selectableItem);
    }
}
