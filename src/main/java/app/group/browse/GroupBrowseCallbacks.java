/*
 * View-side contract for browsing a group, through which the presenter delivers the joined group,
 * friend details, group info and article pages.
 */
package app.group.browse;

import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.pojo.GroupArticleBean;

import app.base.mvp.BaseView;

import java.util.List;

public interface GroupBrowseCallbacks extends BaseView<GroupBrowseView> {
    void showGroup(ImGroup imGroup);

    void showFriend(Friends friends);

    void showGroupInfo(ImGroup imGroup);
    void showArticles(List<GroupArticleBean> data, int page);
}
