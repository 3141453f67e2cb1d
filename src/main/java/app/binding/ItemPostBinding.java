/*
 * Inflates and binds the card layout for one post, giving typed access to its checkbox, its
 * comment, like, repost and view counters, its date, author name and photo, a content container
 * and a repost border. inflate creates the view tree without attaching it and optionally adds it
 * to the parent. It then resolves ten children by id, one after another. The binding is built only
 * when all ten are found; the first null lookup aborts with an exception naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import ru.nordetia.vkhelper.R;

public final class ItemPostBinding implements ViewBinding {
	public final MaterialCardView root;

	@Override
	public MaterialCardView getRoot() {
		return root;
	}
	
	public final MaterialCheckBox postCheckbox;
	
	public final MaterialTextView postComments;
	
	/**
	 * Typed as LinearLayout, so the layout's view with this id must be a LinearLayout, or the cast
	 * in inflate fails.
	 */
	public final LinearLayout postContentContainer;
	
	public final MaterialTextView postDate;
	
	public final MaterialTextView postLikes;
	
	public final ShapeableImageView postOwnerPhoto;
	
	public final MaterialTextView postReposts;
	
	public final MaterialTextView postUserName;
	
	public final MaterialTextView postViews;
	
	/**
	 * Held as a plain View because inflate looks it up without a cast, so any view type is
	 * accepted for this id.
	 */
	public final View repostBorder;
	
	
	/**
	 * Eleven positional arguments, most of them MaterialTextView, so a swapped pair still
	 * compiles; the order must match the call in inflate.
	 */
	public ItemPostBinding(MaterialCardView rootArg, MaterialCheckBox checkboxArg, MaterialTextView commentsArg, LinearLayout contentContainerArg, MaterialTextView dateArg, MaterialTextView likesArg, ShapeableImageView ownerPhotoArg, MaterialTextView repostsArg, MaterialTextView userNameArg, MaterialTextView viewsArg, View repostBorderArg) {
		super();
		this.root = rootArg;
		this.postCheckbox = checkboxArg;
		this.postComments = commentsArg;
		this.postContentContainer = contentContainerArg;
		this.postDate = dateArg;
		this.postLikes = likesArg;
		this.postOwnerPhoto = ownerPhotoArg;
		this.postReposts = repostsArg;
		this.postUserName = userNameArg;
		this.postViews = viewsArg;
		this.repostBorder = repostBorderArg;
	}
	

	public static ItemPostBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
		// Inflating with attachToRoot false returns the card root itself, not the container, which
		// the cast at the end depends on. When attachToParent is true, container must be non-null.
		View view = inflater.inflate(R.layout.item_post, container, false);
		if(attachToParent) {
			container.addView(view);
		}
		// viewid tracks the id being looked up and is reassigned before every lookup, so the
		// message at the end names whichever view came back null.
		int viewid = R.id.postCheckbox;
		MaterialCheckBox postCheckbox = (MaterialCheckBox)ViewBindings.findChildViewById(view, R.id.postCheckbox);
		if(postCheckbox != null) {
			viewid = R.id.postComments;
			MaterialTextView postComments = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.postComments);
			if(postComments != null) {
				viewid = R.id.postContentContainer;
				LinearLayout postContentContainer = (LinearLayout)ViewBindings.findChildViewById(view, R.id.postContentContainer);
				if(postContentContainer != null) {
					viewid = R.id.postDate;
					MaterialTextView postDate = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.postDate);
					if(postDate != null) {
						viewid = R.id.postLikes;
						MaterialTextView postLikes = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.postLikes);
						if(postLikes != null) {
							viewid = R.id.postOwnerPhoto;
							ShapeableImageView postOwnerPhoto = (ShapeableImageView)ViewBindings.findChildViewById(view, R.id.postOwnerPhoto);
							if(postOwnerPhoto != null) {
								viewid = R.id.postReposts;
								MaterialTextView postReposts = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.postReposts);
								if(postReposts != null) {
									viewid = R.id.postUserName;
									MaterialTextView postUserName = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.postUserName);
									if(postUserName != null) {
										viewid = R.id.postViews;
										MaterialTextView postViews = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.postViews);
										if(postViews != null) {
											viewid = R.id.repostBorder;
											View repostBorder = ViewBindings.findChildViewById(view, R.id.repostBorder);
											if(repostBorder != null) {
												// The inflated root must be a MaterialCardView; a
												// layout with a different root type raises
												// ClassCastException here.
												return new ItemPostBinding(((MaterialCardView)view), postCheckbox, postComments, postContentContainer, postDate, postLikes, postOwnerPhoto, postReposts, postUserName, postViews, repostBorder);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName turns the failed id into its package:type/entry name for the message.
		throw new NullPointerException(("Missing required view with ID: " + view.getResources().getResourceName(viewid)));
	}
}
