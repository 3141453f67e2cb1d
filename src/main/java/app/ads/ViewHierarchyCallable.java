/*
 * Returns, depending on kind, either a record of a view's parent chain or an empty JSON result.
 * For kind 0 it walks upward from the input view, storing one Bundle per parent with the parent's
 * class name and the child's index, then wraps the list with the input's context and view context.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class ViewHierarchyCallable implements Callable {
    public final int kind;
    public final Object source;

    public ViewHierarchyCallable(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                ViewHierarchyInput viewHierarchyInput = (ViewHierarchyInput) this.source;
                Context context = viewHierarchyInput.context;
                ViewContext viewContext = viewHierarchyInput.settings.viewContext;
                ArrayList<Parcelable> arrayList = new ArrayList<>();
                View view = viewHierarchyInput.view;

                // Records the parent chain of the view up to the first non-view parent.
                while (view != null) {
                    ViewParent parent = view.getParent();
                    // A detached view, or a null starting view, leaves the list empty.
                    if (parent == null) {
                        break;
                    }
                    // -1 marks a parent that is not a ViewGroup and so has no child index.
                    int indexOfChild = parent instanceof ViewGroup ? ((ViewGroup) parent).indexOfChild(view) : -1;
                    Bundle bundle = new Bundle();
                    bundle.putString("type", parent.getClass().getName());
                    bundle.putInt("index_of_child", indexOfChild);
                    arrayList.add(bundle);

                    // A parent that is a ViewParent but not a View is recorded and then ends the
                    // walk; a view in a layout inside another layout under such a root yields
                    // three bundles.
                    if (!(parent instanceof View)) {
                        break;
                    }
                    view = (View) parent;
                }
                return new ViewHierarchyResult(context, viewContext, arrayList);

            // Every kind other than 0 ignores source.
            default:
                JSONObject jSONObject = new JSONObject();
                return new JsonResult(jSONObject, 1);
        }
    }
}
