/*
 * Last wizard page: tapping the hide image closes the host activity, and becoming visible sets
 * WizardActivity.positioncheck to 3.
 */
package com.galdavex.fastcharge.batterysaver;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class WizardFragment3 extends Fragment {
ImageView hide;
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wizard_fragment3, container, false);
        hide=(ImageView)view.findViewById(R.id.hide);
        hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole activity, not just this page, so the wizard ends here.
                getActivity().finish();
            }
        });


        return view;
    }
    public void setUserVisibleHint(boolean isVisibleToUser){


        if(isVisibleToUser){
// The value is only set on becoming visible, never reset on hide.
WizardActivity.positioncheck=3;

        }
    }
}
