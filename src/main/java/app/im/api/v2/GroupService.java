package app.im.api.v2;

import com.fenlatro.app.im.model.entity.BaseImGroup;
import com.fenlatro.app.im.model.entity.GroupMember;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.pojo.GroupArticleBean;
import com.fenlatro.app.im.pojo.GroupInvitateInfo;
import com.fenlatro.app.pojo.ResultList;

import i.a.l_2;

import java.util.List;
import java.util.Map;

/**
 * Group ids are Strings everywhere except getBaseGroupInfo, which takes an int.
 */
public interface GroupService {
    l_2<List<ImGroup>> getMyGroups();

    l_2<ImGroup> getGroupInfo(String groupId);

    l_2<ImGroup> getGroupDetail(String groupId, String userId);

    /**
     * Takes an untyped Map, so the signature does not constrain which keys callers supply.
     * updateGroupMember, updateGroupSettings and getGroupArticles work the same way.
     */
    l_2<Boolean> updateGroupInfo(Map map);

    /**
     * Takes a user id, not a group id, as do joinGroup and exitGroup.
     */
    l_2<Boolean> quitGroup(String userId);

    l_2<Boolean> joinGroup(String userId);

    l_2<Boolean> setGroupMute(String groupId,String userId);

    l_2<List<GroupMember>> getGroupMembers(String groupId);

    l_2<GroupMember> getGroupMemberInfo(String groupId,String userId);

    l_2<Boolean> updateGroupMember(Map memberInfo);

    l_2<ImGroup> createGroup(String groupName,String groupType);

    l_2<Boolean> disbandGroup(String groupId);

    l_2<Boolean> setGroupMemberRole(String groupId,String userId);

    l_2<Boolean> exitGroup(String currentUserId);

    l_2<ImGroup> getGroupByInviteCode(String typeCode);

    l_2<List<ImGroup>> getGroupsByUser(String userId);

    l_2<ImGroup> getGroupByType(String typeCode, int id);

    l_2<ImGroup> getGroupByCode(String typeCode, String gInfoId);

    l_2<ImGroup> getGroupByNumber(String gidString);

    l_2<GroupInvitateInfo> getGroupInviteInfo(String gInfoExtra);

    /**
     * All four arguments are Strings, including the friend ids.
     */
    l_2<ImGroup> createGroupWithMembers(String typeCode,
                                               String gType, String friendUids, String totalInfo);

    l_2<BaseImGroup> getBaseGroupInfo(int userId);


    l_2<Boolean> clearGroupChat(String extra);

    l_2<Boolean> muteGroup(String extra);  
    
    l_2<Boolean> setGroupNickname(String groupId, String nickname);
    
    l_2<Boolean> setGroupName(String groupId, String newName);

    l_2<Boolean> updateGroupSettings(Map settings);

    l_2<List<String>> getGroupAdmins(String groupId);

    l_2<ResultList<GroupArticleBean>> getGroupArticles(Map params);
}
