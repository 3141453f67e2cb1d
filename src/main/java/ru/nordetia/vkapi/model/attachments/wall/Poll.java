/*
 * A poll attachment made of a question and a list of answers, where each answer has public text
 * and a private float rate that only getRate reads.
 */
package ru.nordetia.vkapi.model.attachments.wall;

import java.util.List;

import ru.nordetia.vkapi.model.attachments.Attachment;

import x8.b_2;

public final class Poll extends Attachment {

    @b_2("question")
    public String question;

    @b_2("answers")
    public List<Answer> answers;

    public static final class Answer {

        @b_2("text")
        public String text;

        @b_2("rate")
        private float rate;

        public final float getRate() {
            return rate;
        }
    }
}
