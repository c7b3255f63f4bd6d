/*
 * Plain holder for a media source's title, cover URL, format and URL; each getter returns its
 * public field.
 */
package app.player2;

public class PlayerSource {
    public String title;
    public String coverUrl;
    public String format;
    public String url;

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getFormat() {
        return format;
    }

    public String getUrl() {
        return url;
    }
}
