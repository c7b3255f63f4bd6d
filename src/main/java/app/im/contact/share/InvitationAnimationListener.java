/*
 * When the animation it listens to ends, opens SearchFragment for a result with a contact-search
 * request that carries the fragment's slideOffset. It then sets the search enter and exit
 * animations on the host activity; start and repeat do nothing.
 */
package app.im.contact.share;

import android.view.animation.Animation;

import com.fenlatro.app.im.event.Search;
import com.fenlatro.app.im.ui.fragment.contact.item.new_invitation.NewInvitationFragment;
import com.fenlatro.app.im.ui.fragment.search.SearchFragment;

import app.util.LogUtils;
import app.res.AnimRes;

public class InvitationAnimationListener implements Animation.AnimationListener{
    private final NewInvitationFragment fragment;
    public InvitationAnimationListener(NewInvitationFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LogUtils.debug("NewInvitationFragment","=========3========");
        Search search = new Search(0, fragment.slideOffset);
        search.type = "PARAM_SEARCH_CONTACT";
        this.fragment.targetFragment4PForResult(SearchFragment.class.getName(), search);
        // overridePendingTransition applies to the screen change just started, so it has to follow
        // targetFragment4PForResult.
        fragment.getHostActivity().overridePendingTransition(AnimRes.search_enter, AnimRes.search_exit);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
