/*
 * Backs a list of installed applications with one row per entry, showing the app's label, its
 * icon, a tinted progress bar and a checkbox whose state is kept in the shutapp table of the
 * private listdb database. The constructor opens the database and creates the table. getView
 * builds a fresh row, reads the table to set the checkbox, and attaches a click listener that
 * inserts or deletes the package's row. Entries whose package name contains "System" are removed
 * from the backing list while their row is being built.
 */
package com.galdavex.fastcharge.batterysaver;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rey.material.widget.CheckBox;

import java.util.List;

public class ListAdapterRunning extends ArrayAdapter<ApplicationInfo> {
    private final Context context;
    /**
     * The same list handed to the ArrayAdapter base, so removing an entry from it in getView
     * changes what the adapter shows.
     */
    private final List<ApplicationInfo> values;
    SQLiteDatabase mydatabase;

    public ListAdapterRunning(Context context, List<ApplicationInfo> values) {
        super(context, R.layout.wurfel_tab, values);
        this.context = context;
        this.values = values;

        // Opened once per adapter and kept open, and every query and write in getView and in the
        // click listener goes through this handle. CREATE TABLE IF NOT EXISTS means later reads
        // find the table even on first run.
        mydatabase = context.openOrCreateDatabase("listdb", Context.MODE_PRIVATE, null);
        mydatabase.execSQL("CREATE TABLE IF NOT EXISTS shutapp(name VARCHAR,checked VARCHAR);");
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on every call and convertView is ignored, so each row's state
            // comes only from the database and the package manager.
            View rowView = inflater.inflate(R.layout.wurfel_tab,
                    parent, false);
            rowView.setBackgroundColor(Color.parseColor("#FFD700"));

            ImageView imageView = (ImageView) rowView
                    .findViewById(R.id.detailsIco);
            TextView textView = (TextView) rowView
                    .findViewById(R.id.appNameText);

            final CheckBox checkBox=(CheckBox)rowView.findViewById(R.id.selection);

            final ProgressBar progressBar = (ProgressBar) rowView.findViewById(R.id.progressbar);
            // This value is replaced further down, by 50 or by a value chosen from the position.
            progressBar.setProgress(20);

            Drawable draw=progressBar.getProgressDrawable();

            // SRC_IN paints the progress drawable's pixels in this colour while keeping its shape.
            draw.setColorFilter(Color.parseColor("#00009C"), PorterDuff.Mode.SRC_IN);

    String packagename = values.get(position).packageName;
    // 1 when this package is stored in the table as checked
    int check = 0;
        try {
        // The whole table is scanned rather than filtered in SQL. Only a row whose name equals
        // this package and whose second column is "ok" sets check, and any exception is swallowed,
        // leaving check at 0.
        Cursor res = mydatabase.rawQuery("Select * from shutapp", null);

        while (res.moveToNext()) {

            String name = res.getString(0);
            String ch = res.getString(1);
            if (name.equals(packagename)) {
                if (ch.equals("ok")) {
                    check = 1;
                }
            }

        }
        res.close();
    } catch (Exception e) {

    }

    PackageManager pm = this.context.getPackageManager();
    ApplicationInfo ai = null;

            try {
        // A package the manager doesn't know leaves ai null, and the row then shows "Service" as
        // its label.
        ai = pm.getApplicationInfo(values.get(position).packageName, PackageManager.GET_META_DATA);
    } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
    }

    final String applicationName =
            ai != null ? pm.getApplicationLabel(ai).toString() : null;

            if(applicationName==null){
        textView.setText("Service");
    }else{
        textView.setText(applicationName);
    }

            Drawable icon = null;
            try {
            // Removing the entry shifts later entries down, so the icon below is looked up by
            // the package name read before the removal.
            if(values.get(position).packageName.contains("System")){
                values.remove(position);
                notifyDataSetChanged();
                progressBar.setProgress(50);
            }else{
                if(position==1) {
                    progressBar.setProgress(3);
                }else if(position==2){
                    progressBar.setProgress(4);
                }else if(position==3){
                    progressBar.setProgress(5);
                }
                else{
                    progressBar.setProgress(2);
                }
            }
        icon = pm.getApplicationIcon(packagename);
    } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
    }
            // A missing package leaves icon null, and the launcher icon is shown in its place.
            if (icon != null) {
        imageView.setImageDrawable(icon);
    } else {
        imageView.setImageResource(R.mipmap.ic_launcher);
    }


    if(check==1){
        checkBox.setChecked(true);
    }else{
        checkBox.setChecked(false);
    }


            // The listener captures position and reads values when it is clicked, so it acts on
            // whatever entry sits at that index at that moment.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // isChecked already reflects the click, so true here means the user has just
                    // ticked the box.
                    if(checkBox.isChecked()){
                        int check = 0;
                        try
                        {
                            Cursor res = mydatabase.rawQuery( "Select * from shutapp", null );

                            // Unlike the read in getView, any row with this name counts here
                            // whatever its second column holds, so a second row for the same
                            // package is not inserted.
                            while(res.moveToNext()){

                                String name=res.getString(0);
                                String ch=res.getString(1);
                                if (name.equals(values.get(position).packageName)){
                                        check = 1;

                                }

                            }
                            res.close();
                        }
                        catch(Exception  e)
                        {

                        }

                        if(check==0){

                            // The notification service is started only when a new row is added.
                            mydatabase.execSQL("INSERT INTO shutapp VALUES(?,'ok');", new Object[]{values.get(position).packageName});

                            Intent serviceIntent = new Intent(getContext(), WishListNotification.class);
                            context.startService(serviceIntent);

                        }
                    }else{
                        // Unticking removes every row stored under this package name.
                        mydatabase.execSQL("DELETE FROM shutapp WHERE name=?", new Object[]{values.get(position).packageName});
                    }



                }
            });

return rowView;


    }

}
