package app.editor.ui.state;

/** The saved copy of the edit state: the same eight values as MainEditState, a second instance. */
public class BackupEditState extends MainEditState {
    private static final BackupEditState instance = new BackupEditState();

    public static BackupEditState getInstance() {
        return instance;
    }
}
