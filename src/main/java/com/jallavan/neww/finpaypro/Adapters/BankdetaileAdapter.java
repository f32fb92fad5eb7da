/*
 * Shows the user's saved bank accounts in a RecyclerView, one folding cell per BankDetaleMenu, and
 * lets each row be deleted or edited. Both delete icons open the same confirmation dialog. On
 * confirm, the stored token and the item id go to deletebank, which queues an Api call, and
 * removeAt drops the row straight away. Editing copies the row's fields into static fields on
 * AddBank, starts that activity and finishes this one, so AddBank receives the row through that
 * shared static state. Rows are removed from the same list object the caller passed in.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jallavan.neww.finpaypro.AddBank;
import com.jallavan.neww.finpaypro.Api;
import com.jallavan.neww.finpaypro.Dialogclass;
import com.jallavan.neww.finpaypro.R;
import com.jallavan.neww.finpaypro.model.BankDetaleMenu;
import com.jallavan.neww.finpaypro.pojo.DeleteBank;
import com.ramotion.foldingcell.FoldingCell;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankdetaileAdapter extends RecyclerView.Adapter<BankdetaileAdapter.MyviewHolder> {
    /**
     * Used for dialogs, toasts and the shared-preferences lookup of the token.
     */
    Context context;
    /**
     * Used to start AddBank, to finish the current screen, and is passed on to
     * Dialogclass.authdialog.
     */
    Activity activity;
    private ArrayList<BankDetaleMenu> bankDetaleMenus;

    public BankdetaileAdapter(Context context, ArrayList<BankDetaleMenu> bankDetaleMenus, Activity activity) {
        this.context=context;
        this.bankDetaleMenus=bankDetaleMenus;
        this.activity=activity;
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so the item takes its layout params from the RecyclerView, which
        // attaches the view itself.
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bankdetailes, viewGroup, false);
        return new MyviewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final MyviewHolder myviewHolder, final int i) {
        // Final because the click listeners below capture this item and read its id and fields
        // when tapped.
        final BankDetaleMenu bankDetaleMenu=bankDetaleMenus.get(i);
        // The holder name and the account number each fill two views: holdername and
        // accountholdername, accountnumber and accountnumber2.
        myviewHolder.holdername.setText(bankDetaleMenu.getAcountholdername());
        myviewHolder.accountnumber.setText(bankDetaleMenu.getAccountnumber());
        myviewHolder.accountholdername.setText(bankDetaleMenu.getAcountholdername());
        myviewHolder.ifccode.setText(bankDetaleMenu.getIfsccode());
        myviewHolder.accountnumber2.setText(bankDetaleMenu.getAccountnumber());
        myviewHolder.bankname.setText(bankDetaleMenu.getBankname());

        // This listener and the deltebank listener below do the same thing: confirm, then delete
        // and remove the row.
        myviewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                pDialog.setTitleText("do you really want to delete successfully");
                pDialog.setCanceledOnTouchOutside(true);
                pDialog.setCancelable(true);
                pDialog.show();
                // The confirm button is looked up only after show(), once the dialog's content
                // view exists, so its background and click handler can be replaced.
                Button btn= (Button)pDialog.findViewById(R.id.confirm_button);
                btn.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.sweetbuttonshape));

                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pDialog.dismiss();

                        // The token is read at tap time rather than at bind time. If none is
                        // stored, an empty string is sent.
                        SharedPreferences preferences = context.getSharedPreferences("tokenvalue", Activity.MODE_PRIVATE);
                        String tokenvalue = preferences.getString("token", "");

                        // deletebank only queues the request. removeAt runs at once, so the row
                        // disappears before any server reply and whatever that reply is. i is the
                        // position captured when this row was bound.
                        deletebank(tokenvalue,bankDetaleMenu.getId());
                        removeAt(i);
                    }
                });

            }
        });
        myviewHolder.deltebank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                pDialog.setTitleText("do you really want to delete successfully");
                pDialog.setCanceledOnTouchOutside(true);
                pDialog.setCancelable(true);
                pDialog.show();
                Button btn= (Button)pDialog.findViewById(R.id.confirm_button);
                btn.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.sweetbuttonshape));

                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pDialog.dismiss();

                        SharedPreferences preferences = context.getSharedPreferences("tokenvalue", Activity.MODE_PRIVATE);
                        String tokenvalue = preferences.getString("token", "");

                        deletebank(tokenvalue,bankDetaleMenu.getId());

                        removeAt(i);
                    }
                });
            }
        });
        myviewHolder.editdetile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each static field keeps its value after AddBank opens, until something else
                // overwrites it.
                AddBank.flagevalue = "editbank";
                AddBank.banknamevalue = bankDetaleMenu.getBankname();
                AddBank.idvalue =  bankDetaleMenu.getId();
                AddBank.accounnumbervalue =bankDetaleMenu.getAccountnumber();
                AddBank.holdernamevalue =bankDetaleMenu.getAcountholdername();
                AddBank.ifcecodevalue= bankDetaleMenu.getIfsccode();
                Intent it = new Intent(activity, AddBank.class);
                activity.startActivity(it);
                // Finishing this screen takes it off the back stack, so leaving AddBank does not
                // return here.
                activity.finish();

            }
        });

        myviewHolder.fc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the cell between its folded and unfolded states.
                myviewHolder.fc.toggle(true);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The held list must be non-null, because there is no null check here.
        return bankDetaleMenus.size();
    }
    /**
     * Holds the views of one row, looked up once per holder rather than on every bind.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder{
        TextView holdername,accountnumber,accountholdername,ifccode,accountnumber2,bankname;
        ImageView delete,editdetile,deltebank;
        FoldingCell fc;
        public MyviewHolder(View itemView) {
            super(itemView);
            fc=itemView.findViewById(R.id.folding);
            holdername=itemView.findViewById(R.id.holdername);
            accountnumber=itemView.findViewById(R.id.accountnumber);
            accountholdername=itemView.findViewById(R.id.accountholdername);
            ifccode=itemView.findViewById(R.id.ifccode);
            accountnumber2=itemView.findViewById(R.id.accountnumber2);
            bankname=itemView.findViewById(R.id.bankname);
            editdetile=itemView.findViewById(R.id.editdetile);
            deltebank=itemView.findViewById(R.id.deltebank);
            delete=itemView.findViewById(R.id.delete);
        }
    }
    /**
     * Shows a progress dialog and sends the token and bank id through Api.getClint(). Both
     * callbacks dismiss the progress dialog first. A body whose ERROR is "0" shows a success
     * dialog with the server's MESSAGE. A body whose ERROR is "9" hands MESSAGE and the activity
     * to Dialogclass.authdialog. Any other ERROR value shows nothing more.
     */
    private void deletebank( String tokenid, String bankId) {

        final ProgressDialog progressDialog = Dialogclass.dialog(context);
        progressDialog.show();

        Call<DeleteBank> call = Api.getClint().deletebankdata(tokenid,
                bankId);

        call.enqueue(new Callback<DeleteBank>() {
            @Override
            public void onResponse(Call<DeleteBank> call, Response<DeleteBank> response) {
                progressDialog.dismiss();

                // Retrofit gives a null body for unsuccessful HTTP responses, and those fall
                // through to the generic toast.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {

                        String message = response.body().getMESSAGE();
                        final SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(message);
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                        btn.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.sweetbuttonshape));

                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                            }
                        });

                    }
                    if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(context, response.body().getMESSAGE(), activity);
                    }
                }else {
                    Toast.makeText(context, "Something went wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DeleteBank> call, Throwable t) {
                progressDialog.dismiss();
                // onFailure covers transport errors such as timeouts or no connection, and every
                // one of them gets the same toast.
                Toast.makeText(context, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Removes the entry from the backing list and tells the RecyclerView. For example, with 5
     * items, removeAt(1) leaves 4. notifyItemRemoved(1) animates the removal, and
     * notifyItemRangeChanged(1, 4) rebinds the rows from position 1 on, so their listeners capture
     * their new positions.
     */
    public void removeAt(int position) {
        bankDetaleMenus.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, bankDetaleMenus.size());

    }
}
