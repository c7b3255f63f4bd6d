/*
 * One shared instance holds a list of items; clear() drops every entry but keeps the list object.
 */
package app.editor.ui.sticker;

import java.util.ArrayList;
import java.util.List;

public class StickerManager {
    private static final StickerManager instance = new StickerManager();
    private final List<Object> items = new ArrayList<>();

    public static StickerManager getInstance() {
        return instance;
    }

    public void clear() {
        items.clear();
    }
}
