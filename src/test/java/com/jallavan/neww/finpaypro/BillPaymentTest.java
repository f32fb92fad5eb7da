/*
 * Checks bill payment through the recharge form Prepaid_Recharges against the test server:
 * fetching an operator's bill into BillInfoActivity, paying it from the retailer's wallet, and the
 * results for an unknown account, a short balance and server errors. billsOf opens the form for a
 * service title and operator and waits until the offer button reads as that service's bill button.
 * viewBill and pay then type the account and customer number into that same form, so one form
 * serves several steps within a test. Results are checked both on screen and in server.store,
 * where the retailer's wallet starts at 5000.
 */
package com.jallavan.neww.finpaypro;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jallavan.neww.finpaypro.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BillPaymentTest extends AppTestBase {

    /**
     * Waits until roffer is visible and carries the given label, which differs per service ("View
     * Bill" for WATER, "View Bill Info" for BROADBAND); only then is the form ready for an
     * account.
     */
    private Prepaid_Recharges billsOf(String title, int operator, String viewBill) {
        Prepaid_Recharges bill = PrepaidRechargeTest.open(title);
        PrepaidRechargeTest.chooseOperator(bill, operator);
        Button button = bill.findViewById(R.id.roffer);
        waitFor(() -> button.getVisibility() == View.VISIBLE && button.getText().toString().equals(viewBill));
        return bill;
    }

    /**
     * Clicking roffer with an account typed starts BillInfoActivity; the started intent is built
     * into a live activity so its fields can be read.
     */
    private BillInfoActivity viewBill(Prepaid_Recharges bill, String account) {
        PrepaidRechargeTest.type(bill, R.id.phone, account);
        PrepaidRechargeTest.type(bill, R.id.customernumber, "9811100009");
        bill.findViewById(R.id.roffer).performClick();
        Intent intent = started(bill, BillInfoActivity.class);
        return Robolectric.buildActivity(BillInfoActivity.class, intent).setup().get();
    }

    private static String text(BillInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the confirmation prompt that PrepaidRechargeTest.proceed reads back, which the
     * caller compares with the expected text.
     */
    private static String pay(Prepaid_Recharges bill, String account, String amount) {
        PrepaidRechargeTest.type(bill, R.id.phone, account);
        PrepaidRechargeTest.type(bill, R.id.customernumber, "9811100009");
        PrepaidRechargeTest.type(bill, R.id.amount, amount);
        return PrepaidRechargeTest.proceed(bill);
    }

    @Test
    public void theOperatorsBillIsShownAndPayingItDebitsTheWallet() {
        loginAs(RETAILER);
        Prepaid_Recharges water = billsOf("WATER", 1, "View Bill");
        // The hint moves from the default "Water Number" to the operator's label once the
        // operator's bill settings arrive; the failure test shows it stays at the default when
        // that request fails.
        waitFor(() -> "Consumer Number".equals(((EditText) water.findViewById(R.id.phone)).getHint().toString()));

        BillInfoActivity info = viewBill(water, "PMW3001");
        waitFor(() -> text(info, R.id.customername).length() > 0);
        // The five fields are joined with spaces so a single assertion covers all of them.
        assertEquals("Sunita Joshi ₹ 410 PMW-0087 03-12-2026 23-12-2026", text(info, R.id.customername) + " " + text(info, R.id.dueamt) + " "
                + text(info, R.id.billno) + " " + text(info, R.id.billdate) + " " + text(info, R.id.duedate));

        // Paying 410 from the starting 5000 leaves 4590, and the store records one recharge whose
        // operator code, service and amount are checked next.
        assertEquals("Are you sure you want pay bill of ₹410 at this No. PMW3001?", pay(water, "PMW3001", "410"));
        String status = PrepaidRechargeTest.status();
        Store.Recharge payment = server.store.recharges.get(0);
        assertEquals("Bill of ₹410 paid for PMW3001. Txn ID " + payment.txnid, status);
        assertEquals("62 WATER 410.0", payment.operatorCode + " " + payment.service + " " + payment.amount);
        assertEquals(4590, server.store.account(RETAILER).balance, 0);
    }

    @Test
    public void anUnknownAccountHasNoBillAnAmountOverTheBalanceFailsAndAPaidBillIsNoLongerDue() {
        loginAs(RETAILER);
        Prepaid_Recharges broadband = billsOf("BROADBAND", 0, "View Bill Info");
        viewBill(broadband, "AB0000000");
        waitFor(() -> "No bill found for AB0000000".equals(ShadowToast.getTextOfLatestToast()));

        // 6000 is over the 5000 balance, so the payment is refused and no recharge is recorded.
        pay(broadband, "AB4455667", "6000");
        assertEquals("Bill payment failed: insufficient wallet balance", PrepaidRechargeTest.status());
        assertEquals(0, server.store.recharges.size());

        // 999 is within the balance; once it is paid, viewing the same account again shows ₹ 0
        // due.
        pay(broadband, "AB4455667", "999");
        waitFor(() -> PrepaidRechargeTest.status().startsWith("Bill of ₹999"));
        BillInfoActivity info = viewBill(broadband, "AB4455667");
        waitFor(() -> text(info, R.id.dueamt).length() > 0);
        assertEquals("₹ 0", text(info, R.id.dueamt));
    }

    @Test
    public void failedAnswersLeaveTheBillAndTheWalletAsTheyWere() {
        loginAs(RETAILER);
        // With BillInfo failing, the hint keeps its default label.
        server.failing.put("BillInfo", 500);
        Prepaid_Recharges water = PrepaidRechargeTest.open("WATER");
        PrepaidRechargeTest.chooseOperator(water, 1);
        answered("BillInfo");
        assertEquals("Water Number", ((EditText) water.findViewById(R.id.phone)).getHint().toString());

        server.failing.remove("BillInfo");
        Prepaid_Recharges broadband = billsOf("BROADBAND", 0, "View Bill Info");
        // With BillFetchinfo failing, the due amount stays empty.
        server.failing.put("BillFetchinfo", 500);
        BillInfoActivity info = viewBill(broadband, "AB4455667");
        answered("BillFetchinfo");
        assertEquals("", text(info, R.id.dueamt));

        // A failed BillPay records no recharge and leaves the wallet at 5000.
        server.failing.put("BillPay", 500);
        pay(broadband, "AB4455667", "999");
        answered("BillPay");
        assertEquals(0, server.store.recharges.size());
        assertEquals(5000, server.store.account(RETAILER).balance, 0);
    }
}
