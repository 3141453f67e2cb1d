/*
 * Immutable value pairing a captcha id with its answer text; equals and hashCode both use the two
 * fields, so instances with the same id and answer are interchangeable, for example as map keys.
 */
package ru.nordetia.vkapi.model;

import androidx.activity.e_2;

import f6.Intrinsics;

public final class CaptchaAnswer {

    private final String id;
    private final String answer;

    /**
     * id goes through a not-null parameter check, while answer is stored without one.
     */
    public CaptchaAnswer(String id, String answer) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.answer = answer;
    }

    public final String getAnswer() {
        return this.answer;
    }

    public final String getId() {
        return this.id;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaptchaAnswer)) {
            return false;
        }
        CaptchaAnswer captchaAnswer = (CaptchaAnswer) obj;
        if (!Intrinsics.areEqual(this.id, captchaAnswer.id)) {
            return false;
        }
        return Intrinsics.areEqual(this.answer, captchaAnswer.answer);
    }

    public int hashCode() {
        // Example: id "1" (hash 49) and answer "2" (hash 50) give 49 * 31 + 50 = 1569.
        return this.answer.hashCode() + (this.id.hashCode() * 31);
    }

    public String toString() {
        return e_2.a("CaptchaAnswer(id=").append(this.id).append(", answer=").append(this.answer).append(')').toString();
    }
}
