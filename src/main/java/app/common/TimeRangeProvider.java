/*
 * Declares seven boolean state queries and a getTimeRange that returns a long array.
 */
package app.common;

public interface TimeRangeProvider {
    boolean isAllowed();
    boolean isHidden();
    boolean isBlocked();
    boolean isVisible();
    boolean isTimeLimited();
    boolean isReadOnly();
    boolean isMuted();
    long[] getTimeRange();
}
