package app.im.api.v2;

import com.fenlatro.app.im.model.entity.Friends;

import app.core.base.im.api.model.friend.FriendSearchRequest;
import app.core.base.im.api.model.friend.FriendSearchResult;

import i.a.l_2;

import java.util.List;

/**
 * Friends are addressed by a String user id throughout. Search takes a request object rather than
 * a keyword.
 */
public interface FriendService {
    l_2<List<Friends>> getFriendList();
    
    l_2<Friends> getFriendInfo(String friendUserId);
    
    l_2<Boolean> updateFriendRemark(String friendUserId, String remark);
    
    l_2<Boolean> deleteFriend(String friendUserId);
    
    l_2<Boolean> setStarFriend(String friendUserId);
    
    l_2<Boolean> setFriendBlocked(String friendUserId);
    
    l_2<FriendSearchResult> searchFriends(FriendSearchRequest request);
    
    l_2<Boolean> isFriend(String friendUserId);
    
    l_2<Boolean> acceptFriendRequest(String friendUserId);
    
    l_2<Boolean> deleteFriendRequest(String friendUserId);
    
    /**
     * Filters by group name, not by group id.
     */
    l_2<List<Friends>> getFriendsByGroup(String groupName);
    
    l_2<Boolean> sendFriendRequest(String friendUserId, String msg);
}
