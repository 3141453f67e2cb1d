package ru.nordetia.vkhelper.ui.main.comments

import android.net.Uri
import android.text.Html
import app.comments.ArchiveUnzipper
import app.comments.Comment
import app.comments.CommentFilesLister
import java.io.File
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the comments of the user's data archive: unzips it, lists the pages of its comments
 * folder and parses each page. A page holds one `<div class="item">` per comment: the text in the
 * first `item__main` div, the link to the comment (`...wall<owner>_<post>?reply=<id>`), optional
 * `attachment__description` divs and the date in the `item__tertiary` div.
 */
object CommentsFileHandler {
    private val itemStart = Regex("""<div class="item">""")
    private val commentLink = Regex("""href="([^"]*wall(-?\d+)_\d+\?reply=(\d+)[^"]*)"""")
    private val mainText = Regex("""<div class="item__main">(.*?)</div>""", RegexOption.DOT_MATCHES_ALL)
    private val attachment = Regex("""<div class="attachment__description">(.*?)</div>""", RegexOption.DOT_MATCHES_ALL)
    private val date = Regex("""<div class="item__tertiary">(.*?)</div>""", RegexOption.DOT_MATCHES_ALL)
    private val charset = Regex("""charset="?([\w-]+)""")

    @Suppress("UNCHECKED_CAST")
    suspend fun unzipArchive(archive: File): Uri =
        withContext(Dispatchers.IO, ArchiveUnzipper(archive, null) as suspend CoroutineScope.() -> Uri)

    @Suppress("UNCHECKED_CAST")
    suspend fun Uri.takeAllCommentsFiles(): Array<File> =
        withContext(Dispatchers.IO, CommentFilesLister(this, null) as suspend CoroutineScope.() -> Array<File>)

    /** The comments of one page; an item without a comment link is skipped. */
    fun parseComments(page: File): List<Comment> {
        val bytes = page.readBytes()
        val declared = charset.find(String(bytes, Charsets.ISO_8859_1))?.let { Charset.forName(it.groupValues[1]) }
        val html = String(bytes, declared ?: Charsets.UTF_8)
        return html.split(itemStart).drop(1).mapNotNull { item ->
            val link = commentLink.find(item) ?: return@mapNotNull null
            val texts = mainText.findAll(item).map { it.groupValues[1] }.filterNot { it.contains("href=") }
            val attachments = attachment.findAll(item).map { text(it.groupValues[1]) }.toList()
            Comment(
                link.groupValues[3].toLong(),
                link.groupValues[2].toLong(),
                texts.firstOrNull()?.let(::text),
                attachments.takeIf { it.isNotEmpty() }?.joinToString(", "),
                date.find(item)?.let { text(it.groupValues[1]) } ?: "",
                Html.fromHtml(link.groupValues[1], Html.FROM_HTML_MODE_LEGACY).toString()
            )
        }
    }

    private fun text(html: String) = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim()
}
