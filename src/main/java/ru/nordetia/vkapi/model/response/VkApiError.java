/*
 * An API error carried as a Throwable, holding a numeric code, a message, request parameters and
 * an optional captcha sid and image link. Named code constants allow comparison against getCode.
 * The constructor builds the Throwable detail as "code: message", but getMessage is overridden to
 * return the bare message. copy builds a new error from the current field values.
 */
package ru.nordetia.vkapi.model.response;

import androidx.appcompat.widget.n_2;

import f6.ss;

import java.util.List;

import x8.b_2;

public final class VkApiError extends Throwable {

    public static final int CODE_UNKNOWN_ERROR = 1;

    public static final int CODE_USER_AUTHORIZATION_FAILED = 5;

    public static final int CODE_ACCESS_DENIED = 15;

    public static final int CODE_CAPTCHA_NEEDED = 14;

    public static final int CODE_FLOOD_CONTROL = 9;

    public static final int CODE_MISSING_PARAMETER = 100;

    public static final int CODE_INVALID_USER_ID = 113;

    public static final int CODE_USER_NOT_FOUND = 177;

    public static final int CODE_USER_IS_DEACTIVATED = 3610;

    public static final int CODE_YOU_ARE_BLACKLISTED = 175;

    public static final int CODE_RATE_LIMIT_REACHED = 29;

    public static final int CODE_PROFILE_IS_PRIVATE = 30;

    public static final int CODE_NO_ACCESS_TO_WALL_COMMENTS = 211;

    public static final Companion Companion = new Companion(null);

    @b_2("error_code")
    private final int code;

    public final int getCode() {
        return code;
    }

    /**
     * Returns the message field, not the "code: message" string passed to super. Because
     * Throwable.toString uses getLocalizedMessage, which by default calls getMessage, printing
     * also shows the bare message.
     */
    @Override
    public String getMessage() {
        return message;
    }

    @b_2("error_msg")
    private final String message;

    public final String toDetailedString() {
        // requestParameters is concatenated through its toString, so each entry prints as
        // {"key":"value"}, and a null list prints as null.
        return "Code: " + code + ", message: " + message + ", request parameters: " + requestParameters;
    }

    public final String toShortString() {
        return "Code: " + code + ", message: " + message;
    }

    @b_2("request_params")
    private final List<RequestParameter> requestParameters;

    @b_2("captcha_sid")
    private final String captchaSid;

    public final String getCaptchaSid() {
        return captchaSid;
    }

    @b_2("captcha_img")
    private final String captchaImgUrl;

    public final String getCaptchaImgUrl() {
        return captchaImgUrl;
    }

    public final VkApiError copy() {
        // Passes the same requestParameters list, not a copy. Being a new Throwable, the result
        // gets a fresh stack trace taken where copy is called.
        return new VkApiError(code, message, requestParameters, captchaSid, captchaImgUrl);
    }

    public VkApiError(final int code, final String message,
                      final List<RequestParameter> requestParameters,
                      final String captchaSid, final String captchaImgUrl) {
        // With code 14 and message "Captcha needed", the Throwable detail becomes "14: Captcha
        // needed".
        super(code + ": " + message);
        ss.f(message, "message");
        this.code = code;
        this.message = message;
        this.requestParameters = requestParameters;
        this.captchaSid = captchaSid;
        this.captchaImgUrl = captchaImgUrl;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(n_2 marker) {}
    }

    public static final class RequestParameter {

        @b_2("key")
        private String key;

        @b_2("value")
        private String value;

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof RequestParameter)) return false;

            final RequestParameter that = (RequestParameter) other;
            if (!ss.b(this.key, that.key)) return false;
            if (!ss.b(this.value, that.value)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = this.key.hashCode();
            result = 31 * result + this.value.hashCode();
            return result;
        }

        @Override
        public String toString() {
            // Prints key and value inside quotes without escaping; for example, key user_id with
            // value 1 gives {"user_id":"1"}.
            return "{\"" + key + "\":\"" + value + "\"}";
        }
    }
}
