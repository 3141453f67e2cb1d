package app.binding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ImagePairBinding implements ViewBinding {
	
	public final ImageView firstImage;
	
	public final ImageView secondImage;
	
	
	
	/**
	 * No root is kept; only the two images are exposed.
	 */
	public ImagePairBinding(ImageView first, ImageView second) {
		super();
		this.firstImage = first;
		this.secondImage = second;
	}
}
