/*
 * Passes the notice settings page's saves on to the shared AppSession, which keeps the object for
 * the logged-in account.
 */
package module.shared.core.im.ui.fragment.setting.item.notice;

import com.fenlatro.app.im.model.entity.ImSetting;

import module.shared.core.im.AppSession;

/** Presenter of the notice settings: each switch's flag becomes the session's setting. */
public class NoticeViewHelper implements NoticePresenter {
    public NoticeView view;

    public NoticeViewHelper(NoticeView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void saveNoticeSetting(ImSetting setting) {
        // All three saves do the same thing: the whole object becomes the session's setting.
        // Whichever switch changed, every flag in the object is stored. It is written to
        // preferences only when the session knows an account.
        AppSession.getInstance().save(setting);
    }

    @Override
    public void saveVoiceSetting(ImSetting setting) {
        AppSession.getInstance().save(setting);
    }

    @Override
    public void saveVibrateSetting(ImSetting setting) {
        AppSession.getInstance().save(setting);
    }
}
