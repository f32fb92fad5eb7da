/*
 * Shows payment requests in three tabs: pending, approved and cancelled. Each tab swaps a fragment
 * into credit_frame under the tag "a". The header title comes from the launching intent's "title"
 * extra, which also picks the header icon. Each tab button paints itself with its own coloured
 * shape and white text, resets the other two to the gray outline, and then replaces the fragment.
 * Pending is shown on creation, and the buttons keep their layout styling until a tab is tapped.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

public class UserPaymentRequest extends AppCompatActivity {
    Button userPending,userApproved,userCancel;
    Fragment fragment;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    TextView creditTitle;
    /**
     * Static field, rewritten on every onCreate, so it holds the title of the most recently
     * created instance for any code that reads it statically.
     */
    public static String titlle_name;
    ImageView back,creditImage;
    RelativeLayout backColor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_payment_request);
        userPending=(Button)findViewById(R.id.reqPending);
        userApproved=(Button)findViewById(R.id.reqApproved);
        userCancel=(Button)findViewById(R.id.reqCancel);
        creditTitle=(TextView) findViewById(R.id.credit_title);
        creditImage=(ImageView)findViewById(R.id.creditImg);
        backColor=(RelativeLayout)findViewById(R.id.backColor);
        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow runs the same path as the system back key.
                onBackPressed();            }
        });
        // The launching intent must carry extras with a "title" string. Without one, getString
        // returns null and the equals call below throws.
        titlle_name=getIntent().getExtras().getString("title");
        creditTitle.setText(titlle_name);
        // The match is exact and case-sensitive; any other title gets the user-request icon.
        if(titlle_name.equals("PAYMENT STATUS")){
            creditImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_payment_status));
        }else{
            creditImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_user_request));
        }
        // Pending is loaded first without a tap, so its button does not get the yellow selected
        // style here.
        fragment = new UserPendingRequest();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // Every tab uses the same tag "a", so that tag always names whichever fragment is
        // currently shown.
        fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
        fragmentTransaction.commit();
//------------------Pending-----------------------------------------------
        userPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yellow marks pending as selected, and the other two buttons go back to the gray
                // outline with semi-transparent text.
                userPending.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.yellow_button_shape));
                userPending.setTextColor(getResources().getColor(R.color.whit));
                userApproved.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.gray_line_background));
                userApproved.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));
                userCancel.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.gray_line_background));
                userCancel.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));
                // A new fragment is made on each tap, so tapping the already selected tab rebuilds
                // it and discards its state.
                fragment = new UserPendingRequest();
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
                fragmentTransaction.commit();

            }
        });
//-------------------------Approved---------------------------------------------------------------
        userApproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Approved uses the green shape; the rest mirrors the pending handler.
                userApproved.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.green_button_shape));
                userApproved.setTextColor(getResources().getColor(R.color.whit));
                userPending.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.gray_line_background));
                userPending.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));
                userCancel.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.gray_line_background));
                userCancel.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));
                fragment = new UserApprovedRequest();
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
                fragmentTransaction.commit();

            }
        });

//--------------------Cancel--------------------------------------------
        userCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelled uses the red shape, with the same reset of the other two buttons.
                userCancel.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.red_button_shape));
                userCancel.setTextColor(getResources().getColor(R.color.whit));
                userPending.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.gray_line_background));
                userPending.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));
                userApproved.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.gray_line_background));
                userApproved.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));
                fragment = new UserCancelRequest();
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
                fragmentTransaction.commit();

            }
        });
    }

    /**
     * Only defers to the default behaviour, which the back arrow above also triggers.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
