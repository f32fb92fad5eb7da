/*
 * Displays fund requests as folding cells in a RecyclerView, in one of two modes chosen at bind
 * time from the static UserPaymentRequest.titlle_name. When that title is PAYMENT STATUS, each row
 * hides its request section and relabels the agent and by fields as member type and bank. Any
 * other title shows the agent id, the by value and the request id. onCreateViewHolder inflates
 * userapprovedlist, MyViewHolder caches the views, and onBindViewHolder fills them and sets the
 * fold toggle.
 */
package com.jallavan.neww.finpaypro.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallavan.neww.finpaypro.R;
import com.jallavan.neww.finpaypro.UserPaymentRequest;
import com.jallavan.neww.finpaypro.model.FundRequsetPendingList;
import com.ramotion.foldingcell.FoldingCell;

import java.util.ArrayList;

public class UserApproverAdapter extends RecyclerView.Adapter<UserApproverAdapter.MyViewHolder> {
    /**
     * Holds only the most recently inflated row, overwritten on every onCreateViewHolder call.
     */
    View itemView;
    Context applicationContext;
    ArrayList<FundRequsetPendingList> trahislist;

    public UserApproverAdapter(Context applicationContext, ArrayList<FundRequsetPendingList> trahislist) {
        this.applicationContext = applicationContext;
        this.trahislist = trahislist;
    }

    /**
     * Static, so one value is shared by every instance of this adapter.
     */
    public static String statustype = "";

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.userapprovedlist, viewGroup, false);
        return new UserApproverAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int i) {
        // The fields set before the mode check are filled the same way in both modes, and idddd
        // always gets the agent id.
        FundRequsetPendingList report1 = trahislist.get(i);

        holder.paymentmode.setText(report1.getPaymode());
        holder.refrence.setText(report1.getRefrencenumbe());
        holder.amount.setText("₹" + report1.getAmmount());
        holder.amount2.setText("₹" + report1.getAmmount());
        holder.date.setText(report1.getDate());
        holder.idddd.setText(report1.getAgentid());
        // The title is read on each bind, so a change to it applies to rows bound afterwards.
        // titlle_name must be non-null, or this call throws.
        if (UserPaymentRequest.titlle_name.equals("PAYMENT STATUS")) {
            holder.userReqLayout.setVisibility(View.GONE);
            holder.reqView.setVisibility(View.GONE);
            // Only this mode writes agentnameee, setting it to the member type just like
            // agentName.
            holder.agentId.setText("Member Type");
            holder.bytitle.setText("Bank");
            holder.agentName.setText(report1.getMembertype());
            holder.agentnameee.setText(report1.getMembertype());
            holder.byName.setText(report1.getBank());
            // Puts the bank icon to the left of the relabelled title, and the zeros leave the
            // other three sides empty.
            holder.bytitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bank_piggy, 0, 0, 0);
        } else {
            holder.agentName.setText(report1.getAgentid());
            holder.byName.setText(report1.getBy());
            holder.requsetid.setText(report1.getRequestid());
        }

        // Each tap folds or unfolds the cell. The listener set on each bind replaces the one from
        // the holder's earlier row.
        holder.fc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.fc.toggle(false);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of throwing.
        if (trahislist!= null)
            return trahislist.size();
        else
            return 0;

    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView paymentmode, refrence, amount, date, agentId, agentName, bytitle, byName, requsetid, amount2,idddd,agentnameee;
        FoldingCell fc;
        RelativeLayout userReqLayout;
        View reqView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.amount);
            amount2 = itemView.findViewById(R.id.text_amount);

            userReqLayout = itemView.findViewById(R.id.req_layout);
            reqView = itemView.findViewById(R.id.reqView);
            bytitle = itemView.findViewById(R.id.by);
            byName = itemView.findViewById(R.id.byname);
            agentId = itemView.findViewById(R.id.agentid);
            agentName = itemView.findViewById(R.id.agentname);
            paymentmode = itemView.findViewById(R.id.paymentmode);
            refrence = itemView.findViewById(R.id.refrence);
            date = itemView.findViewById(R.id.dated);
            requsetid = itemView.findViewById(R.id.requsetid);
            fc = itemView.findViewById(R.id.folding);
            idddd = itemView.findViewById(R.id.idddd);
            agentnameee = itemView.findViewById(R.id.agentnameee);

        }
    }
}
