/*
 * Waits for an animation to end on the add-group screen, then opens SearchFragment for a result
 * with a Search built from code 4 and the fragment's translationY, and applies the search enter
 * and exit transition; start and repeat events do nothing.
 */
package app.contact.addgroup.listener;

import android.view.animation.Animation;

import com.fenlatro.app.im.event.Search;
import com.fenlatro.app.im.ui.fragment.contact.item.addgroup.AddGroupFragment;
import com.fenlatro.app.im.ui.fragment.search.SearchFragment;

import app.res.AnimRes;

public class AddGroupSearchAnimationListener implements Animation.AnimationListener {
    public final AddGroupFragment fragment;

    public AddGroupSearchAnimationListener(AddGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Opens the group search page once the animation has finished
        Search search = new Search(4, fragment.translationY);
        // This type string marks the request as a group search.
        search.type = "PARAM_SEARCH_GROUP";
        fragment.targetFragment4PForResult(SearchFragment.class.getName(), search);
        fragment.getHostActivity().overridePendingTransition(AnimRes.search_enter, AnimRes.search_exit);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
