/*
 * A RecyclerView adapter that turns parallel arrays of icon resources and labels into tappable
 * tiles and decides what each tap does from the tile's label text. Most labels open a screen
 * through an Intent that carries a title extra, some with a shared-element transition of the tile
 * icon. Recharge labels open Prepaid_Recharges and also write the title into static fields of
 * Prepaid_Recharges and OperatorAdapter. Logout asks for confirmation, wipes the stored session
 * preferences and returns to LoginActivity. The hosting FragmentActivity is held for launching
 * screens and is finished on logout.
 */
package com.jallavan.neww.finpaypro;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

class BottomRechargeAdapter extends RecyclerView.Adapter<BottomRechargeAdapter.MyViewHolder>{
    /**
     * imgItem and nameItem are indexed by the same position. The list length comes from nameItem,
     * so imgItem must be at least as long.
     */
    int[] imgItem;
    String[] nameItem;
    /**
     * Used as the Context for Intents, dialogs and preferences, and finished on logout.
     */
    FragmentActivity activity;
    public BottomRechargeAdapter(FragmentActivity activity, int[] img,String[] name){
        this.activity = activity;
        imgItem = img;
        nameItem = name;
    }


    @Override
    public BottomRechargeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.bottom_recharge_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;

    }


    @Override
    public void onBindViewHolder(final BottomRechargeAdapter.MyViewHolder myViewHolder, final int position) {
        // Views are recycled, so the icon, label and click listener are rebound for every
        // position.
        myViewHolder.itemimg.setImageResource(imgItem[position]);
        myViewHolder.itemname.setText(nameItem[position]);

        // The branch is chosen by comparing the shown label with each literal in turn. A label
        // must match its literal exactly, including case, to do anything, and an unmatched label
        // is ignored. The labels Prepaid through IMPS/NEFT do not occur in BottomMore's lists and
        // act only when the adapter is given them.
        myViewHolder.linear_Operator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (myViewHolder.itemname.getText().equals("Prepaid")){

                    // Besides the title extra, each recharge label writes the same upper-case
                    // title into the static title fields of Prepaid_Recharges and OperatorAdapter.
                    prepaid_Recharges("PREPAID");
                    Prepaid_Recharges.title ="PREPAID";
                    OperatorAdapter.title = "PREPAID";
                }
                else if (myViewHolder.itemname.getText().equals("Postpaid")){

                    prepaid_Recharges("POSTPAID");
                    Prepaid_Recharges.title ="POSTPAID";
                    OperatorAdapter.title = "POSTPAID";
                }
                else if (myViewHolder.itemname.getText().equals("DTH")){

                    prepaid_Recharges("DTH");
                    Prepaid_Recharges.title ="DTH";
                    OperatorAdapter.title = "DTH";
                }else if (myViewHolder.itemname.getText().equals("BROADBAND")){

                    prepaid_Recharges("BROADBAND");
                    OperatorAdapter.title = "BROADBAND";
                    Prepaid_Recharges.title = "BROADBAND";
                } else if (myViewHolder.itemname.getText().equals("WATER")){

                    prepaid_Recharges("WATER");
                    OperatorAdapter.title = "WATER";
                    Prepaid_Recharges.title = "WATER";
                } else if (myViewHolder.itemname.getText().equals("IMPS/NEFT")){
                    // IMPS/NEFT opens its screen with no title extra.
                    activity.startActivity(new Intent(activity, ImpsNeft.class));
                } else if (myViewHolder.itemname.getText().equals("Add User")){

                    // Add User, Credit, Debit, the two UserPaymentRequest entries and Payment
                    // Request animate the tile icon into the next screen. The other entries start
                    // their screens plainly.
                    Intent intent = new Intent(activity, Add_User.class);
                    intent.putExtra("title","Add User");
                    moreAcitvity(intent,myViewHolder.itemimg);
                } else if (myViewHolder.itemname.getText().equals("Users List")){
                    Intent intent = new Intent(activity, UsersList.class);
                    intent.putExtra("title","Users List");
                    activity.startActivity(intent);
                } else if (myViewHolder.itemname.getText().equals("Credit")){

                    // Credit and Debit open the same Credit screen and differ only in the title
                    // extra, CREDIT or DEBIT. User Payment Request and Payment Status likewise
                    // share UserPaymentRequest.
                    Intent intent = new Intent(activity, Credit.class);
                    intent.putExtra("title","CREDIT");
                    moreAcitvity(intent,myViewHolder.itemimg);
                } else if (myViewHolder.itemname.getText().equals("Debit")){

                        Intent intent = new Intent(activity, Credit.class);
                        intent.putExtra("title", "DEBIT");
                        moreAcitvity(intent,myViewHolder.itemimg);
                } else if (myViewHolder.itemname.getText().equals("User Payment Request")){
                        Intent intent = new Intent(activity, UserPaymentRequest.class);
                        intent.putExtra("title","USER REQUEST");
                    moreAcitvity(intent,myViewHolder.itemimg);
                } else if (myViewHolder.itemname.getText().equals("Payment Status")){
                        Intent intent = new Intent(activity, UserPaymentRequest.class);
                        intent.putExtra("title","PAYMENT STATUS");
                    moreAcitvity(intent,myViewHolder.itemimg);
                }
                else if (myViewHolder.itemname.getText().equals("Bank Details")){
                    Intent intent = new Intent(activity, BankDetails.class);
                    intent.putExtra("title","Bank Details");
                    activity.startActivity(intent);
                }else if (myViewHolder.itemname.getText().equals("Payment Request")){
                    Intent intent = new Intent(activity, PaymentRequest.class);
                    intent.putExtra("title","Payment Request");
                    moreAcitvity(intent,myViewHolder.itemimg);
                }else if (myViewHolder.itemname.getText().equals("Commission")){
                    Intent intent = new Intent(activity, Commission.class);
                    intent.putExtra("title","Commission");
                    activity.startActivity(intent);
                }else if (myViewHolder.itemname.getText().equals("Recharge Report")){
                    Intent intent = new Intent(activity, Recharge_Report.class);
                    intent.putExtra("title","Recharge Report");
                    activity.startActivity(intent);
                }else if (myViewHolder.itemname.getText().equals("Transaction Report")){
                    Intent intent = new Intent(activity, TransactionReport.class);
                    intent.putExtra("title","Transaction Report");
                    activity.startActivity(intent);
                }else if (myViewHolder.itemname.getText().equals("Complaint Report")){
                    Intent intent = new Intent(activity, ComplaintReport.class);
                    intent.putExtra("title","Complaint Report");
                    activity.startActivity(intent);
                }else if (myViewHolder.itemname.getText().equals("Logout")){
                    // Logout waits for confirmation. The dialog cannot be dismissed by back or
                    // outside touch, so one of its two buttons must be pressed.
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
                    builder1.setMessage("Do you Want to logout");

                    builder1.setCancelable(false);

                    builder1.setNegativeButton(
                            "Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });

                    builder1.setPositiveButton(
                            "Confirm",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Confirm clears all entries in tokenvalue, usertype and
                                    // preferences, so the next session starts with no token and no
                                    // user type. It then opens LoginActivity and finishes the
                                    // hosting activity.
                                    SharedPreferences sharedPreferences = activity.getSharedPreferences("tokenvalue",Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.clear();
                                    editor.apply();
                                    editor.commit();

                                    SharedPreferences sharedPreferences1 =activity.getSharedPreferences("usertype",Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor1 = sharedPreferences1.edit();
                                    editor1.clear();
                                    editor1.apply();
                                    editor1.commit();

                                    SharedPreferences sharedPreferences2 =activity.getSharedPreferences("preferences",Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                                    editor2.clear();
                                    editor2.apply();
                                    editor2.commit();
                                    Intent intent = new Intent(activity,LoginActivity.class);
                                    activity.startActivity(intent);
                                    activity.finish();
                                    dialog.dismiss();
                                    Toast.makeText(activity, "Logout Successfully", Toast.LENGTH_SHORT).show();
                                }
                            });

                    AlertDialog dialog = builder1.create();
                    dialog.show();
                   // getButton returns the buttons only once the dialog has been shown, so they
                   // are recolored after show(). Both get the same color.
                   Button  positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    Button   negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    positiveButton.setTextColor(Color.parseColor("#244B9A"));
                    negativeButton.setTextColor(Color.parseColor("#244B9A"));
                }

            }
        });
    }

    /**
     * On API 21 and above, the tapped icon is passed as a shared element named trans, so the
     * target screen needs a view with that transition name for the animation to connect. On older
     * versions the screen starts without it.
     */
    private void moreAcitvity(Intent intent,ImageView itemimg) {
        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair<View,String>(itemimg,"trans");
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity,pairs);
            activity.startActivity(intent, options.toBundle());
        }else {
            activity.startActivity(intent);
        }

    }

    /**
     * Opens the Operators screen with the operator as its title extra.
     */
    private void operatorActivity(String operator) {
        Intent intent = new Intent(activity,Operators.class);
        intent.putExtra("title",operator);
        activity.startActivity(intent);
    }

    /**
     * Opens Prepaid_Recharges with the recharge type as its title extra, e.g. "DTH".
     */
    private void prepaid_Recharges(String title) {
        Intent intent = new Intent(activity,Prepaid_Recharges.class);
        intent.putExtra("title",title);
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // The tile count follows the labels, e.g. 13 for BottomMore's full list.
        return nameItem.length;
    }

    /**
     * Holds the icon, the label and the tappable LinearLayout of one tile. The click listener is
     * set on the layout, so the whole tile area responds.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView itemimg;
        TextView itemname;
        LinearLayout linear_Operator;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemimg = (ImageView)itemView.findViewById(R.id.rech_img);
            itemname = (TextView)itemView.findViewById(R.id.rech_name);
            linear_Operator = (LinearLayout)itemView.findViewById(R.id.recharge_item_layout);
        }
    }
}
