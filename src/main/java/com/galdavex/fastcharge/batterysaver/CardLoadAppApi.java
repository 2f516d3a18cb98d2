/*
 * Retrofit service that fetches /android/all_apps.php asynchronously and passes the result to a
 * callback as a list of CardLoadApp.
 */
package com.galdavex.fastcharge.batterysaver;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;

public interface CardLoadAppApi {
    @GET("/android/all_apps.php")
    void getDataApp(Callback<List<CardLoadApp>> response);
}
