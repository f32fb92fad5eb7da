/*
 * Shows the full-topup plan list from the hosting tab pager and, when a plan's price is picked,
 * opens the recharge screen prefilled with that amount. onCreateView reads the "fulltts" list from
 * its arguments and hands it, with a callback, to PlansAdapter; the callback copies this class's
 * static number, operator code and operator name into Prepaid_Recharges before starting it.
 */
package com.jallavan.neww.finpaypro;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallavan.neww.finpaypro.Adapters.PlansAdapter;
import com.jallavan.neww.finpaypro.pojo.FULLTT;

import java.util.ArrayList;

public class BrowserOffer_frgmnet extends Fragment implements RofferInterface {
    RecyclerView recyclerView;
    PlansAdapter plansAdapter;
    /**
     * Static and separate from the same-named fields in BrowserFrag; whatever they hold when a
     * price is picked is what the recharge screen receives.
     */
    public static String opretorcode = "";
    public static String opnam = "";
    public static String mobilenumber = "";
    ArrayList<FULLTT> fullTopupList;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_browser_offer_frgmnet,container,false);

        recyclerView=(RecyclerView) view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager verticalLayoutManager  = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(verticalLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // This callback, not the class's own empty price method, is the one PlansAdapter calls.
        RofferInterface rofferInterface = new RofferInterface() {
            @Override
            public void price(String value) {
                Intent it = new Intent(getActivity(), Prepaid_Recharges.class);
                Prepaid_Recharges.mobiledata = BrowserOffer_frgmnet.mobilenumber;
                Prepaid_Recharges.opretorcode = BrowserOffer_frgmnet.opretorcode;
                Prepaid_Recharges.ammount = String.valueOf(value);
                Prepaid_Recharges.opsatuss = "true";
                Prepaid_Recharges.opnamee = BrowserOffer_frgmnet.opnam;
                startActivity(it);
                // Finishing the host activity means Back from the recharge screen does not return
                // to this plan browser.
                getActivity().finish();
            }
        };
        Bundle bundle=getArguments();
        // getArguments returns null if none were set, so this relies on ViewPagerAdapter.getItem
        // having set them.
        fullTopupList = (ArrayList<FULLTT>) bundle.getSerializable("fulltts");
        // The full-topup list fills the fourth slot; every other category slot is null.
        plansAdapter = new PlansAdapter(getActivity(), null, rofferInterface, fullTopupList,
                null,
                null, null,
                null,null,null,null);
        plansAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(plansAdapter);
        return view;

    }

    @Override
    public void price(String value) {
    }


}
