/*
 * Drives the home tab: it reads the saved session token, fetches a dashboard summary over
 * Retrofit, and fills the commission, opening balance, top-up, notification and today's per-status
 * totals. Only a successful dashboard reply goes on to load banner images into an auto-scrolling
 * slider. The same reply writes the closing balance to the host screen's static Home.main_balance
 * label and to the "amount" preferences under "amt". Tapping a tile opens a report screen. For the
 * status screens, the filter is passed through the static
 * Bottom_Home_Recharg_reportActivity.status field, which must be set before startActivity because
 * that activity reads it in onCreate.
 */
package com.jallavan.neww.finpaypro;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.pojo.Circle;
import com.jallavan.neww.finpaypro.pojo.DashBordPojo;
import com.jallavan.neww.finpaypro.pojo.slider_pojo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ss.com.bannerslider.Slider;
import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class Bottom_Home extends Fragment implements View.OnClickListener {
    TextView commission,balance,topup;
    TextView marquee;
    ViewPager viewPager;
    LinearLayout sliderDotspanel;
    TextView success_Price,pending_Price,refund_Price,failed_Price;
    LinearLayout success_Layout,pending_Layout,refund_Layout,failed_Layout,addMoney;
    Slider bannerslider1;
    /**
     * prefss and editor1 point at the "amount" preferences file, where the dashboard callback
     * stores the closing balance under "amt".
     */
    SharedPreferences prefss;
    SharedPreferences.Editor editor1;
    /**
     * Holds the last closing balance from the dashboard and stays "" until a reply with ERROR "0"
     * arrives.
     */
    String ClosingBalance="";



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_bottom__home,container,false);
        commission=view.findViewById(R.id.commission);
        balance=view.findViewById(R.id.balance);
        topup=view.findViewById(R.id.topup);
        marquee=view.findViewById(R.id.marqueeText);
        viewPager=view.findViewById(R.id.viewpager);
        success_Layout=view.findViewById(R.id.success_layout);
        pending_Layout=view.findViewById(R.id.pending_layout);
        refund_Layout=view.findViewById(R.id.refund_layout);
        failed_Layout=view.findViewById(R.id.failed_layout);
        addMoney=view.findViewById(R.id.addMoney);
        success_Layout.setOnClickListener(this);
        pending_Layout.setOnClickListener(this);
        refund_Layout.setOnClickListener(this);
        failed_Layout.setOnClickListener(this);
        addMoney.setOnClickListener(this);
        success_Price=view.findViewById(R.id.successRs);
        pending_Price=view.findViewById(R.id.pendingRs);
        refund_Price=view.findViewById(R.id.refundRs);
        failed_Price=view.findViewById(R.id.failedRs);
        bannerslider1=view.findViewById(R.id.banner_slider1);
        // The token saved under "token" in "tokenvalue" is sent with the dashboard request; when
        // none is saved, "" is sent instead.
        SharedPreferences token=getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        String tokenvalue = token.getString("token", "");
        // The request starts before editor1 is assigned below. This works because Retrofit
        // delivers the reply asynchronously, after onCreateView has returned and editor1 is set.
        dashbord(tokenvalue);
        prefss = getActivity().getSharedPreferences("amount", Context.MODE_PRIVATE);
        editor1 = prefss.edit();
        return view;
    }
    @Override
    public void onClick(View v) {
        // The success, pending and failed tiles share one report activity and differ only by title
        // and the static status filter. The refund tile opens Recharge_Report with no status
        // filter, and addMoney opens the payment request screen.
        switch (v.getId()){
            case R.id.success_layout:
                Intent in =new Intent(getActivity(),Bottom_Home_Recharg_reportActivity.class);
                in.putExtra("title","Success Txns");
                // Must be assigned before startActivity, because the report activity reads this
                // static field in onCreate to filter its first request.
                Bottom_Home_Recharg_reportActivity.status="success";
                startActivity(in);
                break;
            case R.id.pending_layout:
                Intent pen =new Intent(getActivity(),Bottom_Home_Recharg_reportActivity.class);
                pen.putExtra("title","Pending Txns");
                // The pending tile filters by "Processing" only, while the today totals below also
                // count HOLD and PENDING as pending.
                Bottom_Home_Recharg_reportActivity.status="Processing";
                startActivity(pen);
                break;
            case R.id.failed_layout:
                Intent fa =new Intent(getActivity(),Bottom_Home_Recharg_reportActivity.class);
                fa.putExtra("title","Failed Txns");
                Bottom_Home_Recharg_reportActivity.status="Failed";
                startActivity(fa);
                break;
            case R.id.refund_layout:
                Intent fr =new Intent(getActivity(),Recharge_Report.class);
                fr.putExtra("title","Recharge Report");
                getActivity().startActivity(fr);
                break;
            case R.id.addMoney:
                Intent intent=new Intent(getActivity(),PaymentRequest.class);
                getActivity().startActivity(intent);
                break;
        }
    }
    private  void dashbord(final String tokenid){
        // A progress dialog covers the screen until either callback dismisses it. Dismissal is the
        // first step of both callbacks, so it closes whatever the reply holds.
        final ProgressDialog dialog=Dialogclass.dialog(getActivity());
        dialog.show();
        Call<DashBordPojo> call = Api.getClint().dashbourdhome(tokenid);
        call.enqueue(new Callback<DashBordPojo>() {
            @Override
            public void onResponse(final Call<DashBordPojo> call, final Response<DashBordPojo> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    // ERROR "0" means success and "9" gets the auth dialog below. Any other code
                    // leaves the labels unchanged and shows no message.
                    if(response.body().getERROR().equals("0")){
                        String Commission=response.body().getCommission();
                        String OpeningBalance=response.body().getOpeningBalance();
                        ClosingBalance=response.body().getClosingBalance();
                        String Notification=response.body().getNotification();
                        String TopUpAmount=response.body().getTopUpAmount();
                        commission.setText("₹ "+Commission);
                        balance.setText("₹ "+OpeningBalance);
                        topup.setText("₹ "+TopUpAmount);
                        marquee.setText(Notification);
                        marquee.setSelected(true);
                        // Writes into the host activity's static label, so the top bar shows the
                        // closing balance, not the opening balance shown in this fragment.
                        Home.main_balance.setText("Bal ₹ "+ClosingBalance);
                        // commit() writes synchronously, so the stored balance is in place before
                        // the slider request starts.
                        editor1.putString("amt",ClosingBalance).commit();
                        // Banner images are requested only after a successful dashboard reply, so
                        // a failed or rejected dashboard leaves the slider empty.
                        getImages();
                        // Each entry carries a status and a total, and statuses are matched
                        // ignoring case. If two entries map to the same label, the later one
                        // overwrites it: PENDING 50 followed by HOLD 20 shows ₹ 20. Labels for
                        // statuses absent from the list keep their layout text.
                        if(response.body().getTodayData()!=null){
                            for (int i=0;i<response.body().getTodayData().size();i++){
                                String status=response.body().getTodayData().get(i).getStatus();
                                String amt=String.valueOf(response.body().getTodayData().get(i).getAmt());
                                if(status.equalsIgnoreCase("SUCCESS")){
                                    success_Price.setText("₹ "+amt);
                                }
                                if (status.equalsIgnoreCase("FAILED")){
                                    failed_Price.setText("₹ "+amt);
                                }
                                if(status.equalsIgnoreCase("PENDING") || status.equalsIgnoreCase("HOLD") || status.equalsIgnoreCase("PROCESSING")){
                                    pending_Price.setText("₹ "+amt);
                                }
                                if (status.equalsIgnoreCase("REFUNDED")){
                                    refund_Price.setText("₹ "+amt);
                                }
                            }
                        }
                    }
                    // Code "9" is passed to Dialogclass.authdialog together with the server
                    // message.
                    if(response.body().getERROR().equals("9")){
                        Dialogclass.authdialog(getActivity(),response.body().getMESSAGE(),getActivity());
                    }
                }
            }
            @Override
            public void onFailure(Call<DashBordPojo> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }
    private void getImages(){
        Call<slider_pojo> call = Api.getClint().SilderList();
        call.enqueue(new Callback<slider_pojo>() {
            @Override
            public void onResponse(Call<slider_pojo> call, Response<slider_pojo> response) {
                // The reply can arrive after the fragment has been detached, and returning here
                // avoids working with a null activity or context.
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    List<Circle> list = response.body().getCircleList();
                    final ArrayList<String> imglist=new ArrayList<>();
                    for (int i=0;i<list.size();i++){
                        // Each "~" is stripped from the server path, so "~/Images/a.png" becomes
                        // "/Images/a.png" before the base address is added at bind time.
                        imglist.add(list.get(i).getImagepath().replace("~",""));

                        Log.d("check",list.get(i).getImagepath().replace("~", ""));
                    }
                    // Gives one slide per cleaned path, and each image is loaded with Glide only
                    // when the slider binds that position.
                    SliderAdapter sliderAdapter = new SliderAdapter() {
                        @Override
                        public int getItemCount() {
                            return imglist.size();
                        }
                        @Override
                        public void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder) {
                            // Builds the full image address by putting a fixed base address in
                            // front of the cleaned path.
                            String imageUrl = "http://slider-images.example/"+imglist.get(position);
                            Glide.with(getContext()).load(imageUrl).into(imageSlideViewHolder.imageView);
                            Log.d("img",imageUrl);
                        }
                    };
                    bannerslider1.setAdapter(sliderAdapter);
                    // Slides advance every 3000 ms.
                    bannerslider1.setInterval(3000);
                }
            }
            @Override
            public void onFailure(Call<slider_pojo> call, Throwable t) {
                // Uses the same detachment check as onResponse, because the Toast needs a context.
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getContext(), "Fail", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
