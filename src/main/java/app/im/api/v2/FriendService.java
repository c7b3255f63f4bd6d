/*
 * Declares friend operations as RxJava Observables: listing and lookup, remark, star, block and
 * delete changes, search, friendship checks, request sending and handling, and filtering by group.
 * Friends are addressed by String user id throughout, while search takes a FriendSearchRequest and
 * yields a FriendSearchResult.
 */
package app.im.api.v2;

import com.fenlatro.app.im.model.entity.Friends;

import app.core.base.im.api.model.friend.FriendSearchRequest;
import app.core.base.im.api.model.friend.FriendSearchResult;

import io.reactivex.Observable;

import java.util.List;

public interface FriendService {
    Observable<List<Friends>> getFriendList();
    
    Observable<Friends> getFriendInfo(String friendUserId);
    
    Observable<Boolean> updateFriendRemark(String friendUserId, String remark);
    
    Observable<Boolean> deleteFriend(String friendUserId);
    
    Observable<Boolean> setStarFriend(String friendUserId);
    
    Observable<Boolean> setFriendBlocked(String friendUserId);
    
    Observable<FriendSearchResult> searchFriends(FriendSearchRequest request);
    
    Observable<Boolean> isFriend(String friendUserId);
    
    Observable<Boolean> acceptFriendRequest(String friendUserId);
    
    Observable<Boolean> deleteFriendRequest(String friendUserId);
    
    /**
     * Filters by a group name string rather than by an id.
     */
    Observable<List<Friends>> getFriendsByGroup(String groupName);
    
    /**
     * The second argument travels with the request alongside the target user id.
     */
    Observable<Boolean> sendFriendRequest(String friendUserId, String msg);
}
