/*
 * SpaceItemDecoration whose spacing comes from the list_space_divider dimension resource.
 */
package photos;

import android.content.res.Resources;

import ru.nordetia.vkhelper.R;

public final class ListSpaceDecoration extends SpaceItemDecoration {
	public ListSpaceDecoration(Resources resources) {
		super(resources, R.dimen.list_space_divider);
	}
}
