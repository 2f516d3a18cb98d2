/*
 * Shows a list of catalog apps fetched over the network, with a native ad above it, or a
 * no_internet layout when no connection is up. Retrofit builds a client for the catalog endpoint
 * from CardLoadAppApi. The list is filled through adapter3 when the asynchronous call succeeds.
 */
package com.galdavex.fastcharge.batterysaver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class wurfelTab extends Fragment {
    private NativeExpressAdView adview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Connectivity is checked only once, when the view is created; a later reconnect does not
        // reload the page.
        if (isNetworkAvailable()) {
            final View view = inflater.inflate(R.layout.wishlist_tab, container, false);

            final ListView list = (ListView) view.findViewById(R.id.listview_app);

             RestAdapter adapter = new RestAdapter.Builder()
                    .setEndpoint("http://apps.catalog.example")
                    .build();
            adview = (NativeExpressAdView) view.findViewById(R.id.adView);
            // Request for Ads
            AdRequest adRequest = new AdRequest.Builder()


                    .build();

            // Load the ad
            adview.loadAd(adRequest);

            // Set an AdListener for the AdView
            adview.setAdListener(new AdListener() {
                @Override
                public void onAdOpened() {

                }
            });

            // The interface is turned into a client bound to the endpoint set above.
            CardLoadAppApi app_load=adapter.create(CardLoadAppApi.class);


            // Retrofit 1 runs these callbacks on the Android main thread, so the list can be
            // changed directly in success.
            app_load.getDataApp(new Callback<List<CardLoadApp>>() {

                @Override
                public void success(List<CardLoadApp> card_load, Response response) {
                    Log.e("app fragment", response.toString());
                    try {

                        // If the fragment has been detached by now, getActivity returns null. Any
                        // exception that follows is swallowed and the list stays empty.
                        list.setAdapter(new adapter3(getActivity(), card_load));



                    } catch (Exception e) {

                    }

                }

                // On failure nothing is shown, so the list simply stays empty.
                @Override
                public void failure(RetrofitError error) {


                }
            });




return view;

        } else {


            final View view = inflater.inflate(R.layout.no_internet, container, false);


            return view;


        }

    }


    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network; both null and
        // not-connected count as no network.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
