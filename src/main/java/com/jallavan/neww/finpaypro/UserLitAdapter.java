/*
 * Lists user records in a RecyclerView. Each row shows id, name, phone, email, type and balance,
 * with a top-up button and an active/inactive button. Tapping an inactive user's button asks the
 * server to send an OTP to that user's phone. A success reply opens a verification dialog, and its
 * register button posts the typed OTP back with the same number. Both requests read the session
 * token from SharedPreferences and answer through Retrofit callbacks that dismiss a progress
 * dialog and branch on the reply's ERROR code. The phone number passes between the two requests in
 * a static field.
 */
package com.jallavan.neww.finpaypro;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jallavan.neww.finpaypro.model.Userlistmenu;
import com.jallavan.neww.finpaypro.pojo.AddmemberOtp;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserLitAdapter extends RecyclerView.Adapter<UserLitAdapter.MyViewHolder> {
    /**
     * Both constructors replace this list with the caller's list, so binding and getItemCount read
     * the caller's list directly.
     */
    ArrayList<Userlistmenu> usersLists = new ArrayList<>();
    Context context;
    /**
     * Used by otpcheck's alert dialogs, by back navigation and by the auth dialog. Only the
     * three-argument constructor sets it; the two-argument form leaves it null.
     */
    Activity activity;
    /**
     * These three fields, with the input and button below, are rebuilt on every bind. After a pass
     * of binding they point at the dialog made for the last bound row, and that is the dialog
     * sendmemberotp shows.
     */
    Dialog open_dialog;
    EditText otp_opendilog;
    Button register;
    /**
     * Set when an inactive row is tapped and read when the OTP is submitted. Because it is static,
     * every adapter instance shares it.
     */
    private static String number="";

    public UserLitAdapter(Context c, ArrayList<Userlistmenu> users) {
        context = c;
        usersLists = users;
    }

    public UserLitAdapter(Context c, ArrayList<Userlistmenu> users, Activity act) {
        context = c;
        usersLists = users;
        activity = act;
    }

    @Override
    public UserLitAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.userlistmenu, parent, false);


        return new UserLitAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(UserLitAdapter.MyViewHolder holder, final int position) {
        Userlistmenu userdata = usersLists.get(position);
        holder.iddata.setText(userdata.getId());
        holder.name.setText(userdata.getName());
        holder.mobilenumber.setText(userdata.getPhonnumber());
        holder.emaileid.setText(userdata.getEmaile());
        holder.usertype.setText(userdata.getUsertype());
        // A current balance of "250" displays as "Balance : -₹250". The minus sign is always
        // prepended, whatever the stored value.
        holder.balnce.setText("Balance : "+"-₹" + userdata.getCurrentbalnce());
        holder.topup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens Credit with the title "CREDIT". No user data is passed, so every row's
                // top-up opens the same screen.
                Intent it=new Intent(context,Credit.class);
                it.putExtra("title","CREDIT");
                context.startActivity(it);

            }
        });

        // The verification dialog fills the screen width and closes on an outside touch; its
        // EditText is the OTP input.
        open_dialog = new Dialog(context);
        open_dialog.setContentView(R.layout.customerverifyed);
        otp_opendilog=(EditText)open_dialog.findViewById(R.id.cus_name);
        register=(Button)open_dialog.findViewById(R.id.register_button);
        open_dialog.setCanceledOnTouchOutside(true);
        open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
        open_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty OTP only shows a Snackbar anchored on the input. Any non-empty text is
                // submitted as typed, without further checks.
                if (otp_opendilog.getText().toString().equals("")) {
                    Snackbar snackbar = Snackbar.make(otp_opendilog, "Please Enter Vaild OTP Number!", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else {
                    // The token defaults to "" when none was saved, and it is still sent.
                    SharedPreferences prefs = context.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                    String tokenvalue = prefs.getString("token", "");
                    // Sends whichever number the static field last held, which is the number of
                    // the row most recently tapped.
                    otpcheck(tokenvalue, number, otp_opendilog.getText().toString());
                }
            }
        });
        // A user counts as active only when getActive() is "1", compared ignoring case. Any other
        // value takes the inactive branch.
        if(userdata.getActive().equalsIgnoreCase("1")){
            holder.activeuser.setText("Active");
            // This check repeats the label set just above, so the green background always follows
            // "Active".
            if(holder.activeuser.getText().equals("Active")){
                holder.activeuser.setBackgroundColor(Color.GREEN);
            }
            holder.activeuser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Snackbar snackbar = Snackbar.make(holder.activeuser, "User "+" Already Active !", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            });
        }else{
            holder.activeuser.setText("Inactive");
            holder.activeuser.setEnabled(true);
            if(holder.activeuser.getText().equals("Inactive")){
                holder.activeuser.setBackgroundColor(Color.RED);
            }
            holder.activeuser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
            SharedPreferences prefs = context.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
            String tokenvalue = prefs.getString("token", "");
            // The call is queued asynchronously, so `number` is assigned before any response can
            // open the OTP dialog that reads it.
            sendmemberotp(tokenvalue,usersLists.get(position).getPhonnumber());
            number=usersLists.get(position).getPhonnumber();
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return usersLists.size();
    }

    /**
     * Caches the row's views once per inflated item so that onBindViewHolder only sets their text
     * and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView iddata,name,mobilenumber,emaileid,usertype,balnce;
        Button activeuser,topup;

        public MyViewHolder(View itemView) {
            super(itemView);
            iddata=(TextView)itemView.findViewById(R.id.iddata);
            name=(TextView)itemView.findViewById(R.id.name);
            mobilenumber=(TextView)itemView.findViewById(R.id.mobilenumber);
            emaileid=(TextView)itemView.findViewById(R.id.emaileid);
            usertype=(TextView)itemView.findViewById(R.id.usertype);
            activeuser=(Button)itemView.findViewById(R.id.activeuser);
            topup=(Button)itemView.findViewById(R.id.topup);
            balnce=(TextView)itemView.findViewById(R.id.balnce);
        }
    }
    /**
     * Shows a progress dialog and then queues the OTP request for `mobilenumber`. Error code "0"
     * opens the verification dialog, "9" goes to Dialogclass.authdialog, and any other code toasts
     * the server message.
     */
    private void sendmemberotp(String token,String mobilenumber) {
        final ProgressDialog dialog=Dialogclass.dialog(context);
        dialog.show();
        Call<AddmemberOtp> call = Api.getClint().addmemberotp(token,mobilenumber);
        call.enqueue(new Callback<AddmemberOtp>() {
            @Override
            public void onResponse(Call<AddmemberOtp> call, Response<AddmemberOtp> response) {
                dialog.dismiss();
                // A reply without a body only dismisses the progress dialog; nothing else is
                // shown.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        open_dialog.show();
                    }else if(response.body().getERROR().equals("9")){
                        Dialogclass.authdialog(context,response.body().getMESSAGE(),activity);
                    }
                    else{
                        Toast.makeText(context,response.body().getMESSAGE(),Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<AddmemberOtp> call, Throwable t) {
                // A network failure also only dismisses the progress dialog, with no message to
                // the user.
                dialog.dismiss();
            }
        });
    }
    /**
     * Submits the OTP for `mobilenumber`. Each outcome with a body ends in an alert or the auth
     * dialog, and the alerts step the activity back when confirmed.
     */
    private void otpcheck(String token,String mobilenumber,String otp) {
        final ProgressDialog dialog=Dialogclass.dialog(context);
        dialog.show();
        Call<AddmemberOtp> call = Api.getClint().otpcheckto(token,mobilenumber,otp);
        call.enqueue(new Callback<AddmemberOtp>() {
            @Override
            public void onResponse(Call<AddmemberOtp> call, Response<AddmemberOtp> response) {
                dialog.dismiss();
                if (response.body() != null) {
                    // With code "0", the message text chooses the dialog. "insufficient Balance!"
                    // in any letter case gives an error alert, and any other message gives a
                    // success alert.
                    if (response.body().getERROR().equals("0")) {
                      String message=response.body().getMESSAGE();
                      if(message.equalsIgnoreCase("insufficient Balance!")){
                          SweetAlertDialog pDialog = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
                          pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                          pDialog.setTitleText(message);
                          pDialog.setCanceledOnTouchOutside(true);
                          pDialog.setCancelable(true);
                          pDialog.show();
                          // The button is looked up after show(). Its new listener replaces the
                          // default one, so confirming both dismisses the alert and calls
                          // activity.onBackPressed().
                          Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                          btn.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.sweetbuttonshape));
                          btn.setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                  pDialog.dismiss();
                                  activity.onBackPressed();
                              }
                          });

                      }else{
                          SweetAlertDialog pDialog = new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE);
                          pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                          pDialog.setTitleText(message);
                          pDialog.setCanceledOnTouchOutside(true);
                          pDialog.setCancelable(true);
                          pDialog.show();
                          Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                          btn.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.sweetbuttonshape));
                          btn.setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                  pDialog.dismiss();
                                  activity.onBackPressed();
                              }
                          });
                      }
                    }else if(response.body().getERROR().equals("9")){
                        Dialogclass.authdialog(context,response.body().getMESSAGE(),activity);
                    }
                    else{
                        // Any other error code shows the server message in an error alert that
                        // also steps back when confirmed.
                        String message=response.body().getMESSAGE();
                        SweetAlertDialog pDialog = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(message);
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                        btn.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.sweetbuttonshape));
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                                activity.onBackPressed();
                            }
                        });
                    }
                }
            }
            @Override
            public void onFailure(Call<AddmemberOtp> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }
}
