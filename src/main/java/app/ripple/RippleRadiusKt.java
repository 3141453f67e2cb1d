/*
 * Returns half of e1.c_2.b applied to e.j_2.e(width, height), using the dimensions unpacked from
 * size, and adds the converted extraRadius of 10 when bounded.
 */
package app.ripple;

public final class RippleRadiusKt {
	public static final float extraRadius = 10;
	public static final float calculateRadius(j2.b_2 $this$calculateRadius, boolean bounded, long size) {
		float radius;
		float width = e1.f_2.e(size);
		float height = e1.f_2.c(size);
		radius = e1.c_2.b(e.j_2.e(width, height)) / 2.0F;

		if (bounded) {
			radius += $this$ru.nordetia.vkhelper.R(extraRadius);
		}

		return radius;
	}
}
