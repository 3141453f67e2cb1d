/*
 * Dialog button handler that starts an external app's authorization activity with the captured
 * client id and scope; the result comes back to the activity's onActivityResult under the request
 * code below.
 */
package app.auth.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.ui.auth.AuthActivity;

public final class SdkAuthClickListener implements DialogInterface.OnClickListener
{
    public final AuthActivity activity;
    public final int clientId;
    public final String scope;
    
    public SdkAuthClickListener(final AuthActivity activity, final int clientId, final String scope) {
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
        // The dialog and the which argument are ignored; every press sends the same client_id and
        // scope extras.
        final Bundle extras = new Bundle();
        extras.putInt("client_id", clientId);
        extras.putString("scope", scope);
        // setPackage pins the intent to a single package, so only that app can receive it; if no
        // activity there matches, startActivityForResult throws ActivityNotFoundException.
        Intent intent = new Intent("com.vkontakte.android.action.SDK_AUTH", null);
        intent.setPackage("com.example.vkclient");
        intent.putExtras(extras);
        // 282 is the request code of the SDK auth result
        activity.startActivityForResult(intent, 282);
    }
}
