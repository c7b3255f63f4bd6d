/*
 * Server paths, relative to the client's base URL, that SearchPresenter.request posts to;
 * FANS_LIST and FOLLOW_LIST hold the same path.
 */
package app.lib.core.remote.api.search;

public class SearchConstants {
    public static final String SEARCH_USER = "shortvideo/relation/Search";
    public static final String FANS_LIST = "shortvideo/relation/Lists";
    public static final String FOLLOW_LIST = "shortvideo/relation/Lists";
    public static final String FOLLOW_ACTION = "shortvideo/relation/Focus";
    public static final String VIDEO_SIGN = "shortvideo/upload/Sign";
    public static final String PUBLISH_VIDEO = "shortvideo/upload/Publish";
}
