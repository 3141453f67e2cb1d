/*
 * Drives FetchRangeDialog through its two inputs and checks when its button is enabled.
 * newInstance gets 45000 and 30000. The test then enters ranges and reads the button state and the
 * first hint. A valid range comes back as a fragment result under "post_range_result". The
 * listener is registered on the activity's fragment manager before the dialog is shown, so that
 * result is caught.
 */
package dialogs

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.nordetia.vkhelper.R
import testing.awaitMain

/** The range dialog that the album photos screen opens above 30 000 photos. */
@RunWith(RobolectricTestRunner::class)
class FetchRangeDialogTest {

    @Test
    fun refusesTooSmallOrOutOfBoundsRangesAndSendsAValidOne() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // A MaterialComponents theme before setup, so the dialog's views can inflate.
        controller.get().setTheme(R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        val activity = controller.setup().get()
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener("post_range_result", activity) { _, bundle -> result = bundle }
        val dialog = FetchRangeDialog.Companion.newInstance(45000, 30000)
        dialog.show(activity.supportFragmentManager, "range")
        awaitMain { dialog.view != null }
        val binding = dialog.getBinding()

        // 1 to 500 spans too few items, so the button stays off and the first hint explains why.
        binding.firstInput.setText("1")
        binding.secondInput.setText("500")
        assertFalse(binding.button.isEnabled)
        assertEquals(activity.getString(R.string.err_msg_post_range_select_more_items), binding.firstHint.text.toString())

        // 1 to 46000 goes past the 45000 passed to newInstance.
        binding.secondInput.setText("46000")
        assertFalse(binding.button.isEnabled)

        // 1001 to 3000 spans 2000 items within bounds, so the button turns on.
        binding.firstInput.setText("1001")
        binding.secondInput.setText("3000")
        assertTrue(binding.button.isEnabled)
        binding.button.performClick()
        awaitMain { result != null }
        // The range comes back as an int array of first and last.
        assertArrayEquals(intArrayOf(1001, 3000), result!!.getIntArray("selected_range"))
    }
}
