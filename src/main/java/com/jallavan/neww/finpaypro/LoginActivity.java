/*
 * Signs a user in by phone number and password and opens Home on success. onCreate binds the
 * views, requests runtime permissions, and refills remembered credentials from the "preferences"
 * file. It also starts the intro animations and wires the buttons; the login button checks both
 * fields and then calls signIn. signIn posts the credentials asynchronously. When the reply
 * carries error code "0", it stores the token, user type and a login marker in their own
 * preference files, saves or clears the remembered credentials according to the checkbox, and
 * finishes this screen. The icon inside the password field switches the field between masked and
 * plain text, with setType holding the current state.
 */
package com.jallavan.neww.finpaypro;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.pojo.LogInPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    EditText phone, password;
    Button login;
    CheckBox checkbox;
    TextView forgot, signup, welcome;
    ImageView ezyImg;
    SharedPreferences settings, sharedPreferences;
    Animation leftanim, rightanim, fade;
    /**
     * Password visibility state: 1 means masked, the starting state, and 0 means shown; the touch
     * listener flips it on each tap of the icon.
     */
    int setType = 1;


    /**
     * Name of the preference file that holds the remembered phone and password; preferenceclear
     * wipes this whole file.
     */
    private static final String PREFS_NAME = "preferences";

    private static final String PREF_UNAME = "Username";
    private static final String PREF_PASSWORD = "Password";

    /**
     * Last credentials read from or written to the preference file; getString hands back null when
     * a key is absent.
     */
    private String UnameValue;
    private String PasswordValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        phone = (EditText) findViewById(R.id.phone);
        checkbox = (CheckBox) findViewById(R.id.checkbox);
        forgot = (TextView) findViewById(R.id.forgot);
        password = (EditText) findViewById(R.id.password);
        welcome = (TextView) findViewById(R.id.wel);
        ezyImg = (ImageView) findViewById(R.id.ezyImg);
        login = (Button) findViewById(R.id.login);
        signup = (TextView) findViewById(R.id.signup);

        // Dangerous permissions need a runtime grant from API 23 on; the request uses code 1 and
        // onCreate carries on without waiting for the user's answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.CALL_PHONE
            }, 1);
        }

        settings = getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        UnameValue = settings.getString(PREF_UNAME, null);
        PasswordValue = settings.getString(PREF_PASSWORD, null);

        // Remembered credentials count only when both keys are present; then the box is ticked and
        // loadPreferences refills both fields.
        if (UnameValue != null && PasswordValue != null) {
            checkbox.setChecked(true);
            if (checkbox.isChecked()) {
                loadPreferences();
            } else {
                preferenceclear();
            }
        }

        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // && short-circuits, so with both fields empty only the phone field gets the error
                // and focus; signIn runs only when both hold non-blank text.
                if (validate(phone) && validate(password)) {
                    signIn();
                }
            }

            // Trims before measuring, so a field holding only spaces fails; on failure the error
            // text and focus go to that field.
            private boolean validate(EditText editText) {
                if (editText.getText().toString().trim().length() > 0) {
                    return true;
                } else {
                    editText.setError("please fill the details...");
                    editText.requestFocus();
                }
                return false;
            }
        });

        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, SignUp.class);
                // Scene transition options exist from API 21; older devices get a plain start.
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(LoginActivity.this).toBundle());
                } else {
                    startActivity(intent);
                }

            }
        });

        leftanim = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        rightanim = AnimationUtils.loadAnimation(this, R.anim.slide_right);
        fade = AnimationUtils.loadAnimation(this, R.anim.fade);


        // false lets each child keep its own interpolator; the heading gets slide_left plus fade
        // and the logo gets slide_right plus fade.
        AnimationSet animationSet = new AnimationSet(false);

        animationSet.addAnimation(leftanim);
        animationSet.addAnimation(fade);


        AnimationSet animationSet1 = new AnimationSet(false);

        animationSet1.addAnimation(rightanim);
        animationSet1.addAnimation(fade);

        welcome.startAnimation(animationSet);

        ezyImg.startAnimation(animationSet1);

