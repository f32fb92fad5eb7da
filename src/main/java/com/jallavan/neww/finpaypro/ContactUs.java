/*
 * Shows support contact details fetched from the server and reveals four card layouts and a
 * caption one after another. onCreate binds the views, starts the network request, slides in the
 * first layout at once and hides the rest. A chain of delayed runnables on one Handler then shows
 * each remaining layout in turn and finally fades in the caption. The response callback fills the
 * text views and stores the phone number in a static field, which the dial listener reads when it
 * is tapped.
 */
package com.jallavan.neww.finpaypro;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.pojo.ContactPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUs extends AppCompatActivity {
    ImageView back;
    Animation bottomanim;
    Animation fadeAnim;
    /**
     * Created along with the activity, so it is bound to the main thread; every delayed runnable
     * below runs there and can touch views directly.
     */
    Handler handler = new Handler();

    RelativeLayout hangout_Relativelayout1, hangout_Relativelayout2, hangout_Relativelayout3, hangout_Relativelayout4;
    TextView contact_text;
    TextView hangeoutid, companyname, address, supporttime, supportemaile, customersupport, calldata;
    private static final int STEP_ONE_COMPLETE = 0;
    private static final int STEP_TWO_COMPLETE = 1;
    ImageView logovalue;
    /**
     * Static, so it is shared by every instance of this screen and outlives it. Only a successful
     * response updates it, so a tap before the reply arrives dials the value stored earlier, or
     * the initial value.
     */
    private static String mobilenumberdata = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        hangout_Relativelayout1 = (RelativeLayout) findViewById(R.id.hangout_layout);
        hangout_Relativelayout2 = (RelativeLayout) findViewById(R.id.hangout_layout2);
        hangout_Relativelayout3 = (RelativeLayout) findViewById(R.id.hangout_layout3);
        hangout_Relativelayout4 = (RelativeLayout) findViewById(R.id.hangout_layout4);
        contact_text = (TextView) findViewById(R.id.contacttext);
        hangeoutid = (TextView) findViewById(R.id.hangeoutid);
        companyname = (TextView) findViewById(R.id.companyname);
        address = (TextView) findViewById(R.id.address);
        supporttime = (TextView) findViewById(R.id.supporttime);
        supportemaile = (TextView) findViewById(R.id.supportemaile);
        customersupport = (TextView) findViewById(R.id.customersupport);
        calldata = (TextView) findViewById(R.id.calldata);

        calldata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so this needs no call permission.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", mobilenumberdata, null));
                startActivity(intent);
            }
        });


        logovalue = (ImageView) findViewById(R.id.logovalue);
        // Runs asynchronously. All views the callback writes to are bound above this call, so the
        // reply can arrive at any time.
        contactdetaile("");


        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Only the first layout animates now. The other three and the caption are INVISIBLE, so
        // they keep their space but do not show before their own slide-in.
        bottomanim = AnimationUtils.loadAnimation(this, R.anim.bottom_to_top);
        hangout_Relativelayout1.startAnimation(bottomanim);
        hangout_Relativelayout2.setVisibility(View.INVISIBLE);
        hangout_Relativelayout3.setVisibility(View.INVISIBLE);
        hangout_Relativelayout4.setVisibility(View.INVISIBLE);
        contact_text.setVisibility(View.INVISIBLE);

        // Starts the reveal chain. Each step posts the next one only when it runs, so the delays
        // add up: layout 2 at 400 ms, layout 3 at 800 ms, layout 4 at 1200 ms and the caption at
        // 1600 ms after onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                hangout_Relativelayout2.setVisibility(View.VISIBLE);
                // A fresh Animation is loaded for each view because an Animation object carries
                // its own start time and progress.
                bottomanim = AnimationUtils.loadAnimation(ContactUs.this, R.anim.bottom_to_top);
                hangout_Relativelayout2.startAnimation(bottomanim);
                anim3();
            }
        }, 400);

    }


    /**
     * Called from the runnable that shows layout 2, so layout 3 appears 400 ms after it.
     */
    private void anim3() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                hangout_Relativelayout3.setVisibility(View.VISIBLE);
                bottomanim = AnimationUtils.loadAnimation(ContactUs.this, R.anim.bottom_to_top);
                hangout_Relativelayout3.startAnimation(bottomanim);
                anim4();
            }
        }, 400);
    }


    /**
     * Called from the step for layout 3; it hands off to textanim once layout 4 is shown.
     */
    private void anim4() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                hangout_Relativelayout4.setVisibility(View.VISIBLE);
                bottomanim = AnimationUtils.loadAnimation(ContactUs.this, R.anim.bottom_to_top);
                hangout_Relativelayout4.startAnimation(bottomanim);
                textanim();

            }
        }, 400);
    }


    /**
     * Last link in the chain; nothing is posted after it.
     */
    private void textanim() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fadeAnim = AnimationUtils.loadAnimation(ContactUs.this, R.anim.fade);
                contact_text.setVisibility(View.VISIBLE);
                // Overrides whatever duration the fade resource declares, so the caption fades
                // over one second.
                fadeAnim.setDuration(1000);
                contact_text.startAnimation(fadeAnim);
            }
        }, 400);
    }


    /**
     * Adds nothing to the default. Both the back icon and system back finish the activity through
     * here.
     */
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Shows a progress dialog, enqueues the request and dismisses the dialog in both callbacks, so
     * it closes however the call ends. Retrofit on Android delivers callbacks on the main thread,
     * so setting text and showing toasts there is allowed.
     */
    private void contactdetaile(String tokenid) {

        final ProgressDialog progressDialog = Dialogclass.dialog(ContactUs.this);
        progressDialog.show();
        Call<ContactPojo> call = Api.getClint().contactdetail(tokenid);

        call.enqueue(new Callback<ContactPojo>() {
            @Override
            public void onResponse(Call<ContactPojo> call, Response<ContactPojo> response) {
                progressDialog.dismiss();
                // Error HTTP statuses give a null body, so they skip both branches; the dialog
                // closes and no message is shown.
                if (response != null && response.body() != null) {
                    String ERROR = response.body().getERROR();
                    // "0" marks success; any other value shows the server's MESSAGE as a toast
                    // instead.
                    if (ERROR.equals("0")) {
                        // Each entry overwrites the same views and the same number, so with
                        // several entries the last one is shown; an empty list leaves everything
                        // unchanged.
                        for (int i = 0; i < response.body().getDetails().size(); i++) {
                            String CompanyName = response.body().getDetails().get(i).getCompanyName();
                            String SupportId = response.body().getDetails().get(i).getSupportId();
                            String Phon = response.body().getDetails().get(i).getPhon();
                            String OfficeAddress = response.body().getDetails().get(i).getOfficeAddress();
                            String HangoutId = response.body().getDetails().get(i).getHangoutId();
                            // Kept for the calldata dial listener; customersupport only displays
                            // it.
                            mobilenumberdata = Phon;
                            companyname.setText(CompanyName);
                            address.setText(OfficeAddress);
                            hangeoutid.setText(HangoutId);
                            customersupport.setText(Phon);
                            supportemaile.setText(SupportId);
                        }
                    }

                    else {
                        String MESSAGE = response.body().getMESSAGE();
                        Toast.makeText(ContactUs.this, MESSAGE, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ContactPojo> call, Throwable t) {
                // Reached on transport failures such as a timeout, no connection or an unreadable
                // body; each of these shows the same toast.
                progressDialog.dismiss();
                Toast.makeText(ContactUs.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });

    }
}
