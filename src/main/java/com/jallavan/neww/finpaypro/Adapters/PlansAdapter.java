/*
 * Shows mobile recharge plans of one kind at a time, bound into the rofferlayout row. Only one of
 * several possible plan lists is shown. onBindViewHolder and getItemCount check the lists in the
 * same fixed order and use the first non-null one, ignoring the rest. Tapping a row's price hands
 * that plan's amount to RofferInterface.price, so the caller can use the chosen amount.
 */
package com.jallavan.neww.finpaypro.Adapters;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallavan.neww.finpaypro.R;
import com.jallavan.neww.finpaypro.RofferInterface;
import com.jallavan.neww.finpaypro.pojo.COMBO;
import com.jallavan.neww.finpaypro.pojo.FRC;
import com.jallavan.neww.finpaypro.pojo.FULLTT;
import com.jallavan.neww.finpaypro.pojo.RATECUTTER;
import com.jallavan.neww.finpaypro.pojo.RDATum;
import com.jallavan.neww.finpaypro.pojo.Romaing;
import com.jallavan.neww.finpaypro.pojo.SM;
import com.jallavan.neww.finpaypro.pojo.TOPUP;
import com.jallavan.neww.finpaypro.pojo._3G4G;

import java.util.ArrayList;

public class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.MyViewHolder> {
    FragmentActivity activity;
    /**
     * Receives the amount of whichever plan's price is tapped.
     */
    RofferInterface rofferInterface;
    /**
     * Offer list, checked first of all; its rows hide the validity line.
     */
    ArrayList<RDATum> list;
    ArrayList<FULLTT> fullTopupList;
    ArrayList<TOPUP> topupList;
    ArrayList<_3G4G> threeGFourGList;
    ArrayList<RATECUTTER> rateCutterList;
    ArrayList<SM> smsList;
    ArrayList<Romaing> romaingList;
    ArrayList<COMBO> comboList;
    ArrayList<FRC> frcList;

    /**
     * Pass null for every list except the one to display, because a non-null list earlier in the
     * checking order hides any later one.
     */
    public PlansAdapter(FragmentActivity activity, ArrayList<RDATum> list,RofferInterface  rofferInterface, ArrayList<FULLTT> fullTopupList, ArrayList<TOPUP> topupList, ArrayList<_3G4G> threeGFourGList, ArrayList<RATECUTTER> rateCutterList, ArrayList<SM> smsList, ArrayList<Romaing> romaingList, ArrayList<COMBO> comboList, ArrayList<FRC> frcList) {
        this.activity=activity;
        this.list=list;
        this.rofferInterface=rofferInterface;
        this.fullTopupList=fullTopupList;
        this.topupList=topupList;
        this.threeGFourGList=threeGFourGList;
        this.rateCutterList=rateCutterList;
        this.smsList=smsList;
        this.romaingList=romaingList;
        this.comboList=comboList;
        this.frcList=frcList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.rofferlayout, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        // RDATum rows have no validity, so that view is hidden; they read getOfrtext and getPrice
        // instead of getDesc and getRs.
        if (list != null) {
            myViewHolder.validity.setVisibility(View.GONE);
            final RDATum rdaTum = list.get(i);
            myViewHolder.decription.setText(rdaTum.getOfrtext());
            myViewHolder.value.setText("\u20B9"+rdaTum.getPrice());
            // Only the price view is clickable, and it reports the raw price value, not the
            // rupee-prefixed text.
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rofferInterface.price(rdaTum.getPrice());
                }
            });
        }else if (fullTopupList != null) {
            final FULLTT fulltt = fullTopupList.get(i);
            myViewHolder.decription.setText(fulltt.getDesc());
            myViewHolder.value.setText("\u20B9"+fulltt.getRs());
            myViewHolder.validity.setText("Validity : " + fulltt.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rofferInterface.price(fulltt.getRs());
                }
            });
        }
        else if (topupList != null) {
            final TOPUP topup = topupList.get(i);
            myViewHolder.decription.setText(topup.getDesc());
            myViewHolder.value.setText("\u20B9"+topup.getRs());
            myViewHolder.validity.setText("Validity : " + topup.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rofferInterface.price(topup.getRs());
                }
            });
        }
        else if (threeGFourGList != null) {
            final _3G4G threeGFourG = threeGFourGList.get(i);
            myViewHolder.decription.setText(threeGFourG.getDesc());
            myViewHolder.value.setText("\u20B9"+threeGFourG.getRs());
            myViewHolder.validity.setText("Validity : " + threeGFourG.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rofferInterface.price(threeGFourG.getRs());
                }
            });
        } else if (rateCutterList != null) {
            final RATECUTTER ratecutter = rateCutterList.get(i);
            myViewHolder.decription.setText(ratecutter.getDesc());
            myViewHolder.value.setText("\u20B9"+ratecutter.getRs());
            myViewHolder.validity.setText("Validity : " + ratecutter.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rofferInterface.price(ratecutter.getRs());
                }
            });
        } else if (smsList != null) {
            final SM sm = smsList.get(i);
            myViewHolder.decription.setText(sm.getDesc());
            myViewHolder.value.setText("\u20B9"+sm.getRs());
            myViewHolder.validity.setText("Validity : " + sm.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rofferInterface.price(sm.getRs());
                }
            });
        } else if (romaingList != null) {
            final Romaing romaing = romaingList.get(i);
            myViewHolder.decription.setText(romaing.getDesc());
            myViewHolder.value.setText("\u20B9"+romaing.getRs());
            myViewHolder.validity.setText("Validity : " + romaing.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rofferInterface.price(romaing.getRs());
                }
            });
        } else if (comboList != null) {
            final COMBO combo = comboList.get(i);
            myViewHolder.decription.setText(combo.getDesc());
            myViewHolder.value.setText("\u20B9"+combo.getRs());
            myViewHolder.validity.setText("Validity : " + combo.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rofferInterface.price(combo.getRs());
                }
            });
        } else if (frcList != null) {
            // FRC is the last list checked; when it is also null, nothing is bound to the row.
            final FRC frc = frcList.get(i);
            myViewHolder.decription.setText(frc.getDesc());
            myViewHolder.value.setText("\u20B9"+frc.getRs());
            myViewHolder.validity.setText("Validity : " + frc.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rofferInterface.price(frc.getRs());
                }
            });


        }
    }


    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }else if (fullTopupList != null) {
            return fullTopupList.size();
        }
        else if (topupList != null) {
            return topupList.size();
        }
        else if (threeGFourGList != null) {
            return threeGFourGList.size();
        }
        else if (rateCutterList != null) {
            return rateCutterList.size();
        }
        else if (smsList != null) {
            return smsList.size();
        }
        else if (romaingList != null) {
            return romaingList.size();
        }
        else if (comboList != null) {
            return comboList.size();
        }
        else if (frcList != null) {
            return frcList.size();
        }
        // Reached only when every plan list is null, which leaves the RecyclerView empty.
        return 0;
    }

    /**
     * Holds the description, price and validity views of one rofferlayout row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView decription, value ,validity;

        public MyViewHolder(View view) {
            super(view);
            decription = (TextView)view.findViewById(R.id.offtxt);
            value = (TextView) view.findViewById(R.id.price);
            validity = (TextView) view.findViewById(R.id.validate);

        }
    }
}
