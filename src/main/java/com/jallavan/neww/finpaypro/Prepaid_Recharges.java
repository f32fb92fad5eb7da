/*
 * Runs one recharge or bill-payment screen whose layout, checks and server calls are picked by the
 * static title set before launch: DTH, electricity, gas, postpaid, landline, broadband, water or
 * prepaid. onCreate wires the views and loads the operator list into a picker dialog through
 * rechargdetaile; for prepaid it also fills a spinner through meberList. Typing a ten-digit
 * prepaid number runs opretorfactch, which picks a spinner index and reloads the spinner. The pay
 * button checks the inputs for the current title, asks for confirmation, then calls rechargcall or
 * billsubmitrequestdata. The selected operator, number and state live in public static fields
 * shared with the adapter and other screens, so they must be set before those screens open.
 */
package com.jallavan.neww.finpaypro;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jallavan.neww.finpaypro.Adapters.SpinnerAdap;
import com.jallavan.neww.finpaypro.model.Opretermenu;
import com.jallavan.neww.finpaypro.pojo.BillInfoPojo;
import com.jallavan.neww.finpaypro.pojo.OpretorFatchPojo;
import com.jallavan.neww.finpaypro.pojo.OpretorsPojo;
import com.jallavan.neww.finpaypro.pojo.PojoStateList;
import com.jallavan.neww.finpaypro.pojo.RechargPojo;
import com.jallavan.neww.finpaypro.pojo.StateData;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for one payment flow. It also acts as the TextWatcher for both the phone and amount
 * fields, so validate and the zero-amount rule run on every edit of either field.
 */
public class Prepaid_Recharges extends AppCompatActivity implements TextWatcher {
    RecyclerView transactio_rep_recyclerView;
    /**
     * Operator picker dialog, built once in onCreate and shown again on each tap of the operator
     * icon.
     */
    static AlertDialog alertDialog;
    AlertDialog.Builder dialog;
    /**
     * Operator code of the current spinner item, written by the spinner listener in meberList and
     * read by the offers button to decide whether offers are available.
     */
    public static String opcode;
    /**
     * Code sent as the operator in rechargcall and billsubmitrequestdata. The spinner listener
     * sets it for prepaid, and a successful recharge resets it to a single space.
     */
    public static String opretorcode = "";
    /**
     * Prefills the number field in onCreate. Because it is static, it keeps its value across
     * instances of this activity in the same process until a successful recharge clears it.
     */
    public static String mobiledata = "";
    /**
     * Prefills the amount field in onCreate, and is cleared together with mobiledata after a
     * successful recharge.
     */
    public static String ammount = "";
    public static String title = "";
    public static String opnamee = "";
    /**
     * When opsatuss equals "true" (case ignored), onCreate shows opnamee as the selected operator
     * label.
     */
    public static String opsatuss = "", image = "";
    public static int maxlength;
    public static int minlenghth;

    public static String placeholdername = "";
    public static String paymode = "", paychannel = "";
    EditText Op1,Op2;
    EditText phone;
    TextView valid,page_Title;
    EditText customernumber;
    LinearLayout customnumberdata;
    LinearLayout layout_Op1;
    LinearLayout layout_Op2;
    static TextView selectop;
    /**
     * Both values are read from their own preference files in onCreate.
     */
    String apiidd = "", refrenceid = "";
    public static EditText amount;
    public static ImageView op_img;
    ImageView back;
    Bitmap bitmap;
    Button bplan;
    Button proSwipeButton;
    ImageView slectopretor;
    /**
     * Request code for the contact picker, matched again in onActivityResult.
     */
    private static final int PICK_CONTACT = 1;
    /**
     * Circle or state code sent with every recharge. It stays "0" unless the user picks a state in
     * the list that statelist shows, and being static it keeps that choice for later screens.
     */
    public static String stateCode = "0";
    LinearLayout layoutvalue;
    TextView main_balance;
    /**
     * Filled by rechargdetaile and shown in the operator dialog. Entries are appended and never
     * cleared here, so a second load would list them twice.
     */
    ArrayList<Opretermenu> opretermenus = new ArrayList<Opretermenu>();
    /**
     * Spinner rows rebuilt by meberList on each load: a placeholder at index 0 followed by the
     * server's operators in the order they arrive.
     */
    ArrayList<OpretorsPojo.OperatorBean> spinnerlist4 = new ArrayList<>();

    Spinner prepaid_spinner1;

