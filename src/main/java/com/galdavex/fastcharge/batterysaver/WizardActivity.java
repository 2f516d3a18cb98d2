/*
 * Shows WizardFragment3 as the only page of a pager that is built in code rather than from a
 * layout.
 */
package com.galdavex.fastcharge.batterysaver;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * Hosts the wizard's page in a pager. positioncheck holds the number of the page last shown.
 */
public class WizardActivity extends FragmentActivity {
    public static int positioncheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager pager = new ViewPager(this);
        // FragmentPagerAdapter tags its fragments with the pager's id, so the pager needs an id
        // before the adapter is set. A fixed id also lets the fragment be found again after the
        // activity is recreated.
        pager.setId(R.id.pager);
        setContentView(pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // position is ignored; with getCount returning 1, only position 0 is ever
                // requested.
                return new WizardFragment3();
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
    }
}
