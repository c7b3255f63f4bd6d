/*
 * Declares group operations as RxJava Observables: listing, lookup by id, invite code, type, code
 * or number, creation, joining, quitting, disbanding, member queries and updates, role, mute and
 * naming changes, admin lists and article paging. Most lookups return ImGroup, while
 * getBaseGroupInfo returns the lighter BaseImGroup and getGroupInviteInfo returns
 * GroupInvitateInfo. Several update methods take an untyped Map, so the keys they accept are set
 * by the implementation rather than by this interface.
 */
package app.im.api.v2;

import com.fenlatro.app.im.model.entity.BaseImGroup;
import com.fenlatro.app.im.model.entity.GroupMember;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.pojo.GroupArticleBean;
import com.fenlatro.app.im.pojo.GroupInvitateInfo;
import com.fenlatro.app.pojo.ResultList;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface GroupService {
    Observable<List<ImGroup>> getMyGroups();

    Observable<ImGroup> getGroupInfo(String groupId);

    Observable<ImGroup> getGroupDetail(String groupId, String userId);

    /**
     * Takes a raw Map, so the caller must supply whatever keys the implementation reads.
     */
    Observable<Boolean> updateGroupInfo(Map map);

    Observable<Boolean> quitGroup(String userId);

    Observable<Boolean> joinGroup(String userId);

    Observable<Boolean> setGroupMute(String groupId,String userId);

    Observable<List<GroupMember>> getGroupMembers(String groupId);

    Observable<GroupMember> getGroupMemberInfo(String groupId,String userId);

    Observable<Boolean> updateGroupMember(Map memberInfo);

    Observable<ImGroup> createGroup(String groupName,String groupType);

    Observable<Boolean> disbandGroup(String groupId);

    Observable<Boolean> setGroupMemberRole(String groupId,String userId);

    Observable<Boolean> exitGroup(String currentUserId);

    Observable<ImGroup> getGroupByInviteCode(String typeCode);

    Observable<List<ImGroup>> getGroupsByUser(String userId);

    /**
     * Takes a String type code plus an int id, unlike the other lookups that take only Strings.
     */
    Observable<ImGroup> getGroupByType(String typeCode, int id);

    Observable<ImGroup> getGroupByCode(String typeCode, String gInfoId);

    Observable<ImGroup> getGroupByNumber(String gidString);

    Observable<GroupInvitateInfo> getGroupInviteInfo(String gInfoExtra);

    /**
     * Member ids arrive as one String, so any separator format is left to the implementation.
     */
    Observable<ImGroup> createGroupWithMembers(String typeCode,
                                               String gType, String friendUids, String totalInfo);

    /**
     * Takes the user id as int, while most other methods here take String ids.
     */
    Observable<BaseImGroup> getBaseGroupInfo(int userId);


    Observable<Boolean> clearGroupChat(String extra);

    Observable<Boolean> muteGroup(String extra);  
    
    Observable<Boolean> setGroupNickname(String groupId, String nickname);
    
    Observable<Boolean> setGroupName(String groupId, String newName);

    Observable<Boolean> updateGroupSettings(Map settings);

    Observable<List<String>> getGroupAdmins(String groupId);

    /**
     * Parameters arrive as a raw Map and the result is wrapped in ResultList.
     */
    Observable<ResultList<GroupArticleBean>> getGroupArticles(Map params);
}
