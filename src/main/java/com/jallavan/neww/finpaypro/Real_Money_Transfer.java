/*
 * A fragment that shows a beneficiary's details passed in its arguments, takes an amount and an
 * IMPS or NEFT mode, asks the user to confirm, then sends the transfer through Retrofit and
 * reports the server's answer. onCreateView loads the stored token and argument values into fields
 * and wires the handlers. The submit and confirm handlers then call transfer, which reads those
 * same fields, so they must be filled before any click. The server's ERROR code chooses between
 * Dialogclass.authdialog for code 9, a success dialog that returns to Home, and an error dialog.
 */
package com.jallavan.neww.finpaypro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jallavan.neww.finpaypro.pojo.Pojo_Money_Transfer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Real_Money_Transfer extends Fragment {
    Spinner payment_mode;
    /**
     * Choices for the mode spinner, in display order; the selected string itself is sent as the
     * transfer type.
     */
    String[] mode = {"IMPS", "NEFT"};
    TextView mobileno, beneficiarycode, beneficiaryname, beneficiarymobile, account_no, ifsc,bankname;
    EditText amount;
    Button submit, cancel;
    /**
     * token is read from shared preferences and amount_value is captured when submit is pressed;
     * transfer reads both when it builds the request.
     */
    String token, amount_value;
    SharedPreferences sharedPreferences;
    /**
     * Copies of the fragment arguments, kept as fields so transfer can send them without reading
     * the views; type holds the current spinner selection.
     */
    String sbeneficiarycode, sbeneficiaryname, sbeneficiarymobile, saccount_no, sifsc,sbankname,type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Writes to a toolbar TextView held statically by BeneficeryList, so that view must
        // already exist when this fragment is created.
        BeneficeryList.tool_tittle.setText("Money Transfer");
        View view = inflater.inflate(R.layout.fragment_real__money__transfer, container, false);

        // Reads key "token" from the private "tokenvalue" preferences; it is null if nothing was
        // stored.
        sharedPreferences = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", null);
        payment_mode = (Spinner) view.findViewById(R.id.spinner_mode);
        mobileno = (TextView) view.findViewById(R.id.customer_number);
        beneficiarycode = (TextView) view.findViewById(R.id.ben_id);
        beneficiaryname = (TextView) view.findViewById(R.id.ben_name);
        beneficiarymobile = (TextView) view.findViewById(R.id.ben_mobile);
        account_no = (TextView) view.findViewById(R.id.account_no);
        ifsc = (TextView) view.findViewById(R.id.ifsc);
        amount = (EditText) view.findViewById(R.id.amountmoney);
        submit =(Button)view.findViewById(R.id.submit);
        cancel=(Button)view.findViewById(R.id.cancel);
        bankname=(TextView)view.findViewById(R.id.bankname);

        // The caller must supply these six argument keys; a missing key yields null for that
        // field, which transfer then sends.
        sbeneficiarycode = getArguments().getString("ben_id");
        sbeneficiaryname = getArguments().getString("name");
        sbeneficiarymobile = getArguments().getString("ben_mobile");
        saccount_no = getArguments().getString("account_no");
        sifsc = getArguments().getString("ifsc");
        sbankname = getArguments().getString("bankname");

        // The customer number shown is the static ImpsNeft.phone, the same value transfer sends.
        mobileno.setText(ImpsNeft.phone);

        beneficiarycode.setText(sbeneficiarycode);
        beneficiaryname.setText(sbeneficiaryname);
        beneficiarymobile.setText(sbeneficiarymobile);
        account_no.setText(saccount_no);
        ifsc.setText(sifsc);
        bankname.setText(sbankname);

  cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          // Cancel finishes the whole hosting activity, not just this fragment.
          getActivity().finish();
      }
  });

        ArrayAdapter spinerAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, mode);
        payment_mode.setAdapter(spinerAdapter);
        payment_mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Android usually reports the initial selection at position 0 after layout, which
                // sets type to "IMPS" before the user picks anything.
                type = payment_mode.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                amount_value = amount.getText().toString();
                // Only empty text blocks submission; the amount is not parsed, so "250" goes into
                // the confirmation message and the request exactly as typed.
                if (amount_value.equalsIgnoreCase("")) {
                    // The spinner is only the anchor view that Snackbar uses to find a parent
                    // layout.
                    Snackbar snackbar = Snackbar.make(payment_mode, "Please fill amount!", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else {
                    final AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                    alert.create();
                    alert.setTitle("Money Transfer");
                    // For amount 500 and account 1234 the message reads "...transfer of ₹500 at
                    // this account 1234?".
                    alert.setMessage("Are you sure you want transfer of ₹"+amount_value+" at this account "+saccount_no+"?").setCancelable(true);
                    // "No" and "Cancel" only close the dialog; neither starts a transfer.
                    alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alert.setCancelable(true);
                        }
                    });
                    // Only "Yes" calls transfer, which uses the amount_value captured when submit
                    // was pressed.
                    alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            transfer();
                        }
                    });
                    alert.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alert.setCancelable(true);
                        }
                    });
                    alert.show();
                }
            }
        });
        return view;
    }

    private void transfer() {
        // The progress dialog ignores outside touches while the request runs; both callbacks
        // dismiss it.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


        // Arguments follow the order declared by the Api interface; the two string constants are
        // sent unchanged on every transfer.
        Call<Pojo_Money_Transfer> money_transferCall = Api.getClint().moneyTransfer(token, ImpsNeft.phone, sbeneficiarycode, sbeneficiaryname,
                sbeneficiarymobile, saccount_no, sifsc, amount_value,  type,"0","102",sbankname);

        money_transferCall.enqueue(new Callback<Pojo_Money_Transfer>() {
            @Override
            public void onResponse(Call<Pojo_Money_Transfer> call, final Response<Pojo_Money_Transfer> response) {
                // The dialog is dismissed first so it closes even if the fragment has since been
                // detached; the getActivity check then skips all UI work in that case.
                dialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                final Pojo_Money_Transfer report = response.body();
                // isSuccessful covers HTTP 2xx only; the business outcome is then read from the
                // body's ERROR string.
                if (response.isSuccessful()) {

                    Toast.makeText(getContext(), "done", Toast.LENGTH_SHORT).show();
                    // ERROR "9" passes the server message to Dialogclass.authdialog, "0" means
                    // success, and any other code is shown as an error.
                    if (report.getERROR().equals("9")) {
                        Dialogclass.authdialog(getActivity(), response.body().getMESSAGE(), getActivity());

                    }else if (report.getERROR().equals("0")) {
                        dialog.dismiss();
                        final SweetAlertDialog pDialog =new SweetAlertDialog(getActivity(),SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(response.body().getMESSAGE());
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        // confirm_button is looked up after show(), once the dialog's layout
                        // exists; setting its listener replaces the default confirm action, so the
                        // click handler must dismiss the dialog itself.
                        Button confirmTxt = (Button) pDialog.findViewById(R.id.confirm_button);
                        confirmTxt.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.sweetbuttonshape));
                        confirmTxt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                                // On success the app opens Home and finishes this activity, so
                                // Back does not return to the filled transfer form.
                                Intent intent= new Intent(getActivity(),Home.class);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        });
                    } else {
                        dialog.dismiss();
                        final SweetAlertDialog pDialog =new SweetAlertDialog(getActivity(),SweetAlertDialog.ERROR_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(response.body().getMESSAGE());
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        Button confirmTxt = (Button) pDialog.findViewById(R.id.confirm_button);
                        confirmTxt.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.sweetbuttonshape));
                        confirmTxt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The error dialog only closes, leaving the form as it was so the
                                // user can try again.
                                pDialog.dismiss();

                            }
                        });
                    }
                } else {
                    // Reached for non-2xx HTTP responses; the body is not read on this path.
                    Toast.makeText(getActivity(), "Something went wrong! Please try again.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Pojo_Money_Transfer> call, Throwable t) {
                // Retrofit calls onFailure for network errors and failed response conversion;
                // every such case shows the same time-out message.
                dialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();

            }
        });
    }

}
