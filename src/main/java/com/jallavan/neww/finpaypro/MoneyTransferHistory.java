/*
 * Lists the user's money transfer history in a RecyclerView inside a fragment. onCreateView reads
 * the session token that login stored in "tokenvalue", sets up the list and a swipe-to-refresh
 * layout, and loads once; each pull runs the same load. moneyTransHistory first puts the view back
 * into list mode. It then asks the server for the report and either binds a fresh adapter, shows
 * an empty-data image, or shows the server's message.
 */
package com.jallavan.neww.finpaypro;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.Adapters.MoneyTransferHistoryAdapter;
import com.jallavan.neww.finpaypro.pojo.MONEYHISREPORT;
import com.jallavan.neww.finpaypro.pojo.PojoMoneyTransHis;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyTransferHistory extends Fragment {
    RecyclerView recyclerView;
    /**
     * Starts empty and is replaced by the server's report list on each load with code "0".
     */
    ArrayList<MONEYHISREPORT> trahislist = new ArrayList<>();
    SharedPreferences sharedPreferences;
    String token;
    FrameLayout frameLayout;
    SwipeRefreshLayout refreshLayout;

    public MoneyTransferHistory() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_money_transfer_history, container, false);
        sharedPreferences = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        // Stays null when no login has stored a token, and is sent as it is.
        token = sharedPreferences.getString("token", null);
        frameLayout = (FrameLayout) view.findViewById(R.id.frameback);
        recyclerView = (RecyclerView) view.findViewById(R.id.credit_recycle);
        // The RecyclerView's own size does not depend on its items, so adapter changes do not
        // trigger a re-measure of the list.
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(manager);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.rech_his_fresh);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                moneyTransHistory();
            }
        });

        // The first load happens on creation; later loads come only from the swipe gesture.
        moneyTransHistory();

        return view;
    }

    /**
     * Each load first shows the list and sets the grey background, which undoes an earlier
     * empty-data state, before the request starts.
     */
    private void moneyTransHistory() {
        recyclerView.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));

        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        // Touches outside do not close the dialog; only the callbacks dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<PojoMoneyTransHis> call = Api.getClint().money_transaction_history_callback(token);
        call.enqueue(new Callback<PojoMoneyTransHis>() {
            @Override
            public void onResponse(Call<PojoMoneyTransHis> call, Response<PojoMoneyTransHis> response) {
                dialog.dismiss();
                // If the fragment was detached before the reply, getActivity is null and the views
                // are left alone.
                if (getActivity() == null) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    PojoMoneyTransHis pojoMoneyTransHis = response.body();
                    // Code "9" passes the server message to Dialogclass.authdialog; code "0"
                    // carries the report.
                    if (pojoMoneyTransHis.getERROR().equals("9")) {
                        Dialogclass.authdialog(getActivity(), response.body().getMESSAGE(), getActivity());
                    } else if (pojoMoneyTransHis.getERROR().equals("0")) {
                        trahislist = pojoMoneyTransHis.getREPORT();
                        if (trahislist != null) {
                            MoneyTransferHistoryAdapter adapter = new MoneyTransferHistoryAdapter(getActivity().getApplicationContext(), trahislist);
                            recyclerView.setAdapter(adapter);
                        } else if (pojoMoneyTransHis.getMESSAGE().equals("No Record Availble")) {
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));
                        }
                    } else {
                        // Any other code shows the server message; a non-2xx reply shows nothing
                        // beyond stopping the spinner.
                        Snackbar.make(refreshLayout, pojoMoneyTransHis.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PojoMoneyTransHis> call, Throwable t) {
                // The refresh spinner stops before the attach check; the toast appears only while
                // the fragment is attached.
                refreshLayout.setRefreshing(false);
                dialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });

    }
}
