package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ImagePairBinding implements ViewBinding {
	
	public final ImageView firstImage;
	
	public final ImageView secondImage;
	
	
	
	/**
	 * No root field is kept; the first image is the root.
	 */
	public ImagePairBinding(ImageView first, ImageView second) {
		super();
		this.firstImage = first;
		this.secondImage = second;
	}

	@Override
	public View getRoot() {
		return firstImage;
	}
}
