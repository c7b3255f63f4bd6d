/*
 * One shared instance keeps eight untyped values in a fixed array, read and written by position
 * through paired accessors, and clear() resets all of them. BackupEditState inherits the same
 * array and accessors but has its own instance.
 */
package app.editor.ui.state;

/** The working edit state: eight values, cleared together (BackupEditState holds the saved copy). */
public class MainEditState {
    private static final MainEditState instance = new MainEditState();
    /**
     * Slot i backs the accessor pair for the (i+1)th value, e.g. setThirdValue writes values[2].
     */
    private final Object[] values = new Object[8];

    public static MainEditState getInstance() {
        return instance;
    }

    public void clear() {
        // Nulls each slot; the array itself is kept.
        java.util.Arrays.fill(values, null);
    }

    public Object getFirstValue() { return values[0]; }
    public void setFirstValue(Object v) { values[0] = v; }
    public Object getSecondValue() { return values[1]; }
    public void setSecondValue(Object v) { values[1] = v; }
    public Object getThirdValue() { return values[2]; }
    public void setThirdValue(Object v) { values[2] = v; }
    public Object getFourthValue() { return values[3]; }
    public void setFourthValue(Object v) { values[3] = v; }
    public Object getFifthValue() { return values[4]; }
    public void setFifthValue(Object v) { values[4] = v; }
    public Object getSixthValue() { return values[5]; }
    public void setSixthValue(Object v) { values[5] = v; }
    public Object getSeventhValue() { return values[6]; }
    public void setSeventhValue(Object v) { values[6] = v; }
    public Object getEighthValue() { return values[7]; }
    public void setEighthValue(Object v) { values[7] = v; }
}
