package com.jallavan.neww.finpaypro;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Helpers for the wallet screens: their SweetAlert dialogs and RecyclerView rows. */
public abstract class WalletTestBase extends AppTestBase {

    /** The SweetAlert dialog shown last, once one with the given title shows. */
    protected static SweetAlertDialog sweetAlert(String title) {
        // The title check keeps an older SweetAlert, still the latest dialog, from being taken for
        // the one asked for.
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof SweetAlertDialog && dialog.isShowing()
                    && title.equals(((SweetAlertDialog) dialog).getTitleText());
        });
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses the confirm button of the SweetAlert dialog with the given title. */
    protected static void confirm(String title) {
        sweetAlert(title).findViewById(R.id.confirm_button).performClick();
    }

    /** The number of rows once the list has an adapter. */
    protected static int rows(RecyclerView list) {
        // The adapter stays null until the screen sets one, so the count is read only after this
        // wait.
        waitFor(() -> list.getAdapter() != null);
        return list.getAdapter().getItemCount();
    }
}
