/*
 * Dialog button handler that captures the auth activity, a client id and a scope, and passes them
 * to the activity's startScopeAuth when the button is pressed.
 */
package app.auth.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.ui.auth.AuthActivity;

public final class ScopeAuthClickListener implements DialogInterface.OnClickListener
{
    public final AuthActivity activity;
    public final int clientId;
    public final String scope;
    
    public ScopeAuthClickListener(final AuthActivity activity, final int clientId, final String scope) {
        this.activity = activity;
        this.clientId = clientId;
        this.scope = scope;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final AuthActivity activity = this.activity;
        final int clientId = this.clientId;
        final String scope = this.scope;
        AuthActivity.Companion companion = AuthActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(scope, "$vkApiScope");
        // The dialog and the which argument are ignored, so any button wired to this handler
        // starts the same flow.
        activity.startScopeAuth(clientId, scope);
    }
}
