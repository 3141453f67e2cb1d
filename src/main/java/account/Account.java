/*
 * Account record whose id, name, photo and token fields Gson maps to JSON keys; the strings start
 * with defaults, not null.
 */
package account;

import com.google.gson.annotations.SerializedName;

public final class Account {
    @SerializedName("id")
    public long userId;
    @SerializedName("name")
    public String userName = "";
    @SerializedName("photo")
    public String photoUrl = "https://vk.com/images/camera_50.png";
    @SerializedName("token")
    public String accessToken = "";
}
