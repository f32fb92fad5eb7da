/*
 * Binds money-transfer history records to rows of money_trasferhis_item, one record per row in
 * list order. Optional fields show blank text when null, and the status text is coloured according
 * to its value.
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
import com.jallavan.neww.finpaypro.pojo.MONEYHISREPORT;

import java.util.ArrayList;

public class MoneyTransferHistoryAdapter extends RecyclerView.Adapter<MoneyTransferHistoryAdapter.MyViewHolder> {

    Context applicationContext;
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    ArrayList<MONEYHISREPORT> trahislist;

    public MoneyTransferHistoryAdapter(Context applicationContext, ArrayList<MONEYHISREPORT> trahislist) {
        this.applicationContext=applicationContext;
        this.trahislist=trahislist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.money_trasferhis_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        MONEYHISREPORT reporttrahis = trahislist.get(position);
        // String.valueOf turns these values into text whatever their declared type.
        holder.credit_date.setText(String.valueOf(reporttrahis.getDate()));
        holder.credit_txnid.setText(String.valueOf(reporttrahis.getDmrrequesttxnid()));
        holder.credit_mobile.setText(String.valueOf(reporttrahis.getCusmobiloeno()));
        // Beneficiary, bank id and amount are cleared when null, so a recycled row never keeps
        // text from its previous record.
        if (reporttrahis.getBeneficiary()!=null){
            holder.credit_beneficiary.setText(String.valueOf(reporttrahis.getBeneficiary()));
        } else {
            holder.credit_beneficiary.setText("");
        }
        if (reporttrahis.getDmrbankid()!=null){
            holder.credit_bankid.setText(reporttrahis.getDmrbankid().toString());
        } else {
            holder.credit_bankid.setText("");
        }

        if (reporttrahis.getAmount()!=null){
            holder.credit_amount.setText(reporttrahis.getAmount().toString());
        } else {
            holder.credit_amount.setText("");
        }

        // getStatusdes must not be null, since equals is called on it. Matching is exact and
        // case-sensitive, and each of the four listed values gets its own colour.
        if (reporttrahis.getStatusdes().equals("SUCCESS")){
            holder.credit_status.setText(reporttrahis.getStatusdes());
            holder.credit_status.setTextColor(Color.parseColor("#23c11d"));
        }else  if (reporttrahis.getStatusdes().equals("FAILED")){
            holder.credit_status.setText(reporttrahis.getStatusdes());
            holder.credit_status.setTextColor(Color.parseColor("#f50f1f"));
        }else  if (reporttrahis.getStatusdes().equals("HOLD")){
            holder.credit_status.setText(reporttrahis.getStatusdes());
            holder.credit_status.setTextColor(Color.YELLOW);
        }else  if (reporttrahis.getStatusdes().equals("REFUNDED")){
            holder.credit_status.setText(reporttrahis.getStatusdes());
            holder.credit_status.setTextColor(Color.parseColor("#FF4500"));
        }else {
            holder.credit_status.setText(reporttrahis.getStatusdes());
            holder.credit_status.setTextColor(holder.credit_date.getTextColors());
        }

    }

    @Override
    public int getItemCount() {
        if (trahislist != null) {
            return trahislist.size();
        }else {
            return 0;
        }
    }

    /**
     * Looks up the seven text views of one history row once, so binding does not search the layout
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView credit_date,credit_txnid,credit_mobile,credit_beneficiary,credit_bankid,credit_amount,credit_status;
        public MyViewHolder(View view) {
            super(view);
            credit_date = (TextView) view.findViewById(R.id.text_date);
            credit_txnid= (TextView) view.findViewById(R.id.text_transaction);
            credit_mobile = (TextView) view.findViewById(R.id.text_mobile);
            credit_beneficiary = (TextView) view.findViewById(R.id.text_beneficiary);
            credit_bankid = (TextView) view.findViewById(R.id.text_bank);
            credit_amount = (TextView) view.findViewById(R.id.text_amount);
            credit_status = (TextView) view.findViewById(R.id.text_status);

        }
    }
}