    SpinnerAdap spinnerAdap=null;
    /**
     * Session token from the "tokenvalue" preferences, passed to every call to the main API.
     */
    String tokenvalue = "";
    /**
     * Sent, together with id, as credentials to the operator lookup in opretorfactch.
     */
    String pass = "YOUR_API_PASSWORD";
    String id = "YOUR_API_ID";
    Button roffer;
    /**
     * Name of the current spinner item. The placeholder at index 0 is named "Select Operator", so
     * leaving the spinner there blocks the prepaid checks.
     */
    public static String opname = "";
    /**
     * Built again on every tap of the plans button. statelist shows it only after the state list
     * arrives.
     */
    Dialog statedialog;
    LinearLayout spinner_layout;
    LinearLayout spinnerlayout1;
    ListView listView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; requesting them afterwards
        // throws.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_operator__recharges);
        spinner_layout = (LinearLayout) findViewById(R.id.spinner_layout);
        spinnerlayout1 = (LinearLayout) findViewById(R.id.spinnerlayout1);
        prepaid_spinner1 = (Spinner) findViewById(R.id.prepaid_spinner1);


        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // The reference id and api id are read here from two separate preference files.
        SharedPreferences sharedPreferences2 = getSharedPreferences("refid", MODE_PRIVATE);
        refrenceid = sharedPreferences2.getString("reiddd", "");
        SharedPreferences apidd = getSharedPreferences("apiid", MODE_PRIVATE);
        apiidd = apidd.getString("apiiddd", "");
        layoutvalue = (LinearLayout) findViewById(R.id.layoutvalue);
        customernumber = (EditText) findViewById(R.id.customernumber);
        customnumberdata = (LinearLayout) findViewById(R.id.customnumberdata);
        layout_Op1 = (LinearLayout) findViewById(R.id.layout_Op1);
        layout_Op2 = (LinearLayout) findViewById(R.id.layout_Op2);
        Op2 = (EditText) findViewById(R.id.Op2);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        roffer = (Button) findViewById(R.id.roffer);
        phone = (EditText) findViewById(R.id.phone);
        amount = (EditText) findViewById(R.id.amount);
        op_img = (ImageView) findViewById(R.id.operator_img);
        proSwipeButton = (Button) findViewById(R.id.swipe_button);
        back = (ImageView) findViewById(R.id.back);
        Op1 = (EditText) findViewById(R.id.Op1);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Prefills from static fields, so a number or amount left by an earlier screen or visit
        // shows up again.
        phone.setText(mobiledata);
        amount.setText(ammount);

        bplan = (Button) findViewById(R.id.bplan);
        SharedPreferences sharedPrefs = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        // The token must be loaded before the calls below use it. rechargdetaile and meberList
        // both send it.
        tokenvalue = sharedPrefs.getString("token", "");

        // Fetches the operators for the current title into the picker dialog's list. Every title
        // makes this call, including prepaid, which also loads the spinner further down.
        rechargdetaile(tokenvalue, title);


        selectop = (TextView) findViewById(R.id.selectop);
        // A label passed in by the caller replaces the "Select Operator" text only when the caller
        // flags it with "true".
        if (opsatuss.equalsIgnoreCase("true")) {
            selectop.setText(opnamee);
        }
        slectopretor = (ImageView) findViewById(R.id.slectopretor);

