/*
 * Immutable captcha challenge holding an id and an image URL, with toString, hashCode and equals
 * all built from both fields, so equal pairs act as one map key.
 */
package account;

import kotlin.jvm.internal.Intrinsics;

public final class RequiredCaptcha {
    public final String captchaId;
    public final String imgUrl;

    public RequiredCaptcha(String id, String imgUrl) {
        this.captchaId = id;
        this.imgUrl = imgUrl;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RequiredCaptcha(id=");
        sb.append(this.captchaId);
        sb.append(", imgUrl=");
        sb.append(this.imgUrl);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Calls hashCode on both fields directly, so a null id or URL throws NullPointerException
        // here; the result is 31 times the id hash plus the URL hash.
        int i = this.captchaId.hashCode();
        int i2 = this.imgUrl.hashCode();
        return (i * 31) + i2;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once; otherwise both fields must match under
        // null-safe comparison.
        if (this != obj) {
            if (!(obj instanceof RequiredCaptcha)) {
                return false;
            } else {
                RequiredCaptcha requiredCaptcha = (RequiredCaptcha) obj;
                if (!Intrinsics.areEqual(this.captchaId, requiredCaptcha.captchaId)) {
                    return false;
                } else {
                    if (!Intrinsics.areEqual(this.imgUrl, requiredCaptcha.imgUrl)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
