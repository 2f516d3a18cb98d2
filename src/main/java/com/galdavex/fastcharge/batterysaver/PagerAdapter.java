/*
 * Supplies the pager's pages by position: 0 is Fragment1, 1 is optimizeTab and 2 is wishlistTab,
 * and each getItem call builds a new one. The state-saving base class may destroy pages that are
 * off screen and restore their saved state when they are rebuilt.
 */
package com.galdavex.fastcharge.batterysaver;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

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
                return new Fragment1();
            case 1:
                return new optimizeTab();
            case 2:
                return new wishlistTab();
            default:
                return null;
        }
    }
    @Override
    public int getCount() {
        // Fixed at 3, whatever count the constructor received.
        return 3;
    }
}
