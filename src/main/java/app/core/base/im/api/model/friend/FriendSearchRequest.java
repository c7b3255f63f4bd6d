package app.core.base.im.api.model.friend;

/** The friend search request of FriendService.searchFriends. */
public class FriendSearchRequest {
}
