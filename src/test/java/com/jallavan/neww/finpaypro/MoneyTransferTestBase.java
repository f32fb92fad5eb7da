package com.jallavan.neww.finpaypro;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/** Part G's dialogs: the app's own ones, SweetAlert results and Snackbar messages. */
public abstract class MoneyTransferTestBase extends AppTestBase {
    public static final String REMITTER = "9812345670", REMITTER_ID = "R1001", BENEFICIARY_ID = "B2001";

    /** The latest dialog, once it shows and holds the view. */
    protected static Dialog dialogWith(int id) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Presses OK on the SweetAlert result dialog once it shows; returns its title. */
    protected static String confirmResult() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        String title = ((TextView) dialog.findViewById(R.id.title_text)).getText().toString();
        dialog.findViewById(R.id.confirm_button).performClick();
        return title;
    }

    protected static String snackbar(Activity activity) {
        waitFor(() -> activity.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
        return ((TextView) activity.getWindow().getDecorView().findViewById(R.id.snackbar_text)).getText().toString();
    }

    /** Picks a bank in the screen's searchable bank spinner once the bank list has arrived. */
    protected static void pickBank(Activity activity, int index) {
        Spinner spinner = activity.findViewById(R.id.ben_spinner);
        waitFor(() -> spinner.getAdapter() != null);
        spinner.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    /** The list's row at the position once the list has arrived; null past its end. */
    protected static View row(RecyclerView recycler, int position) {
        waitFor(() -> recycler.getAdapter() != null);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 5000);
        return position < recycler.getAdapter().getItemCount() ? recycler.findViewHolderForAdapterPosition(position).itemView : null;
    }
}
