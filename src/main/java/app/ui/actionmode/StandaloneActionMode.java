/*
 * Runs a contextual action mode on an ActionBarContextView. Title, subtitle, custom view and the
 * title-optional flag are written straight into that view, while lifecycle and menu events go to
 * the a_2.a_3 callback given to the constructor. The constructor builds the e_2 menu from the
 * view's context and stores this instance on it. The class implements e_2.a_2, and its a and b
 * methods take that menu as an argument.
 */
package app.ui.actionmode;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.e_2;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

import app.ui.actionmode.a_2;
import app.ui.actionmode.f_2;

public class StandaloneActionMode extends a_2 implements androidx.appcompat.view.menu.e_2.a_2 {
    public Context context;
    public ActionBarContextView contextView;
    public a_2.a_3 callback;
    public WeakReference<View> customViewRef;
    public boolean finished;
    public e_2 menu;

    public StandaloneActionMode(Context context, ActionBarContextView contextView, a_2.a_3 callback, boolean isFocusable) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;
        e_2 menuBuilder = new e_2(contextView.getContext());
        menuBuilder.l = 1;
        this.menu = menuBuilder;
        menuBuilder.e = this;
    }

    @Override
    public Menu e() {
        return menu;
    }

    @Override
    public MenuInflater f() {
        return new f_2(contextView.getContext());
    }

    @Override
    public CharSequence g() {
        return contextView.getSubtitle();
    }

    @Override
    public View d() {
        // Only a weak reference to the custom view is kept, so d() returns null when no view was
        // set or the view has been garbage-collected.
        WeakReference<View> ref = customViewRef;
        return ref != null ? ref.get() : null;
    }

    @Override
    public void i() {
        callback.d(this, menu);
    }

    @Override
    public CharSequence h() {
        return contextView.getTitle();
    }

    @Override
    public void c() {
        // finished makes c() act only once, so a repeated call neither sends the accessibility
        // event again nor calls callback.b a second time.
        if (finished) return;
        finished = true;
        contextView.sendAccessibilityEvent(32);
        callback.b(this);
    }

    @Override
    public void o(CharSequence title) {
        contextView.setTitle(title);
    }

    @Override
    public void n(int res) {
        // String resources are resolved through the constructor's context, not through
        // contextView's context.
        String component1 = context.getString(res);
        contextView.setTitle(component1);
    }

    @Override
    public boolean a(e_2 menuBuilder, MenuItem item) {
        return this.callback.c(this, item);
    }

    @Override
    public void m(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public void b(e_2 menuBuilder) {
        // b runs i() first, which hands this mode and the menu to callback.d, and only then calls
        // q() on contextView.w, skipping that call when w is null.
        i();
        androidx.appcompat.widget.c_2 items = contextView.w;
        if (items != null) {
            items.q();
        }
    }

    @Override
    public void l(int res) {
        String component2 = context.getString(res);
        contextView.setSubtitle(component2);
    }

    @Override
    public void k(View view) {
        contextView.setCustomView(view);
        // Passing null clears both the view and the reference, after which d() returns null.
        customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void p(boolean titleOptional) {
        // The flag is kept in the inherited field b as well as on the view.
        super.b = titleOptional;
        contextView.setTitleOptional(titleOptional);
    }

    @Override
    public boolean j() {
        return contextView.L;
    }
}
