package app.pages.view;

import models.Post;
import api3.ItemsApiResponse;

// Fixes the generic argument ItemsApiResponse<Post> for the base class.
public final class PageCacheList extends com.google.gson.reflect.TypeToken<ItemsApiResponse<Post>> {}
