/*
 * Builds a comment export zip in the app cache and imports it into the comments view model. It
 * then checks the parsing, the reversed sort order and the deletion of selected comments against
 * the stub. After the import the state is Empty while items holds the parsed comments. Selection
 * is set by hand, as a row tap would set it, before the delete task runs.
 */
package usercontent

import android.net.Uri
import app.comments.CommentsState
import app.comments.ContextHolder
import app.data.remote.WallRepositoryImpl
import app.groups.SelectableItem
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.nordetia.vkhelper.ui.main.comments.CommentsViewModel
import testing.awaitMain

@RunWith(RobolectricTestRunner::class)
class CommentsTest : StubCase() {
    /**
     * One comment block holds its text, a link carrying owner, post and reply id, and a date line.
     */
    private fun item(owner: Long, post: Long, id: Long, text: String, date: String) = """
        <div class="item">
          <div class="item__main">$text</div>
          <div class="item__main"><a href="https://vk.com/wall${owner}_$post?reply=$id">https://vk.com/wall${owner}_$post?reply=$id</a></div>
          <div class="item__tertiary">$date</div>
        </div>"""

    /** A data archive in the shape the parser reads: html pages in a comments folder. */
    private fun archive(): Uri {
        val zip = File(app.cacheDir, "export.zip")
        ZipOutputStream(zip.outputStream()).use { out ->
            out.putNextEntry(ZipEntry("comments/comments0.html"))
            // The first page is a full html document, the second only a bare block, and both are
            // read.
            out.write(("<html><head><meta charset=\"utf-8\"></head><body>" +
                item(2, 31, 71, "Nice!", "1 Jan 2024") + item(3, 41, 72, "Agreed &amp; done", "2 Jan 2024") +
                "</body></html>").toByteArray())
            out.putNextEntry(ZipEntry("comments/comments1.html"))
            out.write(item(-11, 51, 73, "I'm in", "3 Jan 2024").toByteArray())
            // This entry lies outside the comments folder, and the three ids asserted below show
            // it is not listed.
            out.putNextEntry(ZipEntry("messages/index.html"))
            out.write("<div class=\"item\">not a comment</div>".toByteArray())
        }
        return Uri.fromFile(zip)
    }

    @Test
    fun theArchivesCommentsAreListedSortedAndTheSelectedDeleted() {
        val vm = CommentsViewModel(app, WallRepositoryImpl(api), ContextHolder(app))
        // Before any import, the state is Loading.
        assertEquals(CommentsState.Loading.INSTANCE, vm.state.value)
        vm.importComments(archive())
        awaitMain { vm.state.value == CommentsState.Empty.INSTANCE && vm.isProcessing.value == false }
        assertEquals(listOf(71L, 72L, 73L), vm.items.map { it.item.id })
        assertEquals(listOf(2L, 3L, -11L), vm.items.map { it.item.ownerId })
        // The &amp; entity in the html comes out as a plain ampersand.
        assertEquals("Agreed & done", vm.items[1].item.msg)
        assertEquals("https://vk.com/wall-11_51?reply=73", vm.items[2].item.link)

        launchAs(vm, "sort") { vm.switchSortOrder() }
        awaitMain { vm.items.first().item.id == 73L }
        assertEquals(listOf(73L, 72L, 71L), vm.items.map { it.item.id })

        // what a tap on a row does
        for (i in listOf(0, 2)) {
            // After the reverse, indices 0 and 2 are comments 73 and 71.
            vm.items[i] = SelectableItem(vm.items[i].item, true)
            vm.updateSelectedCount(true)
        }
        vm.launchTask("delete_comments") { vm.deleteSelectedComments() }
        awaitMain { vm.isProcessing.value == false && vm.items.size == 1 }
        // Ids go as owner_comment in list order, so -11_73 comes before 2_71.
        assertEquals("comment_ids=-11_73,2_71", calls("execute.deleteComments").single().substringAfter(" ").split("&").first { it.startsWith("comment_ids") })
        assertEquals(listOf(72L), rows("comments").map { it["id"].asLong })
        // Deleting clears the selection count back to zero.
        assertEquals(0, vm.selectedCount.value)
    }
}
