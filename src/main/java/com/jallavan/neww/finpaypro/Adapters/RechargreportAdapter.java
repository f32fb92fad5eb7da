/*
 * Displays recharge reports in a RecyclerView, one folding cell per report. onCreateViewHolder
 * inflates the row layout, and MyviewHolder looks up its views once. onBindViewHolder copies one
 * REPORT into those views, colors the status, and wires two taps: one opens BookComplintActivity
 * with the report's details as extras, and the other folds or unfolds the cell. The adapter and
 * its caller share one list object, which loadData grows in place before refreshing every row.
 */
package com.jallavan.neww.finpaypro.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallavan.neww.finpaypro.BookComplintActivity;
import com.jallavan.neww.finpaypro.R;
import com.jallavan.neww.finpaypro.pojo.REPORT;
import com.ramotion.foldingcell.FoldingCell;

import java.util.ArrayList;

public class RechargreportAdapter extends RecyclerView.Adapter<RechargreportAdapter.MyviewHolder> {
    /**
     * Held by reference, not copied. It must be non-null because getItemCount and loadData use it
     * directly.
     */
    private ArrayList<REPORT> rechargreportmenus;
    Context context;


    public RechargreportAdapter(Context context, ArrayList<REPORT> rechargreportmenus) {
        this.context = context;
        this.rechargreportmenus = rechargreportmenus;
    }


    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rechargreportmenu, viewGroup, false);
        return new RechargreportAdapter.MyviewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyviewHolder myviewHolder, int i) {

        final REPORT report = rechargreportmenus.get(i);

        myviewHolder.amount.setText("₹" + report.getAmount());
        myviewHolder.text_amount.setText("₹" + report.getAmount());
        myviewHolder.transectionid.setText(report.getTranscationID());
        myviewHolder.date.setText(report.getDate());
        myviewHolder.mediam.setText(report.getMedium());
        myviewHolder.status.setText(report.getStatus());
        // Concatenation with an empty string lets a non-string recharge ID render, and a null
        // renders as the text null.
        myviewHolder.rechargid.setText(report.getRechargeID() + "");
        myviewHolder.opretorid.setText(report.getOrignalOperatorId());
        myviewHolder.opretor.setText(report.getOperator());
        myviewHolder.mobilenumber.setText(report.getMobileNO());
        myviewHolder.mobilenumber2.setText(report.getMobileNO());
        myviewHolder.opretor2.setText(report.getOperator());
        myviewHolder.satus.setText(report.getStatus());
        // The status is compared case-insensitively, and anything other than SUCCESS turns both
        // status views red. Setting the color in both branches stops a recycled row from keeping
        // the previous row's color. A null status throws here.
        if (report.getStatus().equalsIgnoreCase("SUCCESS")) {
            myviewHolder.satus.setTextColor(Color.GREEN);
            myviewHolder.status.setTextColor(Color.GREEN);
        } else {
            myviewHolder.satus.setTextColor(Color.RED);
            myviewHolder.status.setTextColor(Color.RED);
        }


        // Calling setOnClickListener on each bind replaces the listener from the holder's earlier
        // row, so the captured report always matches the row now shown.
        myviewHolder.complent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BookComplintActivity.class);
                intent.putExtra("date", report.getDate());
                intent.putExtra("txnid", report.getTranscationID());
                intent.putExtra("mobile", report.getMobileNO());
                intent.putExtra("amount", report.getAmount());
                // Both IDs are passed as strings through toString, so both must be non-null when
                // the tap happens, unlike the display above, which tolerates null.
                intent.putExtra("rechid", report.getRechargeID().toString());
                intent.putExtra("operaid", report.getOrignalOperatorId().toString());
                intent.putExtra("opera", report.getOperator());
                intent.putExtra("medium", report.getMedium());
                intent.putExtra("status", report.getStatus());
                context.startActivity(intent);
            }
        });


        // Each tap toggles the cell between its folded and unfolded states.
        myviewHolder.fc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myviewHolder.fc.toggle(true);
            }
        });

    }

    @Override
    public int getItemCount() {
        return rechargreportmenus.size();
    }


    /**
     * Caches the row's views at creation so binding only sets values. Four pairs get the same
     * data: amount/text_amount, mobilenumber/mobilenumber2, opretor/opretor2 and status/satus.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView transectionid, date, mediam, status, rechargid, opretorid, opretor, mobilenumber, amount, text_amount,
                mobilenumber2, opretor2, satus;
        ImageView opimage;
        TextView complent;
        FoldingCell fc;

        public MyviewHolder(View itemview) {
            super(itemview);
            fc = itemView.findViewById(R.id.folding);
            opimage = itemView.findViewById(R.id.opimage);
            transectionid = itemView.findViewById(R.id.transectionid);
            date = itemView.findViewById(R.id.date);
            mediam = itemView.findViewById(R.id.mediam);
            status = itemView.findViewById(R.id.status);
            rechargid = itemView.findViewById(R.id.rechargid);
            opretorid = itemView.findViewById(R.id.opretorid);
            opretor = itemView.findViewById(R.id.opretor);
            mobilenumber = itemView.findViewById(R.id.mobilenumber);
            text_amount = itemView.findViewById(R.id.text_amount);
            amount = itemView.findViewById(R.id.amount);
            mobilenumber2 = itemView.findViewById(R.id.mobilenumber2);
            opretor2 = itemView.findViewById(R.id.opretor2);
            satus = itemView.findViewById(R.id.satus);
            complent = itemView.findViewById(R.id.complent);

        }
    }

    /**
     * Appends rather than replaces, so rows already held stay and passing the same data twice
     * shows every item twice. A null argument throws. Items go into the list the caller gave the
     * constructor.
     */
    public void loadData(ArrayList<REPORT> data) {

        for (REPORT r : data) {
            rechargreportmenus.add(r);
        }
        // Redraws all rows, since no inserted positions are reported.
        notifyDataSetChanged();

    }
}
