package app.widget.pager;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Snaps a paged grid so that one column of cells rests at the start after a fling.
 */
public class GridPagerSnapHelper extends PagerSnapHelper {
}
