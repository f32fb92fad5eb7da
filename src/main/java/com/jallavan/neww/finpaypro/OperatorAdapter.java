/*
 * Shows operators as icon-and-name cells and, when one is tapped, pushes the chosen operator's id
 * and name into static fields of many screens, updates the recharge screen's selector and closes
 * its dialog. Shared state passes through public static fields. The caller must set title to the
 * service category and assign phone, customernumber, bplan, roffer and the layout fields before
 * any tap, because the click handler uses them directly. For the bill categories, a tap also
 * requests the operator's bill parameters. billinfodata then sets the phone field's hint and
 * maximum length, publishes payment mode and channel to Prepaid_Recharges, and saves the length
 * limits in the "max_min" preferences.
 */
package com.jallavan.neww.finpaypro;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jallavan.neww.finpaypro.model.Opretermenu;
import com.jallavan.neww.finpaypro.pojo.BillInfoPojo;
import com.bumptech.glide.Glide;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OperatorAdapter extends RecyclerView.Adapter<OperatorAdapter.MyViewHolder> {

    /**
     * The Operators constructor fills operatorsActivity and the Prepaid_Recharges constructor
     * fills activity. The click handler and billinfodata use activity for Glide, preferences,
     * dialogs and back navigation.
     */
    Context operatorsActivity;
    Prepaid_Recharges activity;
    /**
     * Set from the bill info response and copied into Prepaid_Recharges at the same time.
     */
    public static String paychannel;
    public static String paymode;
    public static Bitmap bitmap;
    public static String modevalue;
    private List<Opretermenu> opretermenus;
    public static Button bplan, roffer;
    /**
     * Both hold the values parsed from the last parameter of the latest bill info response.
     */
    public int maxlength, minlenghth;
    /**
     * Compared case-insensitively against ELECTRICITY, Gas, Landline, BROADBAND and WATER; any
     * other value skips the bill request.
     */
    public static String title = "";
    public static String placeholdername = "";
    public static LinearLayout layout_Op1, layout_Op2,customnumberdata;

    public static EditText phone;
    public static EditText customernumber;
    /**
     * One field shared by all rows: when a row's image value is null, Glide loads whatever URL an
     * earlier row left here, or null if none has been built yet.
     */
    String picurl;


    public OperatorAdapter(Operators applicationContext, List<Opretermenu> opretermenus) {
        this.operatorsActivity = applicationContext;
        this.opretermenus = opretermenus;
    }

    public OperatorAdapter(Prepaid_Recharges applicationContext, List<Opretermenu> opretermenus) {
        this.activity = applicationContext;
        this.opretermenus = opretermenus;

    }

    @Override
    public OperatorAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.spin_item, viewGroup, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OperatorAdapter.MyViewHolder myViewHolder, int i) {

        final Opretermenu opdata = opretermenus.get(i);

        // A one-element array lets the anonymous click listener below reuse and reassign the
        // value, since captured locals must be effectively final.
        final String imgurl[] = {String.valueOf(opdata.getImage())};

        myViewHolder.textView.setText(opdata.getName());
        if (imgurl[0] != null) {

            // Removes every '~' before the path is prefixed with the image host, so "~/img/op.png"
            // becomes "/img/op.png".
            imgurl[0] = imgurl[0].replace("~", "");
            picurl = "http://images.panel.example".concat(imgurl[0]);
            Glide.with(myViewHolder.itemView.getContext()).load(picurl).into(myViewHolder.imageView);
        } else {
            Glide.with(myViewHolder.itemView.getContext()).load(picurl).into(myViewHolder.imageView);
        }
        // Rebound on every bind, so the listener always captures this row's opdata, even when the
        // holder is recycled.
        myViewHolder.alldata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (imgurl[0] != null) {

                    // The path was already stripped during binding, and replace finds nothing on a
                    // second pass, so the URL comes out the same.
                    imgurl[0] = imgurl[0].replace("~", "");
                    picurl = "http://images.panel.example".concat(imgurl[0]);
                    // Shows the chosen operator's icon on the recharge screen's static image view.
                    Glide.with(activity).load(picurl).into(Prepaid_Recharges.op_img);
                } else {
                    Glide.with(activity).load(picurl).into(Prepaid_Recharges.op_img);

                }

                // Each target screen reads its own static copy, so all of them see whichever
                // operator was tapped last.
                Prepaid_Recharges.opretorcode = opdata.getId();
                BrowserFrag.opretorcode = opdata.getId();
                BrowserFrag.opnam = opdata.getName();
                BrowserOffer_frgmnet.opretorcode = opdata.getId();
                BrowserOffer_frgmnet.opnam = opdata.getName();
                SelectTopup.opretorcode = opdata.getId();
                SelectTopup.opnam = opdata.getName();
                SelectthreeGFourG.opretorcode = opdata.getId();
                SelectthreeGFourG.opnam = opdata.getName();
                SelectRateCutter.opretorcode = opdata.getId();
                SelectRateCutter.opnam = opdata.getName();
                RofferActivity.opretorcode = opdata.getId();
                RofferActivity.opnam = opdata.getName();
                // RofferActivity receives the raw image value, still containing any '~'.
                RofferActivity.image = opdata.getImage();
                SelectSms.opretorcode = opdata.getId();
                SelectSms.opnam = opdata.getName();
                SelectRomaing.opretorcode = opdata.getId();
                SelectRomaing.opnam = opdata.getName();
                SelectCombo.opretorcode = opdata.getId();
                SelectCombo.opnam = opdata.getName();
                SelectFRC.opretorcode = opdata.getId();
                SelectFRC.opnam = opdata.getName();
                DthActivity.opretorcode = opdata.getId();

                BillInfoActivity.opretorcode = opdata.getId();

                // Each bill category sends the saved token (empty string if absent) and the
                // operator id, then shows the customer-number views. BROADBAND alone sets the
                // roffer text without making the button visible.
                if (title.equalsIgnoreCase("ELECTRICITY")) {
                    SharedPreferences prefss = activity.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                    billinfodata(prefss.getString("token", ""), opdata.getId());
                    customernumber.setVisibility(View.VISIBLE);
                    customnumberdata.setVisibility(View.VISIBLE);
                    layout_Op1.setVisibility(View.VISIBLE);
                    layout_Op2.setVisibility(View.VISIBLE);
                    roffer.setVisibility(View.VISIBLE);
                    roffer.setText("View Bill");

                } else if (title.equalsIgnoreCase("Gas")) {
                    SharedPreferences prefss = activity.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                    billinfodata(prefss.getString("token", ""), opdata.getId());
                    customernumber.setVisibility(View.VISIBLE);
                    customnumberdata.setVisibility(View.VISIBLE);
                    roffer.setVisibility(View.VISIBLE);
                    layout_Op2.setVisibility(View.VISIBLE);
                    roffer.setText("View Bill");
                    layout_Op1.setVisibility(View.VISIBLE);

                } else if (title.equalsIgnoreCase("Landline")) {
                    SharedPreferences prefss = activity.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                    billinfodata(prefss.getString("token", ""), opdata.getId());
                    customernumber.setVisibility(View.VISIBLE);
                    customnumberdata.setVisibility(View.VISIBLE);
                    roffer.setVisibility(View.VISIBLE);
                    layout_Op2.setVisibility(View.VISIBLE);
                    // Landline labels the button "View Bill Info", while the other categories use
                    // "View Bill" until a response with bill_fetch "1" replaces it.
                    roffer.setText("View Bill Info");
                    layout_Op1.setVisibility(View.VISIBLE);
                } else if (title.equalsIgnoreCase("BROADBAND")) {
                    SharedPreferences prefss = activity.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                    billinfodata(prefss.getString("token", ""), opdata.getId());
                    customernumber.setVisibility(View.VISIBLE);
                    customnumberdata.setVisibility(View.VISIBLE);
                    layout_Op2.setVisibility(View.VISIBLE);
                    roffer.setText("View Bill");
                    layout_Op1.setVisibility(View.VISIBLE);
                } else if (title.equalsIgnoreCase("WATER")) {
                    SharedPreferences prefss = activity.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                    billinfodata(prefss.getString("token", ""), opdata.getId());
                    customernumber.setVisibility(View.VISIBLE);
                    customnumberdata.setVisibility(View.VISIBLE);
                    roffer.setVisibility(View.VISIBLE);
                    layout_Op2.setVisibility(View.VISIBLE);
                    roffer.setText("View Bill");
                    layout_Op1.setVisibility(View.VISIBLE);
                }
                // Runs for every category, so even non-bill taps update the selector text and
                // dismiss the dialog Prepaid_Recharges is showing.
                Prepaid_Recharges.selectop.setText(opdata.getName());
                Prepaid_Recharges.alertDialog.dismiss();
            }
        });

    }

    @Override
    public int getItemCount() {
        return opretermenus.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textView;
        LinearLayout alldata;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.spinimg);
            textView = (TextView) itemView.findViewById(R.id.spintxt);
            alldata = (LinearLayout) itemView.findViewById(R.id.alldata);

        }
    }

    /**
     * The progress dialog is dismissed in both callbacks. The UI changes happen asynchronously,
     * after the click handler has already closed the operator dialog.
     */
    private void billinfodata(String tokenid, String opcode) {
        final ProgressDialog progressDialog = Dialogclass.dialog(activity);
        progressDialog.show();
        Call<BillInfoPojo> call = Api.getClint().biilinfodata(tokenid, opcode);
        call.enqueue(new Callback<BillInfoPojo>() {

            @Override
            public void onResponse(Call<BillInfoPojo> call, Response<BillInfoPojo> response) {
                progressDialog.dismiss();
                // A null body, as with a non-2xx status, is ignored after the progress dialog
                // closes.
                if (response.body() != null) {

                    if (response.body().getERROR().equals("0")) {

                        String billFetch = response.body().getBillInfo().getBill_fetch();

                        // Each parameter overwrites the placeholder and lengths, so two parameters
                        // leave only the second one's values. With an empty list, the earlier
                        // values stay in place. Integer.parseInt throws NumberFormatException on
                        // non-numeric lengths.
                        for (int i = 0; i < response.body().getBillInfo().getParameter().size(); i++) {

                            placeholdername = response.body().getBillInfo().getParameter().get(i).getPlaceholdername();
                            maxlength = Integer.parseInt(response.body().getBillInfo().getParameter().get(i).getMaxlength());
                            minlenghth = Integer.parseInt(response.body().getBillInfo().getParameter().get(i).getMinlength());
                            Prepaid_Recharges.placeholdername = placeholdername;
                            Prepaid_Recharges.maxlength = maxlength;
                            Prepaid_Recharges.minlenghth = minlenghth;

                            SharedPreferences maxMinPrefs = activity.getSharedPreferences("max_min", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = maxMinPrefs.edit();

                            editor.putInt("maxlenth",maxlength);
                            editor.putInt("minlength",minlenghth);
                            // commit writes synchronously and runs once per parameter, so the file
                            // ends with the last parameter's limits.
                            editor.commit();
                        }
                        paymode = response.body().getBillInfo().getPayment_mode();
                        Prepaid_Recharges.paymode = paymode;
                        paychannel = response.body().getBillInfo().getPayment_channel();
                        Prepaid_Recharges.paychannel = paychannel;

                        // With bill_fetch "1", the button is forced visible as "View Bill Info".
                        // Otherwise the label chosen in the click handler stays.
                        if (billFetch.equalsIgnoreCase("1")) {
                            roffer.setVisibility(View.VISIBLE);
                            roffer.setText("View Bill Info");
                        }

                        // The bill plan button is hidden and the phone field's drawables are
                        // cleared.
                        phone.setHint(placeholdername);
                        bplan.setVisibility(View.GONE);
                        int maxLengthofEditText = maxlength;
                        phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        // setFilters replaces any existing filters. With maxlength 10, input stops
                        // at 10 characters; with 0, no text can be entered.
                        phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLengthofEditText)});

                    } else if (response.body().getERROR().equals("9")){
                        Dialogclass.authdialog(activity,response.body().getMESSAGE(),activity);

                    } else if (response.body().getERROR().equals("1")) {
                        // Code "1" shows a warning dialog whose OK button closes it and then
                        // navigates back out of the activity.
                        SweetAlertDialog pDialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(response.body().getMESSAGE());
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        // The button is looked up by the library's confirm_button id after show(),
                        // when the dialog's views exist, and its background is replaced with the
                        // app's shape.
                        Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pDialog.dismiss();
                                activity.onBackPressed();
                            }
                        });

                    } else {

                        Toast.makeText(activity, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BillInfoPojo> call, Throwable t) {
                // A failed request only removes the progress dialog; the user sees no message.
                progressDialog.dismiss();

            }
        });
    }
}
