/*
 * Stops the background processes of installed apps, both when the service is bound and when it is
 * started. Each pass opens the private "listdb" database and walks every installed app. It skips
 * system apps, one hard-coded package, and any package named in the first column of the shutapp
 * table, then kills the rest. A started pass also stops early when the "stop" preference or a
 * "stop" row in the stop table is set. After the first start, a worker thread loops once a minute
 * until onDestroy interrupts it.
 */
package com.galdavex.fastcharge.batterysaver;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.widget.Toast;

import java.util.List;

public class WishListNotification extends Service {


    /**
     * Each pass opens this handle at its start and closes it at its end, so it is only valid while
     * a pass is running.
     */
    SQLiteDatabase mydatabase;

    Handler handler;

    Thread thread;
    SharedPreferences sharedpreferences;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        // Returns null, so binders get no interface, but the bind still runs a kill pass. Unlike
        // onStartCommand, this pass never checks the "stop" preference or the stop table.
        mydatabase = openOrCreateDatabase("listdb", MODE_PRIVATE, null);
        final PackageManager pm = getPackageManager();

        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
        ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);

        for (ApplicationInfo packageInfo : packages) {

            // A system app is one whose flags include the FLAG_SYSTEM bit; those apps and the one
            // named package are never killed.
            if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
                    || packageInfo.packageName
                    .equals("com.apkcreator.fastcharger.forclient")) {
                continue;
            } else {


                boolean shut=false;
                try{
                    // The whole table is queried again for every package. If the query throws, for
                    // example because the table does not exist, the exception is swallowed, shut
                    // stays false and the package is killed.
                    Cursor resultSet = mydatabase.rawQuery("Select * from shutapp",null);
                    if(resultSet!=null){
                        while (resultSet.moveToNext() || resultSet.isFirst()){
                            String packagename = resultSet.getString(0);
                            String identifier = resultSet.getString(1);
                            if(packageInfo.packageName.equals(packagename)){
                                // package is listed in the shutapp table, leave it running
                                shut=true;
                                break;
                            }
                        }
                        resultSet.close();
                    }}catch (Exception e){}
                if(shut) {
                    continue;
                }

                am.killBackgroundProcesses(packageInfo.packageName);

            }


        }
        mydatabase.close();

        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // MODE_MULTI_PROCESS makes the file on disk be checked again, so a "stop" value written by
        // another process is seen.
        sharedpreferences = getApplicationContext().getSharedPreferences("app_prefs", Context.MODE_MULTI_PROCESS);


        mydatabase = openOrCreateDatabase("listdb", MODE_PRIVATE, null);
        final PackageManager pm = getPackageManager();

        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
        ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
        for (ApplicationInfo packageInfo : packages) {


            // With "stop" set, every package is skipped and nothing is killed, but the loop still
            // runs to the end. A missing key reads as "no".
            if(sharedpreferences.getString("stop","no").equals("stop")){
                continue;
            }

            if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
                    || packageInfo.packageName
                    .equals("com.apkcreator.fastcharger.forclient")) {
                continue;
            } else {

                boolean shut=false;
                try{
                    Cursor resultSet = mydatabase.rawQuery("Select * from shutapp",null);
                    if(resultSet!=null){
                        while (resultSet.moveToNext() || resultSet.isFirst()){
                            String packagename = resultSet.getString(0);
                            String identifier = resultSet.getString(1);
                            if(packageInfo.packageName.equals(packagename)){
                                // package is listed in the shutapp table, leave it running
                                shut=true;
                                break;
                            }
                        }
                        resultSet.close();
                    }}catch (Exception e){}
                if(shut) {
                    continue;
                }

                boolean available=false;
                try{
                    // This check is reached only by the first package that passes the filters
                    // above, so a row reading "stop" ends the pass before any kill. A failed query
                    // leaves available false.
                    Cursor resultSet = mydatabase.rawQuery("Select * from stop",null);
                    if(resultSet!=null){
                        while (resultSet.moveToNext() || resultSet.isFirst()){
                            String packagename = resultSet.getString(0);
                            if(packagename.equals("stop")) {
                                Toast.makeText(WishListNotification.this, packagename+"robin", Toast.LENGTH_SHORT).show();
                                available = true;
                                break;
                            }
                        }
                        resultSet.close();
                    }}catch (Exception e){}
                // the stop row holds for every package, so the loop ends at the first one
                if(available) {
                    break;
                }

                // Only the package's background processes are affected; processes in the
                // foreground keep running.
                am.killBackgroundProcesses(packageInfo.packageName);

            }


        }
        // Reached both when the loop finishes and after the break, so the database is always
        // closed before returning.
        mydatabase.close();

        // one keep-alive thread per service, ended in onDestroy
        if (thread == null) {
        thread = new Thread(new Runnable() {



            @Override
            public void run() {
                while (!Thread.currentThread().isInterrupted()) {


                    // SystemClock.sleep does not throw on interrupt; it restores the interrupt
                    // flag after waking. An interrupt from onDestroy therefore ends the loop only
                    // after the current sleep of up to 60 seconds.
                    SystemClock.sleep(60000);



                    // The posted runnable is empty, so each minute's post changes no state.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {



                        @Override

                        public void run() {

                        }

                    });

            }

        }});
        thread.start();
        }






        // START_STICKY makes the system recreate the service after killing it and call this method
        // again with a null intent. The intent is unused, so a restart runs a full new pass and
        // starts a new thread.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (thread != null) {
            thread.interrupt();
        }

    }


}
