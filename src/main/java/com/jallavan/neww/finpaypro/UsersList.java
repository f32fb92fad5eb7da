/*
 * Shows the member list from the userlistdata server call in a single-column RecyclerView, using
 * the token saved in the "tokenvalue" store. onCreate wires the views and starts the load. The
 * callback rebuilds userlistmenus from MEMBERLIST and sets a new UserLitAdapter. It hands error
 * code "9" to Dialogclass.authdialog and shows any other server message in a toast.
 */
package com.jallavan.neww.finpaypro;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.model.Userlistmenu;
import com.jallavan.neww.finpaypro.pojo.UserListPojo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsersList extends AppCompatActivity {
    ImageView back;
LinearLayout frameLayout;
    RecyclerView recyclerView;
    /**
     * Cleared before each refill, so a reload replaces the earlier members.
     */
    ArrayList<Userlistmenu> userlistmenus=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users_list);
        back=(ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        frameLayout=findViewById(R.id.frameLayout);
        recyclerView=findViewById(R.id.recycleviewdata);
        recyclerView.setHasFixedSize(true);
        // A GridLayoutManager with span count 1 lays items out in one vertical column, the same
        // shape as a plain linear list.
        LinearLayoutManager mLayoutManager=new GridLayoutManager(getApplicationContext(),1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        SharedPreferences sharedPreferences=getSharedPreferences("tokenvalue",Activity.MODE_PRIVATE);
        // Defaults to an empty string, not null, so the request is still sent when no token was
        // saved.
        String token=sharedPreferences.getString("token","");
        userlistdata(token);
    }

    private void userlistdata(String tokenid) {
        // The dialog comes from Dialogclass and is shown before the call is enqueued.
        ProgressDialog progressDialog= Dialogclass.dialog(this);
        Call<UserListPojo> call= Api.getClint().userlistdata(tokenid);
        progressDialog.show();
        call.enqueue(new Callback<UserListPojo>() {
            @Override
            public void onResponse(Call<UserListPojo> call, Response<UserListPojo> response) {
                progressDialog.dismiss();
                // A response with no body, as Retrofit gives for HTTP errors, is ignored apart
                // from closing the dialog.
                if (response!=null && response.body()!=null){
                    if (response.body().getERROR().equals("0")){
                        userlistmenus.clear();
                        if (response.body().getMEMBERLIST()!=null){
                            for (int i=0; i<response.body().getMEMBERLIST().size(); i++){
                               String id=String.valueOf(response.body().getMEMBERLIST().get(i).getAgent_id());
                                String name=response.body().getMEMBERLIST().get(i).getAgent_name();
                                String emaile=response.body().getMEMBERLIST().get(i).getAgent_email();
                                String phon=response.body().getMEMBERLIST().get(i).getAgent_regmobile();
                                String usertype=response.body().getMEMBERLIST().get(i).getType();
                                String status=response.body().getMEMBERLIST().get(i).getAgent_status();
                                // The balance is turned into text with String.valueOf before being
                                // stored on the row.
                                String currentbalnce=String.valueOf(response.body().getMEMBERLIST().get(i).getBalance());
                                Userlistmenu userlistmenu;
                                userlistmenu=new Userlistmenu(id,name,emaile,phon,usertype,currentbalnce,status);
                                userlistmenus.add(userlistmenu);

                            }
                            // The adapter is built after the loop, so members appear in server
                            // order.
                            UserLitAdapter userLitAdapter=new UserLitAdapter(UsersList.this,userlistmenus,UsersList.this);
                            recyclerView.setAdapter(userLitAdapter);
                            userLitAdapter.notifyDataSetChanged();
                        }
                        else {
                            // With no MEMBERLIST, the empty-data drawable appears only for this
                            // exact message; any other message leaves the screen unchanged.
                            if (response.body().getMESSAGE().equals("No Record Availble")){
                                recyclerView.setVisibility(View.GONE);
                                frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(UsersList.this,R.drawable.empty_data_set));
                            }
                        }
                    }
                    else if (response.body().getERROR().equals("9")){
                        // Error code "9" is handed to Dialogclass.authdialog along with the server
                        // message.
                        Dialogclass.authdialog(UsersList.this,response.body().getMESSAGE(),UsersList.this);
                    }
                    else {
                        Toast.makeText(UsersList.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserListPojo> call, Throwable t) {
                progressDialog.dismiss();
                // Every network or parsing failure shows this fixed message.
                Toast.makeText(UsersList.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Only defers to the default behaviour; the back icon also routes here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
