/*
 * Hosts wurfelTab in a bare FragmentActivity. One test serves the catalog from CatalogServer and
 * routes the app's HTTP to it through JVM proxy properties. It then compares each list row with
 * the same JSON parsed by Gson. The other test removes the active network and expects the
 * fragment's view to be a lone "No internet connection" text.
 */
package com.galdavex.fastcharge.batterysaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Reader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import catalog.CatalogServer;

@RunWith(RobolectricTestRunner.class)
public class WurfelTabTest {

    private static FragmentActivity host() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow adds the fragment synchronously, so its view exists when host() returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new wurfelTab()).commitNow();
        return host;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void catalogRowsComeFromTheServerThroughTheProxySetting() throws Exception {
        Path dir = Paths.get("stubs", "catalog");
        CardLoadApp[] expected;
        try (Reader in = Files.newBufferedReader(dir.resolve("all_apps.json"))) {
            // The expected rows come from the same all_apps.json the server sends, so rows are
            // compared with exactly what went over the wire.
            expected = new Gson().fromJson(in, CardLoadApp[].class);
        }
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            // Binds port 0 to get a free port, then closes the socket so the server can take that
            // port.
            port = free.getLocalPort();
        }
        HttpServer server = CatalogServer.start(port, dir);
        // Set before the fragment starts, so its plain http request for the catalog host goes to
        // the local server, which accepts the absolute URIs a proxy receives.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        try {
            ListView list = host().findViewById(R.id.listview_app);
            // Waits for the list's adapter, which the fragment sets only after the catalog is
            // loaded.
            Device.until(() -> list.getAdapter() != null);
            assertEquals(expected.length, list.getAdapter().getCount());
            for (int i = 0; i < expected.length; i++) {
                View row = list.getAdapter().getView(i, null, list);
                // Row i must match entry i, so the JSON order is the list order.
                assertEquals(expected[i].getApp_name(), text(row, R.id.textView1));
                assertEquals(expected[i].getApp_desc1(), text(row, R.id.desc1));
                assertEquals(expected[i].getApp_desc2(), text(row, R.id.desc2));
            }
        } finally {
            // Cleared and stopped in finally so later tests do not send HTTP through a dead proxy.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop(0);
        }
    }

    @Test
    public void withoutNetworkShowsNoInternet() {
        // A null active network is the no-connection case the fragment checks for.
        shadowOf((ConnectivityManager) Device.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FragmentActivity host = host();
        assertNull(host.findViewById(R.id.listview_app));
        // With no network the fragment's whole view is the TextView, which is why the list id was
        // not found.
        TextView shown = (TextView) host.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("No internet connection", shown.getText().toString());
    }
}
