/*
 * Settings made of a title, a state string and a ChatPhoto, compared, hashed and printed over all
 * three fields; title and photo have getters, state does not.
 */
package ru.nordetia.vkapi.model.messages;

import f6.ss;

import x8.b_2;

public final class ChatSettings {

    @b_2("title")
    private String title;

    public final String getTitle() {
        return title;
    }

    @b_2("state")
    private String state;

    @b_2("photo")
    private ChatPhoto photo;

    public final ChatPhoto getPhoto() {
        return photo;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ChatSettings)) return false;

        final ChatSettings that = (ChatSettings) other;
        if (!ss.b(this.title, that.title)) return false;
        if (!ss.b(this.state, that.state)) return false;
        if (!ss.b(this.photo, that.photo)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // title and state are both hashed directly and must be non-null; only photo falls back to
        // 0. With a null photo the result is (title hash * 31 + state hash) * 31.
        int result = this.title.hashCode();
        result = 31 * result + this.state.hashCode();
        result = 31 * result + (this.photo == null ? 0 : this.photo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ChatSettings("
                + "title=" + this.title + ", "
                + "state=" + this.state + ", "
                + "photo=" + this.photo
                + ')';
    }
}
