/*
 * A single shared instance holds a list of items, which clear() empties while keeping the same
 * list.
 */
package app.editor.ui.music;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {
    private static final MusicManager instance = new MusicManager();
    private final List<Object> items = new ArrayList<>();

    public static MusicManager getInstance() {
        return instance;
    }

    public void clear() {
        items.clear();
    }
}
