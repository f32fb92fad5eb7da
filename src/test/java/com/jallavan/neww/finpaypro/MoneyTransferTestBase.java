package com.jallavan.neww.finpaypro;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/** The money transfer screens' dialogs: the app's own ones, SweetAlert results and Snackbar messages. */
public abstract class MoneyTransferTestBase extends AppTestBase {
    public static final String REMITTER = "9812345670", REMITTER_ID = "R1001", BENEFICIARY_ID = "B2001";

    /** The latest dialog, once it shows and holds the view. */
    protected static Dialog dialogWith(int id) {
        // Waiting for the view id rather than for any showing dialog skips whatever other dialog
        // is latest before the wanted one comes up.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Presses OK on the SweetAlert result dialog once it shows; returns its title. */
    protected static String confirmResult() {
        // Only a SweetAlertDialog counts, so a dialog shown earlier on the same screen is passed
        // over.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title is read before the click, since confirming may close or change the dialog.
        String title = ((TextView) dialog.findViewById(R.id.title_text)).getText().toString();
        dialog.findViewById(R.id.confirm_button).performClick();
        return title;
    }

    /** Picks a bank in the screen's searchable bank spinner once the bank list has arrived. */
    protected static void pickBank(Activity activity, int index) {
        Spinner spinner = activity.findViewById(R.id.ben_spinner);
        // The adapter is set only when the bank list has arrived; clicking sooner would offer
        // nothing to pick.
        waitFor(() -> spinner.getAdapter() != null);
        spinner.performClick();
        // The searchable spinner shows its choices in an AlertDialog, so the item is clicked
        // there.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }
}
