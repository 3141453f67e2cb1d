/*
 * Adapts a list of selectable photo items into grid cells: onCreateViewHolder inflates
 * item_album_photo, finds the checkbox, thumbnail and fullscreen icon, and wraps them in a
 * CardCheckboxBinding for a PhotoViewHolder. bind shows the selection state and loads into the
 * thumbnail a URL chosen for its pixel width, or a broken-image drawable when no usable URL comes
 * back. Width is only known after layout, so an unmeasured cell defers loading to a one-shot
 * PhotoLayoutListener that makes the same choice later. The holder keeps the last bound item,
 * which ShowFullscreenClickListener reads when the fullscreen icon is tapped.
 */
package albumphoto;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardCheckboxBinding;
import app.groups.SelectableItem;
import com.squareup.picasso.Picasso;
import app.likes.SelectableAdapter;

import attachments.PhotoAttachment;

import com.google.android.material.checkbox.MaterialCheckBox;


import java.util.List;

import photos.PhotoClickListener;

import androidx.core.content.res.ResourcesCompat;

import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ru.nordetia.vkhelper.R;
import ru.nordetia.vkhelper.ui.widget.SquareImageView;


public final class AlbumPhotoAdapter extends SelectableAdapter {
    public AlbumPhotoAdapter(List<SelectableItem<PhotoAttachment>> items, PhotoClickListener photoClickListener) {
        super(items, photoClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the holder's view itself; the parent
        // is still passed so the layout params come from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_photo, parent, false);
        // Tracks which child view is being looked up, for the error message.
        int missingId = R.id.checkbox;
        MaterialCheckBox checkbox = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.checkbox);
        if (checkbox != null) {
            // Each lookup records its id first, so the exception names the first absent view: if
            // the checkbox is found but the thumbnail is not, the message names photoThumbnail.
            missingId = R.id.photoThumbnail;
            SquareImageView photoThumbnail = (SquareImageView) ViewBindings.findChildViewById(view, R.id.photoThumbnail);
            if (photoThumbnail != null) {
                missingId = R.id.showFullscreen;
                ImageView showFullscreen = (ImageView) ViewBindings.findChildViewById(view, R.id.showFullscreen);
                if (showFullscreen != null) {
                    CardView root = (CardView) view;
                    CardCheckboxBinding binding = new CardCheckboxBinding(root, checkbox, photoThumbnail, showFullscreen);
                    // The adapter stores the listener under its base type; it is cast back to the
                    // PhotoClickListener that the constructor handed to super.
                    PhotoClickListener listener = (PhotoClickListener) this.listener;
                    return new PhotoViewHolder(binding, listener);
                }
            }
        }
        // Reached when any of the three lookups returned null; getResourceName turns missingId
        // into the full resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
    /**
     * Holds one cell's binding, the click listener and the Picasso loader; item stays null until
     * the first bind, and a fullscreen tap before that throws.
     */
    public static final class PhotoViewHolder extends SelectableAdapter.SelectableViewHolder {
        public final Picasso imageLoader;
        public final CardCheckboxBinding binding;
        public final PhotoClickListener listener;
        public SelectableItem<PhotoAttachment> item;

        public PhotoViewHolder(CardCheckboxBinding binding, PhotoClickListener listener){
            super(binding.root, listener);
            Intrinsics.checkNotNullParameter(listener, "listener");
            CardView root = binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
            this.listener = listener;
            this.binding = binding;
            // Picasso.get() returns the library's shared singleton, so every holder uses the same
            // loader and cache.
            this.imageLoader = Picasso.get();
            // The listener keeps this holder and reads item at click time, so it follows every
            // rebind without being registered again.
            binding.icon.setOnClickListener(new ShowFullscreenClickListener(this));
        }

        @Override
        public void bind(SelectableItem item){
            Intrinsics.checkNotNullParameter(item, "item");
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            String url;
            // getWidth() is 0 before the view is measured, so the thumbnail width is trusted only
            // once the view is laid out with no layout pending; a freshly inflated holder on its
            // first bind takes the else branch.
            if (ViewCompat.isLaidOut(itemView) && !itemView.isLayoutRequested()) {

                    url = ((PhotoAttachment)item.item).getUrlNearWidth(binding.thumbnail.getWidth());
                    boolean blank;
                    // A null URL, or one that is empty or only whitespace, counts as blank and
                    // gets the fallback drawable.
                    if (url != null && !StringsKt.isBlank(url)) {
                        blank = false;
                    } else {
                        blank = true;
                    }

                    if (!blank) {
                        imageLoader.load(url).into(binding.thumbnail, null);
                    } else {
                        AppCompatImageView it = binding.thumbnail;
                        Resources resources = itemView.getResources();
                        it.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_broken_image, null));
                    }

            } else {
                // Loading waits for the next layout, but the checkbox and item below are still set
                // right away, so selection and clicks work before the image appears.
                itemView.addOnLayoutChangeListener(new PhotoViewHolder.PhotoLayoutListener(item, this));
            }

            this.binding.checkbox.setChecked(item.selected);
            this.item = item;
        }

        /**
         * One-shot layout callback that loads the image for a given item once the thumbnail has a
         * real width, with the same blank-URL fallback as bind.
         */
        public static final class PhotoLayoutListener implements View.OnLayoutChangeListener {
            public final SelectableItem<PhotoAttachment> item;
            public final PhotoViewHolder holder;

            public PhotoLayoutListener(SelectableItem<PhotoAttachment> selectablePhoto, PhotoViewHolder photoViewHolder) {
                this.item = selectablePhoto;
                this.holder = photoViewHolder;
            }

            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Intrinsics.checkNotNullParameter(view, "view");
                // Removed first so later layout passes don't start the load again.
                view.removeOnLayoutChangeListener((View.OnLayoutChangeListener)this);
                boolean blank;
                String url = ((PhotoAttachment)this.item.item).getUrlNearWidth(this.holder.binding.thumbnail.getWidth());
                if (url != null && !StringsKt.isBlank(url)) {
                    blank = false;
                } else {
                    blank = true;
                }

                if (!blank) {
                    this.holder.imageLoader.load(url).into(this.holder.binding.thumbnail, null);
                } else {
                    AppCompatImageView it = this.holder.binding.thumbnail;
                    Resources resources = this.holder.itemView.getResources();
                    it.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_broken_image, null));
                }
            }
        }
    }

}
