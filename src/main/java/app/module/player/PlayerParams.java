package app.module.player;

/**
 * What SuperPlayerView plays: a VOD url with its title and cover.
 */
public class PlayerParams {
    public int appId;
    public String url;
    public String title;
    public String cover;
}
