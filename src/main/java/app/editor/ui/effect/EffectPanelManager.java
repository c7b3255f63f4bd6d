/*
 * Keeps one shared instance with a list of items, and clear() empties that list in place.
 */
package app.editor.ui.effect;

import java.util.ArrayList;
import java.util.List;

public class EffectPanelManager {
    private static final EffectPanelManager instance = new EffectPanelManager();
    private final List<Object> items = new ArrayList<>();

    public static EffectPanelManager getInstance() {
        return instance;
    }

    public void clear() {
        items.clear();
    }
}
