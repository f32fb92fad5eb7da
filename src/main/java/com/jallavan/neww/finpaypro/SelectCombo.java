/*
 * Fragment that lists combo plans passed in its arguments under "combos" with PlansAdapter,
 * without making a network request. Its RofferInterface copies the static number, operator code
 * and name, plus the chosen price, into Prepaid_Recharges' static fields. It then starts that
 * screen and finishes the host activity.
 */
package com.jallavan.neww.finpaypro;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallavan.neww.finpaypro.Adapters.PlansAdapter;
import com.jallavan.neww.finpaypro.pojo.COMBO;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class SelectCombo extends Fragment {
    ArrayList<COMBO> comboList;
    RecyclerView recyclerView;
    PlansAdapter plansAdapter;
    /**
     * Static inputs that callers must set before this fragment creates its view.
     */
    public static String opretorcode = "", mobilenumber = "", opnam = "";
    public SelectCombo() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_select_combo, container, false);
        recyclerView = (RecyclerView)view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RofferInterface roff = new RofferInterface() {
            @Override
            public void price(String value) {

                Intent it = new Intent(getActivity(),Prepaid_Recharges.class);
                Prepaid_Recharges.mobiledata = mobilenumber;
                Prepaid_Recharges.opretorcode = opretorcode;
                Prepaid_Recharges.ammount = String.valueOf(value);
                Prepaid_Recharges.opsatuss = "true";
                Prepaid_Recharges.opnamee = opnam;

                startActivity(it);
                // Finishing the host activity keeps the plan screen out of the back stack after
                // the recharge screen opens.
                getActivity().finish();
            }
        };
        // The dialog is shown and dismissed within this same synchronous method, since no work
        // here is asynchronous.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The arguments must hold an ArrayList of COMBO under "combos"; missing arguments or a
        // different type throws here.
        comboList = (ArrayList<COMBO>) getArguments().getSerializable("combos");
        // The combo list takes the tenth slot and the callback the third; every other data slot is
        // null.
        plansAdapter = new PlansAdapter(getActivity(), null,roff,null,null,null,null,null,null,comboList,null);
        plansAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(plansAdapter);
        progressDialog.dismiss();

        return view;
    }

}
