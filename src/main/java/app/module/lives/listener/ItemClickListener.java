package app.module.lives.listener;

/** Click on a row of a live-room list: the row's id and its position. */
public interface ItemClickListener {
    void onItemClick(String data, int position);
}
