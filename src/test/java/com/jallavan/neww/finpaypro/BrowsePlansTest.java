/*
 * Checks browsing prepaid plans. A typed number lets the recharge form detect its operator, the
 * plan button lists circles, and picking a circle opens BrowserFrag with that circle's plans split
 * into tabs. The pager and recycler views are measured and laid out by hand at 1000 by 2000, so
 * their pages and view holders exist to be read and clicked. Picking a plan returns to a freshly
 * built Prepaid_Recharges whose amount, number and operator fields show the chosen plan. A circle
 * with no plans for the operator ends in a toast.
 */
package com.jallavan.neww.finpaypro;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BrowsePlansTest extends AppTestBase {

    /** Chooses the circle in the recharge screen's state list and opens the plan screen it starts. */
    private BrowserFrag plansFor(String number, String operator, int circle) {
        Prepaid_Recharges recharge = PrepaidRechargeTest.open("PREPAID");
        PrepaidRechargeTest.type(recharge, R.id.phone, number);
        // Operator detection is asynchronous; the test polls the static Prepaid_Recharges.opname
        // until it names the expected operator.
        waitFor(() -> operator.equals(Prepaid_Recharges.opname));
        recharge.findViewById(R.id.bplan).performClick();
        // The circle list fills only after the plan button's request answers; performItemClick
        // uses circle as both position and id.
        waitFor(() -> recharge.listView.getAdapter() != null);
        recharge.listView.performItemClick(null, circle, circle);
        Intent intent = started(recharge, BrowserFrag.class);
        return Robolectric.buildActivity(BrowserFrag.class, intent).setup().get();
    }

    /**
     * RecyclerView binds view holders only during layout, and findViewHolderForAdapterPosition
     * returns null for positions that have not been bound.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static String price(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.price)).getText().toString();
    }

    @Test
    public void theCirclesPlansShowInTheirTabsAndAPickedPlanFillsTheForm() {
        loginAs(RETAILER);
        BrowserFrag plans = plansFor("7000012345", "Jio", 1);
        TabLayout tabs = plans.findViewById(R.id.tabtab);
        // Eight tabs show the circle's plan categories have loaded; "Combo" sits at index 6.
        waitFor(() -> tabs.getTabCount() == 8);
        assertEquals("Combo", tabs.getTabAt(6).getText().toString());
        ViewPager pager = plans.findViewById(R.id.viewpviewp);
        // Laying out the pager makes it create its page fragments, which the loop below then finds
        // in the fragment manager.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1000, 2000);

        RecyclerView fullTalktime = null, topup = null;
        // The full talktime page is a BrowserOffer_frgmnet and the topup page is a SelectTopup;
        // each one's recycler view is laid out so its rows can be read.
        for (Fragment fragment : plans.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BrowserOffer_frgmnet) {
                fullTalktime = laidOut(((BrowserOffer_frgmnet) fragment).recyclerView);
            } else if (fragment instanceof SelectTopup) {
                topup = laidOut(((SelectTopup) fragment).recyclerView);
            }
        }
        assertEquals(2, fullTalktime.getAdapter().getItemCount());
        assertEquals("₹299 ₹719", price(fullTalktime, 0) + " " + price(fullTalktime, 1));
        assertEquals(1, topup.getAdapter().getItemCount());
        assertEquals("₹100", price(topup, 0));

        // Clicking the price on the second full talktime plan (₹719) sends that plan back to the
        // recharge form.
        fullTalktime.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.price).performClick();
        started(plans, Prepaid_Recharges.class);
        // The form is built without an intent, so the asserted values come from state left by the
        // plan click, not from intent extras.
        Prepaid_Recharges form = Robolectric.buildActivity(Prepaid_Recharges.class).setup().get();
        assertEquals("719", ((EditText) form.findViewById(R.id.amount)).getText().toString());
        assertEquals("7000012345", ((EditText) form.findViewById(R.id.phone)).getText().toString());
        assertEquals("Jio", ((TextView) form.findViewById(R.id.selectop)).getText().toString());
    }

    @Test
    public void aCircleWithoutPlansForTheOperatorSaysSo() {
        loginAs(RETAILER);
        // Circle index 2 has no Jio plans.
        plansFor("7000012345", "Jio", 2);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("No plans"));
        assertEquals("No plans for this operator in this circle", ShadowToast.getTextOfLatestToast());
    }
}
