/*
 * Lists roaming plans supplied in the fragment arguments and, on a price tap, forwards that price
 * plus the static mobile number, operator code and operator name to Prepaid_Recharges. It does
 * this by assigning that activity's static fields, then starts it and finishes the current
 * activity. The statics here are empty until the caller sets them; they are shared by every
 * instance and read only when a plan is tapped.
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
import com.jallavan.neww.finpaypro.pojo.Romaing;

import java.util.ArrayList;

public class SelectRomaing extends Fragment {
    RecyclerView recyclerView;
    ArrayList<Romaing> romaingList;
    public static String mobilenumber="";
    public static String opretorcode="";
    public static String opnam="";
    PlansAdapter plansAdapter;
    public SelectRomaing() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_select_romaing, container, false);
        recyclerView=view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // price gets the selected plan's amount; String.valueOf leaves a String as is and maps
        // null to "null".
        RofferInterface rofferInterface=new RofferInterface() {
            @Override
            public void price(String value) {
                Intent it=new Intent(getActivity(),Prepaid_Recharges.class);
                Prepaid_Recharges.mobiledata=mobilenumber;
                Prepaid_Recharges.opretorcode=opretorcode;
                Prepaid_Recharges.ammount=String.valueOf(value);
                Prepaid_Recharges.opsatuss="true";
                Prepaid_Recharges.opnamee=opnam;
                startActivity(it);
                // Finishing the host keeps Back on the recharge screen from returning to this
                // list.
                getActivity().finish();
            }
        };

        // The dialog is shown and dismissed within this same call, around reading the list and
        // building the adapter.
        ProgressDialog pd=new ProgressDialog(getActivity());
        pd.setMessage("Please wait...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        // Requires a serializable ArrayList under "romaings" in the arguments; without arguments
        // this throws a NullPointerException. The cast is unchecked.
        romaingList=(ArrayList<Romaing>)getArguments().getSerializable("romaings");
        // The roaming list occupies the ninth constructor slot, with all other list slots null.
        plansAdapter=new PlansAdapter(getActivity(),null,rofferInterface,null,null,null,null,
               null,romaingList,null,null);
        plansAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(plansAdapter);
pd.dismiss();
        return view;
    }

}
