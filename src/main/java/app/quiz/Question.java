/*
 * A Gson-read quiz attachment holding question text and a list of answers, each with text and a
 * float rate.
 */
package app.quiz;

import java.util.List;

import attachments.Attachment;
import com.google.gson.annotations.SerializedName;

public final class Question extends Attachment {
	
	@SerializedName(value = "question")
	public String question;
	
	@SerializedName(value = "answers")
	public List<Answer> answers;
	
	
	public static final class Answer {
		
		/**
		 * Private, so it is read only through getRate, but Gson still fills it by reflection.
		 */
		@SerializedName(value = "rate")
		private float rate;
		
		@SerializedName(value = "text")
		public String text;
		
		
		
		public final float getRate() {
			return this.rate;
		}
		
	}
	
}
