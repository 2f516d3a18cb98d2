package com.galdavex.fastcharge.batterysaver;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Maps pager positions 0 to 2 onto the three tab fragments, creating a new fragment on every
 * getItem call.
 */
public class PagerAdapter extends
        FragmentStatePagerAdapter {
    int mNumOfTabs;

    public PagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                Fragment1 tab1 = new Fragment1();
                return tab1;
            case 1:
                optimizeTab tab2 = new optimizeTab();
                return tab2;
            case 2:
                wishlistTab tab3 = new wishlistTab();
                return tab3;
            // Any position outside 0 to 2 gets null. getCount keeps the pager within that range.
            default:
                return null;
        }
    }
    @Override
    public int getCount() {
        return 3;
    }
}
