/*
 * Renders one feed post into a recycled list row. bind clears the row's content container, sets
 * the checkbox and the four counters, and passes the body to bindContent. bindContent appends
 * views to whichever binding it is given, in a fixed order: text, first video, photo grid, poll,
 * then one line per audio. If the post has copy history, its first entry goes through the same
 * bindContent into a freshly inflated nested binding, which is appended after the outer body.
 * Owners are looked up by owner id in the map given at construction, and findOwner covers unknown
 * ids.
 */
package app.feed

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemPostBinding
import app.groups.SelectableItem
import com.squareup.picasso.Picasso
import app.likes.SelectableAdapter
import listeners.ItemListener
import ui.image.ImageAdapter
import app.quiz.Question
import attachments.AudioAttachment
import attachments.PhotoAttachment
import attachments.VideoAttachment
import models.Post
import models.User
import vk.api.Session
import java.util.Locale
import ru.nordetia.vkhelper.R

/**
 * Row holder for posts. owners maps an owner id to the Session used for the avatar and the name
 * shown in the header.
 */
class PostViewHolder(
    private val binding: ItemPostBinding,
    private val owners: Map<Long, Session>,
    listener: ItemListener
) : SelectableAdapter.SelectableViewHolder<Post>(binding.root, listener) {

  /**
   * Picasso's shared instance, used for the owner photo and the video preview.
   */
  private val imageLoader = Picasso.get()

  /**
   * Rebuilds the whole row from item on each call, because the holder is reused for different
   * posts.
   */
  override fun bind(item: SelectableItem<out Post>) {
    val post = item.item
    // Without this, views from the previously bound post would stay in the container and the new
    // content would be appended after them.
    binding.postContentContainer.removeAllViews()

    // Never null: an unknown ownerId gets findOwner's fallback object.
    val owner = findOwner(post.ownerId, owners)
    val context = itemView.context

    binding.postCheckbox.isChecked = item.selected

    bindContent(binding, post, owner)
    binding.postLikes.text = post.likes.count.toString()
    binding.postComments.text = post.comments.count.toString()
    binding.postReposts.text = post.reposts.count.toString()
    binding.postViews.text = post.views.count.toString()

    // The reposted post is shown nested, without checkbox and counters
    if (post.copyHistory.isNotEmpty()) {
      // Only the first copyHistory entry is rendered, with its own owner lookup.
      val repostOwner = findOwner(post.copyHistory[0].ownerId, owners)
      // A separate ItemPostBinding, so its content container starts empty; passing the parent with
      // attachToRoot false only gives the root suitable layout params.
      val repostBinding =
          ItemPostBinding.inflate(
              LayoutInflater.from(context), binding.postContentContainer, false
          )
      bindContent(repostBinding, post.copyHistory[0], repostOwner)

      repostBinding.postCheckbox.visibility = View.GONE
      repostBinding.postLikes.visibility = View.GONE
      repostBinding.postReposts.visibility = View.GONE
      repostBinding.postComments.visibility = View.GONE
      repostBinding.postViews.visibility = View.GONE
      // The border is the only element turned on here, so the nested post stands apart from the
      // outer one.
      repostBinding.repostBorder.visibility = View.VISIBLE

      // This runs after bindContent has filled the outer container, so the repost always appears
      // below the outer post's own content.
      binding.postContentContainer.addView(
          repostBinding.root, LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT
      )
    }
  }

  /**
   * The binding parameter shadows the field, so this fills the outer row or the nested repost,
   * depending on the caller.
   */
  fun bindContent(binding: ItemPostBinding, post: Post, owner: Session) {
    imageLoader.load(owner.accessToken).into(binding.postOwnerPhoto, null)

    binding.postUserName.text = owner.secret
    // post.date is in seconds and Date needs milliseconds, e.g. 1700000000 becomes 1700000000000.
    val date = java.util.Date(post.date * 1000)
    binding.postDate.text = java.text.SimpleDateFormat("d MMM yyyy HH:mm", Locale.getDefault())
        .format(date)

    // Empty text adds no view. Long text is capped at five lines, ending with an ellipsis.
    if (post.text.isNotEmpty()) {
      val postInfoText = post.text
      val postTextView = TextView(binding.root.context).apply {
        text = postInfoText
        maxLines = 5
        ellipsize = TextUtils.TruncateAt.END
      }

      binding.postContentContainer.addView(
          postTextView,
          LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT
      )
    }

    if (post.attachments.isNotEmpty()) {
      val photos = mutableListOf<PhotoAttachment>()
      val audios = mutableListOf<AudioAttachment>()
      val videos = mutableListOf<VideoAttachment>()
      // If several Question attachments exist, the loop keeps the last one. Attachment types not
      // listed in the when are ignored.
      var poll: Question? = null

      for (attachment in post.attachments) {
        when (attachment) {
          is PhotoAttachment -> photos.add(attachment)

          is AudioAttachment -> audios.add(attachment)

          is VideoAttachment -> videos.add(attachment)

          is Question -> poll = attachment
        }
      }

      // Only the first video is shown
      if (videos.isNotEmpty()) {
        // Inflated without a parent. Width and height come from the addView call below.
        val container =
            LayoutInflater.from(itemView.context).inflate(R.layout.item_video, null, false)
        // findChildViewById returns null when the ID is absent, which is turned into an exception
        // naming the resource.
        val previewImage = ViewBindings.findChildViewById<ImageView>(container, R.id.image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + container.resources.getResourceName(R.id.image)
            )
        val previewTitle = ViewBindings.findChildViewById<TextView>(container, R.id.text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + container.resources.getResourceName(R.id.text)
            )
        val videoLayout = container as ConstraintLayout

        // Passing 0 for both specs measures with an unspecified size, so the row has a width to
        // request the preview at before layout.
        previewImage.measure(0, 0)
        val imgUrl = videos[0].getImageUrl(previewImage.measuredWidth, false)
        (if (imgUrl.isNullOrEmpty()) null else imgUrl).let {
          // An empty URL becomes null, so the request shows the no-preview placeholder instead.
          val request = imageLoader.load(it)
          request.placeholder(R.drawable.no_preview_video)
          request.into(previewImage, null)
        }

        previewTitle.text = videos[0].title

        binding.postContentContainer.addView(
            videoLayout,
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
      }

      if (photos.isNotEmpty()) {
        val context = itemView.context
        val photosView = RecyclerView(context, null)
        // Worked example: 4 photos give 3 spans, 2 photos give 1 span, and 1 photo also gives 1
        // span. The same count goes to HeaderSpanSizeLookup and the grid.
        val spanCount = if (photos.size > 1) photos.size - 1 else 1
        val spanSizeLookup = HeaderSpanSizeLookup(spanCount)
        val layoutManager = GridLayoutManager(context, spanCount)
        layoutManager.spanSizeLookup = spanSizeLookup
        photosView.layoutManager = layoutManager
        photosView.adapter = ImageAdapter(photos.toTypedArray())

        binding.postContentContainer.addView(
            photosView,
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
      }

      if (poll != null) {
        val layoutInflater = LayoutInflater.from(itemView.context)
        // Each answer row is inflated without a parent and added to answersContainer, and the
        // whole poll is added to the post once all answers are in.
        val container = layoutInflater.inflate(R.layout.item_poll, null, false)
        val answersContainer =
            ViewBindings.findChildViewById<LinearLayout>(container, R.id.containerAnswers)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        container.resources.getResourceName(R.id.containerAnswers)
                )
        val pollQuestion = ViewBindings.findChildViewById<TextView>(container, R.id.textQuestion)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    container.resources.getResourceName(R.id.textQuestion)
            )
        val pollLayout = container as ConstraintLayout

        pollQuestion.text = poll.question

        poll.answers.forEach { answer ->
          val pollAnswerItem = layoutInflater.inflate(R.layout.item_poll_answer, null, false)
          val answerTextView = ViewBindings.findChildViewById<TextView>(pollAnswerItem, R.id.answer)
              ?: throw NullPointerException(
                  "Missing required view with ID: " +
                      pollAnswerItem.resources.getResourceName(R.id.answer)
              )
          val answerRate = ViewBindings.findChildViewById<ProgressBar>(pollAnswerItem, R.id.rate)
              ?: throw NullPointerException(
                  "Missing required view with ID: " +
                      pollAnswerItem.resources.getResourceName(R.id.rate)
              )
          val answerLayout = pollAnswerItem as FrameLayout

          // The format string receives the rate before the answer text.
          answerTextView.text =
              itemView.context.getString(
                  R.string.placeholder_poll_answer, answer.rate, answer.text
              )
          // Converted with toInt, so a fractional rate such as 42.7 would fill the bar to 42.
          answerRate.progress = answer.rate.toInt()

          answersContainer.addView(
              answerLayout,
              LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.WRAP_CONTENT
          )
        }

        binding.postContentContainer.addView(
            pollLayout,
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
      }

      if (audios.isNotEmpty()) {
        val context = itemView.context

        audios.forEach { audio ->
          val textView = TextView(context).apply {
            // One TextView per audio, each with the artist and title joined by the format string,
            // shown on a single line with a play icon at the start.
            text = context.getString(
                R.string.placeholder_audio_name, audio.artist, audio.title
            )
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            // These values are in pixels, while textSize = 16F is in scaled pixels.
            compoundDrawablePadding = 16
            textSize = 16F
            setPadding(8, 8, 8, 8)
            setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.ic_play), null, null, null
            )
          }

          binding.postContentContainer.addView(
              textView,
              LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.WRAP_CONTENT
          )
        }
      }
    }
  }

  // Falls back to a placeholder user when the owner is not known
  fun findOwner(
      id: Long,
      owners: Map<Long, Session>
  ): Session {
    // Looks up by map key, and builds a new fallback object on every miss. Its first name and 50px
    // photo are set explicitly.
    return owners[id] ?: User().apply {
      firstName = "DELETED"
      setPhoto50px("https://vk.com/images/camera_50.png")
    }
  }
}
