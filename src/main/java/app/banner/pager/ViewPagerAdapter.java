/*
 * Serves a fixed list of prebuilt views to a ViewPager. Each page object is the view itself: it is
 * added to the pager when instantiated and removed when destroyed. The list is kept by reference,
 * so later changes to it show up in getCount and the lookups.
 */
package app.banner.pager;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import android.os.Parcelable;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<View> views;
    
    public ViewPagerAdapter(List<View> views){
        this.views=views;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // Removal is skipped when the position is past the end of the list, which can happen if
        // the list shrank after the page was created.
        if(position<views.size()){
            ((ViewPager)container).removeView(views.get(position));
        }
    }

    @Override
    public void finishUpdate(View viewGroup) {
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager)container).addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the very view it added to the
        // container.
        return view==object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }
}
