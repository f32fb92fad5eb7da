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
    FragmentActivity roffer;
    RofferInterface rofferInterface;
    ArrayList<RDATum> list;
    ArrayList<FULLTT> transactionList0;
    ArrayList<TOPUP> transactionList1;
    ArrayList<_3G4G> transactionList2;
    ArrayList<RATECUTTER> transactionList3;
    ArrayList<SM> transactionList4;
    ArrayList<Romaing> transactionList5;
    ArrayList<COMBO> transactionList6;
    ArrayList<FRC> transactionList7;

    public PlansAdapter(FragmentActivity activity, ArrayList<RDATum> list,RofferInterface  rofferInterface, ArrayList<FULLTT> transactionList0, ArrayList<TOPUP> transactionList1, ArrayList<_3G4G> transactionList2, ArrayList<RATECUTTER> transactionList3, ArrayList<SM> transactionList4, ArrayList<Romaing> transactionList5, ArrayList<COMBO> transactionList6, ArrayList<FRC> transactionList7) {
        this.roffer=activity;
        this.list=list;
        this.rofferInterface=rofferInterface;
        this.transactionList0=transactionList0;
        this.transactionList1=transactionList1;
        this.transactionList2=transactionList2;
        this.transactionList3=transactionList3;
        this.transactionList4=transactionList4;
        this.transactionList5=transactionList5;
        this.transactionList6=transactionList6;
        this.transactionList7=transactionList7;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.rofferlayout, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        if (list != null) {
            myViewHolder.validity.setVisibility(View.GONE);
            final RDATum rdaTum = list.get(i);
            myViewHolder.decription.setText(rdaTum.getOfrtext());
            myViewHolder.value.setText("\u20B9"+rdaTum.getPrice());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rofferInterface.price(rdaTum.getPrice());
                }
            });
        }else if (transactionList0 != null) {
            final FULLTT fulltt = transactionList0.get(i);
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
        else if (transactionList1 != null) {
            final TOPUP topup = transactionList1.get(i);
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
        else if (transactionList2 != null) {
            final _3G4G _3G4G = transactionList2.get(i);
            myViewHolder.decription.setText(_3G4G.getDesc());
            myViewHolder.value.setText("\u20B9"+_3G4G.getRs());
            myViewHolder.validity.setText("Validity : " + _3G4G.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rofferInterface.price(_3G4G.getRs());
                }
            });
        } else if (transactionList3 != null) {
            final RATECUTTER ratecutter = transactionList3.get(i);
            myViewHolder.decription.setText(ratecutter.getDesc());
            myViewHolder.value.setText("\u20B9"+ratecutter.getRs());
            myViewHolder.validity.setText("Validity : " + ratecutter.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rofferInterface.price(ratecutter.getRs());
                }
            });
        } else if (transactionList4 != null) {
            final SM sm = transactionList4.get(i);
            myViewHolder.decription.setText(sm.getDesc());
            myViewHolder.value.setText("\u20B9"+sm.getRs());
            myViewHolder.validity.setText("Validity : " + sm.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rofferInterface.price(sm.getRs());
                }
            });
        } else if (transactionList5 != null) {
            final Romaing romaing = transactionList5.get(i);
            myViewHolder.decription.setText(romaing.getDesc());
            myViewHolder.value.setText("\u20B9"+romaing.getRs());
            myViewHolder.validity.setText("Validity : " + romaing.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rofferInterface.price(romaing.getRs());
                }
            });
        } else if (transactionList6 != null) {
            final COMBO combo = transactionList6.get(i);
            myViewHolder.decription.setText(combo.getDesc());
            myViewHolder.value.setText("\u20B9"+combo.getRs());
            myViewHolder.validity.setText("Validity : " + combo.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rofferInterface.price(combo.getRs());
                }
            });
        } else if (transactionList7 != null) {
            final FRC frc = transactionList7.get(i);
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
        }else if (transactionList0 != null) {
            return transactionList0.size();
        }
        else if (transactionList1 != null) {
            return transactionList1.size();
        }
        else if (transactionList2 != null) {
            return transactionList2.size();
        }
        else if (transactionList3 != null) {
            return transactionList3.size();
        }
        else if (transactionList4 != null) {
            return transactionList4.size();
        }
        else if (transactionList5 != null) {
            return transactionList5.size();
        }
        else if (transactionList6 != null) {
            return transactionList6.size();
        }
        else if (transactionList7 != null) {
            return transactionList7.size();
        }
        return 0;
    }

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
