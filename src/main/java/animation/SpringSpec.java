/*
 * Spring animation spec built around one shared SpringSimulation. The constructor validates the
 * damping ratio and sets the natural frequency to the square root of stiffness. Value and velocity
 * queries both retarget that simulation and unpack its stepSpring result. getDurationNanos works
 * apart from the simulation: it solves the damped spring equation in closed form for the time the
 * displacement settles within visibilityThreshold, with separate overdamped, underdamped and
 * critically damped branches, and refines the result by Newton iterations in the overdamped and
 * critical branches.
 */
package animation;

import d2.ComplexMath;

public final class SpringSpec implements VectorizedFiniteAnimationSpec
{
	public final SpringSimulation springSimulation;

	public final float stiffness;

	public final float visibilityThreshold;

	public final float dampingRatio;

	public SpringSpec(final float dampingRatio, final float stiffness, final float visibilityThreshold) {
		this.dampingRatio = dampingRatio;
		this.stiffness = stiffness;
		this.visibilityThreshold = visibilityThreshold;
		springSimulation = new SpringSimulation(1.0f);
		final SpringSimulation springSimulation = this.springSimulation;
		// A negative damping ratio throws IllegalArgumentException; zero is accepted.
		if (!(dampingRatio < 0.0f)) {
			springSimulation.dampingRatio = dampingRatio;
			springSimulation.initialized = false;
			final double naturalFrequency = springSimulation.naturalFrequency;
			if (!((float)(naturalFrequency * naturalFrequency) <= 0.0f)) {
				// The natural frequency is the square root of stiffness, about 38.73 for the
				// default stiffness of 1500.
				springSimulation.naturalFrequency = Math.sqrt(stiffness);
				springSimulation.initialized = false;
				return;
			}
			throw new IllegalArgumentException("Spring stiffness constant must be positive.");
		}
		else {
			throw new IllegalArgumentException("Damping ratio must be non-negative");
		}
	}

	public SpringSpec() {
		// Mask 7 picks every default: damping 1.0, stiffness 1500 and threshold 0.01.
		this(0.0f, 0.0f, 0.0f, 7);
	}

	// Each set bit of the mask selects the default for that argument.
	public SpringSpec(final float dampingRatio, final float stiffness, final float visibilityThreshold, final int mask) {
		// For example, mask 2 keeps the caller's damping and threshold but uses stiffness 1500.
		this((mask & 1) != 0 ? 1.0f : dampingRatio, (mask & 2) != 0 ? 1500.0f : stiffness, (mask & 4) != 0 ? 0.01f : visibilityThreshold);
	}

	@Override
	public VectorizedAnimationSpec vectorize(final TwoWayConverter twoWayConverter) {
		return new VectorizedSpecImpl(this);
	}

	@Override
	public float getVelocityFromNanos(final long playTimeNanos, final float initialValue, final float targetValue, final float initialVelocity) {
		// Integer division truncates to whole milliseconds, so 1,999,999 ns becomes 1 ms.
		final long playTimeMillis = playTimeNanos / 1000000L;
		final SpringSimulation springSimulation = this.springSimulation;
		// The target is written into the shared simulation before each step, so every call
		// retargets it.
		springSimulation.position = targetValue;
		// The low 32 bits of the packed result hold the velocity.
		return Float.intBitsToFloat((int)(springSimulation.stepSpring(initialValue, initialVelocity, playTimeMillis) & 0xFFFFFFFFL));
	}

	@Override
	public float getValueFromNanos(final long playTimeNanos, final float initialValue, final float targetValue, final float initialVelocity) {
		final long playTimeMillis = playTimeNanos / 1000000L;
		final SpringSimulation springSimulation = this.springSimulation;
		springSimulation.position = targetValue;
		// The high 32 bits of the packed result hold the value.
		return Float.intBitsToFloat((int)(springSimulation.stepSpring(initialValue, initialVelocity, playTimeMillis) >> 32));
	}

