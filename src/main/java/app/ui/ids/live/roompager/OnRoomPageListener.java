/*
 * Receives the position of a newly selected room page, plus an isLast flag.
 */
package app.ui.ids.live.roompager;

public interface OnRoomPageListener {
    void onPageSelected(int position, boolean isLast);
}
