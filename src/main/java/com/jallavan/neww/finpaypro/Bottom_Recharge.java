/*
 * Builds the recharge tab as grids of service tiles from parallel name and icon arrays. The
 * Prepaid/Postpaid/DTH grid is always filled. The IMPS/NEFT, broadband and water grid is filled
 * only when the stored user type is "retailer" (ignoring case); otherwise only its heading is
 * hidden, and its list gets no adapter.
 */
package com.jallavan.neww.finpaypro;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Bottom_Recharge extends Fragment {

    /**
     * nameItem[i] pairs with imgItem[i], so both arrays must keep the same length and order; the
     * same holds for mon_name and mon_Img.
     */
    String[] nameItem={"Prepaid","Postpaid","DTH"};
    int[] imgItem={R.drawable.ic_prepaid,R.drawable.ic_postpaid,R.drawable.ic_dishtv};
    RecyclerView recyclerView,money_Recycler;
    String[] mon_name={"IMPS/NEFT","BROADBAND","WATER"};
    int[] mon_Img={R.drawable.ic_money_two,R.drawable.brodband,R.drawable.water};
    TextView monytransfer;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_bottom__recharge,container,false);
        recyclerView=view.findViewById(R.id.recycle);
        money_Recycler=view.findViewById(R.id.recycle2);
        SharedPreferences prefs=getActivity().getSharedPreferences("usertype",Context.MODE_PRIVATE);
        // With no stored type, the default "" does not match "retailer", so the money-transfer
        // grid is skipped.
        String type=prefs.getString("user","");


        monytransfer=view.findViewById(R.id.monytransfer);
        if (type.equalsIgnoreCase("retailer")){
            recMethod(money_Recycler,mon_name,mon_Img);
        }else {
            monytransfer.setVisibility(View.GONE);
        }
        recMethod(recyclerView,nameItem,imgItem);


        return view;
    }
    /**
     * Gives the list a three-column grid and an adapter built from the paired icon and name
     * arrays. setHasFixedSize tells RecyclerView that changes to the items do not resize the list
     * itself.
     */
    void recMethod(RecyclerView recyclerView,String[] name,int[] img){
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager =new GridLayoutManager(getActivity(),3);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        BottomRechargeAdapter bottomRechargeAdapter =new BottomRechargeAdapter(getActivity(),img,name);
        recyclerView.setAdapter(bottomRechargeAdapter);
    }
}
