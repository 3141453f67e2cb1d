package app.ripple;

/**
 * Immutable value holding four alpha levels, one for each interaction state, with equality,
 * hashing and text all built from the four fields.
 */
public final class RippleAlpha {
	public final float draggedAlpha;
	public final float focusedAlpha;
	public final float hoveredAlpha;
	public final float pressedAlpha;

	public RippleAlpha(float draggedAlpha, float focusedAlpha, float hoveredAlpha, float pressedAlpha) {
		this.draggedAlpha = draggedAlpha;
		this.focusedAlpha = focusedAlpha;
		this.hoveredAlpha = hoveredAlpha;
		this.pressedAlpha = pressedAlpha;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof RippleAlpha)) {
			return false;
		}

		// Fields are compared with == in the order dragged, focused, hovered, pressed, and the
		// check stops at the first mismatch.
		if (!(draggedAlpha == ((RippleAlpha)other).draggedAlpha)) {
			return false;
		}
		if (!(focusedAlpha == ((RippleAlpha)other).focusedAlpha)) {
			return false;
		}
		if (!(hoveredAlpha == ((RippleAlpha)other).hoveredAlpha)) {
			return false;
		}
		return pressedAlpha == ((RippleAlpha)other).pressedAlpha;
	}

	@Override
	public int hashCode() {
		// Folds the raw float bits with multiplier 31. If all four fields have bits b, the result
		// is ((b*31+b)*31+b)*31+b, wrapping on int overflow.
		int result = Float.floatToIntBits(draggedAlpha);
		result = result * 31 + Float.floatToIntBits(focusedAlpha);
		result = result * 31 + Float.floatToIntBits(hoveredAlpha);
		result = result * 31 + Float.floatToIntBits(pressedAlpha);
		return result;
	}

	@Override
	public String toString() {
		// With fields 0.1, 0.2, 0.3 and 0.4 this yields RippleAlpha(draggedAlpha=0.1,
		// focusedAlpha=0.2, hoveredAlpha=0.3, pressedAlpha=0.4).
		StringBuilder builder = new StringBuilder();
		builder.append("RippleAlpha(draggedAlpha=");
		builder.append(draggedAlpha);
		builder.append(", focusedAlpha=");
		builder.append(focusedAlpha);
		builder.append(", hoveredAlpha=");
		builder.append(hoveredAlpha);
		builder.append(", pressedAlpha=");
		builder.append(pressedAlpha);
		builder.append(')');
		return builder.toString();
	}
}
