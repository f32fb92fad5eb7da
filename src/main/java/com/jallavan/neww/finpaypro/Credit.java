/*
 * Hosts a two-tab screen for credit or debit requests; the mode comes from the "title" extra,
 * which sets the heading and the icon. A Credit_Request fragment fills the frame at start. The two
 * buttons restyle as a selected and unselected pair and replace the frame's content with a new
 * Credit_Request or Credit_Status. Before either swap, the title is copied into the static
 * Credit_Status.statuss.
 */
package com.jallavan.neww.finpaypro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class Credit extends AppCompatActivity {
    Button creditRequest, creditStatus;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    Fragment fragment;
    TextView creditTitle;
    ImageView creditImage;
    ImageView back;
    public static String web = "webservice/";
    /**
     * Static, so it is readable without a reference to this activity; each onCreate overwrites it.
     */
    public static String titlle_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);
        creditRequest = (Button) findViewById(R.id.creditrequest);
        creditStatus = (Button) findViewById(R.id.creditstatus);
        creditTitle = (TextView) findViewById(R.id.credit_title);
        creditImage = (ImageView) findViewById(R.id.creditImg);
        back = (ImageView) findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The launching intent must carry a "title" string extra. Exactly "CREDIT" picks the
        // credit card icon; any other value gets the debit icon.
        titlle_name = getIntent().getExtras().getString("title");
        creditTitle.setText(titlle_name);
        if (titlle_name.equals("CREDIT")) {
            creditImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_credit_card));
        } else {
            creditImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_debit));
        }
        // Opening tab. The buttons keep their layout-defined look until the first click, because
        // nothing here restyles them.
        fragment = new Credit_Request();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever sits in credit_frame and adds the new fragment under tag "a".
        // Nothing is added to the back stack, so back leaves the activity instead of returning to
        // the previous tab.
        fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
        fragmentTransaction.commit();
        creditRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped button gets the orange shape with white text and the other the gray
                // outline with dimmed text; the two handlers mirror each other.
                creditRequest.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.orange_button_shape));
                creditRequest.setTextColor(getResources().getColor(R.color.whit));
                creditStatus.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.gray_line_background));
                creditStatus.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));
                // Both handlers set it, so it holds the current mode whichever tab is chosen.
                Credit_Status.statuss = titlle_name;
                // A new instance on every click, so tapping either tab, even the active one,
                // rebuilds its content from scratch.
                fragment = new Credit_Request();
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
                fragmentTransaction.commit();

            }
        });
        creditStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                creditStatus.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.orange_button_shape));
                creditStatus.setTextColor(getResources().getColor(R.color.whit));
                creditRequest.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.gray_line_background));
                creditRequest.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));
                Credit_Status.statuss = titlle_name;

                fragment = new Credit_Status();
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
                fragmentTransaction.commit();
            }
        });
    }

    /**
     * With no fragment transactions on the back stack, this finishes the activity.
     */
    public void onBackPressed() {
        super.onBackPressed();
    }
}
