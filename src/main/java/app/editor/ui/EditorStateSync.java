/*
 * Copies eight values between the main edit state and the backup state singletons. loadState must
 * run first: it caches both singletons in the fields and copies backup into main. saveState then
 * copies main back into backup through those cached fields.
 */
package app.editor.ui;

import app.editor.ui.state.BackupEditState;
import app.editor.ui.state.MainEditState;

/**
 * 介绍：在当前编辑状态和备份状态之间保存和恢复
 */
public class EditorStateSync {

    public static EditorStateSync instance = new EditorStateSync();
    public static EditorStateSync getInstance() {
        return instance;
    }

    public MainEditState editState;
    public BackupEditState backupState;

    /**
     * Fetching both singletons here is what makes a later saveState usable.
     */
    public void loadState() {
        editState = MainEditState.getInstance();
        backupState = BackupEditState.getInstance();

        editState.setFirstValue(backupState.getFirstValue());
        editState.setSecondValue(backupState.getSecondValue());
        editState.setThirdValue(backupState.getThirdValue());
        editState.setFourthValue(backupState.getFourthValue());
        editState.setFifthValue(backupState.getFifthValue());
        editState.setSixthValue(backupState.getSixthValue());

        editState.setSeventhValue(backupState.getSeventhValue());
        editState.setEighthValue(backupState.getEighthValue());
    }

    /**
     * Relies on the fields set by loadState. If it is called before any loadState, backupState is
     * still null and the first line throws NullPointerException.
     */
    public void saveState() {
        backupState.setFirstValue(editState.getFirstValue());
        backupState.setSecondValue(editState.getSecondValue());
        backupState.setThirdValue(editState.getThirdValue());
        backupState.setFourthValue(editState.getFourthValue());
        backupState.setFifthValue(editState.getFifthValue());
        backupState.setSixthValue(editState.getSixthValue());

        backupState.setSeventhValue(editState.getSeventhValue());
        backupState.setEighthValue(editState.getEighthValue());
    }
}
