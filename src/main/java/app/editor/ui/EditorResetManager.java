/*
 * Clears every editing singleton in one call. resetAll calls clear on the main and backup edit
 * states, then on the effect, music, filter, sticker and text managers.
 */
package app.editor.ui;

import app.editor.ui.effect.EffectPanelManager;
import app.editor.ui.filter.FilterManager;
import app.editor.ui.music.MusicManager;
import app.editor.ui.state.BackupEditState;
import app.editor.ui.state.MainEditState;
import app.editor.ui.sticker.StickerManager;
import app.editor.ui.text.TextManager;

/**
 * 清理所有编辑相关的状态
 */
public class EditorResetManager {

    public static EditorResetManager instance = new EditorResetManager();
    public static EditorResetManager getInstance() {
        return instance;
    }

    /**
     * Each target is fetched through its own getInstance, so the existing singletons are cleared
     * in place rather than replaced.
     */
    public void resetAll() {
        MainEditState.getInstance().clear();
        BackupEditState.getInstance().clear();
        EffectPanelManager.getInstance().clear();
        MusicManager.getInstance().clear();
        FilterManager.getInstance().clear();
        StickerManager.getInstance().clear();
        TextManager.getInstance().clear();
    }
}
