/*
 * A single shared instance owns a list of items that clear() empties in place.
 */
package app.editor.ui.text;

import java.util.ArrayList;
import java.util.List;

public class TextManager {
    private static final TextManager instance = new TextManager();
    private final List<Object> items = new ArrayList<>();

    public static TextManager getInstance() {
        return instance;
    }

    public void clear() {
        items.clear();
    }
}
