package app.binding;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/** Missing class, written from its caller (app/messages/ConversationAdapter): the views of item_conversation. */
public final class ItemConversationBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final CheckBox checkBox;
	public final TextView conversationName;
	public final ShapeableImageView conversationPhoto;
	public final TextView lastMessageDate;
	public final TextView lastMessageText;
	public final TextView unreadMessagesNumber;

	@Override
	public ConstraintLayout getRoot() {
		return root;
	}

	public ItemConversationBinding(ConstraintLayout root, CheckBox checkBox, TextView conversationName, ShapeableImageView conversationPhoto,
			TextView lastMessageDate, TextView lastMessageText, TextView unreadMessagesNumber) {
		this.root = root;
		this.checkBox = checkBox;
		this.conversationName = conversationName;
		this.conversationPhoto = conversationPhoto;
		this.lastMessageDate = lastMessageDate;
		this.lastMessageText = lastMessageText;
		this.unreadMessagesNumber = unreadMessagesNumber;
	}
}
