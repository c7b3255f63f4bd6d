package app.common;

/**
 * A frame handed out by the recorder or the cover cutter.
 */
public class PreviewFrame {
    public int code;
}
