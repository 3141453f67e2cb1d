/*
 * Runs FilterDialog inside a bare FragmentActivity and checks the answer it sends back. Host is
 * added first, and the dialog gets it as target fragment with request code 100. Host's
 * onActivityResult stores the UserFilter from the intent extra. The test sets the sex radio group
 * and one flag through the dialog's binding, applies, and reads the filter that Host received.
 */
package app.filter

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.nordetia.vkhelper.R
import ru.nordetia.vkhelper.core.model.filter.UserFilter
import testing.awaitMain

/** The user filter dialog returns the filter it shows to the screen that opened it. */
@RunWith(RobolectricTestRunner::class)
class FilterDialogTest {
    /**
     * Records the filter sent with request code 100 and ignores other codes.
     */
    class Host : Fragment() {
        var filter: UserFilter? = null

        @Deprecated("the dialog answers through the target fragment")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            if (requestCode == 100) filter = data?.getParcelableExtra("ru.nordetia.vkhelper.user_filter")
        }
    }

    @Test
    fun appliesSexAndFlagsToTheTarget() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // Set before setup, because MaterialComponents widgets in the dialog fail to inflate
        // without such a theme.
        controller.get().setTheme(R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        val activity = controller.setup().get()
        val host = Host()
        // commitNow attaches the host at once, so it is in the fragment manager before it becomes
        // the target.
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val dialog = FilterDialog()
        @Suppress("DEPRECATION")
        dialog.setTargetFragment(host, 100)
        dialog.show(activity.supportFragmentManager, "filter")
        // The binding is usable only once the dialog's view exists.
        awaitMain { dialog.view != null }

        // nothing chosen yet: nothing to apply
        assertFalse(dialog.binding.applyButton.isEnabled)
        dialog.binding.sexRadioGroup.check(R.id.femaleSexRadioButton)
        dialog.binding.secondFlagCheckBox.isChecked = true
        assertTrue(dialog.binding.applyButton.isEnabled)
        dialog.binding.applyButton.performClick()
        awaitMain { host.filter != null }
        val filter = host.filter!!
        // The female radio button gives sex 1.
        assertEquals(1, filter.sex)
        assertTrue(filter.secondFlag)
        // Only the second flag was checked, so the other three stay false.
        assertFalse(filter.firstFlag || filter.thirdFlag || filter.fourthFlag)
    }
}
