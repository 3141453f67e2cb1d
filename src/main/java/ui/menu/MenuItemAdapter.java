/*
 * RecyclerView adapter that shows a fixed list of MenuItem2 rows. onCreateViewHolder inflates the
 * row layout, and the holder binds its three child views by id, failing at once if one is absent.
 * onBindViewHolder writes the title with the icon as a start drawable and shows the count only
 * when it is present. The list is kept by reference, so callers who change it must send the usual
 * notify calls.
 */
package ui.menu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import pg.ItemClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.binding.ConstraintTextPairBinding;

import java.text.NumberFormat;
import java.util.List;

import ru.nordetia.vkhelper.R;


public final class MenuItemAdapter extends RecyclerView.Adapter<MenuItemAdapter.MenuItemViewHolder> {

    public final List<MenuItem2> items;
    public final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int i, Bundle bundle, kotlin.jvm.functions.Function0<Unit> callback);
    }

    /**
     * Each holder keeps the row it is currently bound to in menuItem, which is replaced on every
     * bind.
     */
    public static final class MenuItemViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public final ConstraintTextPairBinding binding;
        public final Context context;
        public final OnItemClickListener listener;
        public MenuItem2 menuItem;

        public MenuItemViewHolder(View view, OnItemClickListener onItemClickListener) {
            super(view);
            Intrinsics.checkNotNullParameter(onItemClickListener, "listener");
            this.listener = onItemClickListener;
            this.context = view.getContext();
            // missingId tracks the id being looked up, so the exception names the first absent
            // view, checked in the order arrow, count, title.
            int missingId = R.id.iv_arrow;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_arrow);
            if (appCompatImageView != null) {
                missingId = R.id.tvCount;
                MaterialTextView countView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvCount);
                if (countView != null) {
                    missingId = R.id.tvTitle;
                    MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (titleView != null) {
                        this.binding = new ConstraintTextPairBinding((ConstraintLayout) view, appCompatImageView, countView, titleView);
                        // The click listener is attached once per holder, with the holder itself
                        // passed in, instead of on every bind.
                        view.setOnClickListener(new ItemClickListener(this, 1));
                        return;
                    }
                }
            }
            // Resolves the id to its full resource name for the error message, then fails
            // construction.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public MenuItemAdapter(List<MenuItem2> list, OnItemClickListener onItemClickListener) {
        this.items = list;
        this.listener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(MenuItemViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        MenuItem2 menuItem = this.items.get(i);
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        holder.menuItem = menuItem;
        // secondText carries the title and firstText the count, as set below.
        holder.binding.secondText.setText(menuItem.title);
        // A null theme loads the drawable without theme attributes. It is placed at the start side
        // at its intrinsic size.
        Drawable drawable = holder.context.getResources().getDrawable(menuItem.icon, (Resources.Theme) null);
        holder.binding.secondText.setCompoundDrawablesWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
        Integer itemsCount = menuItem.itemsCount;
        if (itemsCount != null) {
            // The count is formatted with the default locale's grouping, so 12345 shows as
            // "12,345" in a US locale. Zero is still shown, since only null hides the count.
            holder.binding.firstText.setText(NumberFormat.getIntegerInstance().format(itemsCount));
            holder.binding.firstText.setVisibility(0);
            return;
        }
        // 8 is View.GONE and 0 above is View.VISIBLE. Both are set on each bind because a recycled
        // holder may still show another row's count.
        holder.binding.firstText.setVisibility(8);
    }

    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The parent is passed for layout params, with attachToRoot false because RecyclerView
        // attaches the view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_menu_profile, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new MenuItemViewHolder(inflate, this.listener);
    }
}
