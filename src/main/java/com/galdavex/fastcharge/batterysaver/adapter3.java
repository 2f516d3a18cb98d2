/*
 * Binds CardLoadApp items to custom_app_list rows, showing name, image, two descriptions and a
 * button that opens the app's link in a browser.
 */
package com.galdavex.fastcharge.batterysaver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class adapter3 extends ArrayAdapter<CardLoadApp> {
/**
 * Set once from the list size at construction; later changes to the list do not update it.
 */
int count=0;
    List<CardLoadApp> card_load;
    private Context context;
    AdView adView;
   /**
    * Takes an Activity, so startActivity from a row click runs in an activity context and needs no
    * new-task flag.
    */
   public adapter3(Activity context,
                   List<CardLoadApp> card_load) {
        super(context, R.layout.custom_app_list, card_load);

        this.card_load = card_load;
        this.context = context;
       count=card_load.size();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and convertView is ignored, so no row views are
        // recycled.
        View rowView = inflater.inflate(R.layout.custom_app_list, parent, false);

        final CardLoadApp app = card_load.get(position);
         TextView app_name = (TextView) rowView.findViewById(R.id.textView1);
        app_name.setText(app.getApp_name());
        Log.e("hello",app.getApp_name());
        ImageView app_pic = (ImageView) rowView.findViewById(R.id.imageView1);
        String pic_url=app.getApp_pic();
        // The image URL is the catalog host followed by the item's pic path; Picasso loads it
        // asynchronously and scales it to 200 by 200 pixels.
        Picasso.with(context).load("http://apps.catalog.example/"+pic_url).resize(200,200).into(app_pic);

        TextView desc1 = (TextView) rowView.findViewById(R.id.desc1);
        desc1.setText(app.getApp_desc1());
        TextView desc2 = (TextView) rowView.findViewById(R.id.desc2);
        desc2.setText(app.getApp_desc2());


        ImageView recomend = (ImageView) rowView.findViewById(R.id.imageView_recomend);
        recomend.setOnClickListener(

        new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.addCategory(Intent.CATEGORY_BROWSABLE);
                // The link string is parsed as given; the VIEW action with the BROWSABLE category
                // limits handlers to ones that accept browser links.
                i.setData(Uri.parse(app.getApp_link()));
               context.startActivity(i);
            }
            }
        );


return rowView;

    }

}
