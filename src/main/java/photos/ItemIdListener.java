/*
 * Callback receiving one item id as a long.
 */
package photos;

public interface ItemIdListener {
	void onItemId(long id);
}
