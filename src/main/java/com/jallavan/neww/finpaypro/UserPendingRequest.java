/*
 * Shows pending fund requests in a fragment, loaded with the saved token from one of two server
 * calls, chosen by a title held statically on UserPaymentRequest. Both fetch methods follow the
 * same path. They show a progress dialog and enqueue a Retrofit call. On error code "9" they force
 * a logout. On error code "0" they rebuild the shared trahislist from entries whose status reads
 * PENDING. Any other code shows the server message in a snackbar. A rebuilt list is wrapped in a
 * new FundRequsetAdapter; a null server list instead hides the RecyclerView and shows an
 * empty-data background.
 */
package com.jallavan.neww.finpaypro;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.Adapters.FundRequsetAdapter;
import com.jallavan.neww.finpaypro.model.FundRequsetPendingList;
import com.jallavan.neww.finpaypro.pojo.FundRequesPojo;
import com.jallavan.neww.finpaypro.pojo.UserpaymentrequestPojo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPendingRequest extends Fragment {
    /**
     * Opened from the "tokenvalue" store here, then reopened inside the logout click handlers just
     * before that store is cleared.
     */
    SharedPreferences sharedPreferences;
    /**
     * Read once in onCreateView and passed to whichever server call runs; null when no token was
     * ever saved.
     */
    String token;
   /**
    * Rows handed to the adapter, shared by both fetch methods and cleared at the start of each "0"
    * response, so a later load replaces earlier rows instead of appending to them.
    */
   ArrayList<FundRequsetPendingList> trahislist = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * Background switches between a plain colour while loading and the empty-data drawable when
     * the server sends no list; also the anchor view for snackbars.
     */
    FrameLayout frameLayout;
    public UserPendingRequest() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_user_pending_request, container, false);
        frameLayout=view.findViewById(R.id.frameback);
        // The token must be read before either fetch method runs, since both send it with their
        // server call.
        sharedPreferences=getActivity().getSharedPreferences("tokenvalue",Activity.MODE_PRIVATE);
        token=sharedPreferences.getString("token",null);
        recyclerView=view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Static field on the adapter, set before either fetch creates an adapter; being static,
        // its value is shared with every other place that assigns it.
        FundRequsetAdapter.statustype="pending";
        // Only the exact title "PAYMENT STATUS" loads the fund list through userpending; any other
        // title loads the WALRQLISTFORME list through userpendingrequsetlist.
        if (UserPaymentRequest.titlle_name.equals("PAYMENT STATUS")){
            userpending();
        }else {
            userpendingrequsetlist();
        }
