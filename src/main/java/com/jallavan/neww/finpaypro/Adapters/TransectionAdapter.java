/*
 * Displays transaction rows in a RecyclerView. onCreateViewHolder inflates transectionreportmenu,
 * MyviewHolder finds its seven text views, and onBindViewHolder fills them from the Transection at
 * that position. Rows are display-only, with no click handling. The list is shared with the
 * caller, who must notify the adapter after changing it.
 */
package com.jallavan.neww.finpaypro.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallavan.neww.finpaypro.R;
import com.jallavan.neww.finpaypro.model.Transection;

import java.util.ArrayList;

public class TransectionAdapter extends RecyclerView.Adapter<TransectionAdapter.MyviewHolder> {
    /**
     * Kept by reference and must be non-null, since getItemCount reads its size directly.
     */
    private ArrayList<Transection> transections;
    Context context;


    public TransectionAdapter(Context context, ArrayList<Transection> transections) {
        this.context = context;
        this.transections = transections;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.transectionreportmenu, viewGroup, false);
        return new TransectionAdapter.MyviewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder myviewHolder, int i) {

        Transection transection = transections.get(i);

        // The four balance fields get a rupee sign prefixed by concatenation, so a null value
        // would show as ₹null.
        myviewHolder.openingAmount.setText("₹" + transection.getOpbancle());
        myviewHolder.closingAmount.setText("₹" + transection.getClosebalnce());
        myviewHolder.creditAmount.setText("₹" + transection.getCreditammount());
        myviewHolder.debitAmount.setText("₹" + transection.getDebitammount());
        // No separator is added, so an ID of 123 shows as Txn ID123.
        myviewHolder.transectionid.setText("Txn ID" + transection.getTxd_id());
        myviewHolder.datevalue.setText(transection.getDate());
        myviewHolder.type.setText(transection.getType());


    }

    @Override
    public int getItemCount() {
        return transections.size();
    }


    public class MyviewHolder extends RecyclerView.ViewHolder {
        /**
         * Fields are looked up once per holder, so binding only sets text.
         */
        TextView openingAmount, closingAmount, creditAmount, debitAmount, type, datevalue, transectionid;

        public MyviewHolder(View itemview) {
            super(itemview);

            openingAmount = itemView.findViewById(R.id.opening_amount);
            closingAmount = itemView.findViewById(R.id.closing_amount);
            creditAmount = itemView.findViewById(R.id.credit_amount);
            debitAmount = itemView.findViewById(R.id.debit_amount);
            type = itemView.findViewById(R.id.type);
            datevalue = itemView.findViewById(R.id.datevalue);
            transectionid = itemView.findViewById(R.id.transectionid);
        }
    }

}
