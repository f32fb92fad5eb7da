/*
 * Provides the same pair of static helpers as Dialogclass, a progress dialog and a logout dialog,
 * differing only in what the logout button does. Here the button clears the "User_Detail"
 * preferences instead of "tokenvalue". It uses activity rather than the passed context for storage
 * and navigation, and it dismisses the dialog before starting LoginActivity.
 */
package com.jallavan.neww.finpaypro;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class Dilog {

    /**
     * Returned unshown, so the caller shows and dismisses it; back presses and outside taps are
     * ignored.
     */
    public static ProgressDialog dialog(Context applicationContext) {

        ProgressDialog dialog = new ProgressDialog(applicationContext);
        dialog.setCancelable(false);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Returns the dialog already shown at full width and wrapped height; its button is the only
     * exit.
     */
    public static Dialog authdialog(final Context applicationContext, String msg, final Activity activity) {

        Dialog dialog1 = new Dialog(applicationContext);
        dialog1.setContentView(R.layout.auth_error);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setCancelable(false);
        TextView mess = dialog1.findViewById(R.id.error);
        Button ok = dialog1.findViewById(R.id.error_button);
        mess.setText(msg);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences sharedPreferences = activity.getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.apply();
                editor.commit();

                SharedPreferences loginStore = activity.getSharedPreferences("login_store", Context.MODE_PRIVATE);
                SharedPreferences.Editor loginStoreEditor = loginStore.edit();
                loginStoreEditor.putString("value", "logout_success");
                loginStoreEditor.commit();


                // Dismissed before the activity is finished so the dialog window does not outlive
                // the activity it belongs to.
                dialog1.dismiss();
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();


            }
        });
        dialog1.show();
        dialog1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);

        return dialog1;
    }
}
