/*
 * Fills a list page with every installed non-system app, except one hard-coded package, through
 * ListAdapterRunning. It sets the action-bar title to "Release Apps" when the page becomes
 * visible.
 */
package com.galdavex.fastcharge.batterysaver;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.appearance.AnimationAdapter;
import com.nhaarman.listviewanimations.appearance.simple.SwingRightInAnimationAdapter;

import java.util.ArrayList;
import java.util.List;

public class wishlistTab extends ListFragment {

	private AnimationAdapter mAnimAdapter;

	private BaseAdapter mAdapter;


	@Override
	public void onCreate(Bundle savedInstanceState) {

		List<ApplicationInfo> alllist = new ArrayList<ApplicationInfo>();

		List<ApplicationInfo> packages = getActivity().getPackageManager().getInstalledApplications(0);



		for (ApplicationInfo info : packages) {

			// An app is kept when its flags lack the FLAG_SYSTEM bit and its package name differs
			// from the named one.
			if ((info.flags & ApplicationInfo.FLAG_SYSTEM)!=ApplicationInfo.FLAG_SYSTEM && !info.packageName.equals("com.wurfel.closeapp.ca")){


				alllist.add(info);
			}


		}



		// ListFragment keeps an adapter set before its view exists and attaches it once the list
		// view is created.
		setListAdapter(new ListAdapterRunning(getActivity(), alllist));








		super.onCreate(savedInstanceState);

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// The pager may hand the hint before the page is attached.
		if (isVisibleToUser && getActivity() != null) {

			((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Release Apps");

		}

	}



	private void setRightAdapter() {
		// The instanceof check wraps the adapter only once, so repeated calls do not nest
		// animation adapters.
		if (!(mAnimAdapter instanceof SwingRightInAnimationAdapter)) {
			mAnimAdapter = new SwingRightInAnimationAdapter(mAdapter);
			mAnimAdapter.setAbsListView(getListView());
			getListView().setAdapter(mAnimAdapter);
		}
	}



}
