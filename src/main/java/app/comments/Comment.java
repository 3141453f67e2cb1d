/*
 * Immutable value holding one comment's two ids, text, attachments, date and link, with
 * value-based equals, hashCode and toString over all six fields.
 */
package app.comments;

import kotlin.jvm.internal.Intrinsics;

public final class Comment {

    public final long id;
    public final long ownerId;

    public final String msg;

    public final String attachments;

    public final String date;

    public final String link;

    public Comment(
            long id,
            long ownerId,
            String msg,
            String attachments,
            String date,
            String link
    ) {
        this.id = id;
        this.ownerId = ownerId;
        this.msg = msg;
        this.attachments = attachments;
        this.date = date;
        this.link = link;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Comment)) {
            return false;
        }
        final Comment comment = (Comment) other;
        // The numeric ids are compared with != before the four strings, so a mismatch there
        // returns without comparing any text.
        if (this.id != comment.id) {
            return false;
        }
        if (this.ownerId != comment.ownerId) {
            return false;
        }
        // msg, attachments, date and link are compared null-tolerantly through Intrinsics.a.
        if (!Intrinsics.areEqual(this.msg, comment.msg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attachments, comment.attachments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, comment.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, comment.link)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Lists every field by name in declaration order; null strings print as null.
        return "Comment(id=" + this.id + ", ownerId=" + this.ownerId + ", msg=" + this.msg + ", attachments=" + this.attachments + ", date=" + this.date + ", link=" + this.link + ')';
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order equals compares them, multiplying by 31 between
        // steps, so equal comments hash alike; msg and attachments contribute 0 when null, while
        // date and link are dereferenced directly and must be non-null here.
        int result = (Long.hashCode(this.id) * 31) + Long.hashCode(this.ownerId);
        result = (result * 31 + (this.msg == null ? 0 : this.msg.hashCode())) * 31;
        result = (result + (this.attachments == null ? 0 : this.attachments.hashCode())) * 31;
        return this.link.hashCode() + (result + this.date.hashCode()) * 31;
    }
}
