/*
 * Builds one row per running process. Each row shows the app label, icon, a fixed progress value
 * and a checkbox. Checkbox state is kept in the "shutapp" table of the private "listdb" SQLite
 * database. When a row is drawn, the table is scanned to decide whether its box starts ticked.
 * Clicking the box inserts or deletes that process name. The row's process name is used as a
 * package name for both label and icon lookups.
 */
package com.galdavex.fastcharge.batterysaver;

import android.app.ActivityManager;
import android.content.Context;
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

public class ListAdapter extends ArrayAdapter<ActivityManager.RunningAppProcessInfo> {
    private final Context context;
    /**
     * The same list handed to the superclass; positions index into it.
     */
    private final List<ActivityManager.RunningAppProcessInfo> values;
    SQLiteDatabase mydatabase;

    public static String[] packages;

    public ListAdapter(Context context,
                       List<ActivityManager.RunningAppProcessInfo> recentTasks) {
        super(context, R.layout.wurfel_tab, recentTasks);
        this.context = context;
        values = recentTasks;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call; convertView is not reused.
        View rowView = inflater.inflate(R.layout.wurfel_tab, parent,
                false);

        // The database is opened by the first row and kept for the others. CREATE TABLE IF NOT
        // EXISTS makes it safe to repeat, and the first call creates the table.
        if (mydatabase == null) {
            mydatabase = context.openOrCreateDatabase("listdb", Context.MODE_PRIVATE, null);
        }
        mydatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS shutapp(name VARCHAR,checked VARCHAR);");
        // Overwritten by the black background set just before the row is returned.
        rowView.setBackgroundColor(Color.parseColor("#FFD700"));

        ImageView imageView = (ImageView) rowView.findViewById(R.id.detailsIco);
        TextView textView = (TextView) rowView.findViewById(R.id.appNameText);
        final CheckBox checkbox = (CheckBox) rowView
                .findViewById(R.id.selection);
        ProgressBar progressBar = (ProgressBar) rowView.findViewById(R.id.progressbar);

        progressBar.setProgress(20);
        progressBar.getProgressDrawable().setColorFilter(
                Color.parseColor("#909FA4"), PorterDuff.Mode.SRC_IN);

        String s = values.get(position).processName;
        // Set to 1 only when some stored row has this process name and "ok" in its checked column.
        int flag = 0;
        try {
            Cursor c = mydatabase
                    .rawQuery("Select * from shutapp", null);
            if (c != null) {
                while (c.moveToNext() || c.isFirst()) {
                    String name = c.getString(0);

                    String chk = c.getString(1);
                    if (name.equals(s) && chk.equals("ok")) {
                        flag = 1;
                    }
                }
                c.close();
            }
        } catch (Exception e) {
            // a failed lookup keeps whatever was found so far
        }
        PackageManager pkManager=context.getPackageManager();
        String labelStr = null;
        try {
            // Looks up the process name as a package. If it is not installed, labelStr stays null.
            labelStr = pkManager.getApplicationLabel(pkManager.getApplicationInfo(values.get(position).processName, PackageManager.GET_META_DATA)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (labelStr== null) {
            textView.setText("Service");
        } else

            textView.setText(labelStr);

        // change the icon for image
        Drawable image = null;
        try {
            // Chosen values: names containing "System" get 50; otherwise positions 1, 2 and 3 get
            // 3, 4 and 5, and every other position, including 0, gets 2. These are set before the
            // icon lookup, so they stay even when that lookup throws.
            if(values.get(position).processName.contains("System")){
                progressBar.setProgress(50);
            }
            else if(position==1){
                progressBar.setProgress(3);
            }
            else if(position==2){
                progressBar.setProgress(4);
            }  else if(position==3){
                progressBar.setProgress(5);
            }
            else{
                progressBar.setProgress(2);
            }

            image = context.getPackageManager().getApplicationIcon(
                    values.get(position).processName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (image != null) {
            imageView.setImageDrawable(image);
        } else {
            // Falls back to the launcher icon when the package has no icon to load.
            imageView.setImageResource(R.mipmap.ic_launcher);
        }
        if (flag == 1) {
            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }
        checkbox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (checkbox.isChecked()) {
                    // Local to the click; it shadows the row-drawing flag.
                    int flag = 0;
                    try {
                        Cursor c = mydatabase.rawQuery("Select * from shutapp",
                                null);
                        flag = 0;
                        while (c.moveToNext() || c.isFirst()) {
                            String name = c.getString(0);
                            c.getString(1);
                            // Matches on name alone, ignoring the checked column, so an existing
                            // entry blocks a second insert.
                            if (name.equals(values.get(position).processName)) {
                                flag = 1;
                            }
                        }
                        c.close();
                    } catch (Exception e) {
                        // a failed lookup keeps whatever was found so far
                    }
                    if (flag == 0) {
                        // New entries are always stored with 'ok', which the row-drawing scan
                        // needs to show them as ticked.
                        mydatabase.execSQL("INSERT INTO shutapp VALUES(?,'ok');",
                                new Object[]{values.get(position).processName});
                    }
                } else {
                    // Removes every entry with this name, so unticking fully clears the process
                    // from the table.
                    mydatabase.execSQL("DELETE FROM shutapp WHERE name=?",
                            new Object[]{values.get(position).processName});
                }

            }
        });
        rowView.setBackgroundColor(Color.parseColor("#000000"));

        // Adds 20 pixels of space above the row content.
        rowView.setPadding(0, 20, 0, 0);
        return rowView;
    }
}
