/*
 * Shows commission rates in a RecyclerView, one Commisionmenu per row, with the operator name,
 * operator type and margin type. The commission value gets a percent sign appended. Each holder
 * starts a fade animation on its image once, when the holder is created.
 */
package com.jallavan.neww.finpaypro.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallavan.neww.finpaypro.R;
import com.jallavan.neww.finpaypro.model.Commisionmenu;

import java.util.ArrayList;

public class CommissionAdapter  extends RecyclerView.Adapter<CommissionAdapter.MyViewHolder> {
    ArrayList<Commisionmenu> commisionmenus;
    /**
     * Used here only to load the fade animation in each holder.
     */
    Context applicationContext;

    public CommissionAdapter(Context applicationContext, ArrayList<Commisionmenu> commisionmenus) {
        this.applicationContext=applicationContext;
        this.commisionmenus=commisionmenus;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.commisionmenu, parent, false);
        MyViewHolder vh = new MyViewHolder(v); // pass the view to View Holder
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Commisionmenu report = commisionmenus.get(position);

        // The value is joined to a percent sign as text, so a commission of "2.5" shows as "2.5%".
        holder.commisonpercent.setText(report.getCommiion() + "%");
        holder.opname.setText(report.getOpname());
        holder.optype.setText(report.getOptype());
        holder.marjintype.setText(report.getMarjintype());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than throwing.
        if (commisionmenus != null) {
            return commisionmenus.size();
        }
        return 0;
    }

    // Class to find the id of the items present in the item Layout
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView commisonpercent,opname,optype,marjintype;
        ImageView imageView;
        Animation fade;
        public MyViewHolder(View itemView) {
            super(itemView);
            // The percentage is written into the view with id amount.
            commisonpercent = (TextView)itemView.findViewById(R.id.amount);
            opname = (TextView) itemView.findViewById(R.id.opname);
            optype = (TextView) itemView.findViewById(R.id.optype);
            marjintype = (TextView) itemView.findViewById(R.id.marjintype);
            imageView = itemView.findViewById(R.id.imm);
            // The animation starts in the constructor, not in onBindViewHolder, so it plays once
            // per holder and does not replay when a recycled holder is bound to another row.
            fade = AnimationUtils.loadAnimation(applicationContext, R.anim.fade);
            imageView.startAnimation(fade);


        }
    }
}
