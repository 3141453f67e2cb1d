/*
 * Value object pairing an id with an answer. id is checked for null at construction, while answer
 * may be null. equals, hashCode and toString all use both fields, so two instances are equal only
 * when both id and answer match, with null matching null.
 */
package models;


import kotlin.jvm.internal.Intrinsics;

public final class CaptchaAnswer {
    private final String id;
    private final String answer;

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

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CaptchaAnswer)) {
            return false;
        }
        CaptchaAnswer captchaAnswer = (CaptchaAnswer) other;
        if (!Intrinsics.areEqual(this.id, captchaAnswer.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.answer, captchaAnswer.answer)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 31-based mix of both fields, where a null answer adds 0: an id hashing to h with a null
        // answer gives 31h.
        return (this.id.hashCode() * 31) + (this.answer == null ? 0 : this.answer.hashCode());
    }

    @Override
    public String toString() {
        return new StringBuilder().append("CaptchaAnswer(id=").append(this.id).append(", answer=").append(this.answer).append(')').toString();
    }
}
