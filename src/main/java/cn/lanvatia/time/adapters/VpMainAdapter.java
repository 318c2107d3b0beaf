/*
 * Pages a ViewPager through a fixed list of fragments, using each fragment's index in the list as
 * its page index and its tag as the page title.
 */
package cn.lanvatia.time.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class VpMainAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragments;

    public VpMainAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> mFragments) {
        super(fm);
        this.mFragments = mFragments;
    }

    public int getCount() {
        return this.mFragments.size();
    }

    public CharSequence getPageTitle(int position) {
        // A fragment added without a tag gives a null title.
        return this.mFragments.get(position).getTag();
    }

    @NonNull
    public Fragment getItem(int position) {
        return this.mFragments.get(position);
    }
}
