/*
 * Lets the user send an amount to a chosen agent as either a credit or a debit: the static title
 * held by Credit picks the mode, and a radio group picks the transfer type. On creation the
 * fragment reads the stored token and fetches the member list. It fills the spinner with "name id"
 * labels and keeps the chosen member's id in agent_id through the spinner's selection listener.
 * The submit button validates the form and then calls creditrequest or debitrequest; each shows a
 * progress dialog and posts through Api. Both route the reply by its ERROR string: "0" opens a
 * dialog that leads back to Home, "9" goes to Dialogclass.authdialog, and other codes show the
 * server message.
 */
package com.jallavan.neww.finpaypro;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jallavan.neww.finpaypro.pojo.CreditrechargPojo;
import com.jallavan.neww.finpaypro.pojo.DebitPojo;
import com.jallavan.neww.finpaypro.pojo.UserListPojo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Credit_Request extends Fragment {
    /**
     * Id of the member currently picked in the spinner, written only by the spinner's selection
     * listener and sent with each credit or debit request; being static, it is shared by every
     * instance of this fragment.
     */
    public static String agent_id;
    RadioButton creditRadio, walletRadio;
    Button proSwipeButton;
    String selecctagentid = "",issue_cat;
    String slectmode = null, name;
    FrameLayout layoutvalue;
    Spinner spinner;
    TextView show;
    EditText amount, current;
    RadioButton wallet;

    /**
     * Members from the last successful list fetch; spinner position i indexes straight into this
     * list, so it must keep the same order as the adapter's labels.
     */
    List<UserListPojo.MEMBERLISTBean> usersLists = new ArrayList<>();

    /**
     * Binds the views, sets the first radio's label from the mode, starts the member fetch and
     * wires the submit button; the spinner listener is attached later, once the member list
     * arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lets AppCompat load vector drawables referenced from resources on older platform
        // versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        final View view = inflater.inflate(R.layout.fragment_credit__request, container, false);

        creditRadio = (RadioButton) view.findViewById(R.id.creditRadio);

        spinner = (Spinner) view.findViewById(R.id.spinner_search);
        show = (TextView) view.findViewById(R.id.show);
        layoutvalue = (FrameLayout) view.findViewById(R.id.layoutvalue);
        current = (EditText) view.findViewById(R.id.current);
        wallet = (RadioButton) view.findViewById(R.id.wallet);

        proSwipeButton = (Button) view.findViewById(R.id.swipe_button);
        amount = (EditText) view.findViewById(R.id.amount);


        // The same screen serves both flows; only an exact "CREDIT" in Credit.titlle_name counts
        // as credit, and any other value, including different case, is treated as debit.
        if (Credit.titlle_name.equals("CREDIT")) {
            creditRadio.setText("Credit");
        } else {
            creditRadio.setText("Debit");
        }

        // The token is stored under "token" in the "tokenvalue" preferences; if none is stored, an
        // empty string is sent, and the list is requested at once so the spinner can fill before
        // the user submits.
        SharedPreferences tokenv = getActivity().getSharedPreferences("tokenvalue", 0);
        String tokenvalue = tokenv.getString("token", "");
        meberList(tokenvalue);


        proSwipeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // Looked up from the fragment's root view on each click; its checked id picks the
                // transfer type below.
                RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rBtnDigits);


                // Checks run in order (empty amount, then no spinner item, then no radio checked);
                // only the first failing one shows a snackbar and no request is sent. The amount
                // text is otherwise passed on unchanged.
                String amountdata = amount.getText().toString();
                if (amountdata.equalsIgnoreCase("")) {
                    Snackbar snackbar1 = Snackbar.make(layoutvalue, "please enter amount", Snackbar.LENGTH_SHORT);
                    snackbar1.show();
                } else if (spinner.getSelectedItem() == null) {
                    Snackbar snackbar1 = Snackbar.make(layoutvalue, "please select Agent Id ", Snackbar.LENGTH_SHORT);
                    snackbar1.show();
                } else if (radioGroup.getCheckedRadioButtonId() == -1) {
                    Snackbar snackbar = Snackbar.make(radioGroup, "Please select Transfer type !", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else if (Credit.titlle_name.equals("CREDIT")) {
                    SharedPreferences tokenv = getActivity().getSharedPreferences("tokenvalue", 0);
                    String tokenvalue = tokenv.getString("token", "");


                    // creditRadio maps to transfer type "credit" and wallet to "wallet"; the field
                    // is cleared as soon as the request is queued, before any reply, since
                    // amountdata already holds the value.
                    switch (radioGroup.getCheckedRadioButtonId()) {
                        case R.id.creditRadio:
                            creditrequest(tokenvalue, agent_id, amountdata, "credit");
                            amount.setText("");
                            break;
                        case R.id.wallet:
                            creditrequest(tokenvalue, agent_id, amountdata, "wallet");
                            amount.setText("");
                            break;
                    }
                } else {
                    SharedPreferences tokenv = getActivity().getSharedPreferences("tokenvalue", 0);
                    String tokenvalue = tokenv.getString("token", "");


                    // In debit mode the first radio sends "debit" instead of "credit", while the
                    // wallet radio still sends "wallet".
                    switch (radioGroup.getCheckedRadioButtonId()) {
                        case R.id.creditRadio:
                            debitrequest(tokenvalue, agent_id, amountdata, "debit");
                            amount.setText("");
                            break;
                        case R.id.wallet:
                            debitrequest(tokenvalue, agent_id, amountdata, "wallet");
                            amount.setText("");
                            break;
                    }
                }


            }
        });
        return view;
    }


    /**
     * Posts a credit of the given amount to agentid with the given transfer type and reports the
     * outcome to the user. A reply with ERROR "0" always opens a dialog whose confirm button
     * returns to Home and finishes the hosting activity. The message text picks an error style for
     * "insufficient Balance!" (any case) and a success style otherwise.
     */
    private void creditrequest(String tokenid, String agentid, String amount, String trnsfertype) {
        final ProgressDialog progressDialog = Dialogclass.dialog(getActivity());
        progressDialog.show();
        Call<CreditrechargPojo> call = Api.getClint().creditreportrequest(tokenid, agentid, amount, trnsfertype);
        call.enqueue(new Callback<CreditrechargPojo>() {
            @Override
            public void onResponse(Call<CreditrechargPojo> call, Response<CreditrechargPojo> response) {
                // Dismissed before the activity check, so the progress dialog never outlives the
                // call. The check then stops any further UI work if the fragment was detached
                // while the call was in flight.
                progressDialog.dismiss();
                if (getActivity() == null) {
                    return;
                }

                if (response != null && response.body() != null) {
                    // ERROR is compared as a string. A refused credit for low balance still
                    // arrives under "0", which is why the message text, not the code, chooses the
                    // dialog style.
                    if (response.body().getERROR().equals("0")) {
                        final String message = response.body().getMESSAGE();

                        if (message.equalsIgnoreCase("insufficient Balance!")) {
                            final SweetAlertDialog pDialog = new SweetAlertDialog(Credit_Request.this.getActivity(), SweetAlertDialog.ERROR_TYPE);

                            pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                            pDialog.setTitleText(message);
                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.setCancelable(true);
                            pDialog.show();
                            // Looked up after show(), once the dialog's content view has been
                            // built; the click handler set next replaces the button's default
                            // action with navigation to Home.
                            Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                            ok.setBackgroundDrawable(ContextCompat.getDrawable(Credit_Request.this.getActivity(), R.drawable.sweetbuttonshape));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pDialog.dismiss();
                                    // Finishing the activity after starting Home keeps the back
                                    // button from returning to this form.
                                    Intent intent = new Intent(getActivity(), Home.class);
                                    startActivity(intent);
                                    getActivity().finish();

                                }
                            });

                        } else {
                            final SweetAlertDialog pDialog = new SweetAlertDialog(Credit_Request.this.getActivity(), SweetAlertDialog.SUCCESS_TYPE);

                            pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                            pDialog.setTitleText(message);
                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.setCancelable(true);
                            pDialog.show();
                            Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                            ok.setBackgroundDrawable(ContextCompat.getDrawable(Credit_Request.this.getActivity(), R.drawable.sweetbuttonshape));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pDialog.dismiss();
                                    Intent intent = new Intent(getActivity(), Home.class);
                                    startActivity(intent);
                                    getActivity().finish();

                                }
                            });

                        }
                    } else {
                        // Code "9" goes to Dialogclass.authdialog with the server message; any
                        // other nonzero code is shown as a short toast.
                        if (response.body().getERROR().equals("9")) {
                            Dialogclass.authdialog(getActivity(), response.body().getMESSAGE(), getActivity());
                        } else {

                            Toast.makeText(getActivity(), response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Reached when Retrofit gives no parsed body, as it does for a non-2xx reply,
                    // so the user sees a generic retry message.
                    Toast.makeText(getActivity(), "Something went wrong! Please try again.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CreditrechargPojo> call, Throwable t) {
                progressDialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                // Every transport failure, whatever its cause, is reported with this same timeout
                // text.
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Same flow as creditrequest, but against the debit endpoint with DebitPojo replies. The
     * transfer type arrives as "debit" or "wallet", and the ERROR handling, the dialogs and the
     * navigation to Home are identical.
     */
    private void debitrequest(String tokenid, String agentid, String amount, String trnsfertype) {
        final ProgressDialog progressDialog = Dialogclass.dialog(getActivity());
        progressDialog.show();
        Call<DebitPojo> call = Api.getClint().debitrequest(tokenid, agentid, amount, trnsfertype);
        call.enqueue(new Callback<DebitPojo>() {
            @Override
            public void onResponse(Call<DebitPojo> call, Response<DebitPojo> response) {
                // As in the credit path, the dialog goes first and the detached-fragment check
                // follows, so a late reply neither leaves a spinner showing nor touches a missing
                // activity.
                progressDialog.dismiss();
                if (getActivity() == null) {
                    return;
                }

                if (response != null && response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        final String message = response.body().getMESSAGE();

                        // A low-balance refusal also comes back under "0", so the message text
                        // alone selects the error-styled dialog.
                        if (message.equalsIgnoreCase("insufficient Balance!")) {
                            final SweetAlertDialog pDialog = new SweetAlertDialog(Credit_Request.this.getActivity(), SweetAlertDialog.ERROR_TYPE);

                            pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                            pDialog.setTitleText(message);
                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.setCancelable(true);
                            pDialog.show();
                            Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                            ok.setBackgroundDrawable(ContextCompat.getDrawable(Credit_Request.this.getActivity(), R.drawable.sweetbuttonshape));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pDialog.dismiss();
                                    Intent intent = new Intent(getActivity(), Home.class);
                                    startActivity(intent);
                                    getActivity().finish();

                                }
                            });

                        } else {
                            final SweetAlertDialog pDialog = new SweetAlertDialog(Credit_Request.this.getActivity(), SweetAlertDialog.SUCCESS_TYPE);

                            pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                            pDialog.setTitleText(message);
                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.setCancelable(true);
                            pDialog.show();
                            Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                            ok.setBackgroundDrawable(ContextCompat.getDrawable(Credit_Request.this.getActivity(), R.drawable.sweetbuttonshape));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pDialog.dismiss();
                                    Intent intent = new Intent(getActivity(), Home.class);
                                    startActivity(intent);
                                    getActivity().finish();

                                }
                            });

                        }
                    } else {
                        // Code "9" is passed to Dialogclass.authdialog, and other nonzero codes
                        // surface as a toast.
                        if (response.body().getERROR().equals("9")) {
                            Dialogclass.authdialog(getActivity(), response.body().getMESSAGE(), getActivity());
                        } else {

                            Toast.makeText(getActivity(), response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "Something went wrong! Please try again.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<DebitPojo> call, Throwable t) {
                progressDialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                // Any failure of the debit call shows the same timeout toast as the credit path.
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Fetches the members visible to this token and loads them into the spinner. Unlike the
     * transfer calls, it builds its own progress dialog and handles code "9" with a local dialog
     * instead of Dialogclass.authdialog.
     */
    private void meberList(final String token) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<UserListPojo> viewMember_callback = Api.getClint().userlistdata(token);
        viewMember_callback.enqueue(new Callback<UserListPojo>() {
            @Override
            public void onResponse(Call<UserListPojo> call, Response<UserListPojo> response) {

                dialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                // Only a 2xx reply is read; for any other status the progress dialog is already
                // gone and the user sees nothing further.
                if (response.isSuccessful()) {
                    UserListPojo report = response.body();
                    if (report.getERROR().equals("9")) {
                        // Rejected session: clear the stored token and send the user back to login
                        final Dialog authDialog = new Dialog(getActivity());
                        authDialog.setContentView(R.layout.auth_error);
                        // Neither an outside tap nor the back key closes this dialog, so its
                        // button is the only way out.
                        authDialog.setCanceledOnTouchOutside(false);
                        authDialog.setCancelable(false);
                        TextView mess = (TextView) authDialog.findViewById(R.id.error);
                        Button ok = (Button) authDialog.findViewById(R.id.error_button);
                        mess.setText(response.body().getMESSAGE().toString());
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Clears every entry in "tokenvalue", not just the token, then
                                // records "logout_success" under "value" in "login_store" before
                                // opening LoginActivity.
                                SharedPreferences tokenPrefs = getActivity().getSharedPreferences("tokenvalue", 0);
                                SharedPreferences.Editor editor = tokenPrefs.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();
                                SharedPreferences loginStore = getActivity().getSharedPreferences("login_store", 0);
                                SharedPreferences.Editor loginStoreEditor = loginStore.edit();
                                loginStoreEditor.putString("value", "logout_success");
                                loginStoreEditor.commit();
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            }
                        });
                        authDialog.show();
                        // Sized after show(), because the window gets its default layout when the
                        // dialog is shown; full width, content height.
                        authDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                    } else if (report.getERROR().equals("0")) {

                        // Each label is the agent name, a space and the id: a member named Shop
                        // with id 105 appears as "Shop 105". Labels are added in list order so
                        // that spinner position i matches usersLists index i.
                        usersLists = report.getMEMBERLIST();
                        ArrayList<String> name = new ArrayList<>();

                        if (usersLists != null) {
                            for (int i = 0; i < usersLists.size(); i++) {
                                UserListPojo.MEMBERLISTBean member = usersLists.get(i);
                                name.add(member.getAgent_name() + " " + member.getAgent_id());

                            }
                            if (usersLists != null) {

                                final ArrayAdapter<String> requestAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, name);
                                spinner.setAdapter(requestAdapter);
                                // Makes the first member the default choice; agent_id is filled
                                // once the spinner reports this selection to the listener below.
                                spinner.setSelection(0);


                            }
                        }

                        // Registered even when the member list is null. Each selection copies the
                        // chosen member's id into the static agent_id, which both request methods
                        // read.
                        spinner.setOnItemSelectedListener(
                                new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        // String.valueOf turns the id into the string sent in
                                        // requests, whatever type the getter returns.
                                        agent_id = String.valueOf(usersLists.get(i).getAgent_id());

                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });


                    } else {

                        // Any code other than "0" or "9" shows the server's message in a long
                        // snackbar anchored on the spinner, and the spinner stays as it was.
                        Snackbar snackbar = Snackbar.make(spinner, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }

            }

            @Override
            public void onFailure(Call<UserListPojo> call, Throwable t) {
                dialog.dismiss();
                if (getActivity() == null) {
                    return;
                }

                // A failed member fetch leaves the spinner empty, so the submit checks will block
                // transfers until the screen is opened again.
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();

            }
        });
    }


}
