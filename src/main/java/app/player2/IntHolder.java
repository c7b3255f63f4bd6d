/*
 * Mutable int box; the shared static DEFAULT starts at zero yet stays writable.
 */
package app.player2;

public class IntHolder {

    public int value;

    public static IntHolder DEFAULT = new IntHolder(0);

    public IntHolder(int v) {
        this.value = v;
    }

    public int getValue() {
        return value;
    }
}
