/*
 * RecyclerView adapter that shows one image per PhotoAttachment in a fixed array. Each row
 * inflates item_image, whose root must be an ImageView, and the binding wraps that one view twice,
 * so firstImage and secondImage are the same view. Binding a row loads the URL of the first size
 * with Picasso, or shows a broken-image drawable when that URL is blank.
 */
package ui.image;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImagePairBinding;
import com.squareup.picasso.Picasso;
import kotlin.text.StringsKt;

import attachments.PhotoAttachment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.R;

import androidx.core.content.res.ResourcesCompat;

public final class ImageAdapter extends RecyclerView.Adapter {
    /**
     * The array is held as given; its length is the item count, and adapter positions index it
     * directly.
     */
    public final PhotoAttachment[] items;

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImagePairBinding binding;
        public final Picasso imageLoader;

        public ImageViewHolder(ImagePairBinding binding) {
            super(binding.firstImage);
            this.binding = binding;
            // Each holder keeps the Picasso instance returned by Picasso.get().
            this.imageLoader = Picasso.get();
        }
    }

    public ImageAdapter(PhotoAttachment[] photoAttachmentArr) {
        this.items = photoAttachmentArr;
    }

    @Override
    public int getItemCount() {
        return this.items.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image, viewGroup, false);
        Objects.requireNonNull(view, "rootView");
        // The cast throws ClassCastException if the root of the layout is not an ImageView.
        ImageView imageView = (ImageView) view;
        ImagePairBinding inflate = new ImagePairBinding(imageView, imageView);
        return new ImageViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Takes the first entry of getSizes(); an attachment whose sizes array is empty throws
        // ArrayIndexOutOfBoundsException here.
        String imgUrl = this.items[i].getSizes()[0].getUrl();
        Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
        // Blank covers both an empty URL and one made only of whitespace, such as " ", and both of
        // these take the placeholder branch.
        if (!StringsKt.isBlank(imgUrl)) {
            // The callback is null, so load failures are not reported back to this adapter.
            holder.imageLoader.load(imgUrl).into(holder.binding.secondImage, null);
        } else {
            // No address to load: show the placeholder instead
            ImageView imageView = holder.binding.secondImage;
            Resources resources = holder.itemView.getResources();
            imageView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_broken_image, null));
        }
    }
}
