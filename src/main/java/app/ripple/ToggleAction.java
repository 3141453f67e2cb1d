/*
 * Flips the boolean in the RippleInstance's toggleState each time m() runs, and returns lc.l_2.a.
 */
package app.ripple;

import lc.l_2;

public final class ToggleAction extends wc.i_2 implements vc.a_2 {
	public final RippleInstance instance;

	public ToggleAction(RippleInstance instance) {
		super(0);
		this.instance = instance;
	}

	@Override
	public Object m() {
		instance.toggleState.setValue(!((Boolean)instance.toggleState.getValue()));
		return l_2.a;
	}
}
