/*
 * A started, not bound, service whose lifetime brackets a full-screen tinted overlay. onCreate
 * adds the view to the window manager and onDestroy removes that same view, so windowManager and
 * overlay must stay set between the two calls.
 */
package com.galdavex.fastcharge.batterysaver;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;

/**
 * While power saving runs, keeps a dark see-through view drawn over other apps. It lets touches
 * through and is removed when the service stops.
 */
public class DrawOverAppsService extends Service {
    WindowManager windowManager;
    View overlay;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        overlay = new View(this);
        // Alpha 80 of 255 on black darkens the screen only partly rather than covering it.
        overlay.setBackgroundColor(Color.argb(80, 0, 0, 0));
        // TYPE_APPLICATION_OVERLAY is required for overlays from API 26 on; older releases get
        // TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= 26
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // NOT_FOCUSABLE and NOT_TOUCHABLE keep keys and touches going to the apps beneath, and
        // TRANSLUCENT lets the alpha show through.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        windowManager.addView(overlay, params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        windowManager.removeView(overlay);
    }
}
