package app.im.api.v2;

import com.fenlatro.app.im.model.entity.BlackUser;
import com.fenlatro.app.im.model.entity.ImSetting;

import i.a.l_2;

import java.util.List;

/**
 * Besides the blacklist, this exposes each IM setting as its own boolean call; getImSetting
 * returns them in one object.
 */
public interface BlacklistService {
    l_2<List<BlackUser>> getBlackList();
    
    /**
     * Ids are long here, unlike the String ids used elsewhere.
     */
    l_2<Boolean> addToBlackList(long userId, long targetId);
    
    l_2<Boolean> isNewMessageNotifyOn();
    
    l_2<Boolean> isSoundEnabled();
    
    l_2<Boolean> isVibrationEnabled();
    
    l_2<Boolean> isDndEnabled();
    
    l_2<Boolean> isTopChatEnabled();
    
    l_2<Boolean> isReadReceiptEnabled();
    
    l_2<Boolean> isFriendVerifyEnabled();
    
    l_2<Boolean> isAddFriendAllowed();
    
    l_2<Boolean> isOnlineStatusHidden();
    
    l_2<Boolean> isLocationShared();
    
    l_2<Boolean> isMessageRoamingEnabled();
    
    l_2<ImSetting> getImSetting();
    
}
