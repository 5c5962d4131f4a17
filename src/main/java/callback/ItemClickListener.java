package callback;

/**
 * Told which item of a list was clicked.
 */
public interface ItemClickListener {

    void onItemClick(int position);
}
