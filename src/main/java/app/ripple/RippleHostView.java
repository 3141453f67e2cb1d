/*
 * A zero-size ViewGroup that hosts RippleView children. It starts with one RippleView that is
 * attached and listed in both ripples and ripplePool, sets rippleCount to 1 and records maxRipples
 * as 5. Its holder is a RippleStore of kind 0, so both of the holder's slots are LinkedHashMaps.
 */
package app.ripple;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.nordetia.vkhelper.R;

public final class RippleHostView extends ViewGroup {
	public final List<RippleView> ripples = new ArrayList<>();
	public final List<RippleView> ripplePool = new ArrayList<>();
	public final int maxRipples;
	public final RippleStore holder;
	public int rippleCount;

	public RippleHostView(Context context) {
		super(context);
		maxRipples = 5;
		holder = new RippleStore(0);
		setClipChildren(false);
		RippleView rippleView = new RippleView(context);
		addView(rippleView);
		ripples.add(rippleView);
		ripplePool.add(rippleView);
		rippleCount = 1;

		// Hide this view in the layout inspector.
		setTag(R.id.hide_in_inspector_tag, true);
	}

	/**
	 * The host takes up no space of its own.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {}
}
