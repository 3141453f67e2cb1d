/*
 * Gson-mapped wall post that carries only a post id, which alone decides equality, hashing and the
 * text form.
 */
package wall;

import com.google.gson.annotations.SerializedName;

public final class WallPost {

    /**
     * Gson fills this from the post_id JSON key. It stays 0 when the key is absent.
     */
    @SerializedName("post_id")
    private long postId;

    public final long getPostId() {
        return postId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WallPost))
            return false;
        WallPost other = (WallPost) obj;
        // Two posts with the same id are equal whatever else the JSON held.
        return postId == other.postId;
    }

    @Override
    public int hashCode() {
        // XORs the high and low 32 bits of the id, as Long.hashCode does. Ids 1 and 1L<<32 | 0
        // hash differently, but ids that differ in both halves can collide.
        return (int) (postId ^ (postId >>> 32));
    }

    @Override
    public String toString() {
        return "RespWallPost(postId=" + postId + ')';
    }

}
