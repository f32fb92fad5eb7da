/*
 * Lists beneficiaries from a number-search response and sends every button tap to money.transfer.
 * Each call carries the row position, an action string and the beneficiary's id, name, mobile,
 * account, IFSC and bank as strings. The adapter makes no network calls itself. The action string
 * ("Verified", "Not Verify", "delete" or "verify") is the only thing that tells money which button
 * was tapped. The status field decides which buttons a row shows.
 */
package com.jallavan.neww.finpaypro.Adapters;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jallavan.neww.finpaypro.BeneficeryList;
import com.jallavan.neww.finpaypro.R;
import com.jallavan.neww.finpaypro.money;
import com.jallavan.neww.finpaypro.pojo.Pojo_Search_No;

import java.util.List;

public class BeneficeryListAdapter extends RecyclerView.Adapter<BeneficeryListAdapter.MyViewHolder> {
    BeneficeryList beneficeryList;
    List<Pojo_Search_No.RESPONSEBean.BeneficiaryBean> list;
    /**
     * Receives every button tap from every row.
     */
    money mny_txn;

    public BeneficeryListAdapter(BeneficeryList beneficeryList, List<Pojo_Search_No.RESPONSEBean.BeneficiaryBean> list, money money_tranfer) {
        this.beneficeryList = beneficeryList;
        this.list = list;
        this.mny_txn = money_tranfer;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.beneficary_list_layout, parent, false);
        MyViewHolder vh = new MyViewHolder(v); // pass the view to View Holder
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Pojo_Search_No.RESPONSEBean.BeneficiaryBean report = list.get(position);

        // String.valueOf turns a null field into the text "null" instead of throwing during bind.
        holder.id.setText(String.valueOf(report.getId()));
        holder.name.setText(String.valueOf(report.getName()));
        holder.mobile.setText(String.valueOf(report.getMobile()));
        holder.account.setText(String.valueOf(report.getAccount()));
        holder.bank.setText(String.valueOf(report.getBank()));
        holder.ifsc.setText(String.valueOf(report.getIfsc()));
        // A status of "1" shows the transfer and verify buttons and hides resend OTP. Any other
        // status does the reverse. Both branches set all three visibilities because holders are
        // recycled: a row reused from a verified entry would otherwise keep that entry's buttons.
        // getStatus() must be non-null here.
        if (report.getStatus().equals("1")){
            holder.status.setText("Verified");
            holder.status.setTextColor(Color.parseColor("#23c11d"));
            holder.money_Transfer.setVisibility(View.VISIBLE);
            holder.verify.setVisibility(View.VISIBLE);
            holder.reSendOtp.setVisibility(View.GONE);
        }
        else{
            holder.status.setText("Not Verify");
            holder.status.setTextColor(Color.parseColor("#e92929"));
            holder.money_Transfer.setVisibility(View.GONE);
            holder.verify.setVisibility(View.GONE);
            holder.reSendOtp.setVisibility(View.VISIBLE);
        }
        // Listeners are set again on every bind so that the captured report and position belong to
        // the row currently shown.
        holder.money_Transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field goes through toString(), so these taps need non-null fields, whereas
                // the bind step above tolerates nulls.
                mny_txn.transfer(position,"Verified",report.getId().toString(),report.getName().toString(),report.getMobile().toString(),report.getAccount().toString(),report.getIfsc().toString(),report.getBank().toString());
            }
        });

        holder.reSendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The resend button sends "Not Verify", the same text as the unverified status
                // label.
                mny_txn.transfer(position,"Not Verify",report.getId().toString(),report.getName().toString(),report.getMobile().toString(),report.getAccount().toString(),report.getIfsc().toString(),report.getBank().toString());
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mny_txn.transfer(position,"delete",report.getId().toString(),report.getName().toString(),report.getMobile().toString(),report.getAccount().toString(),report.getIfsc().toString(),report.getBank().toString());
            }
        });

        holder.verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mny_txn.transfer(position,"verify",report.getId().toString(),report.getName().toString(),report.getMobile().toString(),report.getAccount().toString(),report.getIfsc().toString(),report.getBank().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than throwing.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    // Class to find the id of the items present in the item Layout
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView id, name, mobile, account, bank, ifsc,status;
        public Button delete,reSendOtp,verify,money_Transfer;
        public MyViewHolder(View itemView) {
            super(itemView);
            // The field names differ from some view ids: name fills text_agentid, mobile fills
            // text_by, bank fills text_paymentmode and ifsc fills text_reference.
            id = (TextView) itemView.findViewById(R.id.text_reqid);
            name = (TextView) itemView.findViewById(R.id.text_agentid);
            mobile = (TextView) itemView.findViewById(R.id.text_by);
            account = (TextView) itemView.findViewById(R.id.account);
            bank = (TextView) itemView.findViewById(R.id.text_paymentmode);
            ifsc = (TextView) itemView.findViewById(R.id.text_reference);
            status = (TextView) itemView.findViewById(R.id.text_status);
            delete = (Button) itemView.findViewById(R.id.ben_delete);
            money_Transfer = (Button) itemView.findViewById(R.id.ben_mny_txn);
            reSendOtp = (Button) itemView.findViewById(R.id.ben_resend_otp);
            verify = (Button) itemView.findViewById(R.id.verify);

        }
    }
}
