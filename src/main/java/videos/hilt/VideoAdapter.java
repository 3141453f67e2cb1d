/*
 * Shows selectable video attachments in a RecyclerView. onCreateViewHolder inflates
 * item_selectable_video, looks up its six child views and builds an ItemSelectableBinding. Each
 * VideoViewHolder then fills that binding from the VideoAttachment inside a SelectableItem.
 * Binding loads the preview with Picasso and formats the duration, views count and publish date.
 * It also mirrors the selected flag in both the checkbox and the highlight background.
 */
package videos.hilt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemSelectableBinding;

import app.groups.SelectableItem;

import app.likes.SelectableAdapter;

import attachments.VideoAttachment;

import com.squareup.picasso.Picasso;

import androidx.viewbinding.ViewBindings;

import listeners.ItemListener;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.R;

import ui.decor.SelectionBackground;

public final class VideoAdapter extends SelectableAdapter {

    public static final class VideoViewHolder extends SelectableAdapter.SelectableViewHolder {

        public final ItemSelectableBinding binding;
        public final Picasso imageLoader;
        public final SelectionBackground selectionState;

        public VideoViewHolder(ItemSelectableBinding binding, ItemListener listener) {
            super(binding.root, listener);
            Intrinsics.checkNotNullParameter(listener, "listener");
            ConstraintLayout constraintLayout = binding.root;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
            this.binding = binding;
            // The highlight is drawn on the root layout and switched on or off in bind from
            // item.selected.
            this.selectionState = new SelectionBackground(constraintLayout);
            this.imageLoader = Picasso.get();
        }

        @Override
        public void bind(SelectableItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            ItemSelectableBinding binding = this.binding;
            binding.preview.measure(0, 0);
            // item.item must hold a VideoAttachment, which the constructor's list type requires.
            // The width passed on is the preview's laid-out width from its last layout pass.
            String imageUrl = ((VideoAttachment) item.item).getImageUrl(binding.preview.getWidth(), false);
            this.imageLoader.load(imageUrl).into(binding.preview, null);
            binding.title.setText(((VideoAttachment) item.item).getTitle());
            binding.duration.setText(
                    toFormattedDuration(((VideoAttachment) item.item).getDuration())
            );
            binding.viewsCount.setText(
                    toFormattedViewsCount(((VideoAttachment) item.item).getViews())
            );
            binding.publishDate.setText(
                    new SimpleDateFormat("d MMM yyyy HH:mm", Locale.getDefault()).format(Long.valueOf(((VideoAttachment) item.item).getDate() * 1000))
            );
            // The checkbox and the highlight both follow item.selected, so a rebound holder drops
            // any state left from its previous item.
            binding.checkbox.setChecked(item.selected);

            selectionState.setHighlighted(item.selected);
        }

        /**
         * Formats whole seconds as m:ss under an hour and as h:mm:ss otherwise. For example, 45
         * gives 0:45, 125 gives 2:05, and 3725 gives 1:02:05 (62 minutes become 1 hour and 02).
         */
        private String toFormattedDuration(int duration) {
            if (duration < 60)
                return "0:" + String.format("%02d", duration);

            int minutes = duration / 60;
            int seconds = duration % 60;
            String secondsStr = String.format("%02d", seconds);

            if (minutes < 60)
                return minutes + ":" + secondsStr;

            int hours = minutes / 60;
            String minutesStr = String.format("%02d", minutes % 60);


            return hours + ":" + minutesStr + ":" + secondsStr;
        }

        /**
         * Counts from 1000 up are shown in K below a million and in M from a million. One decimal
         * is kept by truncation and dropped when it is 0: 1500 gives 1.5K, 2049 gives 2K and
         * 2500000 gives 2.5M. 0 and 1 use their own strings, and other counts below 1000 appear
         * whole inside ph_views.
         */
        private String toFormattedViewsCount(int count) {
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            String strRes;

            if (count >= 1000) {
                int divider;

                // 999999 is the last K value; it gives 999.9K because the decimal is truncated,
                // not rounded.
                if (count <= 999999) {
                    divider = 1000;
                    strRes = "K";
                } else {
                    divider = 1000000;
                    strRes = "M";
                }

                float value = (float)count / divider;
                int whole = (int)value;
                int decimal = (int)(10 * (value - whole));
                if (decimal < 1)
                    return context.getString(R.string.ph_views, whole + strRes);

                // Rebuilding the number from whole and decimal stops %.1f from rounding up, so
                // 1999 shows 1.9K rather than 2.0K. The decimal separator follows the default
                // locale.
                return context.getString(R.string.ph_views, String.format("%.1f"+strRes, whole + (float)decimal / 10));
            } else if (count == 0)
                return context.getString(R.string.no_views);
            else if (count == 1)
                return context.getString(R.string.one_view);

            return context.getString(R.string.ph_views, String.valueOf(count));
        }
    }

    public VideoAdapter(List<SelectableItem<VideoAttachment>> items, ItemListener listener) {
        super(items, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the holder's view to the parent itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selectable_video, parent, false);
        // i always holds the ID being looked up, so the exception below names the first view that
        // is missing.
        int i = R.id.checkbox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.checkbox);
        if (checkBox != null) {
            i = R.id.duration;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.duration);
            if (textView != null) {
                i = R.id.preview;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.preview);
                if (imageView != null) {
                    i = R.id.publishDate;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.publishDate);
                    if (textView2 != null) {
                        i = R.id.title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                        if (textView3 != null) {
                            i = R.id.viewsCount;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.viewsCount);
                            if (textView4 != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                ItemSelectableBinding binding = new ItemSelectableBinding(
                                        constraintLayout,
                                        checkBox,
                                        textView,
                                        imageView,
                                        textView2,
                                        textView3,
                                        textView4
                                );
                                return new VideoViewHolder(binding, listener);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
