/*
 * Supplies spinner rows for Userlistmenu entries, inflating spinner_rows for each position and
 * showing two values from the entry.
 */
package com.jallavan.neww.finpaypro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallavan.neww.finpaypro.R;
import com.jallavan.neww.finpaypro.model.Userlistmenu;

import java.util.ArrayList;

public class Spinner2Adapter extends BaseAdapter {

    Context context;

    LayoutInflater inflter;
    private ArrayList<Userlistmenu> userlistmenus;

    public Spinner2Adapter(Context applicationContext, ArrayList<Userlistmenu> userlistmenus) {
        this.context = applicationContext;
        this.userlistmenus = userlistmenus;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return userlistmenus.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, and getItemId returns 0, so neither identifies an
        // entry. An entry is reachable only through its index in userlistmenus.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A new row is inflated on every call. The id view receives getCurrentbalnce() and the
        // textView view receives getId().
        view = inflter.inflate(R.layout.spinner_rows, null);
        Userlistmenu userlistmenu = userlistmenus.get(i);
        TextView names = (TextView) view.findViewById(R.id.textView);
        TextView id = (TextView) view.findViewById(R.id.id);
        id.setText(userlistmenu.getCurrentbalnce());
        names.setText(userlistmenu.getId());
        return view;
    }
}
