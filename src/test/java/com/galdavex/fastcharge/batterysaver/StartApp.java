/*
 * Boots the app as a phone would and prints what a user would see. It finds the launcher activity
 * by querying the package manager with a MAIN/LAUNCHER intent for the app's own package, then
 * builds it through Robolectric. It fills a menu through onCreateOptionsMenu and prints the item
 * titles. For each tab it selects the tab, sends a battery level, and takes the page fragment from
 * MainActivity's static adapter and viewPager. It then prints the action bar title and the page's
 * shown text.
 */
package com.galdavex.fastcharge.batterysaver;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric (not one of the tests): launches the manifest's LAUNCHER
 * activity, shows the three tabs in turn and prints what each shows.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Device.prepare();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(Device.app().getPackageName());
        // Takes the first match; get(0) throws IndexOutOfBoundsException if the manifest declares
        // no launcher activity for this package.
        ResolveInfo launcher = Device.app().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> activityClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        System.out.println("Launching " + activityClass.getSimpleName());
        // setup() runs create, start and resume and makes the activity visible; the cast throws
        // ClassCastException unless the launcher activity is MainActivity.
        MainActivity activity = (MainActivity) Robolectric.buildActivity(activityClass, launch).setup().get();
        Device.idle();

        // MenuBuilder is a concrete Menu that onCreateOptionsMenu can fill here, so its item
        // titles can be read back without a real action bar menu.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu item: " + menu.getItem(i).getTitle());
        }
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        for (int tab = 0; tab < tabs.getTabCount(); tab++) {
            tabs.getTabAt(tab).select();
            // the phone's next battery report, which a newly registered receiver hears too
            Device.battery(57);
            Fragment page = (Fragment) MainActivity.adapter.instantiateItem(MainActivity.viewPager, tab);
            System.out.println("== Tab " + tab + " (" + page.getClass().getSimpleName() + "), title: "
                    + activity.getSupportActionBar().getTitle());
            print(page.getView());
        }
    }

    /**
     * Walks the views depth-first. It stops at any view that is not shown, and isShown is false
     * for every descendant of a hidden view, so the whole subtree drops out. It prints each
     * TextView with text, buttons included, all at the same indent whatever their depth.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
