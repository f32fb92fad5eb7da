/*
 * Fetches mobile recharge plans for one state and operator from a remote service and shows them as
 * eight tabs, one per plan category. onCreate starts a request through browserPlan behind a
 * progress dialog, then two seconds later sets loadStage to 1 and requests again without one. Each
 * response carrying plan data copies the eight category lists into fields, and setupViewPager
 * packs them into one Bundle that ViewPagerAdapter hands to every tab fragment, which picks out
 * its own list by key. The tab strip is then bound to the pager, so tab titles come from the
 * adapter.
 */
package com.jallavan.neww.finpaypro;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.pojo.COMBO;
import com.jallavan.neww.finpaypro.pojo.FRC;
import com.jallavan.neww.finpaypro.pojo.FULLTT;
import com.jallavan.neww.finpaypro.pojo.PojoBrowser;
import com.jallavan.neww.finpaypro.pojo.RATECUTTER;
import com.jallavan.neww.finpaypro.pojo.RDATA;
import com.jallavan.neww.finpaypro.pojo.Romaing;
import com.jallavan.neww.finpaypro.pojo.SM;
import com.jallavan.neww.finpaypro.pojo.TOPUP;
import com.jallavan.neww.finpaypro.pojo._3G4G;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrowserFrag extends AppCompatActivity {
    /**
     * Sent as the first two arguments of every plan request in browserPlan.
     */
    public static  String id = "YOUR_API_ID";
    public static  String pass = "YOUR_API_PASSWORD";

    ViewPager viewPager;
    TabLayout tab;
    /**
     * 0 while the first request runs behind the progress dialog; the delayed task sets it to 1 so
     * later responses neither show nor dismiss a dialog.
     */
    int loadStage=0;
    ProgressDialog dialog;
    /**
     * Read at request time as the operator argument, so it must hold its value before browserPlan
     * runs.
     */
    public static String opretorcode = "";
    public static String opnam = "";
    ArrayList<FULLTT> fulltts;
    ArrayList<TOPUP> topups;
    ArrayList<_3G4G> threeGFourGs;
    ArrayList<RATECUTTER> ratecutters;
    ArrayList<SM> sms;
    ArrayList<Romaing> romaings;
    ArrayList<COMBO> combos;
    ArrayList<FRC> frcs;
    Bundle bundle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_frag);

        viewPager = (ViewPager) findViewById(R.id.viewpviewp);
        tab = (TabLayout) findViewById(R.id.tabtab);
        bundle = new Bundle();
        browserPlan();
        Handler handler = new Handler();
        // After 2000 ms the first dialog is dismissed whether or not its response has arrived, and
        // a second request goes out; if both return plan data the pager is built twice, the second
        // time with a fresh adapter.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadStage = 1;
                dialog.dismiss();
                browserPlan();
            }
        }, 2000);

    }


    private void setupViewPager(ViewPager viewPager) {

        // Keys must match what each tab fragment reads, e.g. BrowserOffer_frgmnet reads "fulltts".
        bundle.putSerializable("fulltts", fulltts);
        bundle.putSerializable("topups", topups);
        bundle.putSerializable("gg", threeGFourGs);
        bundle.putSerializable("ratecutters", ratecutters);
        bundle.putSerializable("sms", sms);
        bundle.putSerializable("romaings", romaings);
        bundle.putSerializable("combos", combos);
        bundle.putSerializable("frcs", frcs);



        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(),bundle);
        // Insertion order fixes tab position: position 0 is Full Topup, position 7 is FRC, with
        // titles kept parallel to fragments.
        adapter.addFragment(new BrowserOffer_frgmnet(), "Full Topup");
        adapter.addFragment(new SelectTopup(), "Topup");
        adapter.addFragment(new SelectthreeGFourG(), "3G/4G");
        adapter.addFragment(new SelectRateCutter(), "Rate Cutter");
        adapter.addFragment(new SelectSms(), "SMS");
        adapter.addFragment(new SelectRomaing(), "Romaing");
        adapter.addFragment(new SelectCombo(), "Combo");
        adapter.addFragment(new SelectFRC(), "FRC");
        viewPager.setAdapter(adapter);
    }

    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        int tabCount;
        Bundle fragmentBundle;

        public ViewPagerAdapter(FragmentManager manager, Bundle fragmentBundle){
            super(manager);
            this.fragmentBundle = fragmentBundle;
        }
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        @Override
        public Fragment getItem(final int position) {
            // Every fragment gets the same Bundle holding all eight lists; the pager calls getItem
            // only when it has no fragment for that position yet.
            fragments.get(position).setArguments(fragmentBundle);
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String Title) {
            fragments.add(fragment);
            titles.add(Title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    private void browserPlan() {
        if (loadStage==0){

            dialog = new ProgressDialog(this);
            dialog.setMessage("Please wait..."); // Setting Message
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        // Sends the state code from Prepaid_Recharges and the operator code; enqueue runs the call
        // in the background and delivers callbacks on the main thread.
        Call<PojoBrowser> rofferCall = Api.getRoffer().browserplan(id, pass, Prepaid_Recharges.stateCode, opretorcode);
        rofferCall.enqueue(new Callback<PojoBrowser>() {
            @Override
            public void onResponse(Call<PojoBrowser> call, Response<PojoBrowser> response) {
                if (loadStage==0){
                    dialog.dismiss();}
                // A non-2xx response falls through silently, with no toast.
                if (response.isSuccessful()) {
                    PojoBrowser roffer = response.body();

                    // ERROR "0" means success; any other code shows the server's MESSAGE instead.
                    if (roffer.getERROR().equals("0")) {

                        RDATA rdata = roffer.getRDATA();
                        // A success without RDATA leaves the previous lists and pager as they
                        // were.
                        if (rdata != null) {
                            fulltts = rdata.getFULLTT();
                            topups = rdata.getTOPUP();
                            threeGFourGs = rdata.get3G4G();
                            ratecutters = rdata.getRATECUTTER();
                            sms = rdata.getSMS();
                            romaings = rdata.getRomaing();
                            combos = rdata.getCOMBO();
                            frcs = rdata.getFRC();

                            setupViewPager(viewPager);
                            tab.setupWithViewPager(viewPager);

                        } else {
                            Toast.makeText(BrowserFrag.this, "Plans not found...", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(BrowserFrag.this, roffer.getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<PojoBrowser> call, Throwable t) {
                // On the first pass the dialog closes on failure too; the delayed task dismisses
                // it again at 2000 ms.
                if (loadStage==0){
                    dialog.dismiss();}
                Toast.makeText(BrowserFrag.this, "Connection time out! ", Toast.LENGTH_SHORT).show();
            }
        });

    }


}
