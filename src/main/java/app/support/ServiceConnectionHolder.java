/*
 * Holds a per-instance lock object plus a b_2, an a_2 and a component name. All are set once at
 * construction, and the last three are stored typed as Object.
 */
package app.support;

import android.content.ComponentName;

import app.customtabs.a_2;
import app.customtabs.b_2;

public class ServiceConnectionHolder {
    public final Object lock = new Object();
    public final Object binder;
    public final Object connection;

    public final Object componentName;

    public ServiceConnectionHolder(b_2 binder,
                                   a_2 connection, ComponentName componentName) {
        this.binder = binder;
        this.connection = connection;
        this.componentName = componentName;
    }
}
