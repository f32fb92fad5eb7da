/*
 * A bottom "more" menu fragment that shows a three-column grid of shortcut tiles and chooses the
 * tile set from the user type saved in the usertype preferences. Distributor and master users get
 * all thirteen entries. Anyone else, including a user with no saved type, gets the last eight,
 * from Payment Request to Logout. BottomRechargeAdapter draws the tiles and handles their clicks.
 */
package com.jallavan.neww.finpaypro;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A simple {@link Fragment} subclass.
 */
public class BottomMore extends Fragment {


    RecyclerView recyclerView;
    /**
     * Names and icons are read by the same position, so each array pair must keep the same order
     * and length.
     */
    String[] item_name = {"Add User","Users List","Credit","Debit","Bank Details","Payment Request","Payment Status","User Payment Request","Commission","Recharge Report","Transaction Report","Complaint Report","Logout"};
    int[] item_Img = {R.drawable.ic_add_user,R.drawable.ic_networking,R.drawable.ic_credit_card,R.drawable.ic_debit,R.drawable.ic_bankdetatils,R.drawable.ic_payrequest_online,R.drawable.ic_payment_status,R.drawable.ic_user_request,R.drawable.ic_growth,R.drawable.ic_rechargereport,R.drawable.ic_transaction,R.drawable.ic_complaint,R.drawable.ic_logout};

    String[] item_name1 = {"Payment Request","Payment Status","User Payment Request","Commission","Recharge Report","Transaction Report","Complaint Report","Logout"};
    int[] item_Img1 = {R.drawable.ic_payrequest_online,R.drawable.ic_payment_status,R.drawable.ic_user_request,R.drawable.ic_growth,R.drawable.ic_rechargereport,R.drawable.ic_transaction,R.drawable.ic_complaint,R.drawable.ic_logout};
    public BottomMore() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bottom_more, container, false);

        recyclerView = (RecyclerView)view.findViewById(R.id.recycle);

        // A missing user key yields an empty string, which falls through to the shorter list.
        SharedPreferences preferences = getActivity().getSharedPreferences("usertype", Context.MODE_PRIVATE);
        String type = preferences.getString("user","");

        // Only these four exact spellings pick the full list. Other casings, such as DISTRIBUTOR,
        // get the shorter one.
        if (type.equals("Distributor")||type.equals("distributor")||type.equals("Master")||type.equals("master")){
            recycleMethode(recyclerView, item_name, item_Img);
        }else{
            recycleMethode(recyclerView,item_name1,item_Img1);
        }
        return view;
    }

    private void recycleMethode(RecyclerView recyclerView, String[] it_name, int[] it_img) {

        recyclerView.setHasFixedSize(true);
        // Three columns: 13 tiles fill four rows plus one tile in a fifth, and 8 tiles fill two
        // rows plus two.
        RecyclerView.LayoutManager linearLayoutManager = new GridLayoutManager(getActivity(),3);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        BottomRechargeAdapter bottomRechargeAdapter = new BottomRechargeAdapter(getActivity(),it_img,it_name);
        recyclerView.setAdapter(bottomRechargeAdapter);

    }
}
