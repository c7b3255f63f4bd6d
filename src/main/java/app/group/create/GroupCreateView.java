/*
 * Screen contract: gives the presenter a Context for strings and receives the created group.
 */
package app.group.create;

import com.fenlatro.app.im.model.entity.ImGroup;

import app.base.mvp.BaseView;

public interface GroupCreateView extends BaseView<GroupCreator>{
    android.content.Context getContext();

    void onGroupCreated(ImGroup group);
}
