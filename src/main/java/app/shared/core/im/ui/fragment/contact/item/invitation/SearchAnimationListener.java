/*
 * When an animation ends, opens SearchFragment for a result from the invitation fragment. It
 * passes a contact-type Search built from the fragment's searchOffset, then swaps in the search
 * enter and exit transitions.
 */
package app.shared.core.im.ui.fragment.contact.item.invitation;

import android.view.animation.Animation;

import com.fenlatro.app.im.event.Search;
import com.fenlatro.app.im.ui.fragment.contact.item.invitation.InvitationFragment;
import com.fenlatro.app.im.ui.fragment.search.SearchFragment;

import app.res.AnimRes;

/** When the search bar has slid up, opens the contact search from the slide offset. */
public class SearchAnimationListener implements Animation.AnimationListener {
    private final InvitationFragment fragment;

    public SearchAnimationListener(InvitationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Start and repeat need no action. Only the end of the animation opens the search.
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Search search = new Search(0, fragment.searchOffset);
        search.type = "PARAM_SEARCH_CONTACT";
        fragment.targetFragment4PForResult(SearchFragment.class.getName(), search);
        fragment.getHostActivity().overridePendingTransition(AnimRes.search_enter, AnimRes.search_exit);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
