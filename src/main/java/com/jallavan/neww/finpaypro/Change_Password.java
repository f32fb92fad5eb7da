/*
 * Lets a signed-in user set a new password: the button handler checks the three fields, reads a
 * saved token from the "tokenvalue" preferences and posts the token with the new password through
 * changepasswordvalue, whose success dialog leads back to LoginActivity. Lifting a finger on the
 * right-hand eye icon of the old or new password field toggles its visibility through
 * showPassword, with one setType flag shared by both fields.
 */
package com.jallavan.neww.finpaypro;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jallavan.neww.finpaypro.pojo.ChangepasswordPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Change_Password extends AppCompatActivity {
    // index of the right-hand compound drawable
    private static final int DRAWABLE_RIGHT = 2;
    Button changepassword;
    EditText old_password, new_password, confirm_password;
    /**
     * 1 means hidden, 0 shown; one flag serves both fields, so after showing the old password the
     * next eye tap on the new one hides it instead of showing it.
     */
    int setType = 1;
    ImageView back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change__password);

        old_password = (EditText) findViewById(R.id.old_password);
        new_password = (EditText) findViewById(R.id.new_password);
        confirm_password = (EditText) findViewById(R.id.con_password);
        changepassword = (Button) findViewById(R.id.changepassword);
        changepassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String current= old_password.getText().toString();
                String newpass=new_password.getText().toString();
                String retypepass=confirm_password.getText().toString();
                // These are separate ifs, so several errors can show at once; only the last chain
                // decides whether a request goes out.
                if (current.equalsIgnoreCase("")){
                    old_password.setError("enter current password");
                    new_password.requestFocus();
                }if (newpass.equalsIgnoreCase("")){
                    new_password.setError("enter new password");
                    confirm_password.requestFocus();
                }if (retypepass.equalsIgnoreCase("")){
                    confirm_password.setError("enter Confirm password");
                }else if (!retypepass.equals(newpass)){
                    confirm_password.setError("password does not match");
                    confirm_password.requestFocus();
                }else if (!current.equalsIgnoreCase("")) {
                    SharedPreferences prefs =getSharedPreferences("tokenvalue", MODE_PRIVATE);
                    String tokenvalue= prefs.getString("token", "");
                    changepasswordvalue(tokenvalue,retypepass);

                    // Fields are cleared right after the call is enqueued, before any response
                    // arrives.
                    old_password.setText("");
                    new_password.setText("");
                    confirm_password.setText("");

                }


            }
        });
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // password_transition must be a TransitionDrawable, because showPassword casts the
        // right-hand drawable to one.
        old_password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_transition, 0);
        old_password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showPassword(v, event, old_password);
                // Returning false lets the EditText still handle the touch for focus and cursor
                // placement.
                return false;
            }
        });
        new_password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_transition, 0);
        new_password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showPassword(v, event, new_password);
                return false;
            }
        });
    }
    private void showPassword(View v, MotionEvent event, EditText password) {

        // Only a finger lift counts, and only when its x lies within the right-hand drawable's
        // width of the field's right edge.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getRawX() >= (password.getRight() - password.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                // tap on the eye icon toggles password visibility
                if (setType == 1) {
                    // An empty field is not toggled, and setType stays as it was.
                    if(password.getText().length()>0) {
                        setType = 0;
                        password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_transition, 0);
                        // Plain text input plus HideReturnsTransformationMethod makes the
                        // characters visible.
                        password.setInputType(InputType.TYPE_CLASS_TEXT);
                        password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        TransitionDrawable transitionDrawable = (TransitionDrawable) password.getCompoundDrawables()[DRAWABLE_RIGHT];
                        // Cross-fades the icon over 1000 ms.
                        transitionDrawable.startTransition(1000);
                    }
                } else if (setType == 0) {
                    if(password.getText().length()>0) {
                        setType = 1;
                        password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_transition_off, 0);
                        // Restoring the password variation masks the characters again.
                        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        TransitionDrawable transitionDrawable = (TransitionDrawable) password.getCompoundDrawables()[DRAWABLE_RIGHT];
                        transitionDrawable.startTransition(1000);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    private void changepasswordvalue(String tokenid,String Newpass) {
        // The progress dialog is closed first on both the response and the failure path.
        final ProgressDialog progressDialog = Dialogclass.dialog(Change_Password.this);
        progressDialog.show();

        Call<ChangepasswordPojo> call = Api.getClint().changepassworddata(tokenid,Newpass);
        call.enqueue(new Callback<ChangepasswordPojo>() {
            @Override
            public void onResponse(Call<ChangepasswordPojo> call, Response<ChangepasswordPojo> response) {

                progressDialog.dismiss();
                if (response.body() != null) {
                    // ERROR "0" is success and "9" goes to Dialogclass.authdialog; any other code
                    // just closes the progress dialog and shows nothing.
                    if (response.body().getERROR().equals("0")) {
                        String message=response.body().getMESSAGE();
                        final SweetAlertDialog pDialog = new SweetAlertDialog(Change_Password.this, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(message);
                        pDialog.setContentText("Password send");
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                        // The confirm button is fetched after show() and given a custom background
                        // and a click listener that replaces any the dialog set.
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                                // Success sends the user to LoginActivity and finishes this
                                // screen.
                                Intent it=new Intent(Change_Password.this,LoginActivity.class);
                                startActivity(it);
                                finish();
                            }
                        });
                    }else if (response.body().getERROR().equals("9")){
                        Dialogclass.authdialog(Change_Password.this, response.body().getMESSAGE(), Change_Password.this);
                    }

                } else {
                    // A null body, as Retrofit gives for a non-2xx status, gets this generic
                    // toast.
                    Toast.makeText(Change_Password.this, "Something went wrong! Please try again.", Toast.LENGTH_LONG).show();
                }


            }

            @Override
            public void onFailure(Call<ChangepasswordPojo> call, Throwable t) {
                // A network failure only closes the progress dialog; no message is shown.
                progressDialog.dismiss();

            }
        });

    }





}
