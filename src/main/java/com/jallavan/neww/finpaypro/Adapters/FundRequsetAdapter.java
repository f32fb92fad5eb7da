/*
 * Shows fund requests in a RecyclerView, either as a read-only payment status list or as pending
 * requests that can be accepted or rejected. Each accept or reject tap asks for confirmation
 * first. It then reads the saved token, sends the decision through the Api client in updateRequest
 * and drops the row locally with removeAt. On a success reply, confirming the result dialog opens
 * UserPaymentRequest with the "USER REQUEST" title and finishes the hosting activity. The static
 * statustype picks whether a layout is inflated, and UserPaymentRequest.titlle_name picks the row
 * mode; both are set outside this adapter.
 */
package com.jallavan.neww.finpaypro.Adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jallavan.neww.finpaypro.Api;
import com.jallavan.neww.finpaypro.Dialogclass;
import com.jallavan.neww.finpaypro.R;
import com.jallavan.neww.finpaypro.UserPaymentRequest;
import com.jallavan.neww.finpaypro.model.FundRequsetPendingList;
import com.jallavan.neww.finpaypro.pojo.WalletRequestUpdatePojo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundRequsetAdapter extends  RecyclerView.Adapter< FundRequsetAdapter.MyViewHolder> {
    /**
     * Context used to build dialogs, read shared preferences, load drawables and start the
     * activity.
     */
    Context applicationContext;
    ArrayList<FundRequsetPendingList> trahislist;
    /**
     * Holds the last inflated row view; onCreateViewHolder replaces it only when statustype is
     * "pending".
     */
    View itemView;
    /**
     * Finished after a confirmed successful update and handed to the auth dialog when the server
     * returns ERROR "9".
     */
    Activity activity;
    /**
     * Shared by every instance of the adapter; it must be "pending" before rows are created,
     * because that is the only value for which a layout is inflated.
     */
    public static String statustype="";
    public FundRequsetAdapter( Context applicationContext, ArrayList<FundRequsetPendingList> trahislist, Activity activity) {
        this.applicationContext=applicationContext;
        this.trahislist=trahislist;
        this.activity=activity;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With any other value inflation is skipped and the holder is built from whatever itemView
        // already holds.
        if (statustype.equals("pending")) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fundrequestpendinglist, parent, false);
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Captured by the click listeners below, so the request id sent always belongs to the row
        // that was tapped.
        final FundRequsetPendingList report1=trahislist.get(position);
        holder.paymentmode.setText(report1.getPaymode());
        holder.refrence.setText(report1.getRefrencenumbe());
        holder.credit_amount.setText("\u20B9"+report1.getAmmount());
        holder.date.setText(report1.getDate());
        // "PAYMENT STATUS" selects read-only mode: the accept/reject area and request id area are
        // hidden, and the agent and by columns are relabelled to show member type and bank.
        if (UserPaymentRequest.titlle_name.equals("PAYMENT STATUS")){
            holder.linearLayout.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.GONE);
            holder.userReqLayout.setVisibility(View.GONE);
            holder.reqView.setVisibility(View.GONE);
            holder.statusTitle.setVisibility(View.VISIBLE);
            holder.agentId.setText("Member Type");
            holder.bytitle.setText("Bank");
            holder.agentName.setText(report1.getMembertype());
            holder.byName.setText(report1.getBank());
            holder.bytitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bank_piggy,0,0,0);
            // Status rows get a yellow amount background, while request rows get a sky-blue one
            // further down.
            holder.credit_amount.setBackgroundDrawable(applicationContext.getResources().getDrawable(R.drawable.yellow_button_shape));
        }else {
            // Request mode shows agent id, requester and request id, and wires up the accept and
            // reject controls.
            holder.agentName.setText(report1.getAgentid());
            holder.byName.setText(report1.getBy());
            holder.statusTitle.setVisibility(View.GONE);
            holder.requsetid.setText(report1.getRequestid());

            holder.acceptbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing is sent unless the dialog's confirm button is tapped; tapping
                    // outside or back just closes it.
                    final SweetAlertDialog pDialog = new SweetAlertDialog(applicationContext, SweetAlertDialog.WARNING_TYPE);
                    pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                    pDialog.setTitleText("do you really want to Accept successfully");
                    pDialog.setCanceledOnTouchOutside(true);
                    pDialog.setCancelable(true);
                    pDialog.show();

                    // The confirm button is looked up after show() so it can be restyled and given
                    // this listener, which replaces any listener already set on it.
                    Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                    ok.setBackgroundDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.sweetbuttonshape));
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pDialog.dismiss();
                            // Token stored under "token" in the "tokenvalue" preferences; an empty
                            // string is sent if none has been saved.
                            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                            String tokenvalue = sharedPreferences.getString("token", "");
                            updateRequest(tokenvalue, report1.getRequestid(),"Accept");

                          // The row is removed as soon as the request is sent, without waiting for
                          // the server reply; position is the index captured when this row was
                          // bound.
                          removeAt(position);
                        }
                    });
                }
            });
            // Reject uses the same confirm-then-send flow as accept, sending "Reject" as the
            // status.
            holder.cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final SweetAlertDialog pDialog = new SweetAlertDialog(applicationContext, SweetAlertDialog.WARNING_TYPE);
                    pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                    pDialog.setTitleText("do you really want to Reject successfully");
                    pDialog.setCanceledOnTouchOutside(true);
                    pDialog.setCancelable(true);
                    pDialog.show();

                    Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                    ok.setBackgroundDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.sweetbuttonshape));
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pDialog.dismiss();
                            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                            String tokenvalue = sharedPreferences.getString("token", "");
                            updateRequest(tokenvalue, report1.getRequestid(),"Reject");
                            removeAt(position);
                        }
                    });
                }
            });

            holder.credit_amount.setBackgroundDrawable(applicationContext.getResources().getDrawable(R.drawable.edit_sky_blue));
        }
    }


    /**
     * Sends the accept or reject status for one request id and reports the outcome. A progress
     * dialog covers the call and is dismissed in both callbacks. ERROR "0" shows the server
     * message in a success dialog, and ERROR "9" passes the message to Dialogclass.authdialog. Any
     * other code only closes the progress dialog, and a missing body shows a generic toast.
     */
    private void updateRequest(String tokenid,String id,String status) {
        final ProgressDialog progressDialog = Dialogclass.dialog(applicationContext);
        progressDialog.show();
        Call<WalletRequestUpdatePojo> call = Api.getClint().walletrequsetupdate(tokenid, id,status);
        call.enqueue(new Callback<WalletRequestUpdatePojo>() {
            @Override
            public void onResponse(Call<WalletRequestUpdatePojo> call, Response<WalletRequestUpdatePojo> response) {
                 progressDialog.dismiss();

                if (response.body() != null) {
                    // getERROR must not return null here, since equals is called on it directly.
                    if (response.body().getERROR().equals("0")) {
                        String message = response.body().getMESSAGE();

                        final SweetAlertDialog pDialog = new SweetAlertDialog(applicationContext, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(message);
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();

                        Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pDialog.dismiss();
                                // Confirming success opens UserPaymentRequest titled "USER
                                // REQUEST" and finishes the current activity.
                                Intent it= new Intent(applicationContext, UserPaymentRequest.class);
                                it.putExtra("title","USER REQUEST");
                                applicationContext.startActivity(it);
                                activity.finish();

                            }
                        });
                    }
                    if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(applicationContext,response.body().getMESSAGE(),activity);
                    }
                } else {
                    Toast.makeText(applicationContext, "Something went wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<WalletRequestUpdatePojo> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(applicationContext, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Removes one row and tells the RecyclerView about it. notifyItemRangeChanged rebinds the rows
     * after the removed one, so their listeners capture their new positions. Example: with 4 rows,
     * removing index 1 moves the old index 2 to index 1, and the rebind hands it position 1.
     * Without the rebind, a later tap could remove the wrong item.
     */
    public void removeAt(int position) {
        trahislist.remove(position);

        notifyItemRemoved(position);
        notifyItemRangeChanged(position, trahislist.size());
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        if (trahislist != null) {
            return trahislist.size();
        }else {
            return 0;
        }
    }

    /**
     * Finds the views of fundrequestpendinglist; findViewById returns null for an id the layout
     * lacks, and onBindViewHolder uses these views without null checks.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * cancle is a TextView that acts as the reject control.
         */
        TextView credit_amount,paymentmode,refrence,date,byName,requsetid,statusTitle,bytitle,agentId,agentName,cancle;
        Button acceptbutton;
        View lineView,reqView;
        LinearLayout linearLayout;
        RelativeLayout  userReqLayout;
        public MyViewHolder(View view) {
            super(view);
            credit_amount = (TextView) view.findViewById(R.id.text_amount);
            linearLayout = (LinearLayout) view.findViewById(R.id.acceptLayout);
            userReqLayout = (RelativeLayout) view.findViewById(R.id.req_layout);
            lineView = (View) view.findViewById(R.id.acceptView);
            reqView=view.findViewById(R.id.reqView);
            statusTitle=view.findViewById(R.id.statusTitle);
            bytitle=view.findViewById(R.id.by);
            byName=view.findViewById(R.id.byname);
            agentId=view.findViewById(R.id.agentid);
            agentName=view.findViewById(R.id.agentname);
            paymentmode = (TextView) view.findViewById(R.id.paymentmode);
            refrence = (TextView) view.findViewById(R.id.refrence);
            date = (TextView) view.findViewById(R.id.dated);
            requsetid = (TextView) view.findViewById(R.id.requsetid);
            cancle = (TextView) view.findViewById(R.id.cancle);
            acceptbutton= (Button) view.findViewById(R.id.acceptbutton);
        }
    }


}
