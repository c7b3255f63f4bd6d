/*
 * Presenter contract for the group screen: sending text, links or share cards to an account, and
 * creating a group from comma-joined accounts.
 */
package app.group.create;

import com.fenlatro.app.im.pojo.Share2Con;

import app.base.mvp.BasePresenter;

public interface GroupCreator extends BasePresenter{

    void sendText(String account, String text);
    void sendLink(String account, String link);
    void shareCard(String account, Share2Con mShareCard);
    void createGroup(String groupName, String groupIntro, String groupAvatar, String accounts);

}
