/*
 * Four rotation constants, each carrying its angle in degrees, from 0 to 270.
 */
package app.media;

public enum RotationMode {
    ROTATION_0(0), ROTATION_90(90), ROTATION_180(180), ROTATION_270(270);

    private final int value;

    RotationMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
