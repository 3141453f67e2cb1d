/*
 * Tween spec that waits delay milliseconds, then eases from the initial value to the target value
 * over duration milliseconds. Value queries subtract the delay, clamp the time to [0, duration],
 * ease the resulting fraction and interpolate. Velocity is the finite difference between values
 * one millisecond apart.
 */
package animation;

import app.channel.MathUtils;

public final class TweenSpec implements VectorizedFiniteAnimationSpec
{
	public final int delay;

	public final int duration;

	public final Easing easing;

	public TweenSpec(final int duration, final int delay, final Easing easing) {
		this.duration = duration;
		this.delay = delay;
		this.easing = easing;
	}

	@Override
	public VectorizedAnimationSpec vectorize(final TwoWayConverter twoWayConverter) {
		return new VectorizedSpecImpl(this);
	}

	@Override
	public long getDurationNanos(final float initialValue, final float targetValue, final float initialVelocity) {
		// Delay 100 and duration 300 give 400 ms, or 400,000,000 ns; the sum is taken in int
		// before widening.
		return (delay + duration) * 1000000L;
	}

	@Override
	public float getEndVelocity(final float initialValue, final float targetValue, final float initialVelocity) {
		return getVelocityFromNanos(getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
	}

	@Override
	public float getVelocityFromNanos(final long playTimeNanos, final float initialValue, final float targetValue, final float initialVelocity) {
		final long playTimeMillis = MathUtils.clampLong(playTimeNanos / 1000000L - delay, 0L, duration);
		if (playTimeMillis < 0L) {
			return 0.0f;
		}
		// At the start of the tween, including any time still within the delay, the initial
		// velocity is returned unchanged.
		if (playTimeMillis == 0L) {
			return initialVelocity;
		}
		// Difference of the values one millisecond apart, scaled to units per second.
		final float previousValue = getValueFromNanos((playTimeMillis - 1L) * 1000000L, initialValue, targetValue, initialVelocity);
		return (getValueFromNanos(playTimeMillis * 1000000L, initialValue, targetValue, initialVelocity) - previousValue) * 1000.0f;
	}

	@Override
	public float getValueFromNanos(final long playTimeNanos, final float initialValue, final float targetValue, final float initialVelocity) {
		// Delay 100, duration 300 and a play time of 250 ms give 150 ms and a fraction of 0.5.
		final long playTimeMillis = MathUtils.clampLong(playTimeNanos / 1000000L - delay, 0L, this.duration);
		final int duration = this.duration;
		float fraction;
		// Zero duration jumps straight to the end and avoids division by zero.
		if (duration == 0) {
			fraction = 1.0f;
		}
		else {
			fraction = playTimeMillis / (float)duration;
		}
		final float transform = this.easing.transform(MathUtils.clamp(fraction, 0.0f, 1.0f));
		final TwoWayConverter<Float, AnimationVector1D> floatConverter = VectorConverters.floatConverter;
		// Linear interpolation by the eased fraction: 0 yields initialValue and 1 yields
		// targetValue.
		return targetValue * transform + (1 - transform) * initialValue;
	}
}
