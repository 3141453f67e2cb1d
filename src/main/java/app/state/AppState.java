package app.state;

import models.CaptchaAnswer;
import models.User;

/**
 * The process-wide session state that vk.api.VkAuthInterceptor adds to every API call: the
 * active account's token, and a captcha answer that is sent once with the next call; and the
 * signed-in user.
 */
public final class AppState {

    public static String accessToken;

    public static CaptchaAnswer pendingAnswer;

    public static User currentUser;
}
