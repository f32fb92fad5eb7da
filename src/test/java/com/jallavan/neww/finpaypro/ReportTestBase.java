package com.jallavan.neww.finpaypro;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallavan.neww.finpaypro.stub.Store;


import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Recharges made in the stand-in as the recharge screen makes them, and the report screens' rows. */
public abstract class ReportTestBase extends AppTestBase {
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86400000.
     */
    static final long DAY = 86400000L;

    /** A recharge daysAgo days back, recorded and (unless it failed) paid from the wallet; later ones are newer. */
    protected Store.Recharge recharge(String mobile, String number, String status, double amount, int daysAgo) {
        Store store = server.store;
        // The lock covers both the size read and the add, so the txnid and the time offset always
        // match the recharge's place in the list.
        synchronized (store) {
            Store.Recharge r = new Store.Recharge();
            // The first recharge made is TXN1, the next TXN2, and so on.
            r.txnid = "TXN" + (store.recharges.size() + 1);
            r.mobile = mobile;
            r.number = number;
            r.operatorCode = "2";
            r.operatorName = "Airtel";
            r.service = "PREPAID";
            r.circle = "Delhi";
            r.status = status;
            r.amount = amount;
            // Adding the list size in milliseconds makes a later call newer even with the same
            // daysAgo. For example, the third recharge made today is stamped now + 2 ms.
            r.time = System.currentTimeMillis() - daysAgo * DAY + store.recharges.size();
            store.recharges.add(r);
            // A failed recharge is still listed, but it takes no money from the wallet.
            if (!status.equals("Failed")) {
                store.move(store.account(mobile), -amount, "Recharge", r.txnid);
            }
            return r;
        }
    }

    protected static String rupees(double amount) {
        // Locale.US keeps the decimal point a dot, so 1000 becomes "₹1000.00".
        return "₹" + String.format(Locale.US, "%.2f", amount);
    }

    /** The text each row of the list shows in one view, bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    protected static List<String> rows(RecyclerView recycler, int id) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) recycler.getAdapter();
        List<String> texts = new ArrayList<>();
        // A list with no adapter gives an empty result.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Each row gets a fresh holder bound by position, so rows the layout has not shown are
            // read too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    protected static int count(RecyclerView recycler) {
        return recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
    }

    /** Lays the list out in a small window, as a phone shows it. */
    protected static void layOut(RecyclerView recycler) {
        // The window is 480 × 300 so that few rows fit and scrolling has somewhere to go.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 300);
    }

    /** Scrolls the list down to its end, as the user's finger does. */
    protected static void scrollToEnd(RecyclerView recycler) {
        layOut(recycler);
        // The offset is far beyond any list here, so the scroll stops at the last row.
        recycler.scrollBy(0, 100000);
    }
}
