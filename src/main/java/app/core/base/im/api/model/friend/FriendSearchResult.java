package app.core.base.im.api.model.friend;

/** The friend search result of FriendService.searchFriends. */
public class FriendSearchResult {
}
