/*
 * Robolectric tests of the recharge screen for prepaid, postpaid and DTH, run against the retailer
 * account, whose store balance starts at 5000 as the assertions show. Each test opens the screen
 * the way the tiles do, types number and amount, presses Proceed and confirms the AlertDialog,
 * then reads the SweetAlert status. It then checks the recharges the store recorded and the
 * retailer's balance. Prepaid finds the operator from the typed number; postpaid and DTH take it
 * from the operator list. The screen keeps its choices in statics, so open resets them before
 * every build.
 */
package com.jallavan.neww.finpaypro;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jallavan.neww.finpaypro.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrepaidRechargeTest extends AppTestBase {

    /** Opens the recharge screen as the recharge tiles do: the title in both statics, nothing chosen yet. */
    static Prepaid_Recharges open(String title) {
        // Both classes read the title from their own static, so both are set before the activity
        // is built.
        Prepaid_Recharges.title = title;
        OperatorAdapter.title = title;
        // Statics outlive an activity. Without this reset, an operator, number or amount from an
        // earlier screen or test would carry into this one.
        Prepaid_Recharges.opname = "";
        Prepaid_Recharges.opsatuss = "";
        Prepaid_Recharges.mobiledata = "";
        Prepaid_Recharges.ammount = "";
        Prepaid_Recharges.stateCode = "0";
        Prepaid_Recharges.spinnerPosition = 0;
        return Robolectric.buildActivity(Prepaid_Recharges.class).setup().get();
    }

    static void type(Prepaid_Recharges activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Presses Proceed and confirms; returns what the confirmation asked. */
    static String proceed(Prepaid_Recharges activity) {
        // The click brings up a confirmation AlertDialog. Its message is read first; then the
        // positive button sends the recharge.
        activity.findViewById(R.id.swipe_button).performClick();
        String question = alertMessage();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return question;
    }

    /** The title of the status dialog (SweetAlertDialog) once it shows. */
    static String status() {
        // Waiting on the type passes over the confirmation AlertDialog, which stays the latest
        // dialog until the status appears.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_text)).getText().toString();
    }

    /** Picks an operator from the operator list dialog. */
    static void chooseOperator(Prepaid_Recharges activity, int position) {
        // Clicking the operator field opens the list. The activity keeps that list's RecyclerView
        // in transactio_rep_recyclerView.
        activity.findViewById(R.id.slectopretor).performClick();
        RecyclerView list = activity.transactio_rep_recyclerView;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // Measuring and laying out makes the RecyclerView bind its rows; otherwise
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void prepaidRechargeFindsTheOperatorDebitsTheWalletAndIsRecorded() {
        loginAs(RETAILER);
        // The balance label is read from the "amount" preferences, not from the server, so the
        // value is stored here before the screen opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("amount", Context.MODE_PRIVATE).edit().putString("amt", "5000").commit();
        Prepaid_Recharges activity = open("PREPAID");
        assertEquals("Bal ₹ 5000", ((TextView) activity.findViewById(R.id.main_balance)).getText().toString());
        Spinner spinner = activity.findViewById(R.id.prepaid_spinner1);
        // This spinner is filled by a request, so all seven entries are waited for before anything
        // is typed.
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 7);

        type(activity, R.id.phone, "7000012345");
        // Typing the number makes the screen look up its operator, and the result lands in the
        // static opname.
        waitFor(() -> "Jio".equals(Prepaid_Recharges.opname));
        type(activity, R.id.amount, "199");
        assertEquals("Are you sure you want recharge of ₹199 at this No. 7000012345?", proceed(activity));

        String status = status();
        assertEquals(1, server.store.recharges.size());
        Store.Recharge recharge = server.store.recharges.get(0);
        assertEquals("Recharge of ₹199 to 7000012345 is successful. Txn ID " + recharge.txnid, status);
        // 5000 - 199 = 4801. The third argument is the allowed delta for the double compare.
        assertEquals(4801, server.store.account(RETAILER).balance, 0);
        // The record joins the retailer as sender, the typed number, the operator code and name
        // found for it, the service title, circle MU, the status and the amount.
        assertEquals(RETAILER + " 7000012345 23 Jio PREPAID MU Success 199.0",
                recharge.mobile + " " + recharge.number + " " + recharge.operatorCode + " " + recharge.operatorName + " "
                        + recharge.service + " " + recharge.circle + " " + recharge.status + " " + recharge.amount);
    }

    @Test
    public void postpaidAndDthRechargeTheOperatorChosenFromTheList() {
        loginAs(RETAILER);
        Prepaid_Recharges postpaid = open("POSTPAID");
        chooseOperator(postpaid, 1);
        assertEquals("Jio Postpaid", ((TextView) postpaid.findViewById(R.id.selectop)).getText().toString());
        type(postpaid, R.id.phone, "7000012345");
        type(postpaid, R.id.amount, "450");
        proceed(postpaid);
        status();

        Prepaid_Recharges dth = open("DTH");
        chooseOperator(dth, 0);
        type(dth, R.id.phone, "1234567890");
        type(dth, R.id.amount, "300");
        proceed(dth);
        waitFor(() -> server.store.recharges.size() == 2);

        // Postpaid used list position 1 with circle MU. DTH records an empty circle, which leaves
        // two spaces between DTH and 300.0.
        assertEquals("32 POSTPAID MU 450.0", describe(server.store.recharges.get(0)));
        assertEquals("41 DTH  300.0", describe(server.store.recharges.get(1)));
        // Both recharges were debited: 5000 - 450 - 300 = 4250.
        assertEquals(5000 - 450 - 300, server.store.account(RETAILER).balance, 0);
    }

    private static String describe(Store.Recharge recharge) {
        return recharge.operatorCode + " " + recharge.service + " " + recharge.circle + " " + recharge.amount;
    }

    @Test
    public void anEmptyNumberOrNoOperatorIsAskedForAndAnAmountOverTheBalanceFails() {
        loginAs(RETAILER);
        Prepaid_Recharges empty = open("PREPAID");
        // With no number typed, opname turns to "Select Operator". The wait ties the check below
        // to that state.
        waitFor(() -> "Select Operator".equals(Prepaid_Recharges.opname));
        type(empty, R.id.amount, "10");
        empty.findViewById(R.id.swipe_button).performClick();
        assertEquals("please enter your valid Mobile number!", snackbar(empty));

        Prepaid_Recharges unknown = open("POSTPAID");
        type(unknown, R.id.phone, "7000012345");
        type(unknown, R.id.amount, "10");
        unknown.findViewById(R.id.swipe_button).performClick();
        // No operator was picked from the list, so the number passes but the operator check stops
        // the recharge.
        assertEquals("please select operator", snackbar(unknown));

        Prepaid_Recharges tooMuch = open("POSTPAID");
        chooseOperator(tooMuch, 0);
        type(tooMuch, R.id.phone, "9876512345");
        type(tooMuch, R.id.amount, "6000");
        // 6000 is more than the 5000 balance. The confirmation still goes through, the server
        // refuses with a toast, and neither the store nor the balance changes.
        proceed(tooMuch);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Recharge failed: insufficient wallet balance", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.recharges.size());
        assertEquals(5000, server.store.account(RETAILER).balance, 0);
    }

    @Test
    public void failedAnswersLeaveTheScreenAndTheWalletAsTheyWere() {
        loginAs(RETAILER);
        server.failing.put("Operator", 500);
        Prepaid_Recharges postpaid = open("POSTPAID");
        answered("Operator");
        // With the Operator list failing, the postpaid list never gets an adapter.
        assertNull(postpaid.transactio_rep_recyclerView.getAdapter());

        server.failing.remove("Operator");
        Prepaid_Recharges dth = open("DTH");
        chooseOperator(dth, 0);
        type(dth, R.id.phone, "1234567890");
        type(dth, R.id.amount, "300");
        // The failure is set only after the DTH operator list has loaded, so only the recharge
        // call fails.
        server.failing.put("RechargeCall", 500);
        proceed(dth);
        answered("RechargeCall");
        assertEquals(0, server.store.recharges.size());
        assertEquals(5000, server.store.account(RETAILER).balance, 0);
    }

    @Test
    public void aPickedContactWithoutANumberLeavesTheNumberEmpty() {
        loginAs(RETAILER);
        Prepaid_Recharges activity = open("PREPAID");
        // The contact query for id 7 answers with that id. The phone query answers with the
        // Phone.NUMBER column ("data1") but no rows.
        Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
        RoboCursor found = new RoboCursor();
        found.setColumnNames(java.util.Collections.singletonList(ContactsContract.Contacts._ID));
        found.setResults(new Object[][]{{"7"}});
        RoboCursor noNumber = new RoboCursor();
        noNumber.setColumnNames(java.util.Collections.singletonList("data1"));
        noNumber.setResults(new Object[0][]);
        shadowOf(activity.getContentResolver()).setCursor(contact, found);
        shadowOf(activity.getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, noNumber);

        // Hands the contact URI to onActivityResult directly, with request code 1 and RESULT_OK.
        // With no phone row, the number field stays empty.
        activity.onActivityResult(1, Prepaid_Recharges.RESULT_OK, new Intent().setData(contact));
        assertEquals("", ((EditText) activity.findViewById(R.id.phone)).getText().toString());
    }
}
