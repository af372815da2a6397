package updates;

/** Hears changes of the items of a list adapter. */
public interface ListChangeCallback {
    void onItemRangeChanged(int position, int count);

    void onItemRangeUpdated(int position, int count);

    void onItemRangeInserted(int position, int count);

    void onItemRangeRemoved(int position, int count);
}
