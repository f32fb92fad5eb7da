/*
 * Checks the prepaid screen's offer button. numberOf types a number and waits until the screen has
 * worked out its operator, and offers builds RofferActivity from the intent that click started. A
 * picked Jio offer must come back as the form's amount beside the number. An operator without
 * offers gets a snackbar, and a number switched to Jio by hand gets a toast.
 */
package com.jallavan.neww.finpaypro;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RofferTest extends AppTestBase {

    private Prepaid_Recharges numberOf(String number, String operator) {
        Prepaid_Recharges recharge = PrepaidRechargeTest.open("PREPAID");
        PrepaidRechargeTest.type(recharge, R.id.phone, number);
        // Returns only after the static operator name matches, so later clicks act on a screen
        // that already knows its operator.
        waitFor(() -> operator.equals(Prepaid_Recharges.opname));
        return recharge;
    }

    private RofferActivity offers(Prepaid_Recharges recharge) {
        recharge.findViewById(R.id.roffer).performClick();
        // The activity is built from the very intent the click started, so it receives whatever
        // extras the recharge screen attached.
        Intent intent = started(recharge, RofferActivity.class);
        return Robolectric.buildActivity(RofferActivity.class, intent).setup().get();
    }

    @Test
    public void theNumbersOffersAreListedAndAPickedOneFillsTheAmount() {
        loginAs(RETAILER);
        RofferActivity roffer = offers(numberOf("7000012345", "Jio"));
        RecyclerView list = roffer.recyclerView;
        waitFor(() -> list.getAdapter() != null);
        // Measuring and laying out at 1000 by 2000 creates view holders for both rows; without a
        // layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Unlimited calls, 2GB/day for 56 days", ((TextView) second.findViewById(R.id.offtxt)).getText().toString());

        second.findViewById(R.id.price).performClick();
        started(roffer, Prepaid_Recharges.class);
        // Built with no intent, so the amount and number it shows can only come from state that
        // the offer click left behind.
        Prepaid_Recharges form = Robolectric.buildActivity(Prepaid_Recharges.class).setup().get();
        assertEquals("533", ((EditText) form.findViewById(R.id.amount)).getText().toString());
        assertEquals("7000012345", ((EditText) form.findViewById(R.id.phone)).getText().toString());
    }

    @Test
    public void otherOperatorsHaveNoOffersAndANumberOfAnotherOperatorIsRefused() {
        loginAs(RETAILER);
        Prepaid_Recharges bsnl = numberOf("9447012345", "BSNL");
        bsnl.findViewById(R.id.roffer).performClick();
        assertEquals("This service not available for this operator!", snackbar(bsnl));

        Prepaid_Recharges airtelNumber = numberOf("9876512345", "Airtel");
        ((Spinner) airtelNumber.findViewById(R.id.prepaid_spinner1)).setSelection(5);
        waitFor(() -> "Jio".equals(Prepaid_Recharges.opname));
        offers(airtelNumber);
        waitFor(() -> "9876512345 is not a Jio number".equals(ShadowToast.getTextOfLatestToast()));
    }
}
