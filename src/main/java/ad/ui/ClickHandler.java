/*
 * Single click listener whose action is picked by kind, with first and second holding the objects
 * that action needs. Kind 0 does nothing. Kind 1 passes a settings FAQ event to bindCommunityView
 * with the fragment's analytics and then opens the FAQ link in another app. Any other kind reports
 * the clicked row's adapter position to an ItemListener.
 */
package ad.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import listeners.ItemListener;
import app.community.model.CommunityInjectorHolder;
import app.likes.SelectableAdapter;
import ru.nordetia.vkhelper.R;
import ru.nordetia.vkhelper.ui.main.settings.SettingsFragment;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Callers must pair kind with the right types. Kind 1 needs a SettingsFragment and a Context,
     * and the other non-zero kinds need a SelectableViewHolder and an ItemListener. A mismatch
     * shows up as a ClassCastException only when the view is clicked.
     */
    public ClickHandler(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                // myTarget's own slider-ad click (SDK internals); nothing in the app builds this kind.
                return;
            case 1:
                SettingsFragment settingsFragment = (SettingsFragment)this.first;
                Context context = (Context)this.second;
                int defaultState = SettingsFragment.DEFAULT_STATE;

                CommunityInjectorHolder.InjectorFactory.bindCommunityView(settingsFragment.getAnalytics(), "settings_show_faq_click", null, 2, null);
                String string = settingsFragment.getString(R.string.vk_faq_link);
                Intent it = new Intent("android.intent.action.VIEW", Uri.parse(string)).addFlags(268435456);
                // The resolveActivity check covers the case where no installed app handles the
                // link. Without it, startActivity would throw ActivityNotFoundException instead of
                // the error toast being shown.
                if (it.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(it);
                    return;
                }
                Toast.makeText(context, R.string.err_no_browser_app, 0).show();
                return;
            default:
                RecyclerView.ViewHolder viewHolder = (SelectableAdapter.SelectableViewHolder)this.first;
                ItemListener listener = (ItemListener)this.second;
                int noPosition = SelectableAdapter.SelectableViewHolder.NO_POSITION;
                // A negative adapter position is dropped, so the listener only ever gets a
                // non-negative position.
                if (viewHolder.getAdapterPosition() > -1) {
                    listener.onItemClick(Integer.valueOf(viewHolder.getAdapterPosition()).intValue());
                }
                return;
        }
    }
}