// Hide password for initial..

        password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_transition, 0);
        // Tapping the right-hand drawable toggles password visibility
        password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index of the right-hand drawable in the left, top, right, bottom array that
                // getCompoundDrawables returns.
                final int DRAWABLE_RIGHT = 2;

                // Only the finger-up event is checked; a touch whose raw x falls at or past the
                // field's right edge minus the icon width counts as a tap on the icon.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (password.getRight() - password.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {

                        // With an empty field, a tap on the icon changes nothing but is still
                        // consumed below.
                        if (setType == 1) {
                            if (password.getText().length() > 0) {
                                setType = 0;
                                password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_transition, 0);
                                // Plain text class plus HideReturnsTransformationMethod shows the
                                // characters instead of dots.
                                password.setInputType(InputType.TYPE_CLASS_TEXT);
                                password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                                // The cast needs the drawable resource to inflate as a
                                // TransitionDrawable; the cross-fade runs over 1000 ms.
                                TransitionDrawable drawable = (TransitionDrawable) password.getCompoundDrawables()[DRAWABLE_RIGHT];
                                drawable.startTransition(1000);
                            }
                        } else if (setType == 0) {
                            if (password.getText().length() > 0) {
                                setType = 1;
                                password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.password_transition_off, 0);
                                // Setting the password variation again masks the text.
                                password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                                TransitionDrawable drawable = (TransitionDrawable) password.getCompoundDrawables()[DRAWABLE_RIGHT];
                                drawable.startTransition(1000);
                            }
                        }


                        // Consuming the icon tap keeps the EditText from handling it; any other
                        // touch returns false and gets normal handling.
                        return true;
                    }
                }
                return false;
            }
        });


        forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, ForgotActivity.class);
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(LoginActivity.this).toBundle());
                } else {
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Shows a progress dialog, sends phone and password through the call from Api.getClint(), and
     * handles the reply in the callback; each path dismisses the dialog.
     */
    private void signIn() {
        Log.e("w", "check");
        final ProgressDialog dialog = new ProgressDialog(this);
        Log.e("w1", "check1");
        dialog.setMessage("Please wait...");
        dialog.show();

        Log.e("w2", "check2" + phone.getText().toString());
        Log.e("w3", "check3");

        // enqueue runs the request off the main thread and delivers onResponse or onFailure back
        // on it, so the callbacks can touch views.
        Call<LogInPojo> call = Api.getClint().loginrequest(phone.getText().toString(), password.getText().toString());
        Log.e("w4", "check4");
        call.enqueue(new Callback<LogInPojo>() {
            @Override
            public void onResponse(Call<LogInPojo> call, Response<LogInPojo> response) {
                Log.e("w5", "check5");
                // isSuccessful covers HTTP 2xx replies; any other status falls to the generic
                // toast in the else.
                if (response.isSuccessful()) {
                    Log.e("w6", "check6");
                    dialog.dismiss();
                    // A null body or null error code throws inside this block and ends in the
                    // catch, which only prints the trace; by then the dialog is already gone.
                    try {
                        Log.e("w7", "check7");
                        // Error code "0" is the only branch that stores session data and leaves
                        // this screen.
                        if (response.body().getERROR().equals("0")) {
                            Log.e("login", "error1");

                            String usertype = response.body().getUSERTYPE();
                            Log.e("usertype", "" + usertype);

                            // MoneyTransferHistory and MoneyTransferProfile read this token back
                            // from "tokenvalue" under "token"; commit writes synchronously, so the
                            // token is stored before Home starts.
                            sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("token", response.body().getTOKENID());
                            editor.commit();

                            SharedPreferences userTypePrefs = getSharedPreferences("usertype", MODE_PRIVATE);
                            SharedPreferences.Editor userTypeEditor = userTypePrefs.edit();
                            userTypeEditor.putString("user", usertype);
                            userTypeEditor.commit();


                            // A fixed "login_success" marker is stored under "value" in the
                            // "login_store" file.
                            SharedPreferences loginStore = getSharedPreferences("login_store", MODE_PRIVATE);
                            SharedPreferences.Editor loginStoreEditor = loginStore.edit();
                            loginStoreEditor.putString("value", "login_success");
                            loginStoreEditor.commit();

                            // Remember-me is applied only after a successful login: a ticked box
                            // saves the typed phone and password, an unticked one wipes the whole
                            // "preferences" file.
                            if (checkbox.isChecked()) {
                                savePreferences();
                            } else {
                                preferenceclear();
                            }
                            dialog.dismiss();
                            // The fields are cleared only after savePreferences has read them, so
                            // the saved values are kept.
                            password.setText("");
                            phone.setText("");

                            Intent intent = new Intent(LoginActivity.this, Home.class);
                            startActivity(intent);
                            // finish takes the login screen off the back stack, so pressing back
                            // from Home does not return to it.
                            finish();
                            Toast.makeText(LoginActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                        } else if (response.body().getERROR().equals("4")) {
                            Log.e("w8", "error8");

                            dialog.dismiss();
                            Snackbar snackbar = Snackbar.make(checkbox, response.body().getMESSAGE(), Snackbar.LENGTH_LONG);
                            snackbar.show();
                        } else {
                            Log.e("w9", "error9");

                            dialog.dismiss();
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LoginActivity.this);
                            alertDialogBuilder.setIcon(R.drawable.warning);
                            alertDialogBuilder.setMessage(response.body().getMESSAGE());
                            // The only button just closes the alert and leaves the typed values in
                            // place for another try.
                            alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    arg0.dismiss();

                                }
                            });
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    dialog.dismiss();
                    Toast.makeText(LoginActivity.this, "Something went wrong! Please try again.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<LogInPojo> call, Throwable t) {
                dialog.dismiss();
                Log.e("w10", "error");
                Snackbar snackbar = Snackbar.make(checkbox, "Connection Time OUT!", Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        });
    }


    /**
     * Reads the current field text, caches it in UnameValue and PasswordValue, and writes both
     * keys to the "preferences" file with a synchronous commit.
     */
    private void savePreferences() {
        settings = getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        UnameValue = phone.getText().toString();
        PasswordValue = password.getText().toString();

        editor.putString(PREF_UNAME, UnameValue);
        editor.putString(PREF_PASSWORD, PasswordValue);

        editor.commit();
    }

    /**
     * Refills the phone and password fields from the "preferences" file; onCreate calls it only
     * after checking that both keys exist.
     */
    private void loadPreferences() {

        settings = getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        UnameValue = settings.getString(PREF_UNAME, null);
        PasswordValue = settings.getString(PREF_PASSWORD, null);

        phone.setText(UnameValue);
        password.setText(PasswordValue);

    }

    /**
     * clear removes every key in the "preferences" file, not only the two credential keys.
     */
    public void preferenceclear() {
        settings = getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.commit();
    }


}
