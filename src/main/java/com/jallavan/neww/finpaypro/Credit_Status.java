/*
 * Shows one list of transaction records in a fragment. It fetches either the credit list or the
 * debit list, chosen by the static statuss flag when the view is created. Both fetch methods send
 * the saved token, show a progress dialog and enqueue a Retrofit call. On the response they copy
 * every returned entry into the shared trahislist as CreditRequsetlist rows and bind a new
 * CreditRequestAdapter. ERROR "9" opens a dialog whose button wipes the "tokenvalue" preferences,
 * records "logout_success" in "login_store" and replaces the host with LoginActivity. "0" fills
 * the list or shows an empty-state background, and any other value shows the server message in a
 * Snackbar.
 */
package com.jallavan.neww.finpaypro;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.Adapters.CreditRequestAdapter;
import com.jallavan.neww.finpaypro.model.CreditRequsetlist;
import com.jallavan.neww.finpaypro.pojo.DebitListPojo;
import com.jallavan.neww.finpaypro.pojo.PojoCreditList;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Credit_Status extends Fragment {
    /**
     * Holds the "tokenvalue" preferences; the logout click handlers reassign it just before
     * clearing it.
     */
    SharedPreferences sharedPreferences;
    /**
     * Read once in onCreateView and sent with both list requests; it is null when no "token" key
     * is stored.
     */
    String token;
    /**
     * Static, so whatever value other code leaves here picks the list the next time a view is
     * created; the empty default selects the debit list.
     */
    public static String statuss="";
    /**
     * Shared by both fetch methods; a successful load refills it, and the adapter is handed this
     * same list object.
     */
    ArrayList<CreditRequsetlist> trahislist = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * Root container whose background switches between plain grey and the empty-data drawable; it
     * also anchors the error Snackbars.
     */
    FrameLayout frameLayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_credit__status, container, false);
        frameLayout = view.findViewById(R.id.frameback);
        sharedPreferences = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        token = (sharedPreferences.getString("token",null));
        recyclerView = (RecyclerView) view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Compared case-insensitively, so "credit" or "Credit" loads the credit list while
        // "DEBIT", "" or any other text loads the debit list.
        if (statuss.equalsIgnoreCase("CREDIT")){
            creditHistory();
        }else {
            debithistory();
        }

        return view;
    }





    /**
     * Requests the credit list for the stored token and renders it; the first two steps undo an
     * earlier empty state by showing the list again and restoring the grey background.
     */
    private void creditHistory() {
        recyclerView.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));
        // Both callbacks dismiss this dialog first, so it closes even when the fragment has
        // already left its activity.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        final Call<PojoCreditList> money_trans_history = Api.getClint().credit_list_callback(token);
        money_trans_history.enqueue(new Callback<PojoCreditList>() {
            @Override
            public void onResponse(Call<PojoCreditList> call, Response<PojoCreditList> response) {
                dialog.dismiss();
                // The callback is asynchronous and may arrive after the fragment is detached;
                // getActivity() is then null, and every later step needs an activity, so it stops
                // here.
                if (getActivity() == null) {
                    return;
                }
                // A non-2xx HTTP response falls through silently, with only the progress dialog
                // closed.
                if (response.isSuccessful()){
                    PojoCreditList report = response.body();
                    // Error code "9" ends the session; the dialog ignores back presses and outside
                    // taps, so its button is the only way out.
                    if (report.getERROR().equals("9")){
                        Dialog dialog1 = new Dialog(getActivity());
                        dialog1.setContentView(R.layout.auth_error);
                        dialog1.setCanceledOnTouchOutside(false);
                        dialog1.setCancelable(false);
                        TextView mess = dialog1.findViewById(R.id.error);
                        Button ok = dialog1.findViewById(R.id.error_button);
                        mess.setText(response.body().getMESSAGE().toString());
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Logout order is: clear every value in "tokenvalue" including the
                                // token, mark "login_store" with "logout_success", then start
                                // LoginActivity and finish the host so it leaves the back stack.
                                sharedPreferences = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();

                                SharedPreferences loginStore = getActivity().getSharedPreferences("login_store", Context.MODE_PRIVATE);
                                SharedPreferences.Editor loginStoreEditor = loginStore.edit();
                                loginStoreEditor.putString("value", "logout_success");
                                loginStoreEditor.commit();
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                                getActivity().finish();


                            }
                        });
                        dialog1.show();
                        // Sized after show() so the window spans the full screen width and wraps
                        // its content height.
                        dialog1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
                    }else   if (report.getERROR().equals("0")){
                        // Cleared before the null check, so a null CREDITLIST also drops rows from
                        // an earlier load.
                        trahislist.clear();
                        // A null CREDITLIST counts as no data: the list is hidden and the
                        // empty-data drawable fills the background.
                        if (response.body().getCREDITLIST()==null){
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));
                        }else{
                            // Each server entry becomes one row, so a CREDITLIST of three entries
                            // yields three rows; status is turned into text with String.valueOf.
                            for (int i= 0;i<response.body().getCREDITLIST().size();i++){
                                String UserName = response.body().getCREDITLIST().get(i).getUserName();
                                String Txn_Date = response.body().getCREDITLIST().get(i).getTxn_Date();
                                String status= String.valueOf(response.body().getCREDITLIST().get(i).getStatus());
                                String Mobile_No = response.body().getCREDITLIST().get(i).getMobile_No();
                                String Amount = response.body().getCREDITLIST().get(i).getAmount();
                                String Txn_Type = response.body().getCREDITLIST().get(i).getTxn_Type();
                                String Balance = response.body().getCREDITLIST().get(i).getBalance();
                                // Arguments go in the order UserName, Txn_Date, Mobile_No,
                                // Txn_Type, Amount, Balance, status, which differs from the order
                                // the values are read above.
                                CreditRequsetlist requsetlist = new CreditRequsetlist(UserName,Txn_Date,Mobile_No,Txn_Type,Amount,Balance,status);
                                trahislist.add(requsetlist);
                            }
                            if (!trahislist.isEmpty()){
                                // A new adapter is built on each load and given the shared list
                                // itself.
                                CreditRequestAdapter creditHistoryAdapter = new CreditRequestAdapter(getActivity().getApplicationContext(), trahislist);
                                recyclerView.setAdapter(creditHistoryAdapter);
                            }else if (report.getMESSAGE().equals("No Record Availble")){
                                recyclerView.setVisibility(View.GONE);
                                frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));
                            }
                        }
                    }else{
                        // Any ERROR other than "9" or "0" shows the server MESSAGE as a long
                        // Snackbar on the root frame.
                        Snackbar.make(frameLayout,report.getMESSAGE(),Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PojoCreditList> call, Throwable t) {
                dialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                // Every transport failure, not only a timeout, reaches here and shows the same
                // toast.
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }



  /**
   * Follows the same flow as creditHistory against the debit list endpoint, producing the same
   * CreditRequsetlist rows and adapter.
   */
  private void debithistory() {
        recyclerView.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        final Call<DebitListPojo> money_trans_history = Api.getClint().debitlistdata(token);
        money_trans_history.enqueue(new Callback<DebitListPojo>() {
            @Override
            public void onResponse(Call<DebitListPojo> call, Response<DebitListPojo> response) {
                dialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()){
                    DebitListPojo report = response.body();
                    if (report.getERROR().equals("9")){
                        Dialog dialog1 = new Dialog(getActivity());
                        dialog1.setContentView(R.layout.auth_error);
                        dialog1.setCanceledOnTouchOutside(false);
                        dialog1.setCancelable(false);
                        TextView mess = dialog1.findViewById(R.id.error);
                        Button ok = dialog1.findViewById(R.id.error_button);
                        mess.setText(response.body().getMESSAGE().toString());
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Same logout steps as the credit path: wipe "tokenvalue", mark
                                // "login_store", open LoginActivity and finish the host.
                                sharedPreferences = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();

                                SharedPreferences loginStore = getActivity().getSharedPreferences("login_store", Context.MODE_PRIVATE);
                                SharedPreferences.Editor loginStoreEditor = loginStore.edit();
                                loginStoreEditor.putString("value", "logout_success");
                                loginStoreEditor.commit();
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                                getActivity().finish();


                            }
                        });
                        dialog1.show();
                        dialog1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
                    }else   if (report.getERROR().equals("0")){

                        // Unlike the credit path, a null DEBITLIST skips the clear, and the
                        // emptiness check below then runs on whatever trahislist already holds.
                        if (response.body().getDEBITLIST()==null){
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));
                        }else{
                            trahislist.clear();
                            // Each DEBITLIST entry becomes one row with the same field mapping and
                            // argument order as the credit list.
                            for (int i= 0;i<response.body().getDEBITLIST().size();i++){
                                String UserName = response.body().getDEBITLIST().get(i).getUserName();
                                String Txn_Date = response.body().getDEBITLIST().get(i).getTxn_Date();
                                String satus = String.valueOf(response.body().getDEBITLIST().get(i).getStatus());
                                String Mobile_No = response.body().getDEBITLIST().get(i).getMobile_No();
                                String Amount = response.body().getDEBITLIST().get(i).getAmount();
                                String Txn_Type = response.body().getDEBITLIST().get(i).getTxn_Type();
                                String Balance = response.body().getDEBITLIST().get(i).getBalance();
                                CreditRequsetlist requsetlist = new CreditRequsetlist(UserName,Txn_Date,Mobile_No,Txn_Type,Amount,Balance,satus);
                                trahislist.add(requsetlist);
                            }
                        }
                        // Runs after both the null and non-null DEBITLIST cases; a non-empty list
                        // is bound to a fresh adapter, and the empty state needs the exact "No
                        // Record Availble" message.
                        if (!trahislist.isEmpty()){
                            CreditRequestAdapter creditHistoryAdapter = new CreditRequestAdapter(getActivity().getApplicationContext(), trahislist);
                            recyclerView.setAdapter(creditHistoryAdapter);
                        }else if (report.getMESSAGE().equals("No Record Availble")){
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));
                        }
                    }else{
                        // Unrecognised ERROR codes surface the server MESSAGE in a Snackbar.
                        Snackbar.make(frameLayout,report.getMESSAGE(),Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DebitListPojo> call, Throwable t) {
                dialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
