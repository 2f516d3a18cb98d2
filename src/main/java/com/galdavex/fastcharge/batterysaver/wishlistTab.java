package com.galdavex.fastcharge.batterysaver;

import android.app.ActivityManager;
import android.content.Context;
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

		ActivityManager am = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);


		for (ApplicationInfo info : packages) {

			if ((info.flags & ApplicationInfo.FLAG_SYSTEM)!=1 && !info.packageName.equals("com.wurfel.closeapp.ca")){


				alllist.add(info);
			}


		}



		ListAdapterRunning AppListAdapter = new ListAdapterRunning(getActivity(), alllist);

		setListAdapter(AppListAdapter);








		super.onCreate(savedInstanceState);

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		Boolean visible = isVisibleToUser;
		// The pager may hand the hint before the page is attached.
		if (visible && getActivity() != null) {

			((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Release Apps");

		}

	}



	private void setRightAdapter() {
		if (!(mAnimAdapter instanceof SwingRightInAnimationAdapter)) {
			mAnimAdapter = new SwingRightInAnimationAdapter(mAdapter);
			mAnimAdapter.setAbsListView(getListView());
			getListView().setAdapter(mAnimAdapter);
		}
	}



}
