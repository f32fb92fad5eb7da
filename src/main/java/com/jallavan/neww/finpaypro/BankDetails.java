/*
 * Loads the user's saved bank accounts from the server and lists them in a single-column
 * RecyclerView, or shows an empty-state background when there are none. onCreate reads the token
 * and user type from SharedPreferences and passes them to banklistdata, whose Retrofit callback
 * fills the shared bankDetaleMenus list and sets a new adapter. The floating button doubles as a
 * draggable control: a tap opens AddBank, and a drag moves it, after which two spring animations
 * pull it back. Those springs are built in the global layout listener, so touch handling depends
 * on at least one layout pass having run first.
 */
package com.jallavan.neww.finpaypro;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.animation.DynamicAnimation;
import android.support.animation.SpringAnimation;
import android.support.animation.SpringForce;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.Adapters.BankdetaileAdapter;
import com.jallavan.neww.finpaypro.model.BankDetaleMenu;
import com.jallavan.neww.finpaypro.pojo.BankDetalePojo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankDetails extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Reused across loads; banklistdata clears it before refilling so a repeated load does not
     * duplicate rows.
     */
    ArrayList<BankDetaleMenu> bankDetaleMenus = new ArrayList<>();
    FloatingActionButton fab;
    LinearLayout frmlayout;
    ImageView back;
    GestureDetector gestureDetector;
    private SpringAnimation xAnimation;
    private SpringAnimation yAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_details);
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        frmlayout = (LinearLayout) findViewById(R.id.frmlayout);
        recyclerView.setHasFixedSize(true);
        // A span count of 1 gives one bank per row, the same as a vertical list.
        RecyclerView.LayoutManager layoutManagers = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(layoutManagers);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Token and user type come from two separate preference files; a missing key yields an
        // empty string, which is still sent to the server.
        SharedPreferences preferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        String mtoken = preferences.getString("token", "");
        SharedPreferences sharedPreferences = getSharedPreferences("usertype", MODE_PRIVATE);
        String userType = sharedPreferences.getString("user", "");
        banklistdata(mtoken, userType);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        gestureDetector = new GestureDetector(this, new SingleTapConfirm());
        imageViewDragSpringAnimation(fab);
    }

    void imageViewDragSpringAnimation(FloatingActionButton imgview) {
        imgview.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        imgview.setOnTouchListener(touchListener);
    }

    /**
     * Runs on every global layout pass and rebuilds both springs, using the button's current X and
     * Y as their rest positions, so a release returns the button there.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    xAnimation = createSpringAnimation(
                            fab, SpringAnimation.X, fab.getX(), 1500f, 0.2f);
                    yAnimation = createSpringAnimation(
                            fab, SpringAnimation.Y, fab.getY(), 1500f, 0.2f);
                }
            };

    /**
     * Wraps a spring with the given rest value, stiffness and damping. A damping ratio below 1,
     * such as 0.2, is underdamped, so the view overshoots and bounces before settling.
     */
    public SpringAnimation createSpringAnimation(
            View view, DynamicAnimation.ViewProperty property, float finalPosition,
            float stiffness, float dampingRatio) {
        SpringAnimation animation = new SpringAnimation(view, property);
        SpringForce springForce = new SpringForce(finalPosition);
        springForce.setStiffness(stiffness);
        springForce.setDampingRatio(dampingRatio);
        animation.setSpring(springForce);
        return animation;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returning true on single-tap-up makes gestureDetector.onTouchEvent report a tap, which the
     * touch listener uses to tell a tap from a drag.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return true;
        }
    }

    /**
     * Offset from the finger's raw screen position to the button's position, kept between touch
     * events so the grab point stays under the finger.
     */
    float dX;
    float dY;

    // A tap opens AddBank; a drag moves the button, which springs back on release.
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The tap check runs first, so a tap opens AddBank with its flag cleared and skips the
            // drag handling.
            if (gestureDetector.onTouchEvent(event)) {
                AddBank.flagevalue = "";
                Intent i = new Intent(getApplicationContext(), AddBank.class);
                startActivity(i);
                return true;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Example: button at x=100, finger at raw x=160 gives dX=-60; moving the
                    // finger to 200 puts the button at 140.
                    dX = v.getX() - event.getRawX();
                    dY = v.getY() - event.getRawY();
                    // Stops any spring still running, so it does not fight the finger.
                    xAnimation.cancel();
                    yAnimation.cancel();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A zero duration moves the button immediately with each move event.
                    fab.animate()
                            .x(event.getRawX() + dX)
                            .y(event.getRawY() + dY)
                            .setDuration(0)
                            .start();
                    break;
                case MotionEvent.ACTION_UP:
                    // On release, both springs animate the button back to the rest positions
                    // captured at layout.
                    xAnimation.start();
                    yAnimation.start();
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    private void banklistdata(String tokenid, String type) {
        final ProgressDialog progressDialog = Dialogclass.dialog(BankDetails.this);
        progressDialog.show();
        Call<BankDetalePojo> call = Api.getClint().bankdetailedata(tokenid, type);
        call.enqueue(new Callback<BankDetalePojo>() {
            @Override
            public void onResponse(Call<BankDetalePojo> call, Response<BankDetalePojo> response) {
                progressDialog.dismiss();


                if (response.body() != null) {
                    // Only ERROR "0" fills the list; ERROR "9" passes the message to
                    // Dialogclass.authdialog, and any other code gets no reaction.
                    if (response.body().getERROR().equals("0")) {
                        bankDetaleMenus.clear();


                        if (response.body().getBANKLIST() != null) {
                            for (int i = 0; i < response.body().getBANKLIST().size(); i++) {
                                String id = String.valueOf(response.body().getBANKLIST().get(i).getBankid());
                                String bankname = response.body().getBANKLIST().get(i).getBank_name();
                                String holdername = response.body().getBANKLIST().get(i).getHolder_name();
                                String ifcecode = response.body().getBANKLIST().get(i).getIFSC();
                                String accountnumber = response.body().getBANKLIST().get(i).getAccount_id();



                                // Constructor order is id, bank name, account number, IFSC, holder
                                // name, which differs from the order the fields are read above.
                                bankDetaleMenus.add(new BankDetaleMenu(id,bankname,accountnumber,ifcecode,holdername));
                            }
                            // A new adapter is built on every successful load instead of updating
                            // an existing one.
                            final BankdetaileAdapter bankdetaileAdapter = new BankdetaileAdapter(BankDetails.this, bankDetaleMenus, BankDetails.this);
                            recyclerView.setAdapter(bankdetaileAdapter);
                            bankdetaileAdapter.notifyDataSetChanged();

                        } else {
                            // A null bank list hides the RecyclerView and shows the empty-data
                            // drawable as the container's background.
                            recyclerView.setVisibility(View.GONE);
                            frmlayout.setBackgroundDrawable(ContextCompat.getDrawable(BankDetails.this, R.drawable.empty_data_set));
                        }
                        // The same empty state is also applied when the server message matches
                        // this exact text, even if a list was returned.
                        if (response.body().getMESSAGE().equals("No Record Availble")) {

                            recyclerView.setVisibility(View.GONE);
                            frmlayout.setBackgroundDrawable(ContextCompat.getDrawable(BankDetails.this, R.drawable.empty_data_set));
                        }
                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(BankDetails.this, response.body().getMESSAGE(), BankDetails.this);

                    }
                } else {

                    Toast.makeText(BankDetails.this, "Something went wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BankDetalePojo> call, Throwable t) {
                // A failed request only closes the progress dialog; the user sees no message.
                progressDialog.dismiss();


            }
        });


    }
}
