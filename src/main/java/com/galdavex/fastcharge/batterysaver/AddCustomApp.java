/*
 * Lets the user pick one of four fixed apps for one of three slots and saves the choice to the
 * private "PREF" preferences. The slot number is read from "buttonclikced" when a row is tapped.
 * The tapped row index is written to "position1", "position2" or "position3", and the activity
 * then closes.
 */
package com.galdavex.fastcharge.batterysaver;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class AddCustomApp extends Activity {
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    /**
     * Parallel to imageId: the label at index i is shown with the icon at index i, and i is the
     * position value that gets stored.
     */
    String[] web = {
            "Clock",
            "Calculator",
            "Sound Recorder",
            "Play Store"
    };
    Integer[] imageId = {
            R.drawable.clock2,
            R.drawable.calc2,
            R.drawable.soundrec2,
            R.drawable.playstore2
    };

    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addcustomapplist);

        sharedpreferences = getSharedPreferences("PREF",MODE_PRIVATE);
        editor = sharedpreferences.edit();



        // The adapter takes both arrays, so rows follow array order: tapping "Sound Recorder"
        // stores 2.
        CustomList adapter = new CustomList(AddCustomApp.this, web, imageId);
        list = (ListView) findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The default of 100 matches no branch. If no slot was stored, or it is not 1 to
                // 3, a tap saves nothing and the screen stays open.
                int getbuttonclicked = sharedpreferences.getInt("buttonclikced",100);

                if(getbuttonclicked == 1){

                    editor.putInt("position1",position);
                    // commit writes synchronously, so the value is saved before finish() ends the
                    // activity.
                    editor.commit();

                    finish();

                }else if(getbuttonclicked == 2){
                    editor.putInt("position2",position);
                    editor.commit();

                    finish();

                }else if(getbuttonclicked == 3){

                    editor.putInt("position3",position);
                    editor.commit();

                    finish();

                }


            }
        });
    }
}
