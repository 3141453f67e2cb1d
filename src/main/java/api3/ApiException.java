/*
 * Error returned by the API, mapped by Gson from its error object and usable as a throwable. The
 * numeric code, message, echoed request parameters and optional captcha sid and image link are
 * kept in final fields. describe and describeWithParams format these fields, and copy rebuilds an
 * exception with the same values.
 */
package api3;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ApiException extends Throwable {
    public static final Companion Companion = new Companion(null);

    /**
     * Named error_code values for comparison against getCode.
     */
    public static final int CODE_ACCESS_DENIED = 15;
    public static final int CODE_CAPTCHA_NEEDED = 14;
    public static final int CODE_FLOOD_CONTROL = 9;
    public static final int CODE_INVALID_USER_ID = 113;
    public static final int CODE_MISSING_PARAMETER = 100;
    public static final int CODE_NO_ACCESS_TO_WALL_COMMENTS = 211;

    public static final int CODE_PROFILE_IS_PRIVATE = 30;
    public static final int CODE_RATE_LIMIT_REACHED = 29;
    public static final int CODE_UNKNOWN_ERROR = 1;
    public static final int CODE_USER_AUTHORIZATION_FAILED = 5;
    public static final int CODE_USER_IS_DEACTIVATED = 3610;
    public static final int CODE_USER_NOT_FOUND = 177;
    public static final int CODE_YOU_ARE_BLACKLISTED = 175;
    @SerializedName("error_code")
    private final int code;
    @SerializedName("error_msg")
    private final String message;
    /**
     * Only describeWithParams includes these; describe leaves them out.
     */
    @SerializedName("request_params")
    private final List<Object> requestParameters;
    @SerializedName("captcha_sid")
    private final String captchaSid;
    @SerializedName("captcha_img")
    private final String captchaImgUrl;


    public ApiException(int code, String message, List<Object> requestParameters, String captchaSid, String captchaImgUrl) {
        // The superclass receives code and message joined, for example "14: text", but getMessage
        // is overridden to return only the raw message.
        super(code + ": " + message);
        // A null message is rejected only after the superclass text has already been built.
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = code;
        this.message = message;
        this.requestParameters = requestParameters;
        this.captchaSid = captchaSid;
        this.captchaImgUrl = captchaImgUrl;
    }

    public final String getCaptchaImgUrl() {
        return this.captchaImgUrl;
    }

    public final String getCaptchaSid() {
        return this.captchaSid;
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public String getMessage() {
        return this.message;
    }


    public final String describeWithParams() {
        StringBuilder sb = new StringBuilder();
        sb.append("Code: ");
        sb.append(this.code);
        sb.append(", message: ");
        sb.append(this.message);
        sb.append(", request parameters: ");
        // Uses the list's toString formatting; a null list prints as null.
        sb.append(this.requestParameters);
        return sb.toString();
    }

    public final String describe()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("Code: ");
        sb.append(this.code);
        sb.append(", message: ");
        sb.append(this.message);
        return sb.toString();
    }

    /**
     * Builds a new exception with the same field values; as a new Throwable it records a fresh
     * stack trace.
     */
    public final ApiException copy()  {
        return new ApiException(code, message, requestParameters, captchaSid, captchaImgUrl);
    }

    /**
     * Holds no members beyond a constructor that ignores its marker.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
