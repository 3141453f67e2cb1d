/*
 * Binds a list of selectable conversation responses into RecyclerView rows. onCreateViewHolder
 * inflates the row layout, checks that each required child view exists and builds a
 * ConversationViewHolder that caches labels, time unit lengths and click listeners.
 * onBindViewHolder then fills the row for a position: the title and photo from a matching session
 * or the chat settings, an unread badge, the age of the last message and a one-line preview of it.
 * Selection comes only from each SelectableItem's selected flag, and long presses reach the shared
 * ItemListener with the row position.
 */
package app.messages;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import attachments.Attachment;
import app.binding.ItemConversationBinding;
import app.conversation.RespConversation;
import app.groups.SelectableItem;
import listeners.ItemListener;
import app.messages.model.ChatAction;
import app.messages.model.ChatPhoto;
import app.messages.model.ChatSettings;
import app.messages.model.Message;

import com.squareup.picasso.Picasso;

import com.google.android.material.imageview.ShapeableImageView;

import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBindings;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import ru.nordetia.vkhelper.R;

import ui.decor.SelectionBackground;

import vk.api.Session;

public final class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both lists are public and held by reference, so changes made through them show on the next
     * bind; getItemCount reads conversations directly.
     */
    public List<SelectableItem<RespConversation>> conversations;
    /**
     * Searched by user id against each conversation's peer id. The same list is handed to every
     * holder at creation, so assigning a new list here does not reach holders already built.
     */
    public List<? extends Session> users;
    public final ItemListener listener;

    /**
     * Only users is null-checked here; the holder constructor later rejects a null listener.
     */
    public ConversationAdapter(List<SelectableItem<RespConversation>> items, List<? extends Session> users,
                               ItemListener itemListener) {
        super();
        Intrinsics.checkNotNullParameter(users, "users");
        this.conversations = items;
        this.users = users;
        this.listener = itemListener;
    }

    @Override
    public int getItemCount() {
        return this.conversations.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String str;
        // The cast requires holders made by onCreateViewHolder.
        ConversationViewHolder holder = (ConversationViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        RespConversation respConversation = this.conversations.get(i).item;
        // Linear scan for the first session whose user id equals the conversation's peer id. With
        // no match, session stays null and the chat settings supply the title and the photo.
        Iterator<? extends Session> usersIterator = this.users.iterator();
        Session session = null;
        while (usersIterator.hasNext()) {
            Session next = usersIterator.next();
            if (next.getUserId() == respConversation.getConversation().getPeer().getId()) {
                session = next;
                break;
            }
        }
        SelectableItem<RespConversation> selectableItem = this.conversations.get(i);
        Intrinsics.checkNotNullParameter(selectableItem, "item");
        TextView textView = holder.binding.conversationName;
        String name;
        // The matching session's getSecret value becomes the title. When there is no session or
        // that value is null, the chat settings title is used, and with no settings the text is
        // set to null.
        if (session == null) {
            name = null;
        } else {
            name = session.getSecret();
        }
        if (name == null) {
            ChatSettings chatSettings = selectableItem.item.getConversation().getChatSettings();
            name = chatSettings == null ? null : chatSettings.getTitle();
        }
        textView.setText(name);
        String photoUrl;
        // The photo URL comes from the session's getAccessToken value. Failing that, it comes from
        // the chat photo's photo50, and a fixed multichat icon URL is used when the settings, the
        // photo or photo50 is missing.
        if (session == null) {
            photoUrl = null;
        } else {
            photoUrl = session.getAccessToken();
        }
        if (photoUrl == null) {
            ChatSettings chatSettings2 = selectableItem.item.getConversation().getChatSettings();
            if (chatSettings2 != null) {
                ChatPhoto photo = chatSettings2.getPhoto();
                if (photo != null) {
                    photoUrl = photo.getPhoto50();
                    if (photoUrl == null) {
                        photoUrl = "https://vk.com/images/icons/im_multichat_50.png";
                    }
                } else {
                    photoUrl = "https://vk.com/images/icons/im_multichat_50.png";
                }
            } else {
                photoUrl = "https://vk.com/images/icons/im_multichat_50.png";
            }
        }
        // When photoUrl is blank, the broken-image drawable is shown and nothing is loaded.
        if (!StringsKt.isBlank(photoUrl)) {
            // Picasso loads asynchronously into the image view, with no completion callback.
            holder.formatter.load(photoUrl).into(holder.binding.conversationPhoto, null);
        } else {
            Resources resources = holder.context.getResources();
            holder.binding.conversationPhoto.setImageDrawable(resources.getDrawable(R.drawable.ic_broken_image, null));
        }
        int unreadCount = selectableItem.item.getConversation().getUnreadCount();
        // The badge shows only for a positive count; zero or a negative count hides it with GONE
        // (8), while VISIBLE is 0.
        if (unreadCount > 0) {
            holder.binding.unreadMessagesNumber.setText(String.valueOf(unreadCount));
            holder.binding.unreadMessagesNumber.setVisibility(0);
        } else {
            holder.binding.unreadMessagesNumber.setVisibility(8);
        }

        // Age of the last message in its largest whole unit, or "yesterday"
        TextView textView2 = holder.binding.lastMessageDate;
        // The message date is in epoch seconds: it is compared with the current time divided by
        // 1000 and multiplied by 1000 for Calendar.
        long date = selectableItem.item.getLastMessage().getDate();
        // Both calendars use a fixed GMT+3 zone. calendar2 is moved back one day (field 5 is
        // DAY_OF_MONTH), so it holds yesterday's day of month.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+3:00"));
        Calendar calendar2 = Calendar.getInstance(TimeZone.getTimeZone("GMT+3:00"));
        calendar2.add(5, -1);
        long timeInMillis = calendar.getTimeInMillis() / 1000;
        // A date in the future makes elapsed negative; every quotient is then zero or less, and
        // the label ends up empty.
        long elapsed = timeInMillis - date;
        // Units are fixed lengths taken from the holder: a 365-day year and a 30-day month. For
        // example, 40 days ago (3456000 s) gives 0 years and 1 month, shown as 1 followed by
        // monthLabel.
        long years = elapsed / holder.secondsPerYear;
        dateLabel:
        {
            if (years > 0) {
                str = StringBuilderUtil.newBuilder(years).append(holder.yearLabel).toString();
            } else {
                long months = elapsed / holder.secondsPerMonth;
                if (months > 0) {
                    str = StringBuilderUtil.newBuilder(months).append(holder.monthLabel).toString();
                } else {
                    long days = elapsed / holder.secondsPerDay;
                    long hours = elapsed / holder.secondsPerHour;
                    // Between 7 and 47 hours, a message whose day of month matches yesterday's is
                    // labelled yesterday. For example, 30 hours (108000 s) dated yesterday gives
                    // yesterdayLabel; with any other date it is 24 hours or more, so it shows 1
                    // followed by dayLabel.
                    if (hours > 6) {
                        if (hours < 48) {
                            Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("GMT+3:00"));
                            instance.setTimeInMillis(date * 1000);
                            // Only the day of month is compared, not the month or the year.
                            if (instance.get(5) == calendar2.get(5)) {
                                str = holder.yesterdayLabel;
                                break dateLabel;
                            }
                        }
                        if (hours >= 24) {
                            str = StringBuilderUtil.newBuilder(days).append(holder.dayLabel).toString();
                            break dateLabel;
                        }
                    }
                    // Reached for 1 to 6 hours, and for 7 to 23 hours not dated yesterday, e.g. 10
                    // hours gives 10 followed by hourLabel. Under one hour the count is in
                    // minutes, and under 60 seconds the label is empty.
                    if (hours > 0) {
                        str = StringBuilderUtil.newBuilder(hours).append(holder.hourLabel).toString();
                    } else {
                        long minutes = elapsed / holder.secondsPerMinute;
                        str = minutes > 0 ? StringBuilderUtil.newBuilder(minutes).append(holder.minuteLabel).toString() : "";
                    }
                }
            }
        }
        textView2.setText(str);
        String str2;
        // The preview is chosen in this order: non-empty text, then a service action, then the
        // first attachment's type, then a forwarded count. With none of these, the preview text is
        // null.
        if (selectableItem.item.getLastMessage().getText().length() > 0) {
            str2 = selectableItem.item.getLastMessage().getText();
        } else {
            ChatAction action = selectableItem.item.getLastMessage().getAction();
            List<Attachment> attachments = selectableItem.item.getLastMessage().getAttachments();
            List<Message> forwardedMessages = selectableItem.item.getLastMessage().getForwardedMessages();
            // Only chat_create and chat_kick_user get their own wording; every other action type
            // shows the fixed service placeholder.
            if (action != null) {
                String type = action.getType();
                if (Intrinsics.areEqual(type, "chat_create")) {
                    str2 = holder.context.getString(R.string.ph_chat_created, action.getText());
                    Intrinsics.checkNotNullExpressionValue(str2, "{\n                    context.getString(R.string.ph_chat_created, action.text)\n                }");
                } else if (Intrinsics.areEqual(type, "chat_kick_user")) {
                    // The member lookup uses the holder's users list, the one passed at creation,
                    // matched on the action's member id; a null member id matches nobody.
                    Iterator<Session> membersIterator = holder.users.iterator();
                    Session member = null;
                    while (membersIterator.hasNext()) {
                        Session next = membersIterator.next();
                        Long memberId = action.getMemberId();
                        if (memberId != null && next.getUserId() == memberId.longValue()) {
                            member = next;
                            break;
                        }
                    }
                    Object memberName = null;
                    if (member != null) {
                        memberName = member.getSecret();
                    }
                    // Without a matching session, the raw member id is formatted instead, and it
                    // may itself be null.
                    if (memberName == null) {
                        memberName = action.getMemberId();
                    }
                    // A kick whose member is also the message sender is shown as leaving the chat;
                    // the comparison of the boxed ids is null-safe.
                    if (Intrinsics.areEqual(action.getMemberId(), selectableItem.item.getLastMessage().getFromId())) {
                        str2 = holder.context.getString(R.string.ph_user_leave_chat, memberName);
                    } else {
                        str2 = holder.context.getString(R.string.ph_user_kicked_from_chat, memberName);
                    }
                    Intrinsics.checkNotNullExpressionValue(str2, "{\n                    val memberUserName = users.firstOrNull { it.id == action.memberId }\n                        ?.getFullName()\n                        ?: action.memberId\n\n                    if (action.memberId == item.item.lastMessage.fromId) {\n                        context.getString(R.string.ph_user_leave_chat, memberUserName)\n                    } else {\n                        context.getString(R.string.ph_user_kicked_from_chat, memberUserName)\n                    }\n                }");
                } else {
                    str2 = "Service message...";
                }
            } else if (!attachments.isEmpty()) {
                Context context = holder.context;
                // Only the first attachment decides the label; types not in the switch keep the
                // generic attachment string.
                String type2 = ((Attachment) attachments.get(0)).getType();
                int attachmentRes = R.string.attachment;
                switch (type2) {
                    case "album":
                        attachmentRes = R.string.photo_album;
                        break;
                    case "app":
                        attachmentRes = R.string.application_content;
                        break;
                    case "audio":
                        attachmentRes = R.string.audio;
                        break;
                    case "doc":
                        attachmentRes = R.string.document;
                        break;
                    case "gift":
                        attachmentRes = R.string.gift;
                        break;
                    case "graffiti":
                        attachmentRes = R.string.graffiti;
                        break;
                    case "link":
                        attachmentRes = R.string.link;
                        break;
                    case "market":
                        attachmentRes = R.string.product;
                        break;
                    case "market_album":
                        attachmentRes = R.string.product_album;
                        break;
                    case "note":
                        attachmentRes = R.string.note;
                        break;
                    case "page":
                        attachmentRes = R.string.wiki_page;
                        break;
                    case "photo":
                        attachmentRes = R.string.photo;
                        break;
                    case "photos_list":
                        attachmentRes = R.string.photo_list;
                        break;
                    case "poll":
                        attachmentRes = R.string.poll;
                        break;
                    case "posted_photo":
                        attachmentRes = R.string.posted_photo;
                        break;
                    case "pretty_cards":
                        attachmentRes = R.string.pretty_cards;
                        break;
                    case "sticker":
                        attachmentRes = R.string.sticker;
                        break;
                    case "video":
                        attachmentRes = R.string.video;
                        break;
                    case "wall":
                        attachmentRes = R.string.wall_post;
                        break;
                    case "wall_reply":
                        attachmentRes = R.string.post_reply;
                        break;
                }
                str2 = context.getString(attachmentRes);
            } else if (!forwardedMessages.isEmpty()) {
                // The number of forwarded messages fills the format argument of
                // ph_forwarded_message.
                str2 = holder.context.getString(R.string.ph_forwarded_message, forwardedMessages.size());
            } else {
                str2 = null;
            }
        }
        holder.binding.lastMessageText.setText(str2);
        // The checkbox and the avatar highlight both follow the selected flag on every bind, so
        // recycled rows never keep a previous row's selection.
        holder.binding.checkBox.setChecked(selectableItem.selected);
        holder.avatar.setHighlighted(selectableItem.selected);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_conversation, viewGroup, false);
        int missingId = R.id.checkBox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.checkBox);
        if (checkBox != null) {
            missingId = R.id.conversationName;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.conversationName);
            if (textView != null) {
                missingId = R.id.conversationPhoto;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.conversationPhoto);
                if (shapeableImageView != null) {
                    missingId = R.id.lastMessageDate;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.lastMessageDate);
                    if (textView2 != null) {
                        missingId = R.id.lastMessageText;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.lastMessageText);
                        if (textView3 != null) {
                            missingId = R.id.unreadMessagesNumber;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.unreadMessagesNumber);
                            if (textView4 != null) {
                                ItemConversationBinding binding = new ItemConversationBinding((ConstraintLayout) view, checkBox, textView, shapeableImageView, textView2, textView3, textView4);
                                return new ConversationViewHolder(binding, this.listener, this.users);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Holds per-row state built once at creation: the binding, the context, the shared Picasso
     * instance, time unit lengths in seconds and the localized unit labels. Date labels therefore
     * need no resource lookups during bind.
     */
    public static final class ConversationViewHolder extends RecyclerView.ViewHolder {

        public static final int ZERO = 0;
        public final ItemConversationBinding binding;
        public final Context context;
        public final Picasso formatter;
        public final ItemListener listener;
        public final int secondsPerDay;
        public final int secondsPerHour;
        public final int secondsPerMinute;
        public final int secondsPerMonth;
        public final int secondsPerYear;
        public final SelectionBackground avatar;
        public final List<Session> users;
        public final String dayLabel;
        public final String hourLabel;
        public final String minuteLabel;
        public final String monthLabel;
        public final String yearLabel;
        public final String yesterdayLabel;

        public ConversationViewHolder(ItemConversationBinding binding, ItemListener itemListener,
                                      List<? extends Session> users) {
            super(binding.root);
            View view = binding.root;

            Intrinsics.checkNotNullParameter(itemListener, "listener");
            Intrinsics.checkNotNullParameter(users, "users");

            this.listener = itemListener;
            // Keeps the list given at creation; reassigning the adapter's users later does not
            // change it.
            this.users = (List) users;
            this.binding = binding;
            this.formatter = Picasso.get();
            // Fixed unit lengths in seconds: 365 days, 30 days, one day, one hour and one minute.
            this.secondsPerYear = 31536000;
            this.secondsPerMonth = 2592000;
            this.secondsPerDay = 86400;
            this.secondsPerHour = 3600;
            this.secondsPerMinute = 60;
            Context context = binding.root.getContext();
            this.context = context;
            String string = context.getString(R.string.yesterday);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.yesterday)");
            this.yesterdayLabel = string;
            String string2 = context.getString(R.string.minute_first_letter);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.minute_first_letter)");
            this.minuteLabel = string2;
            String string3 = context.getString(R.string.hour_first_letter);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.hour_first_letter)");
            this.hourLabel = string3;
            String string4 = context.getString(R.string.day_first_letter);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.day_first_letter)");
            this.dayLabel = string4;
            String string5 = context.getString(R.string.month_first_letter);
            Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.month_first_letter)");
            this.monthLabel = string5;
            String string6 = context.getString(R.string.year_first_letter);
            Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.string.year_first_letter)");
            this.yearLabel = string6;
            ConstraintLayout constraintLayout = binding.root;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
            // Wraps the row root; onBindViewHolder drives it through setHighlighted.
            this.avatar = new SelectionBackground(constraintLayout);
            // A long press goes through ConversationLongClickListener, which consumes the event;
            // plain clicks go to ActionClickListener.
            view.setOnLongClickListener(new ConversationLongClickListener(this));
            view.setOnClickListener(new app.ui.sheets.ActionClickListener(this, 1));
        }
    }
}
