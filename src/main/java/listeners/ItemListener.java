package listeners;

/**
 * A row of a selectable list: a tap toggles the item, a long press toggles the range up to it.
 */
public interface ItemListener {

    void onItemClick(int position);

    void onItemLongClick(int position);
}
