package app.quiz;

import java.util.List;

import attachments.Attachment;
import json.JsonName;

public final class Question extends Attachment {
	
	@JsonName(value = "question")
	public String question;
	
	@JsonName(value = "answers")
	public List<Answer> answers;
	
	
	public static final class Answer {
		
		@JsonName(value = "rate")
		private float rate;
		
		@JsonName(value = "text")
		public String text;
		
		
		
		/**
		 * rate is private with no setter, so callers outside this class can read it but never
		 * change it.
		 */
		public final float getRate() {
			return this.rate;
		}
		
	}
	
}
