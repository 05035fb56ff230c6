/*
 * Offers a menu of four buttons, each opening a different site page in its own MoreWebLinkActivity
 * screen. onCreateView inflates the menu layout, looks up the buttons and attaches a click
 * listener to each; every listener goes through openWebView, which packs a page address and a
 * screen title into an Intent and starts the activity.
 */
package com.ralmeno.pennsdentalrecruitment.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.views.activity.MoreWebLinkActivity;

public class More extends Fragment {


    /**
     * Looked up from the inflated layout in onCreateView; each gets one listener there.
     */
    Button aboutUsBtn,nominateBtn,vacancyBtn,responsibilityBtn ;



    public static More newInstance() {
        return new More();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container ,
            Bundle savedInstanceState){

        View view = inflater.inflate(R.layout.activity_more,container,false);

        // The ids must match the activity_more layout exactly as spelled there; if one is missing,
        // findViewById returns null and the setOnClickListener call below throws.
        aboutUsBtn = view.findViewById(R.id.anoutusButton);
        nominateBtn = view.findViewById(R.id.nominateButton);
        vacancyBtn = view.findViewById(R.id.vacanciesButton);
        responsibilityBtn = view.findViewById(R.id.reponsibilityButton);

        aboutUsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener passes its own page address and the title to show on the opened
                // screen.
                openWebView("https://www.clinic-careers.example/?page_id=45", "About us");
            }
        });


        nominateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebView("https://www.clinic-careers.example/?page_id=921", "Nominate a Nurse");
            }
        });


        vacancyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebView("https://www.clinic-careers.example/?page_id=942", "Vacancies");
            }
        });


        responsibilityBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebView("https://www.clinic-careers.example/?page_id=221", "Dental Nurse Responsibilities");
            }
        });




        return view;
    }



    /**
     * The started activity receives the address under the extra key "url" and the title under
     * "heading"; the Intent is built from getActivity(), so this only works while the fragment is
     * attached.
     */
    private  void openWebView(String url, String header){
        Intent intent = new Intent(getActivity(), MoreWebLinkActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("heading",header);
        // Launches the new screen on top of the activity hosting this fragment.
        startActivity(intent);
    }

}