	@Override
	public long getDurationNanos(final float initialValue, final float targetValue, final float initialVelocity) {
		final SpringSimulation springSimulation = this.springSimulation;
		final double naturalFrequency = springSimulation.naturalFrequency;
		final float dampingRatio = springSimulation.dampingRatio;
		final float visibilityThreshold = this.visibilityThreshold;
		final double frequencySquared = (float)(naturalFrequency * naturalFrequency);
		final double damping = dampingRatio;
		// Velocity and displacement are divided by the threshold, so settling within the threshold
		// becomes reaching magnitude 1; start 1, target 0 and threshold 0.01 give a displacement
		// of 100.
		double velocity = initialVelocity / visibilityThreshold;
		final double displacement = (initialValue - targetValue) / visibilityThreshold;
		final double twoZetaOmega = Math.sqrt(frequencySquared) * (2.0 * damping);
		final double negTwoZetaOmega = -twoZetaOmega;
		// Equals 4ω²(ζ² − 1): positive when overdamped, zero when critically damped and negative
		// when underdamped.
		final double discriminant = twoZetaOmega * twoZetaOmega - frequencySquared * 4.0;
		// Roots of the spring's characteristic equation.
		final Complex firstRoot = ComplexMath.sqrtOf(discriminant);
		double threshold = 1.0f;
		// firstRoot becomes (−2ζω + √disc)/2 and secondRoot (−2ζω − √disc)/2, the roots of r² +
		// 2ζωr + ω² = 0.
		firstRoot.real = (firstRoot.real + negTwoZetaOmega) / 2.0;
		firstRoot.imag /= 2.0;
		final Complex secondRoot = ComplexMath.sqrtOf(discriminant);
		final double negatedReal = secondRoot.real * -1;
		final double negatedImag = secondRoot.imag * -1;
		secondRoot.real = (negatedReal + negTwoZetaOmega) / 2.0;
		secondRoot.imag = negatedImag / 2.0;
		long durationMillis;
		// No displacement and no velocity leave nothing to animate, so the duration is zero.
		if (displacement == 0.0 && velocity == 0.0) {
			durationMillis = 0L;
		}
		else {
			// The motion is mirrored so the displacement is positive; flipping velocity keeps its
			// direction relative to the displacement.
			if (displacement < 0.0) {
				velocity = -velocity;
			}
			final double absDisplacement = Math.abs(displacement);
			double time;
			if (damping > 1.0) {
				// Overdamped
				final double r1 = firstRoot.real;
				final double r2 = secondRoot.real;
				final double rootDiff = r1 - r2;
				// Coefficients of x(t) = c1·e^(r1·t) + c2·e^(r2·t), fitted so that x(0) equals the
				// displacement and x'(0) the velocity.
				final double c2 = (r1 * absDisplacement - velocity) / rootDiff;
				final double c1 = absDisplacement - c2;
				// Each term alone falls to magnitude 1 at ln(1/|c|)/r; the larger finite estimate
				// is kept.
				time = Math.log(Math.abs(threshold / c1)) / r1;
				final double time2 = Math.log(Math.abs(threshold / c2)) / r2;
				if (Double.isInfinite(time) || Double.isNaN(time)) {
					time = time2;
				}
				else if (!Double.isInfinite(time2) && !Double.isNaN(time2)) {
					time = Math.max(time, time2);
				}
				final double c1r1 = c1 * r1;
				// Time where x'(t) = 0, the curve's turning point; a NaN or non-positive result
				// means no turning point lies ahead.
				final double inflection = Math.log(c1r1 / (-c2 * r2)) / (r2 - r1);
				if (!Double.isNaN(inflection) && !(inflection <= 0.0)) {
					if (inflection > 0.0) {
						final double firstTerm = androidx.activity.d_2.c(r1, inflection, c1);
						if (-(Math.exp(inflection * r2) * c2 + firstTerm) < threshold) {
							if (c2 > 0.0 && c1 < 0.0) {
								time = 0.0;
							}
							// Negating threshold makes the Newton step solve x(t) = +1 instead of
							// x(t) = −1.
							threshold = -threshold;
						}
						else {
							// The starting estimate moves to the inflection point, where x''(t) =
							// 0.
							time = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDiff;
						}
					}
					else {
						time = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDiff;
					}
				}
				else {
					threshold = -threshold;
				}
				final double startTerm = androidx.activity.d_2.c(r1, time, c1);
				if (!(Math.abs(Math.exp(time * r2) * c2 + startTerm + threshold) < 0.0001)) {
					// Newton's method refinement
					int iterations = 0;
					double delta = Double.MAX_VALUE;
					// Stops once a step is under 0.001 s or after 100 rounds; the last iterate is
					// used either way.
					while (delta > 0.001 && iterations < 100) {
						iterations++;
						final double current = time;
						final double valueTerm = androidx.activity.d_2.c(r1, current, c1);
						final double value = Math.exp(current * r2) * c2 + valueTerm + threshold;
						final double derivativeTerm = androidx.activity.d_2.c(r1, current, c1r1);
						final double next = time - value / (Math.exp(current * r2) * (c2 * r2) + derivativeTerm);
						delta = Math.abs(time - next);
						time = next;
					}
				}
			}
			else if (damping < 1.0) {
				// Underdamped
				final double real = firstRoot.real;
				// With roots real ± i·imag, x(t) = e^(real·t)(x0·cos + c2·sin), and c2 makes x'(0)
				// match the velocity.
				final double c2 = (velocity - real * absDisplacement) / firstRoot.imag;
				// Time for the envelope e^(real·t)·√(c2² + x0²) to fall to 1; roots −5 ± 8.66i
				// with x0 = 100 and zero velocity give c2 ≈ 57.7, amplitude ≈ 115.5 and time ≈
				// 0.95 s.
				time = Math.log(threshold / Math.sqrt(c2 * c2 + absDisplacement * absDisplacement)) / real;
			}
			else {
				// Critically damped
				final double real = firstRoot.real;
				final double c1r = real * absDisplacement;
				// With the double root real, x(t) = (x0 + c2·t)·e^(real·t), where c2 is chosen so
				// x'(0) equals the velocity.
				final double c2 = velocity - c1r;
				time = Math.log(Math.abs(threshold / absDisplacement)) / real;
				final double logC2 = Math.log(Math.abs(threshold / c2));
				double estimate = logC2;
				// Six fixed-point rounds approximate real·t in |c2·t|·e^(real·t) = 1, the time at
				// which the linear term alone falls to magnitude 1.
				for (int i = 0; i < 6; ++i) {
					estimate = logC2 - Math.log(Math.abs(estimate / real));
				}
				final double time2 = estimate / real;
				if (Double.isInfinite(time) || Double.isNaN(time)) {
					time = time2;
				}
				else if (!Double.isInfinite(time2) && !Double.isNaN(time2)) {
					time = Math.max(time, time2);
				}
				// Time where x'(t) = 0 for the critically damped curve, used like the overdamped
				// turning point.
				final double inflection = -(c1r + c2) / (real * c2);
				if (!Double.isNaN(inflection) && !(inflection <= 0.0)) {
					if (inflection > 0.0) {
						final double exponent = real * inflection;
						final double firstTerm = Math.exp(exponent) * absDisplacement;
						// True when the position at the turning point stays above −threshold.
						if (-(Math.exp(exponent) * (inflection * c2) + firstTerm) < threshold) {
							if (c2 < 0.0 && absDisplacement > 0.0) {
								time = 0.0;
							}
							threshold = -threshold;
						}
						else {
							// Inflection point of x(t), where x''(t) = 0, used as the Newton
							// starting point.
							time = -(2.0 / real) - absDisplacement / c2;
						}
					}
					else {
						time = -(2.0 / real) - absDisplacement / c2;
					}
				}
				else {
					threshold = -threshold;
				}
				// Newton's method refinement
				int iterations = 0;
				double delta = Double.MAX_VALUE;
				while (delta > 0.001 && iterations < 100) {
					iterations++;
					final double current = time;
					final double value = Math.exp(current * real) * (c2 * current + absDisplacement) + threshold;
					final double exponent = time * real;
					// Newton step t − f/f', with f = x(t) + threshold and f' = e^(rt)((1 + rt)c2 +
					// real·x0).
					final double next = time - value / (Math.exp(exponent) * ((1 + exponent) * c2 + c1r));
					delta = Math.abs(time - next);
					time = next;
				}
			}
			// Seconds become truncated milliseconds and then nanoseconds: 0.95 s gives 950 ms and
			// 950,000,000 ns.
			durationMillis = (long)(time * 1000.0);
		}
		return durationMillis * 1000000L;
	}

	@Override
	public float getEndVelocity(final float initialValue, final float targetValue, final float initialVelocity) {
		return 0.0f;
	}
}
