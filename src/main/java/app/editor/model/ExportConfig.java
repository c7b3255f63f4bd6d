/*
 * Plain mutable export settings. Quality defaults to 2 and colorTemperature to 6500, with all
 * three boolean switches on.
 */
package app.editor.model;

public class ExportConfig {
    public int quality = 2;

    public ThumbnailInfo thumbnail;
    public FrameInfo frame;
    public int colorTemperature = 6500;

    public boolean enableHardware = true;
    public boolean enableDenoise = true;
    public boolean enableSharpen = true;
}
