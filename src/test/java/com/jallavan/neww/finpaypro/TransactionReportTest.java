/*
 * Checks the wallet ledger screen, which loads ten entries at first and the rest when the list is
 * scrolled to its end. Entries are made in the server's store before login, as credits to the
 * retailer and as recharges paid from the wallet, and the expected rows are built newest first.
 * The other tests check that a loaded page keeps the scroll position, and that a page whose
 * request failed loads on a later scroll.
 */
package com.jallavan.neww.finpaypro;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TransactionReportTest extends ReportTestBase {

    @Test
    public void showsTheWalletLedgerPageByPageWithOpeningAndClosingAmounts() {
        // Assumes the retailer starts at 5000. i=0 credits 100 for 5100, i=1 and i=2 spend 101 and
        // 102 for 4897, and i=3 credits 103 back to 5000.
        double balance = 5000;
        List<String> closing = new ArrayList<>(), credit = new ArrayList<>(), debit = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            double amount = 100 + i;
            if (i % 3 == 0) {
                synchronized (server.store) {
                    server.store.move(server.store.account(RETAILER), amount, "Credit", "from " + DISTRIBUTOR);
                }
                balance += amount;
            } else {
                recharge(RETAILER, "9810000001", "Success", amount, 0);
                balance -= amount;
            }
            // Inserting at the front keeps each list newest first, the order the screen shows.
            closing.add(0, rupees(balance));
            credit.add(0, rupees(i % 3 == 0 ? amount : 0));
            debit.add(0, rupees(i % 3 == 0 ? 0 : amount));
        }
        loginAs(RETAILER);

        RecyclerView list = Robolectric.buildActivity(TransactionReport.class).setup().get().findViewById(R.id.credit_recycle);
        waitFor(() -> count(list) == 10);
        assertEquals(closing.subList(0, 10), rows(list, R.id.closing_amount));

        scrollToEnd(list);
        waitFor(() -> count(list) == 12);
        assertEquals(closing, rows(list, R.id.closing_amount));
        assertEquals(credit, rows(list, R.id.credit_amount));
        assertEquals(debit, rows(list, R.id.debit_amount));
        // Each row opens at the next older row's close, and the oldest opens at the starting 5000.
        List<String> opening = new ArrayList<>(closing.subList(1, 12));
        opening.add(rupees(5000));
        assertEquals(opening, rows(list, R.id.opening_amount));
    }

    private RecyclerView twelveEntries() {
        for (int i = 0; i < 12; i++) {
            recharge(RETAILER, "9810000001", "Success", 10 + i, 0);
        }
        loginAs(RETAILER);
        RecyclerView list = Robolectric.buildActivity(TransactionReport.class).setup().get().findViewById(R.id.credit_recycle);
        waitFor(() -> count(list) == 10);
        return list;
    }

    @Test
    public void theNextPageKeepsTheListWhereItWas() {
        RecyclerView list = twelveEntries();
        scrollToEnd(list);
        waitFor(() -> count(list) == 12);
        layOut(list);
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    @Test
    public void aPageThatFailedLoadsWhenTheListIsScrolledAgain() {
        RecyclerView list = twelveEntries();
        server.failing.put("TransactionReport", 500);
        scrollToEnd(list);
        // Two requests means the first page and the failed second one.
        waitFor(() -> server.requests.get("TransactionReport") == 2);
        answered("TransactionReport");
        server.failing.put("TransactionReport", 0);
        // Scrolling up a little first makes the next scroll to the end a fresh one.
        list.scrollBy(0, -100);
        scrollToEnd(list);
        waitFor(() -> "Connection Time OUT!".equals(ShadowToast.getTextOfLatestToast()));
        server.failing.remove("TransactionReport");
        list.scrollBy(0, -100);
        scrollToEnd(list);
        waitFor(() -> count(list) == 12);
        // Row 11 is the oldest entry, the first recharge of 10.
        assertEquals(rupees(10), rows(list, R.id.debit_amount).get(11));
    }
}
