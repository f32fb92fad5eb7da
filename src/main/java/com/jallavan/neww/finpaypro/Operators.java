/*
 * Lists the operators of one service category, taken from the "title" intent extra, in a
 * three-column grid. onCreate shows the title, keeps it in the static titlle_name for other
 * classes, reads the saved token and calls rechargdetaile. That method sends the token and the
 * title as the request mode and turns each returned operator into an Opretermenu. It then binds a
 * fresh OperatorAdapter.
 */
package com.jallavan.neww.finpaypro;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.model.Opretermenu;
import com.jallavan.neww.finpaypro.pojo.OpretorsPojo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class Operators extends AppCompatActivity {

    RecyclerView recyclerView;
    ImageView back;
    TextView title;
    /**
     * Static, so other classes can read the current category. It is overwritten each time this
     * activity is created.
     */
    public static String titlle_name;

    String[] nameItem = {"Airtel", "Airtel", "Airtel", "Airtel", "Airtel", "Airtel",};
    int[] imgItem = {R.drawable.airtel, R.drawable.airtel, R.drawable.airtel, R.drawable.airtel, R.drawable.airtel, R.drawable.airtel,};
    ArrayList<Opretermenu> opretermenus = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the platform throws.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_operators);

        title = (TextView) findViewById(R.id.title);
        // The launching intent must carry extras. The "title" value is displayed and also sent as
        // the request mode.
        titlle_name = getIntent().getExtras().getString("title");
        title.setText(titlle_name);
        back = (ImageView) findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recycle);
        recyclerView.setHasFixedSize(true);
        // GridLayoutManager extends LinearLayoutManager, so the declared type works; three cells
        // per row.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this.getApplicationContext(), 3);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        SharedPreferences preferences = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        // An empty string is sent when no token was saved.
        String tokenid = preferences.getString("token", "");

        rechargdetaile(tokenid, titlle_name);

    }

    private void rechargdetaile(String tokenid, String mode) {

        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();
        Call<OpretorsPojo> call = Api.getClint().opretorsdetaile(tokenid, mode);
        call.enqueue(new retrofit2.Callback<OpretorsPojo>() {

            @Override
            public void onResponse(Call<OpretorsPojo> call, Response<OpretorsPojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {

                    if (response.body().getERROR().equals("0")) {
                        // The list is cleared before refilling, so a repeated response does not
                        // duplicate operators.
                        opretermenus.clear();
                        for (int i = 0; i < response.body().getOperator().size(); i++) {

                            String opcodenew = response.body().getOperator().get(i).getOpcodenew();
                            String name = response.body().getOperator().get(i).getOperatorname();
                            String image = response.body().getOperator().get(i).getOperator_img();

                            // The constructor takes code, name and image in that order;
                            // OperatorAdapter reads them back through getId, getName and getImage.
                            opretermenus.add(new Opretermenu(opcodenew, name, image));
                        }

                        OperatorAdapter operatorAdapter = new OperatorAdapter(Operators.this, opretermenus);
                        recyclerView.setAdapter(operatorAdapter);
                        operatorAdapter.notifyDataSetChanged();

                    } else if (response.body().getERROR().equals("9")){
                        // Code "9" passes the server message to Dialogclass.authdialog, and any
                        // other nonzero code is shown as a short toast.
                        Dialogclass.authdialog(Operators.this,response.body().getMESSAGE(),Operators.this);

                    }else {

                        Toast.makeText(Operators.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<OpretorsPojo> call, Throwable t) {

                // A failed request only removes the progress dialog, leaving the grid empty.
                progressDialog.dismiss();

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
