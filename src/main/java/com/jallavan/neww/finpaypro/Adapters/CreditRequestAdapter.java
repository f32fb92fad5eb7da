/*
 * Shows credit request records in a RecyclerView, one CreditRequsetlist per row, with the date,
 * status, mobile number, transaction type, amount, balance and name. The amount gets a rupee sign
 * in front. The adapter only binds text: it has no listeners and no state beyond the list it
 * holds.
 */
package com.jallavan.neww.finpaypro.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallavan.neww.finpaypro.R;
import com.jallavan.neww.finpaypro.model.CreditRequsetlist;

import java.util.ArrayList;

public class CreditRequestAdapter extends RecyclerView.Adapter<CreditRequestAdapter.MyViewHolder> {
    /**
     * The list passed to the constructor as creditList. Rows are read from this same object.
     */
    ArrayList<CreditRequsetlist> trahislist;
    Context applicationContext;

    public CreditRequestAdapter(Context applicationContext, ArrayList<CreditRequsetlist> creditList) {
        this.applicationContext=applicationContext;
        this.trahislist=creditList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.creditlist, parent, false);
        MyViewHolder vh = new MyViewHolder(v); // pass the view to View Holder
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The fields are read straight from the model with no formatting except the amount prefix.
        final CreditRequsetlist report = trahislist.get(position);

        holder.credit_date.setText(report.getDate());
        // credit_name, which is bound to the view with id username, shows the status, and satus2
        // shows the name.
        holder.credit_name.setText(report.getStatus());
        holder.credit_number.setText(report.getMobilenumber());
        holder.credit_txn.setText(report.getTxttype());
        // The amount is joined to the rupee sign as text, so "500" shows as "₹500". The balance on
        // the next line is shown without a prefix.
        holder.credit_amount.setText("₹"+report.getAmmount());
        holder.credit_balance.setText(report.getBalnce());
        holder.satus2.setText(report.getName());

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than throwing.
        if (trahislist != null) {
            return trahislist.size();
        }
        return 0;
    }

    // Class to find the id of the items present in the item Layout
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView credit_date,credit_name,credit_number,credit_txn,credit_amount,credit_balance,satus2;
        public MyViewHolder(View itemView) {
            super(itemView);
          // paymentmode holds the transaction type, and balnce holds the balance.
          credit_date = (TextView) itemView.findViewById(R.id.datedata);
            credit_name = (TextView)itemView.findViewById(R.id.username);
            credit_number = (TextView)itemView.findViewById(R.id.mobilenumber);
            credit_txn = (TextView)itemView.findViewById(R.id.paymentmode);
            credit_amount = (TextView)itemView.findViewById(R.id.text_amount);
            credit_balance = (TextView)itemView.findViewById(R.id.balnce);
            satus2 = (TextView)itemView.findViewById(R.id.satus2);
        }
    }
}
