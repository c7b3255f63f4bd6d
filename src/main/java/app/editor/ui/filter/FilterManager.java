/*
 * One shared instance owns an item list; clear() removes all entries from it without replacing the
 * list.
 */
package app.editor.ui.filter;

import java.util.ArrayList;
import java.util.List;

public class FilterManager {
    private static final FilterManager instance = new FilterManager();
    private final List<Object> items = new ArrayList<>();

    public static FilterManager getInstance() {
        return instance;
    }

    public void clear() {
        items.clear();
    }
}
