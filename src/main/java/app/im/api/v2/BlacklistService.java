/*
 * Declares the asynchronous contract for reading the blacklist, adding a user to it, and querying
 * chat preference flags and the combined ImSetting, each result wrapped in an RxJava Observable
 * that callers subscribe to.
 */
package app.im.api.v2;

import com.fenlatro.app.im.model.entity.BlackUser;
import com.fenlatro.app.im.model.entity.ImSetting;

import io.reactivex.Observable;

import java.util.List;

public interface BlacklistService {
    Observable<List<BlackUser>> getBlackList();
    
    /**
     * Takes both ids as long, unlike the String user ids used by FriendService and GroupService.
     */
    Observable<Boolean> addToBlackList(long userId, long targetId);
    
    Observable<Boolean> isNewMessageNotifyOn();
    
    Observable<Boolean> isSoundEnabled();
    
    Observable<Boolean> isVibrationEnabled();
    
    Observable<Boolean> isDndEnabled();
    
    Observable<Boolean> isTopChatEnabled();
    
    Observable<Boolean> isReadReceiptEnabled();
    
    Observable<Boolean> isFriendVerifyEnabled();
    
    Observable<Boolean> isAddFriendAllowed();
    
    Observable<Boolean> isOnlineStatusHidden();
    
    Observable<Boolean> isLocationShared();
    
    Observable<Boolean> isMessageRoamingEnabled();
    
    /**
     * Returns every setting in one ImSetting object, as an alternative to the single-flag Boolean
     * queries above.
     */
    Observable<ImSetting> getImSetting();
    
}
