/*
 * Declares coroutine-style calls for group search, moderated groups, joining, video counts and
 * user info. Each method takes a Continuation and returns Object, following the Kotlin suspend
 * convention, and delivers its outcome wrapped in Result.
 */
package api2;

import api3.PagedItems;
import java.util.List;
import models.Group;
import models.User;
import kotlin.coroutines.Continuation;
import result.Result;

public interface VkService {
	/**
	 * A null count leaves the page size unspecified.
	 */
	Object search(String query, int offset, Integer count, Continuation<? super Result<? extends PagedItems<Group>>> continuation);

	Object getModeratedGroups(Continuation<? super Result<? extends PagedItems<Group>>> continuation);

	Object joinGroup(long userId, Continuation<? super Result<Integer>> continuation);

	Object getVideosCount(long userId, Continuation<? super Result<Integer>> continuation);

	Object getUserInfo(long userId, List<String> fields, int offset, Integer count, String nameCase,
					   Continuation<? super Result<? extends PagedItems<User>>> continuation);
}
