/*
 * Exercises the Home dashboard and its bottom tabs as retailer and as distributor against the stub
 * server. home() logs in, builds Home and waits until the static Home.main_balance text is filled,
 * which the tests take as the dashboard having loaded. Tabs are switched through the
 * BottomNavigationView. Their RecyclerViews are read or tapped by binding each adapter position
 * into a fresh view holder, so no layout pass is needed. Some checks read static state set by the
 * screens, such as Home.main_balance, Bottom_Home_Recharg_reportActivity.status and
 * OperatorAdapter.title.
 */
package com.jallavan.neww.finpaypro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ReportTestBase {

    /** Home once its dashboard has arrived. */
    private Home home(String mobile) {
        loginAs(mobile);
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        waitFor(() -> Home.main_balance.getText().length() > 0);
        return home;
    }

    /**
     * The banner slider's first child; tests read its tag to see which slide is showing and
     * whether that has changed.
     */
    private static ImageView slide(Home home) {
        return (ImageView) ((ViewGroup) home.findViewById(R.id.banner_slider1)).getChildAt(0);
    }

    /**
     * After selecting the tab, this waits until a view with the list id exists, because the tab's
     * list appears only once the switch has been processed.
     */
    private static RecyclerView tab(Home home, int tab, int list) {
        ((BottomNavigationView) home.findViewById(R.id.tabs)).setSelectedItemId(tab);
        waitFor(() -> home.findViewById(list) != null);
        return home.findViewById(list);
    }

    /** Taps the tile with that name, as bound by the tab's own adapter. */
    @SuppressWarnings("unchecked")
    private static void tap(RecyclerView list, String name) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder of view type 0 is created and bound for each position, so this relies
            // on every row using that type and a layout with rech_name and recharge_item_layout.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            if (((TextView) holder.itemView.findViewById(R.id.rech_name)).getText().equals(name)) {
                // The click goes to the bound item layout, so the listener that the adapter set
                // for this position runs.
                holder.itemView.findViewById(R.id.recharge_item_layout).performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    private static String text(Home home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsTodaysFiguresAndOpensTheReports() {
        // Four recharges, then a 1000 credit added straight to the store before Home is opened.
        recharge(RETAILER, "7000012345", "Success", 200, 0);
        recharge(RETAILER, "7000012346", "Processing", 100, 0);
        recharge(RETAILER, "7000012347", "Failed", 50, 0);
        recharge(RETAILER, "7000012348", "Success", 300, 1);
        server.store.move(server.store.account(RETAILER), 1000, "Credit", "top up");
        Home home = home(RETAILER);

        assertEquals("₹ 5.00", text(home, R.id.commission));
        assertEquals("₹ 5000.00", text(home, R.id.balance));
        assertEquals("₹ 1000.00", text(home, R.id.topup));
        assertEquals("Recharge commission raised on all DTH operators from today", text(home, R.id.marqueeText));
        // Success shows 200, not 500, so the fourth recharge, passed 1 instead of 0, is left out
        // of today's totals; pending and failed show 100 and 50.
        assertEquals(Arrays.asList("₹ 200.0", "₹ 100.0", "₹ 50.0", "₹ 0.0"), Arrays.asList(text(home, R.id.successRs),
                text(home, R.id.pendingRs), text(home, R.id.failedRs), text(home, R.id.refundRs)));
        // main_balance is a static view, and the Prepaid_Recharges screen built next shows the
        // same 5400 figure.
        assertEquals("Bal ₹ 5400.00", Home.main_balance.getText().toString());
        ImageView slide = slide(home);
        waitFor(() -> slide.getTag() != null);
        Object firstSlide = slide.getTag();
        // After 3 s of looper time the banner must hold a different tag object; assertNotSame
        // compares identity, not equality.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertNotSame(firstSlide, slide.getTag());

        Prepaid_Recharges recharges = Robolectric.buildActivity(Prepaid_Recharges.class,
                new Intent().putExtra("title", "PREPAID")).setup().get();
        assertEquals("Bal ₹ 5400.00", ((TextView) recharges.findViewById(R.id.main_balance)).getText().toString());

        // Each dashboard tile opens its report. The pending tile is checked through the static
        // status it sets rather than through the intent.
        home.findViewById(R.id.success_layout).performClick();
        assertEquals("Success Txns", started(home, Bottom_Home_Recharg_reportActivity.class).getStringExtra("title"));
        home.findViewById(R.id.pending_layout).performClick();
        assertEquals("Processing", Bottom_Home_Recharg_reportActivity.status);
        home.findViewById(R.id.refund_layout).performClick();
        started(home, Recharge_Report.class);
        home.findViewById(R.id.addMoney).performClick();
        started(home, PaymentRequest.class);
    }

    @Test
    public void rechargeTabShowsTheMoneyTransferRowToTheRetailerOnly() throws InterruptedException {
        Home retailer = home(RETAILER);
        waitFor(() -> slide(retailer).getTag() != null); // the retailer leaves a running banner
        RecyclerView money = tab(retailer, R.id.tab_recharge, R.id.recycle2);
        assertEquals(Arrays.asList("IMPS/NEFT", "BROADBAND", "WATER"), rows(money, R.id.rech_name));
        tap(money, "IMPS/NEFT");
        started(retailer, ImpsNeft.class);
        tap(money, "WATER");
        assertEquals("WATER", started(retailer, Prepaid_Recharges.class).getStringExtra("title"));
        assertEquals("WATER", OperatorAdapter.title);
        // The DTH tile is tapped on the recycle list, not on the money-transfer list.
        tap(retailer.findViewById(R.id.recycle), "DTH");
        assertEquals("DTH", started(retailer, Prepaid_Recharges.class).getStringExtra("title"));
        ((BottomNavigationView) retailer.findViewById(R.id.tabs)).setSelectedItemId(R.id.tab_home);
        retailer.getSupportFragmentManager().executePendingTransactions(); // and leaves it again before its slides arrive
        tab(retailer, R.id.tab_more, R.id.recycle);
        // No assert follows this loop, so this half passes if the banner's timer firing after Home
        // was left throws nothing; the real sleep lets other threads run between looper steps.
        for (int i = 0; i < 40; i++) { // past the banner's 3 s interval, on the More tab
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }

        Home distributor = home(DISTRIBUTOR);
        tab(distributor, R.id.tab_recharge, R.id.recycle2);
        // The distributor gets no money-transfer row, and its list has no adapter at all.
        assertEquals(View.GONE, distributor.findViewById(R.id.monytransfer).getVisibility());
        assertNull(((RecyclerView) distributor.findViewById(R.id.recycle2)).getAdapter());
    }

    @Test
    public void moreTabOpensEachScreenWithItsTitle() {
        // LinkedHashMap keeps insertion order, so tiles are tapped in this order. Each value holds
        // the expected activity and the title extra it should receive. Credit and Debit both open
        // Credit.class and differ only by title.
        Map<String, Object[]> screens = new LinkedHashMap<>();
        screens.put("Add User", new Object[]{Add_User.class, "Add User"});
        screens.put("Users List", new Object[]{UsersList.class, "Users List"});
        screens.put("Credit", new Object[]{Credit.class, "CREDIT"});
        screens.put("Debit", new Object[]{Credit.class, "DEBIT"});
        screens.put("Bank Details", new Object[]{BankDetails.class, "Bank Details"});
        screens.put("Payment Request", new Object[]{PaymentRequest.class, "Payment Request"});
        screens.put("Payment Status", new Object[]{UserPaymentRequest.class, "PAYMENT STATUS"});
        screens.put("User Payment Request", new Object[]{UserPaymentRequest.class, "USER REQUEST"});
        screens.put("Commission", new Object[]{Commission.class, "Commission"});
        screens.put("Recharge Report", new Object[]{Recharge_Report.class, "Recharge Report"});
        screens.put("Transaction Report", new Object[]{TransactionReport.class, "Transaction Report"});
        screens.put("Complaint Report", new Object[]{ComplaintReport.class, "Complaint Report"});
        Home distributor = home(DISTRIBUTOR);
        RecyclerView more = tab(distributor, R.id.tab_more, R.id.recycle);
        // 13 tiles, though only the 12 mapped here are tapped.
        assertEquals(13, count(more));
        for (Map.Entry<String, Object[]> screen : screens.entrySet()) {
            tap(more, screen.getKey());
            assertEquals(screen.getValue()[1], started(distributor, (Class<?>) screen.getValue()[0]).getStringExtra("title"));
        }

        // The retailer's More list has eight rows and none of the user and credit screens.
        Home retailer = home(RETAILER);
        assertEquals(Arrays.asList("Payment Request", "Payment Status", "User Payment Request", "Commission",
                "Recharge Report", "Transaction Report", "Complaint Report", "Logout"),
                rows(tab(retailer, R.id.tab_more, R.id.recycle), R.id.rech_name));
    }

    @Test
    public void logoutAsksFirstThenForgetsTheLogin() {
        Context app = RuntimeEnvironment.getApplication();
        // Username is stored first so the test can check that logout clears it.
        app.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putString("Username", RETAILER).commit();
        Home home = home(RETAILER);
        RecyclerView more = tab(home, R.id.tab_more, R.id.recycle);

        tap(more, "Logout");
        // Declining keeps the login, so the token is still stored.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNotNull(app.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).getString("token", null));

        tap(more, "Logout");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you Want to logout", shadowOf(dialog).getMessage().toString());
        // Confirming starts the login screen and clears the token, the user type and the stored
        // username.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        started(home, LoginActivity.class);
        assertNull(app.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).getString("token", null));
        assertNull(app.getSharedPreferences("usertype", Context.MODE_PRIVATE).getString("user", null));
        assertNull(app.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("Username", null));
    }
}
