/*
 * Builds the ripple object for a composition: it finds a host ViewGroup, then returns either an
 * edit-mode instance or a RippleInstance tied to a shared RippleHostView. The start View comes
 * from $composer.n(x_2.f_4) and is walked up its parents. Each result is kept through f() and G()
 * and rebuilt only when an O() check returns true or f() returns o0.g_2.a_2.b.
 */
package app.ripple;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.ui.platform.x_2;

import app.compose.runtime.d2_2;

public final class AndroidRippleFactory extends RippleNodeBase {
	@Override
	public RippleIndication newRipple(x.k_2 card, boolean bounded, float radius,
					   d2_2<f1.p_2> color, d2_2<RippleAlpha> rippleAlpha,
					   o0.g_2 $composer, int $changed) {
		RippleIndication rippleInstance;
		ViewParent parent;
		Object remembered;
		View view;
		boolean rememberedValue;
		RippleHostView rippleHost;
		// The e(...) and K() calls come in pairs, four of each on both return paths. Any new early
		// return must keep that balance.
		$composer.e(1643266907);
		$composer.e(601470064);
		view = (View)$composer.n(x_2.f_4);
		// Climbs parents until a ViewGroup is found. If a parent is not a View, there is no group
		// to host ripples, so an IllegalArgumentException is thrown.
		while (!(view instanceof ViewGroup)) {
			parent = view.getParent();
			if (parent instanceof View) {
				view = (View)parent;
			} else {
				String errorMessage = ("Couldn't find a valid parent for " + view + ". Are you overriding LocalView and providing a View that is not attached to the view hierarchy?").toString();
				throw new IllegalArgumentException(errorMessage);
			}
		}
		ViewGroup group = (ViewGroup)view;
		$composer.K();

		// Render RippleIndication in Android Studio
		if (group.isInEditMode()) {
			$composer.e(1643267309);
			$composer.e(-3686552);
			// Uses | rather than || so that every O() call runs each time. In edit mode no
			// RippleHostView is created.
			rememberedValue = $composer.O(card) | $composer.O(this);
			remembered = $composer.f();
			if (rememberedValue || remembered == o0.g_2.a_2.b) {
				remembered = new EditModeRippleInstance(bounded, radius, color, rippleAlpha, null);
				$composer.G(remembered);
			}

			$composer.K();
			rippleInstance = (EditModeRippleInstance)remembered;
			$composer.K();
			$composer.K();
			return rippleInstance;
		}

		$composer.e(1643267473);
		$composer.K();
		rippleHost = null;
		// Reuses the first RippleHostView already among the group's children, so all ripples under
		// one group share one host. A new host is added only when none exists.
		int count = group.getChildCount();

		for (int i = 0; i < count; i++) {
			view = group.getChildAt(i);
			if (view instanceof RippleHostView) {
				rippleHost = (RippleHostView)view;
				break;
			}
		}
		if (rippleHost == null) {
			rippleHost = new RippleHostView(group.getContext());
			group.addView(rippleHost);
		}

		$composer.e(-3686095);
		// The host is part of the check, so a different host yields a new RippleInstance.
		rememberedValue = $composer.O(card) | $composer.O(this) | $composer.O(rippleHost);
		remembered = $composer.f();
		if (rememberedValue || remembered == o0.g_2.a_2.b) {
			remembered = new RippleInstance(bounded, radius, color, rippleAlpha, rippleHost, null);
			$composer.G(remembered);
		}

		$composer.K();
		rippleInstance = (RippleInstance)remembered;
		$composer.K();
		return rippleInstance;
	}

	public AndroidRippleFactory(boolean bounded, float radius, d2_2 color, e.i_2 overscrollEffect) {
		super(bounded, radius, color, null);
	}
}
