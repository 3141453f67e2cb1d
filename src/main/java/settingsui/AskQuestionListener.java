/*
 * Handles the settings ask-a-question click: it logs an analytics event through the fragment, then
 * opens the ask_question_link string. LinkOpener shows a toast when no app can open it.
 */
package settingsui;

import android.content.Context;
import android.view.View;

import app.community.model.CommunityInjectorHolder;

import ru.nordetia.vkhelper.R;
import ru.nordetia.vkhelper.ui.main.settings.SettingsFragment;

/** Settings "ask a question": opens the developer group's messages. */
public final class AskQuestionListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final Context context;
    public final int kind;

    public AskQuestionListener(SettingsFragment fragment, Context context, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The event name is the only part that differs between the settings listeners; each passes
        // null, 2, null the same way.
        CommunityInjectorHolder.InjectorFactory.bindCommunityView(fragment.getAnalytics(), "settings_ask_question_click", null, 2, null);
        LinkOpener.open(context, fragment.getString(R.string.ask_question_link));
    }
}
