package account;

public final class Account {
    @qb.b_2("id")
    public long userId;
    @qb.b_2("name")
    public String userName = "";
    @qb.b_2("photo")
    public String photoUrl = "https://vk.com/images/camera_50.png";
    @qb.b_2("token")
    public String accessToken = "";
}
