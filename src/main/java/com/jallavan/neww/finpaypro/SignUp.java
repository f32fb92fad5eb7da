/*
 * Runs the sign-up screen. It checks the five entered fields, then asks the server for an OTP by
 * sending only the mobile number and email. All five values are stored in public static fields
 * first, so other classes can still read them after this activity finishes. A reply with ERROR "0"
 * clears the form, opens OTPsubmit and finishes this activity. Any other ERROR shows the server
 * message in an alert. A network failure shows a timeout toast. The entry animations and fade
 * transitions run independently of this flow.
 */
package com.jallavan.neww.finpaypro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.transition.Fade;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.pojo.PojoOtpRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUp extends AppCompatActivity {
TextView welcome;
ImageView ezyImg;
Animation leftanim,rightanim,fade;
ImageView back;
/**
 * Filled by userRegister just before the OTP request. They are shared statically and stay set
 * after the activity is gone.
 */
public static String mobile,name,email,password,dob;
Button register;
EditText mobileEdit,emailEdit,nameEdit,passEdit,dobEdit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_sign_up);
        welcome=findViewById(R.id.wel);
        ezyImg=findViewById(R.id.ezyImg);
        back=findViewById(R.id.back);
        register=findViewById(R.id.reset);
        mobileEdit=findViewById(R.id.mobile_number);
        emailEdit=findViewById(R.id.email);
        nameEdit=findViewById(R.id.name);
        passEdit=findViewById(R.id.password);
        dobEdit=findViewById(R.id.dob);
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Every field must be non-empty. The text is not trimmed here, so a field holding
             // only spaces passes this check.
             if(!mobileEdit.getText().toString().equals("") && !emailEdit.getText().toString().equals("") &&
                     !nameEdit.getText().toString().equals("") && !passEdit.getText().toString().equals("") && !dobEdit.getText().toString().equals("")){
                 // Email is checked against the platform EMAIL_ADDRESS pattern; a value like "abc"
                 // fails and stops registration.
                 if(!android.util.Patterns.EMAIL_ADDRESS.matcher(emailEdit.getText().toString()).matches()){
                     Toast.makeText(getApplicationContext(), "Please fill all the details !", Toast.LENGTH_SHORT).show();
                 }

                 else if(mobileEdit.getText().toString().length()<10 || mobileEdit.getText().toString().length()>10){
                     // Reached when the untrimmed mobile text is not exactly 10 characters long,
                     // e.g. 9 or 11.
                     Toast.makeText(getApplicationContext(), "Please enter 10 digit number", Toast.LENGTH_SHORT).show();
                 }

                 else if(passEdit.getText().toString().length()<6){
                     // Reached for passwords shorter than 6 characters, e.g. "12345"; 6 or more
                     // continues to userRegister.
                     Toast.makeText(getApplicationContext(), "Please enter 4 digit passsword", Toast.LENGTH_SHORT).show();
                 }
                 else {
                     userRegister();
                 }

             }
             else {
                 Toast.makeText(getApplicationContext(), "Please fill all the details !", Toast.LENGTH_SHORT).show();
             }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });
        // The fade transitions only take effect on Lollipop and later; the view animations below
        // run on all versions.
        setupWindowAnimations();
        leftanim= AnimationUtils.loadAnimation(this,R.anim.slide_left);
        rightanim=AnimationUtils.loadAnimation(this,R.anim.slide_right);
        fade=AnimationUtils.loadAnimation(this,R.anim.fade);
        // With false, each child animation keeps its own interpolator while the two run together.
        // The welcome text slides left while fading, and the image slides right while fading.
        AnimationSet left=new AnimationSet(false);
        left.addAnimation(leftanim);
        left.addAnimation(fade);
        AnimationSet right=new AnimationSet(false);
        right.addAnimation(rightanim);
        right.addAnimation(fade);
        welcome.startAnimation(left);
        ezyImg.startAnimation(right);
    }

    /**
     * Trims only the mobile number; the other values are stored exactly as typed. The call is
     * asynchronous, so this method returns before any reply arrives.
     */
    private void userRegister(){
         mobile=mobileEdit.getText().toString().trim();
        email=emailEdit.getText().toString();
        name=nameEdit.getText().toString();
        password=passEdit.getText().toString();
        dob=dobEdit.getText().toString();
        ProgressDialog progressDialog=Dialogclass.dialog(this);
        progressDialog.show();
        Call<PojoOtpRequest> pojoOtpRequestCall=Api.getClint().otpRequest(mobile,email);
        pojoOtpRequestCall.enqueue(new Callback<PojoOtpRequest>() {
            @Override
            public void onResponse(Call<PojoOtpRequest> call, Response<PojoOtpRequest> response) {
    // Dismissed first so the dialog closes on every response path, including non-2xx replies,
    // which show nothing further.
    progressDialog.dismiss();
if (response.isSuccessful()){
    try {
        // ERROR "0" marks success. A null body or null ERROR throws, and the catch below swallows
        // it, leaving the form as it was.
        if (response.body().getERROR().equals("0")) {
            // The form is cleared before moving on; the typed values remain available in the
            // static fields.
            mobileEdit.setText("");
            emailEdit.setText("");
            nameEdit.setText("");
            passEdit.setText("");
            dobEdit.setText("");
            Intent otpIntet = new Intent(getApplicationContext(), OTPsubmit.class);
            startActivity(otpIntet);
            finish();

            // The toast is made with this activity's context just after finish(), and Toast still
            // displays it.
            Toast.makeText(SignUp.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
        } else {
            // Any non-"0" ERROR reaches this branch; the alert shows the server's MESSAGE with a
            // single dismiss button.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SignUp.this);
            alertDialogBuilder.setIcon(R.drawable.warning);
            alertDialogBuilder.setMessage(response.body().getMESSAGE());
            alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    dialog.dismiss();
                }
            });
// create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();

// show it
            alertDialog.show();
        }
    }
    catch (Exception e){
        e.printStackTrace();
    }
}
            }

            @Override
            public void onFailure(Call<PojoOtpRequest> call, Throwable t) {
    // Called when no HTTP response was obtained, such as a network error. Every such failure is
    // reported as a timeout.
    progressDialog.dismiss();
    Toast.makeText(SignUp.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Sets a 1000 ms fade for both entering and returning. On versions below Lollipop nothing is
     * set.
     */
    private void setupWindowAnimations() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Fade enterFade = new Fade();
            enterFade.setDuration(1000);
            getWindow().setEnterTransition(enterFade);
            Fade returnFade = new Fade();
            returnFade.setDuration(1000);
            getWindow().setReturnTransition(returnFade);

        }
    }
    @Override
    public void onBackPressed() {
        // Only defers to the default behaviour; the back icon also routes through here.
        super.onBackPressed();
    }
}
