/*
 * Shows complaint records in a RecyclerView, one Complentlistmenu per row, with the transaction
 * id, date, mobile number, complaint id and status, user remark, admin message and amount. The
 * amount gets a rupee sign in front. The transaction status text turns Color.GREEN for "SUCCESS"
 * in any letter case and Color.RED otherwise.
 */
package com.jallavan.neww.finpaypro.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallavan.neww.finpaypro.R;
import com.jallavan.neww.finpaypro.model.Complentlistmenu;

import java.util.ArrayList;

public class ComplentlistAdapter extends RecyclerView.Adapter<ComplentlistAdapter.MyviewHolder> {
    Context context;
    private ArrayList<Complentlistmenu> complentlistmenus;

    public ComplentlistAdapter(final Context context, final ArrayList<Complentlistmenu> complentlistmenus) {
        this.context = context;
        this.complentlistmenus = complentlistmenus;
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.complentreportmenu, viewGroup, false);
        return new MyviewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyviewHolder holder, int i) {
        // All nine views are set on every bind, so a recycled holder shows none of the previous
        // row's text.
        Complentlistmenu report = complentlistmenus.get(i);

        holder.comtxn.setText(report.getTxid());
        holder.comdate.setText(report.getDate());
        holder.comnumber.setText(report.getMobilenumber());
        holder.comstatus.setText(report.getStatus());
        holder.comid.setText(report.getComplemid());
        holder.compltstatus.setText(report.getComplentstatus());
        holder.comuserremark.setText(report.getUserremark());
        holder.commessage.setText(report.getAdminmassgae());
        // The amount is joined to the rupee sign as text, so "250" shows as "₹250".
        holder.combalance.setText("₹"+report.getAmmount());



        // equalsIgnoreCase means "success" and "Success" also turn green. getStatus() must be
        // non-null here. Both branches set a color because a recycled holder would otherwise keep
        // the previous row's color.
        if (report.getStatus().equalsIgnoreCase("SUCCESS")) {
            holder.comstatus.setTextColor(Color.GREEN);

        } else{

            holder.comstatus.setTextColor(Color.RED);
        }



    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because there is no null check here.
        return complentlistmenus.size();
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView comtxn,comdate,comnumber,comstatus,comid,compltstatus,comuserremark,commessage,combalance;
        public MyviewHolder(View itemView) {
            super(itemView);
            comtxn = (TextView)itemView.findViewById(R.id.comtxn);
            comdate = (TextView)itemView.findViewById(R.id.comdate);
            comnumber = (TextView)itemView.findViewById(R.id.comnumber);
            comstatus = (TextView)itemView.findViewById(R.id.comstatus);
            comid = (TextView)itemView.findViewById(R.id.comid);
            compltstatus = (TextView)itemView.findViewById(R.id.compltstatus);
            comuserremark = (TextView)itemView.findViewById(R.id.comuserremark);
            commessage = (TextView)itemView.findViewById(R.id.commessage);
            combalance = (TextView)itemView.findViewById(R.id.combalance);
        }
    }
}
