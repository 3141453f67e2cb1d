/*
 * Base type for image-loading strategies. Subclasses declare which requests they accept and load
 * them into a Result that holds either a decoded Bitmap or a source. Static helpers build
 * BitmapFactory options and compute a downsampling factor. By default a handler never retries.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import buffer.a0_2;

import app.image.s_2;
import app.image.u_2;
import app.image.x_2;

import java.io.FileNotFoundException;
import java.util.Objects;

/**
 * RequestHandler allows you to extend the image loader with new behavior to load images with certain URIs.
 */
public abstract class RequestHandler {
  /**
   * Whether or not this {@link RequestHandler} can handle the given request.
   */
  public abstract boolean canHandle(x_2 data);

  /**
   * Loads an image for the given request.
   *
   * @param request the data from which the image should be resolved.
   * @param networkPolicy the network policy for this request.
   */
  public abstract Result load(x_2 request, int networkPolicy) throws s_2.a_2, s_2.b_2, FileNotFoundException;

  public int getRetryCount() {
    return 0;
  }

  public boolean shouldRetry(boolean airplaneMode, NetworkInfo info) {
    return false;
  }

  /**
   * Computes inSampleSize from the decoded size and the requested size, leaving 1 when the image
   * already fits. A zero requested dimension means only the other one is used. For example,
   * 4000x3000 against 1000x1000 gives widthRatio 4 and heightRatio 3; the larger is taken when
   * request.j is true, otherwise the smaller. It then clears inJustDecodeBounds so the next decode
   * with these options yields pixels.
   */
  public static void calculateInSampleSize(int reqWidth, int reqHeight, int width, int height,
      BitmapFactory.Options options, x_2 request) {
    int sampleSize = 1;
    if (height > reqHeight || width > reqWidth) {

      final int heightRatio;
      final int widthRatio;

      if (reqHeight == 0) {
        sampleSize = (int) Math.floor((float) width / reqWidth);
      } else if (reqWidth == 0) {
        sampleSize = (int) Math.floor((float) height / reqHeight);
      } else {
        heightRatio = (int) Math.floor((float) height / reqHeight);
        widthRatio = (int) Math.floor((float) width / reqWidth);

        sampleSize = request.j ? Math.max(heightRatio, widthRatio) : Math.min(heightRatio, widthRatio);
      }
    }
    options.inSampleSize = sampleSize;
    options.inJustDecodeBounds = false;
  }

  /**
   * Reads outWidth and outHeight, so it must follow a decode made with inJustDecodeBounds set.
   */
  public static void computeSampleSize(int reqWidth, int reqHeight,
		   BitmapFactory.Options options, x_2 request) {
	  calculateInSampleSize(reqWidth, reqHeight, options.outWidth, options.outHeight, options, request);
	}

  /**
   * Returns null when no bounds-only decode is requested, q is null and p is false, so callers
   * must accept a null options object.
   */
  public static BitmapFactory.Options createBitmapOptions(x_2 data) {
    final boolean justBounds = data.a();
    final boolean hasConfig = data.q != null;
    BitmapFactory.Options options = null;
    if (justBounds || hasConfig || data.p) {
      options = new BitmapFactory.Options();
      options.inJustDecodeBounds = justBounds;
      options.inInputShareable = data.p;
      options.inPurgeable = data.p;
      if (hasConfig) {
        options.inPreferredConfig = data.q;
      }
    }
    return options;
  }

  public static final class Result {
    public final u_2.d_2 loadedFrom;
    public final int exifRotation;
    public final Bitmap bitmap;
    public final a0_2 source;

    public Result(a0_2 source, u_2.d_2 loadedFrom) {
      this(null, Objects.requireNonNull(source, "source == null"), loadedFrom, 0);
    }

    public Result(Bitmap bitmap, a0_2 source, u_2.d_2 loadedFrom, int exifRotation) {
      // Exactly one of bitmap or source must be non-null; both or neither raise AssertionError.
      if ((bitmap != null) == (source != null)) {
        throw new AssertionError();
      }
      this.bitmap = bitmap;
      this.source = source;
      this.loadedFrom = Objects.requireNonNull(loadedFrom, "loadedFrom == null");
      this.exifRotation = exifRotation;
    }
  }
}