        // The dialog and its list are built once. The list's adapter is attached later, when
        // rechargdetaile gets its response.
        dialog = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.last_transaction_report, null);
        transactio_rep_recyclerView = (RecyclerView) dialogView.findViewById(R.id.transactio_rep_recyclerView);
        dialog.setView(dialogView);
        alertDialog = dialog.create();
        transactio_rep_recyclerView.setHasFixedSize(true);
        // A GridLayoutManager with one column lays items out like a vertical list. It fits the
        // LinearLayoutManager variable because it is a subclass.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 1);
        transactio_rep_recyclerView.setLayoutManager(linearLayoutManager);
        transactio_rep_recyclerView.setItemAnimator(new DefaultItemAnimator());
        slectopretor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.show();
            }
        });

        // Hands these views to OperatorAdapter through its static fields before the dialog can
        // open, so they always point at this instance's views.
        OperatorAdapter.roffer = roffer;
        OperatorAdapter.phone = phone;
        OperatorAdapter.bplan = bplan;
        OperatorAdapter.customernumber = customernumber;
        OperatorAdapter.customnumberdata = customnumberdata;
        OperatorAdapter.layout_Op1 = layout_Op1;
        OperatorAdapter.layout_Op2 = layout_Op2;

        // The plans button works only for PREPAID: it checks the number and operator, then opens
        // the state list. For DTH it shows a snackbar, and for every other title a tap does
        // nothing.
        bplan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phondata = phone.getText().toString();
                if (title.equalsIgnoreCase("DTH")) {
                    Snackbar snackbar = Snackbar.make(layoutvalue, "This service not avalibale!", Snackbar.LENGTH_SHORT);
                    snackbar.show();
                } else if (title.equalsIgnoreCase("PREPAID")) {
                    if (phondata.equalsIgnoreCase("")) {
                        Snackbar snackbar = Snackbar.make(layoutvalue, "please enter your  valid mobile number!", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    }
                    else if (opname.equalsIgnoreCase("Select Operator")) {
                        Snackbar snackbar = Snackbar.make(layoutvalue, "please select Operator", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    }  else  {
                        // A new dialog is built on each tap. statelist fills listView
                        // asynchronously and shows the dialog only when the state list comes back
                        // with error "0".
                        statedialog = new Dialog(Prepaid_Recharges.this);
                        statedialog.setContentView(R.layout.statelayout);
                        listView = (ListView) statedialog.findViewById(R.id.statelist);
                        statelist();
                        // Stretches the state dialog to fill the screen in both directions.
                        Window window = statedialog.getWindow();
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                    }
                }
            }
        });
        // The button's current text picks its mode. "Info" is set for DTH in onCreate, any text
        // starting with "View Bill" opens the bill lookup, and any other text opens mobile offers.
        roffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String buttonText = roffer.getText().toString();
                // DTH and bill titles check the dialog-driven label, while prepaid checks opname,
                // which the spinner keeps up to date.
                String secetopretor = selectop.getText().toString();

                if (buttonText.equalsIgnoreCase("Info")) {

                    String phondata = phone.getText().toString();
                    if (phondata.equalsIgnoreCase("")) {
                        Snackbar snackbar = Snackbar.make(layoutvalue, "please enter your  valid DTH number!", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    }
                    else if (secetopretor.equalsIgnoreCase("Select Operator")) {
                        Snackbar snackbar = Snackbar.make(layoutvalue, "please select operator", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    } else {
                        // startActivity only queues the launch, and the new activity's onCreate
                        // runs later on the main thread. That is why assigning the number just
                        // after this call still reaches DthActivity in time.
                        Intent it = new Intent(Prepaid_Recharges.this, DthActivity.class);
                        startActivity(it);
                        DthActivity.mobilenumber = phondata;


                    }
                } else if(buttonText.startsWith("View Bill")){


                        String phondata = phone.getText().toString();
                        String custno = customernumber.getText().toString();
                    if (phondata.equalsIgnoreCase("")) {
                        Snackbar snackbar = Snackbar.make(layoutvalue, "please enter your  valid  number!", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    }else if (custno.length()!=10) {
                        Snackbar snackbar = Snackbar.make(layoutvalue, "please enter Customer mobile  number!", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    }else {
                        Intent it = new Intent(Prepaid_Recharges.this, BillInfoActivity.class);
                        startActivity(it);
                        // As with the DTH case, these statics are set after startActivity but
                        // before the queued launch runs.
                        BillInfoActivity.mobilenumber = phondata;
                        BillInfoActivity.custno = custno;
                    }
                } else {
                    String phondata = phone.getText().toString();
                    if (phondata.equalsIgnoreCase("")) {
                        Snackbar snackbar = Snackbar.make(layoutvalue, "please enter your  valid mobile number!", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    }
                    else if (opname.equalsIgnoreCase("Select Operator")) {
                        Snackbar snackbar = Snackbar.make(layoutvalue, "please select operator", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    }
                    else if (opcode.equals("23")|| opcode.equals("2")|| opcode.equals("6")) {
                        // The offers screen reads the number from its static field, so it is set
                        // before the launch.
                        RofferActivity.mobilenumber = phondata;
                        Log.d("phone", RofferActivity.mobilenumber);
                        Intent it = new Intent(Prepaid_Recharges.this, RofferActivity.class);
                        it.addCategory(Intent.CATEGORY_HOME);
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(it);
                    }else {
                        Snackbar snackbar = Snackbar.make(phone, "This service not available for this operator!", Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

        });


        // Listens for PREPAID only. When the number reaches ten characters it looks up the
        // operator; when the field is emptied it sends the spinner back to the placeholder and
        // reloads the list.
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (title.equalsIgnoreCase("PREPAID")) {
                    if (phone.getText().length() == 10) {
                        // Runs each time the length becomes ten. For example, deleting one digit
                        // (9) and typing it again (10) starts a second lookup.
                        opretorfactch(phone.getText().toString());
                    }else if(phone.getText().length() == 0){
                        // Position 0 is the "Select Operator" placeholder that meberList inserts,
                        // so an empty number also clears the operator choice.
                        spinnerPosition=0;
                        meberList(tokenvalue, title);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The pay button. Fields are read once per tap, then the title picks which checks run and
        // which request is sent after the user confirms.
        proSwipeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phondata = phone.getText().toString();
                String ammountdata = amount.getText().toString();
                String Op2_str=Op2.getText().toString();
                String Op1_str=Op1.getText().toString();
                String secetopretor = selectop.getText().toString();
                // DTH checks the number, then the amount, then the operator label, stopping at the
                // first one that fails with a snackbar.
                if (title.equalsIgnoreCase("DTH")) {
                    if (phondata.equalsIgnoreCase("")) {
                        Snackbar snackbar = Snackbar.make(layoutvalue, "please enter your valid DTH number!", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    } else if (ammountdata.equalsIgnoreCase("")) {
                        Snackbar snackbar = Snackbar.make(layoutvalue, "please enter amount", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    } else if (secetopretor.equalsIgnoreCase("Select Operator")) {
                        Snackbar snackbar = Snackbar.make(layoutvalue, "please select operator", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    } else {
                        final android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(Prepaid_Recharges.this);
                        alert.create();
                        alert.setTitle("Confirm!");
                        // The confirmation message shows the raw amount and number text, for
                        // example "recharge of ₹100 at this No. 1234567890?".
                        alert.setMessage("Are you sure you want recharge of ₹" + ammountdata + " at this No. " + phondata + "?");
                        alert.setCancelable(true);
                        // AlertDialog buttons dismiss the dialog by default, so "No" simply closes
                        // it without sending anything.
                        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                alert.setCancelable(true);
                            }
                        });

                        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Reads the token again at confirmation time instead of using the
                                // field loaded in onCreate.
                                SharedPreferences sharedPrefs = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                String tokenvalue = sharedPrefs.getString("token", "");
                                // The final "0" is sent as the second recharge amount, and
                                // stateCode is "0" unless a state was picked earlier.
                                rechargcall(tokenvalue, opretorcode, ammountdata, phondata, stateCode, "0");
                            }
                        });

                        alert.show();
                    }
                } else if (title.equalsIgnoreCase("ELECTRICITY") || title.equalsIgnoreCase("Gas") || title.equalsIgnoreCase("Landline") || title.equalsIgnoreCase("BROADBAND") || title.equalsIgnoreCase("WATER")) {
                    String custno= customernumber.getText().toString();

                    if (phondata.equalsIgnoreCase("")) {
                        Snackbar snackbar = Snackbar.make(layoutvalue, "please enter your  valid  number!", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    } else if (ammountdata.equalsIgnoreCase("")) {
                        Snackbar snackbar = Snackbar.make(layoutvalue, "please enter ammount", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    } else if (secetopretor.equalsIgnoreCase("Select Operator")) {
                        Snackbar snackbar = Snackbar.make(layoutvalue, "please select operator", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    }else if (custno.length()!=10) {
                        Snackbar snackbar = Snackbar.make(layoutvalue, "please enter Customer mobile  number!", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    } else {
                        final android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(Prepaid_Recharges.this);
                        alert.create();
                        alert.setTitle("Confirm!");
                        alert.setMessage("Are you sure you want pay bill of ₹" + ammountdata + " at this No. " + phondata + "?");
                        alert.setCancelable(true);
                        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                alert.setCancelable(true);
                            }
                        });

                        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                SharedPreferences sharedPrefs = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                String tokenvalue = sharedPrefs.getString("token", "");
                                // An empty string goes as the encrypted value. Op1 and Op2 are the
                                // optional extra fields captured when the button was tapped.
                                billsubmitrequestdata(tokenvalue, opretorcode, phondata, custno, ammountdata,"", Op1_str, Op2_str);
                                // The fields are cleared as soon as the request is queued, before
                                // any response arrives. The captured strings were already handed
                                // to the call, so clearing does not change what is sent.
                                amount.setText("");
                                phone.setText("");

                            }
                        });


                        alert.show();
                    }

                }
                else if (title.equalsIgnoreCase("PREPAID")){

                    if (phondata.equalsIgnoreCase("")) {
                        Snackbar snackbar = Snackbar.make(layoutvalue, "please enter your valid Mobile number!", Snackbar.LENGTH_SHORT);
                        snackbar.show();}
                    else if (opname.equalsIgnoreCase("Select Operator")) {
                        Snackbar snackbar = Snackbar.make(layoutvalue, "please select Operator", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    }
                    else if (ammountdata.equalsIgnoreCase("")) {
                        Snackbar snackbar = Snackbar.make(layoutvalue, "please enter amount", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    } else {
                        final android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(Prepaid_Recharges.this);
                        alert.create();
                        alert.setTitle("Confirm!");
                        alert.setMessage("Are you sure you want recharge of ₹" + ammountdata + " at this No. " + phondata + "?");
                        alert.setCancelable(true);
                        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                alert.setCancelable(true);
                            }
                        });

                        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                SharedPreferences sharedPrefs = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                String tokenvalue = sharedPrefs.getString("token", "");
                                // Sends the spinner's operator code, the typed amount and number,
                                // and the state code chosen in the plans flow, if any.
                                rechargcall(tokenvalue, opretorcode, ammountdata, phondata, stateCode, "0");
                                // Clearing the number while the title is PREPAID fires the phone
                                // watcher with length 0. That resets spinnerPosition and calls
                                // meberList, which sets the spinner back to the placeholder.
                                amount.setText("");
                                phone.setText("");


                            }
                        });


                        alert.show();
                    }

                }

                else {

                    if (phondata.equalsIgnoreCase("")) {
                        Snackbar snackbar = Snackbar.make(layoutvalue, "please enter your valid Mobile number!", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    }

                    else if (secetopretor.equalsIgnoreCase("Select Operator")) {
                        Snackbar snackbar = Snackbar.make(layoutvalue, "please select operator", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    }

                    else if (ammountdata.equalsIgnoreCase("")) {
                        Snackbar snackbar = Snackbar.make(layoutvalue, "please enter amount", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    }else {
                        final android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(Prepaid_Recharges.this);
                        alert.create();
                        alert.setTitle("Confirm!");
                        alert.setMessage("Are you sure you want recharge of ₹" + ammountdata + " at this No. " + phondata + "?");
                        alert.setCancelable(true);
                        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                alert.setCancelable(true);
                            }
                        });

                        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                SharedPreferences sharedPrefs = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                String tokenvalue = sharedPrefs.getString("token", "");
                                // Same request shape as the prepaid branch: the state code plus
                                // "0" as the second amount.
                                rechargcall(tokenvalue, opretorcode, ammountdata, phondata, stateCode, "0");
                                amount.setText("");
                                phone.setText("");


                            }
                        });


                        alert.show();
                    }


                }
            }
        });


        main_balance = (TextView) findViewById(R.id.main_balance);
        page_Title = (TextView) findViewById(R.id.page_title);

        valid = (TextView) findViewById(R.id.valid);

        // The title label shows the raw title string, and the chain below shapes the form for it.
        // A title that matches no branch keeps the layout's defaults.
        page_Title.setText(title);
        // For DTH the number field allows up to 13 characters and its contact icon is removed. The
        // offers button becomes "Info", which sends it down the DTH path in its click handler.
        if (title.equalsIgnoreCase("DTH")) {
            spinner_layout.setVisibility(View.GONE);
            spinnerlayout1.setVisibility(View.VISIBLE);
            phone.setHint("DTH Number");
            int maxLengthofEditText = 13;
            // Clearing every compound drawable removes the contact-picker icon. The touch listener
            // also skips these titles, so touches there do nothing extra.
            phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLengthofEditText)});
            roffer.setText("Info");
        } else if (title.equalsIgnoreCase("ELECTRICITY")) {
            spinner_layout.setVisibility(View.GONE);
            spinnerlayout1.setVisibility(View.VISIBLE);
            // Consumer numbers may contain letters, so the field switches to text input with a
            // 20-character limit and the plans and offers buttons are hidden.
            int maxLengthofEditText = 20;
            phone.setInputType(InputType.TYPE_CLASS_TEXT);
            phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLengthofEditText)});
            phone.setHint("K Number");
            bplan.setVisibility(View.GONE);
            roffer.setVisibility(View.GONE);
        } else if (title.equalsIgnoreCase("Gas")) {
            spinner_layout.setVisibility(View.GONE);
            spinnerlayout1.setVisibility(View.VISIBLE);
            phone.setInputType(InputType.TYPE_CLASS_TEXT);
            int maxLengthofEditText = 20;
            phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLengthofEditText)});
            phone.setHint("Gas Number");
            bplan.setVisibility(View.GONE);
            roffer.setVisibility(View.GONE);
        } else if (title.equalsIgnoreCase("POSTPAID")) {
            spinner_layout.setVisibility(View.GONE);
            spinnerlayout1.setVisibility(View.VISIBLE);
            bplan.setVisibility(View.GONE);
            roffer.setVisibility(View.GONE);
        } else if (title.equalsIgnoreCase("Landline")) {
            spinner_layout.setVisibility(View.GONE);
            spinnerlayout1.setVisibility(View.VISIBLE);
            phone.setHint("Landline Number");
            bplan.setVisibility(View.GONE);
            roffer.setVisibility(View.GONE);
        } else if (title.equalsIgnoreCase("BROADBAND")) {
            spinner_layout.setVisibility(View.GONE);
            spinnerlayout1.setVisibility(View.VISIBLE);
            phone.setInputType(InputType.TYPE_CLASS_TEXT);
            int maxLengthofEditText = 20;
            phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLengthofEditText)});
            phone.setHint("Broadband Number");
            bplan.setVisibility(View.GONE);
            roffer.setVisibility(View.GONE);
        } else if (title.equalsIgnoreCase("WATER")) {
            spinner_layout.setVisibility(View.GONE);
            spinnerlayout1.setVisibility(View.VISIBLE);
            phone.setInputType(InputType.TYPE_CLASS_TEXT);
            int maxLengthofEditText = 20;
            phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLengthofEditText)});
            phone.setHint("Water Number");
            bplan.setVisibility(View.GONE);
            roffer.setVisibility(View.GONE);
        } else if (title.equalsIgnoreCase("PREPAID")) {
            spinner_layout.setVisibility(View.VISIBLE);
            spinnerlayout1.setVisibility(View.GONE);

            meberList(tokenvalue, title);
        }

        // The balance is read from preferences as stored text and shown as is, for example "Bal ₹
        // 250.00".
        SharedPreferences amountsvalue = getSharedPreferences("amount", MODE_PRIVATE);
        String ammountvaluedata = amountsvalue.getString("amt", "");

        main_balance.setText("Bal ₹ " + ammountvaluedata);
        phone.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The titles listed here either have their icon removed or use non-phone numbers,
                // so their touches are left to the field alone.
                if (title.equalsIgnoreCase("DTH") ||title.equalsIgnoreCase("ELECTRICITY")||title.equalsIgnoreCase("Gas")||title.equalsIgnoreCase("Landline") || title.equalsIgnoreCase("BROADBAND") || title.equalsIgnoreCase("WATER")) {

                } else {

                    // a tap on the right-hand drawable opens the contact picker
                    final int DRAWABLE_RIGHT = 2;
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Treats a release inside the last icon-width of the field's right edge as
                        // a tap on the icon. For example, with right = 1000 and a 64-pixel icon,
                        // any rawX of 936 or more opens the contact picker.
                        if (event.getRawX() >= (phone.getRight() - phone.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {

                            final Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            startActivityForResult(intent, PICK_CONTACT);
                        }
                    }

                }
                // Returning false lets the field still handle the touch itself, for focus, the
                // cursor and the keyboard.
                return false;
            }
        });
        // The activity is registered on both fields. Its callbacks tell them apart by comparing
        // the changed text with each field's current text.
        phone.addTextChangedListener(this);
        amount.addTextChangedListener(this);

    }

    /**
     * Shows the validation hint while the number is out of range. DTH allows 6 to 13 characters,
     * so 5 shows it and 6 hides it. Prepaid and Postpaid need exactly 10 characters, so 9 shows
     * it. Every other title always hides it.
     */
    private void validate() {
        if (title.equalsIgnoreCase("DTH")) {
            if (phone.getText().length() > 13 || phone.getText().length() < 6) {
                valid.setVisibility(View.VISIBLE);
            } else {
                valid.setVisibility(View.GONE);
            }
        } else if (title.equalsIgnoreCase("Prepaid") || title.equalsIgnoreCase("Postpaid")) {
            if (phone.getText().length() == 10) {
                valid.setVisibility(View.GONE);
            } else {
                valid.setVisibility(View.VISIBLE);
            }

        } else {
            valid.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        if (reqCode == PICK_CONTACT) {
            // A cancelled pick can return null data, and then the field is left unchanged.
            if (data != null) {
                Uri contactData = data.getData();
                Cursor ca = managedQuery(contactData, null, null, null, null);
                if (ca.moveToFirst()) {
                    String id = ca.getString(ca.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                    // Phone numbers live in a separate table, so the phone rows are queried by the
                    // contact's id.
                    Cursor phones = getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                    if (phones.moveToFirst()) {
                        // "data1" is the column that holds the number in phone rows.
                        String cNumber = phones.getString(phones.getColumnIndex("data1"));
                        // Drops the "+91" prefix and all whitespace, so "+91 98765 43210" becomes
                        // "9876543210".
                        cNumber = cNumber.replace("+91", "").replaceAll("\\s", "");
                        Log.d("number", cNumber);
                        // Setting the text fires the watchers. For PREPAID, a ten-digit result
                        // starts the operator lookup straight away.
                        phone.setText(cNumber);
                    }
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (phone.getText().hashCode() == s.hashCode()) {
            validate();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (amount.getText().hashCode() == s.hashCode()) {
            if (amount.getText().toString().equals("0")) {
                amount.getText().clear();
            }
        }
    }

    @Override
    public void onBackPressed() {
        spinnerPosition=0;
        super.onBackPressed();
   }

    /**
     * Sends a bill payment and shows the outcome in a SweetAlert dialog. Error "0" picks the
     * dialog style from STATUS, "1" shows the message as a success, "9" hands off to the auth
     * dialog, and any other code shows a warning.
     */
    private void billsubmitrequestdata(String tokenvalue,String operator,String mobileno,String cardno,String amount,String encval,String Op1,String Op2) {
        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();
        // The four empty strings fill fixed positions in the API call, between the encrypted value
        // and the two optional fields.
        Call<BillInfoPojo> call = Api.getClint().billsubmitdata(tokenvalue,operator,mobileno,cardno,amount,encval,"","","","",Op1,Op2);
        call.enqueue(new Callback<BillInfoPojo>() {
            @Override
            public void onResponse(Call<BillInfoPojo> call, Response<BillInfoPojo> response) {
                progressDialog.dismiss();
                // A response without a body, such as an HTTP error, only closes the progress
                // dialog.
                if (response.body() != null) {

                    if (response.body().getERROR().equals("0")) {
                        String message = response.body().getMESSAGE();
                        final String staus = response.body().getSTATUS();
                        // Only STATUS "FAILED" (case ignored) gets the error style. Any other
                        // status is shown as a success, with the status text on the confirm
                        // button.
                        if (staus.equalsIgnoreCase("FAILED")) {
                            final SweetAlertDialog pDialog = new SweetAlertDialog(Prepaid_Recharges.this, SweetAlertDialog.ERROR_TYPE);
                            pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                            pDialog.setTitleText(message);
                            pDialog.setConfirmText(staus);
                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.setCancelable(true);
                            pDialog.show();
                            // The confirm button is looked up by SweetAlert's own id after show(),
                            // once the dialog's views exist, and its click handler is replaced.
                            Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                            ok.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pDialog.dismiss();
                                    // Leaving the screen after a result also resets
                                    // spinnerPosition, through onBackPressed.
                                    onBackPressed();
                                }
                            });
                        } else {
                            final SweetAlertDialog pDialog = new SweetAlertDialog(Prepaid_Recharges.this, SweetAlertDialog.SUCCESS_TYPE);
                            pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                            pDialog.setTitleText(message);
                            pDialog.setConfirmText(staus);
                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.setCancelable(true);
                            pDialog.show();
                            Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                            ok.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pDialog.dismiss();
                                    onBackPressed();
                                }
                            });
                        }

                    } else if (response.body().getERROR().equals("1")) {
                        final  SweetAlertDialog   pDialog = new SweetAlertDialog(Prepaid_Recharges.this, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(response.body().getMESSAGE());
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                                onBackPressed();
                            }
                        });

                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(Prepaid_Recharges.this, response.body().getMESSAGE(), Prepaid_Recharges.this);

                    } else {

                        // Other error codes keep the user on this screen; the button only closes
                        // the dialog.
                        final SweetAlertDialog  pDialog = new SweetAlertDialog(Prepaid_Recharges.this, SweetAlertDialog.WARNING_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(response.body().getMESSAGE());
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<BillInfoPojo> call, Throwable t) {
                // A network failure only closes the progress dialog, and no message is shown.
                progressDialog.dismiss();
            }

        });

    }

    /**
     * Sends a recharge. On error "0" it shows a success dialog whose button clears the shared
     * static state and opens Home. "9" opens the auth dialog, and any other code shows the server
     * message as a toast.
     */
    private void rechargcall(final String tokenid, String Operatorcode, final String amounts, final String number, String circle, String RCSecondAmount) {
        final ProgressDialog progressDialog = Dialogclass.dialog(Prepaid_Recharges.this);
        progressDialog.show();
        Call<RechargPojo> call = Api.getClint().recharg(tokenid, Operatorcode, amounts, number, circle, RCSecondAmount);
        call.enqueue(new Callback<RechargPojo>() {
            @Override
            public void onResponse(Call<RechargPojo> call, Response<RechargPojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        String message = response.body().getMESSAGE();
                        final SweetAlertDialog pDialog = new SweetAlertDialog(Prepaid_Recharges.this, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(message);
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clears the static prefill and selection fields, so the next
                                // instance of this screen opens blank with the spinner at the
                                // placeholder.
                                pDialog.dismiss();
                                phone.setHint("Mobile No.");
                                amount.setHint("Amount");
                                selectop.setHint("Select Operator");
                                mobiledata="";
                                ammount="";
                                opnamee="Select Operator";
                                // The operator code is reset to a single space, not to an empty
                                // string.
                                opretorcode = " ";
                                spinnerPosition = 0;
                                Intent it = new Intent(Prepaid_Recharges.this, Home.class);
                                startActivity(it);
                                startActivity(it);
                            }
                        });

                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(Prepaid_Recharges.this, response.body().getMESSAGE(), Prepaid_Recharges.this);
                    } else {
                    Toast.makeText(Prepaid_Recharges.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<RechargPojo> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Loads the state list from the offers client and shows it in statedialog. Picking a state
     * saves its code, copies the number to the plan screens and opens BrowserFrag.
     */
    private void statelist() {
        final ProgressDialog dialog = new ProgressDialog(Prepaid_Recharges.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // This call goes through the offers client, not the main API client, and passes 1 as its
        // argument.
        Call<PojoStateList> stateListCall = Api.getRoffer().statelist(1);
        stateListCall.enqueue(new Callback<PojoStateList>() {
            @Override
            public void onResponse(Call<PojoStateList> call, Response<PojoStateList> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {


                    PojoStateList report = response.body();
                    if (report.getError().equals("0")) {
                        final ArrayList<StateData> satelist = report.getDATA();
                        ArrayList<String> sate = new ArrayList<String>();
                        // With a null list, the dialog is never shown and the tap appears to do
                        // nothing.
                        if (satelist != null) {
                            for (int i = 0; i < satelist.size(); i++) {
                                StateData stateData = satelist.get(i);
                                sate.add(stateData.getStateName());

                            }

                            // Names are added in the same order as satelist, so a list position
                            // maps straight back to its StateData.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(Prepaid_Recharges.this, R.layout.statename, R.id.stateName, sate);
                            listView.setAdapter(adapter);
                            statedialog.show();
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The chosen code goes into the static stateCode, which every
                                    // recharge sent afterwards uses.
                                    stateCode = satelist.get(position).getStatecode();
                                    // Each plan screen reads the number from its own static field,
                                    // so all of them are set before BrowserFrag opens.
                                    BrowserOffer_frgmnet.mobilenumber=phone.getText().toString();
                                    SelectTopup.mobilenumber=phone.getText().toString();
                                    SelectthreeGFourG.mobilenumber=phone.getText().toString();
                                    SelectRateCutter.mobilenumber=phone.getText().toString();
                                    SelectSms.mobilenumber=phone.getText().toString();
                                    SelectRomaing.mobilenumber=phone.getText().toString();
                                    SelectCombo.mobilenumber=phone.getText().toString();
                                    SelectFRC.mobilenumber=phone.getText().toString();

                                    Intent it = new Intent(Prepaid_Recharges.this, BrowserFrag.class);
                                    startActivity(it);

                                    statedialog.dismiss();
                                }
                            });


                        }

                    } else {
                        Snackbar snackbar = Snackbar.make(phone, "Somthing going wrong!", Snackbar.LENGTH_LONG);
                        snackbar.show();

                    }

                }

            }

            @Override
            public void onFailure(Call<PojoStateList> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(Prepaid_Recharges.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });

    }



    /**
     * Fetches the operators for the given mode and fills the picker dialog's list. Error "0"
     * builds the adapter, "9" opens the auth dialog, and other codes show the message.
     */
    private void rechargdetaile(String tokenid, String mode) {

        final ProgressDialog dialog = new ProgressDialog(Prepaid_Recharges.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<OpretorsPojo> call = Api.getClint().opretorsdetaile(tokenid, mode);
        call.enqueue(new Callback<OpretorsPojo>() {
            @Override
            public void onResponse(Call<OpretorsPojo> call, Response<OpretorsPojo> response) {
                dialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        // Each server operator becomes an Opretermenu holding its new-style code,
                        // name and image path, in server order.
                        for (int i = 0; i < response.body().getOperator().size(); i++) {
                            String opcode = response.body().getOperator().get(i).getOpcodenew();
                            String name = response.body().getOperator().get(i).getOperatorname();
                            String image = response.body().getOperator().get(i).getOperator_img();
                            opretermenus.add(new Opretermenu(opcode, name, image));

                        }
                        // A new adapter is attached on each successful load, using the shared
                        // opretermenus list.
                        OperatorAdapter operatorAdapter = new OperatorAdapter(Prepaid_Recharges.this, opretermenus);
                        transactio_rep_recyclerView.setAdapter(operatorAdapter);
                        operatorAdapter.notifyDataSetChanged();
                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(Prepaid_Recharges.this, response.body().getMESSAGE(), Prepaid_Recharges.this);
                    } else {
                        Toast.makeText(Prepaid_Recharges.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<OpretorsPojo> call, Throwable t) {

                dialog.dismiss();
            }
        });
    }

/**
 * Spinner index shared across instances. opretorfactch sets it from the detected operator, the
 * spinner listener updates it, and back navigation or an emptied number resets it to 0.
 */
public static  int spinnerPosition=0;
    /**
     * Loads the operators for title into the prepaid spinner, with the placeholder first. It
     * restores spinnerPosition, and on each selection it pushes the code, name and image to this
     * class and to every plan screen's statics.
     */
    void meberList(String tokenvalue, final String title) {
        try {
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Please wait...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            Call<OpretorsPojo> viewMember_callback = Api.getClint().opretorsdetaile(tokenvalue, title);
            viewMember_callback.enqueue(new Callback<OpretorsPojo>() {
                @Override
                public void onResponse(Call<OpretorsPojo> call, final Response<OpretorsPojo> response) {
                    dialog.dismiss();
                    if (response.isSuccessful()) {
                        // Codes are checked in the order "9", then "0", then anything else. Only
                        // "0" rebuilds the spinner.
                        OpretorsPojo report = response.body();
                        if (report.getERROR().equals("9")) {
                            Dialogclass.authdialog(Prepaid_Recharges.this, response.body().getMESSAGE(), Prepaid_Recharges.this);
                        } else if (report.getERROR().equals("0")) {



                            // Rebuilt from scratch each time, so reloads never duplicate rows. The
                            // placeholder at index 0 moves every server operator up by one: the
                            // first operator from the server is at position 1.
                            spinnerlist4.clear();
                            spinnerlist4.add(new OpretorsPojo.OperatorBean("0", "Select Operator", ""));
                            for (int i = 0; i < report.getOperator().size(); i++) {
                                String code = response.body().getOperator().get(i).getOpcodenew();
                                String name_code = response.body().getOperator().get(i).getOperatorname();
                                String img_code = response.body().getOperator().get(i).getOperator_img();
                                spinnerlist4.add(new OpretorsPojo.OperatorBean(code,name_code,img_code));

                            }
                          spinnerAdap = new SpinnerAdap(Prepaid_Recharges.this, spinnerlist4);
                            prepaid_spinner1.setAdapter(spinnerAdap);
                            // The saved index is applied before the listener is attached. Spinner
                            // reports its current selection to the listener after layout, so the
                            // restored choice is published without a user tap.
                            prepaid_spinner1.setSelection(spinnerPosition);
                            prepaid_spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
                                    opcode = String.valueOf(spinnerlist4.get(i).getOpcodenew());

                                    final String[] imgurl = {String.valueOf(spinnerlist4.get(i).getOperator_img())};
                                    String picurl="";
                                    if (imgurl[0] !=null) {

                                        // Removes every "~" from the stored path and appends the
                                        // result to the image host, so "~/img/op.png" becomes
                                        // "/img/op.png" after the host.
                                        imgurl[0] = imgurl[0].replace("~", "");
                                        picurl = "http://recharge.example".concat(imgurl[0]);


                                        Glide.with(Prepaid_Recharges.this).load(picurl).into(Prepaid_Recharges.op_img);
                                    } else {

                                        Glide.with(Prepaid_Recharges.this).load(picurl).into(Prepaid_Recharges.op_img);
                                    }
                                    // Publishes the selection to this class and to each screen
                                    // that reads its own static copy. Any screen added later needs
                                    // the same two assignments.
                                    opretorcode = opcode;
                                    spinnerPosition = i;
                                    opname = spinnerlist4.get(i).getOperatorname();
                                    BrowserFrag.opretorcode = opcode;
                                    BrowserFrag.opnam = opname;
                                    BrowserOffer_frgmnet.opretorcode=opcode;
                                    BrowserOffer_frgmnet.opnam=opname;
                                    SelectTopup.opretorcode=opcode;
                                    SelectTopup.opnam=opname;
                                    SelectthreeGFourG.opretorcode=opcode;
                                    SelectthreeGFourG.opnam=opname;
                                    SelectRateCutter.opretorcode=opcode;
                                    SelectRateCutter.opnam=opname;
                                    RofferActivity.opretorcode=opcode;
                                    RofferActivity.opnam=opname;
                                    RofferActivity.image=spinnerlist4.get(i).getOperator_img();
                                    SelectSms.opretorcode=opcode;
                                    SelectSms.opnam=opname;
                                    SelectRomaing.opretorcode=opcode;
                                    SelectRomaing.opnam=opname;
                                    SelectCombo.opretorcode=opcode;
                                    SelectCombo.opnam=opname;
                                    SelectFRC.opretorcode=opcode;
                                    SelectFRC.opnam=opname;

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                        } else {

                            // Any other error code shows the server message under the spinner.
                            Snackbar snackbar = Snackbar.make(prepaid_spinner1, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                            snackbar.show();
                        }
                    } else {
                        // Reached for non-2xx responses.
                        Toast.makeText(Prepaid_Recharges.this, "no", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<OpretorsPojo> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(Prepaid_Recharges.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up a number's operator with the lookup credentials. When it is found it maps the name
     * to a spinner index and reloads the spinner through meberList, so that index gets selected.
     */
    private void opretorfactch(String number) {
        final ProgressDialog dialog = new ProgressDialog(Prepaid_Recharges.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<OpretorFatchPojo> rofferCall = Api.getRoffer().geopretors(id, pass, number);
        rofferCall.enqueue(new Callback<OpretorFatchPojo>() {
            @Override
            public void onResponse(Call<OpretorFatchPojo> call, Response<OpretorFatchPojo> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    OpretorFatchPojo operatorInfo = response.body();
                    // Status "1" means an operator was found. Names are matched
                    // case-insensitively, for example "AIRTEL" gives index 1 and "VODAFONE",
                    // "IDEA" or "VI" give index 6. The indices assume the server's list order plus
                    // the placeholder at 0.
                    if (operatorInfo.getSTATUS().equals("1")) {
                        if(operatorInfo.getOperator().equalsIgnoreCase("AIRTEL")){
                            spinnerPosition=1;
                        }
                        else if (operatorInfo.getOperator().equalsIgnoreCase("Reliance Jio Infocomm Limited")){
                            spinnerPosition=5;
                        }
                        else if ((operatorInfo.getOperator().equalsIgnoreCase("VODAFONE")||operatorInfo.getOperator().equalsIgnoreCase("IDEA")||operatorInfo.getOperator().equalsIgnoreCase("VI"))){
                            spinnerPosition=6;
                        }  else if ((operatorInfo.getOperator().equalsIgnoreCase("BSNL GSM"))){
                            spinnerPosition=3;
                        }
                        else if ((operatorInfo.getOperator().equalsIgnoreCase("IDEA"))){
                            spinnerPosition=2;
                        }
                        else {
                            spinnerPosition=0;
                        }
                        // The reload applies the new index through setSelection in meberList.
                        meberList(tokenvalue, title);
                    }
                    // Status "3" resets to the placeholder and reloads. Any status other than "3",
                    // including "1", also shows the lookup's message as a toast.
                    if (operatorInfo.getSTATUS().equals("3")){
                        spinnerPosition=0;

                        meberList(tokenvalue, title);
                    }
                    else {

                        Toast.makeText(Prepaid_Recharges.this,operatorInfo.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<OpretorFatchPojo> call, Throwable t) {
                // On failure the spinner keeps its current selection and only a timeout toast is
                // shown.
                dialog.dismiss();
                Toast.makeText(Prepaid_Recharges.this, "Connection time out! ", Toast.LENGTH_SHORT).show();

            }
        });

    }

}
