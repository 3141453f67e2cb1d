package app.binding;

import android.widget.ImageView;

import layoutbinding.LayoutBinding;

public final class ImagePairBinding implements LayoutBinding {
	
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
