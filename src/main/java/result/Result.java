/*
 * Sealed result type: Success carries a value that may be null, and Failure carries a required
 * ApiException.
 */
package result;

import api3.ApiException;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public abstract sealed class Result<T> permits Result.Success, Result.Failure {
	public Result () {

	}

	public Result(DefaultConstructorMarker marker) {

	}

	public static final class Success<T> extends Result<T>{
		public final T value;
		public Success(T value){
			super(null);
			this.value = value;
		}
	}
	public static final class Failure<T> extends Result<T>{
		public final ApiException error;
		public Failure(ApiException exception){
			super(null);
			// A null error fails here, so every Failure has one.
			Intrinsics.checkNotNullParameter(exception,"error");
			error = exception;
		}
	}
}