return view;
    }


    /**
     * Fetches the fund list with fund_list_callback and shows its pending entries; rows carry
     * member type and bank but leave the other three identifying fields empty.
     */
    private void userpending() {
        // Puts the view back into its loading state, undoing an empty-data state left by an
        // earlier load.
        recyclerView.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));
        // Dismissed first in both callbacks, before the attached check, so it closes even when the
        // fragment has been detached.
        final ProgressDialog dialog=new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<FundRequesPojo> money_trans_history=Api.getClint().fund_list_callback(token);
        money_trans_history.enqueue(new Callback<FundRequesPojo>() {
            @Override
            public void onResponse(Call<FundRequesPojo> call, Response<FundRequesPojo> response) {
                dialog.dismiss();
                // Retrofit calls back asynchronously, so the fragment may already be detached;
                // returning avoids building dialogs and drawables on a null activity.
                if (getActivity()==null){
                    return;
                }
                if (response.isSuccessful()) {
                    FundRequesPojo report=response.body();
                    // Error code "9" gets a dialog that neither back nor an outside touch can
                    // close, so its button is the only way out.
                    if (report.getERROR().equals("9")){
                        final Dialog dialog1=new Dialog(getActivity());
                        dialog1.setContentView(R.layout.auth_error);
                        dialog1.setCanceledOnTouchOutside(false);
                        dialog1.setCancelable(false);
                        TextView mess=(TextView)dialog1.findViewById(R.id.error);
                        Button ok=(Button)dialog1.findViewById(R.id.error_button);
                        mess.setText(response.body().getMESSAGE().toString());
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Clears the whole "tokenvalue" store, not just the token. Then it
                                // marks "login_store" with logout_success, opens LoginActivity and
                                // finishes the host activity so back cannot return here.
                                sharedPreferences=getActivity().getSharedPreferences("tokenvalue",Activity.MODE_PRIVATE);
                                SharedPreferences.Editor editor=sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();
                                SharedPreferences loginStore=getActivity().getSharedPreferences("login_store",Activity.MODE_PRIVATE);
                                SharedPreferences.Editor loginStoreEditor=loginStore.edit();
                                loginStoreEditor.putString("value","logout_success");
                                loginStoreEditor.commit();
                                Intent intent=new Intent(getActivity(),LoginActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        });
                        dialog1.show();
                        // The window size is set after show so the dialog spans the full screen
                        // width.
                        Window window = dialog1.getWindow();
                        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    }
                    else  if (report.getERROR().equals("0")){
                        // Cleared before refilling; a non-null but empty server list therefore
                        // ends as an adapter with no rows, not the empty-data drawable.
                        trahislist.clear();
                        // Only a null list counts as no records: the RecyclerView is hidden and
                        // the empty-data drawable replaces the background.
                        if (response.body().getFUNDLIST()==null){
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.empty_data_set));
                        }else {
                            for (int i=0; i<response.body().getFUNDLIST().size(); i++){

                                String Txn_Date=response.body().getFUNDLIST().get(i).getRequest_time();
                                String id=String.valueOf(response.body().getFUNDLIST().get(i).getID());
                                String MemberType=response.body().getFUNDLIST().get(i).getMemberType();
                                String amount=String.valueOf(response.body().getFUNDLIST().get(i).getAmount());
                                String paymentmode=response.body().getFUNDLIST().get(i).getPaymentmode();
                                String Bank=response.body().getFUNDLIST().get(i).getBank();
                                String Referenceno=response.body().getFUNDLIST().get(i).getReferenceno();
                                // Case-insensitive, so "Pending" passes too and every other status
                                // is dropped; statuses PENDING, SUCCESS, pending give two rows.
                                if (response.body().getFUNDLIST().get(i).getStatus_type().equalsIgnoreCase("PENDING")){
                                    FundRequsetPendingList list;
                                    // Positions four, nine and ten stay empty here, while
                                    // userpendingrequsetlist fills them and leaves member type and
                                    // bank empty instead.
                                    list=new FundRequsetPendingList(Txn_Date,MemberType,Bank,"",amount,paymentmode,Referenceno,"pending","","");
                                    trahislist.add(list);
                                }

                            }
                        }

                        if (trahislist!=null) {
                            // A new adapter is built from the refilled list on every successful
                            // load, rather than updating the previous one.
                            FundRequsetAdapter creditHistoryAdapter=new FundRequsetAdapter(getActivity(),trahislist,getActivity());
                            recyclerView.setAdapter(creditHistoryAdapter);
                        }else {
                            if (report.getMESSAGE().equals("No Record Availble")){
                                recyclerView.setVisibility(View.GONE);
                                frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.empty_data_set));
                            }
                        }
                    }

                    else {
                        // For any other error code, only the server message is shown; the list and
                        // background keep their loading state.
                        Snackbar.make(frameLayout,report.getMESSAGE(),Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<FundRequesPojo> call, Throwable t) {
                dialog.dismiss();
                if (getActivity()==null){
                    return;
                }
                // Every transport or parsing failure reaches this same message, not only timeouts.
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }



    /**
     * Same flow as userpending, but loads the WALRQLISTFORME list through userpaymentrequset and
     * keeps the request and agent ids on each row.
     */
    private void userpendingrequsetlist() {
        recyclerView.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));
        final ProgressDialog dialog=new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<UserpaymentrequestPojo> money_trans_history=Api.getClint().userpaymentrequset(token);
        money_trans_history.enqueue(new Callback<UserpaymentrequestPojo>() {
            @Override
            public void onResponse(Call<UserpaymentrequestPojo> call, Response<UserpaymentrequestPojo> response) {
                dialog.dismiss();
                if (getActivity()==null){
                    return;
                }
                if (response.isSuccessful()) {
                    UserpaymentrequestPojo report=response.body();
                    // Same forced-logout dialog as in userpending.
                    if (report.getERROR().equals("9")){
                        final Dialog dialog1=new Dialog(getActivity());
                        dialog1.setContentView(R.layout.auth_error);
                        dialog1.setCanceledOnTouchOutside(false);
                        dialog1.setCancelable(false);
                        TextView mess=(TextView)dialog1.findViewById(R.id.error);
                        Button ok=(Button)dialog1.findViewById(R.id.error_button);
                        mess.setText(response.body().getMESSAGE().toString());
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sharedPreferences=getActivity().getSharedPreferences("tokenvalue",Activity.MODE_PRIVATE);
                                SharedPreferences.Editor editor=sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();
                                SharedPreferences loginStore=getActivity().getSharedPreferences("login_store",Activity.MODE_PRIVATE);
                                SharedPreferences.Editor loginStoreEditor=loginStore.edit();
                                loginStoreEditor.putString("value","logout_success");
                                loginStoreEditor.commit();
                                Intent intent=new Intent(getActivity(),LoginActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        });
                        dialog1.show();
                        Window window = dialog1.getWindow();
                        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    }
                    else  if (report.getERROR().equals("0")){
                        trahislist.clear();
                        // A null WALRQLISTFORME list is the only case that shows the empty-data
                        // drawable.
                        if (response.body().getWALRQLISTFORME()==null){
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.empty_data_set));
                        }else {
                            for (int i=0; i<response.body().getWALRQLISTFORME().size(); i++){

                                String Txn_Date=response.body().getWALRQLISTFORME().get(i).getRequest_Time();
                                String Userid=String.valueOf(response.body().getWALRQLISTFORME().get(i).getAgent_ID());
                                String requsetid=String.valueOf(response.body().getWALRQLISTFORME().get(i).getRequest_Id());
                                String amount=String.valueOf(response.body().getWALRQLISTFORME().get(i).getAmount());
                                String paymentmode=response.body().getWALRQLISTFORME().get(i).getPayment_Mode();
                                String by=response.body().getWALRQLISTFORME().get(i).getAgentName();
                                String Referenceno=response.body().getWALRQLISTFORME().get(i).getReference_No();
                                // Filters on Wallet_Status, compared case-insensitively with
                                // PENDING.
                                if (response.body().getWALRQLISTFORME().get(i).getWallet_Status().equalsIgnoreCase("PENDING")){
                                    FundRequsetPendingList list;
                                    // Requester name, request id and agent id are filled here,
                                    // while member type and bank are left empty.
                                    list=new FundRequsetPendingList(Txn_Date,"","",by,amount,paymentmode,Referenceno,"pending",requsetid,Userid);
                                    trahislist.add(list);
                                }

                            }
                        }

                        if (trahislist!=null) {
                            FundRequsetAdapter creditHistoryAdapter=new FundRequsetAdapter(getActivity(),trahislist,getActivity());
                            recyclerView.setAdapter(creditHistoryAdapter);
                        }else {
                            if (report.getMESSAGE().equals("No Record Availble")){
                                recyclerView.setVisibility(View.GONE);
                                frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.empty_data_set));
                            }
                        }
                    }

                    else {
                        Snackbar.make(frameLayout,report.getMESSAGE(),Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserpaymentrequestPojo> call, Throwable t) {
                // The failure path matches userpending: close the dialog, then stop if detached
                // before showing the toast.
                dialog.dismiss();
                if (getActivity()==null){
                    return;
                }
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }


}
