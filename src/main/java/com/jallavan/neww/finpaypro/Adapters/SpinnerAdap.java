/*
 * Supplies spinner rows for operators, each with a name and an image loaded through Glide. getView
 * inflates spin_item and stores the row's image view, text view and the operator's image path in
 * instance fields. It then calls pic(), which reads those fields to load either a remote image or
 * the bundled operator icon. Because that state is shared, pic() is correct only when called right
 * after getView sets it for the same row.
 */
package com.jallavan.neww.finpaypro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallavan.neww.finpaypro.R;
import com.jallavan.neww.finpaypro.pojo.OpretorsPojo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SpinnerAdap extends BaseAdapter {
    LayoutInflater inflater = null;
    Context applicationContext;
    ImageView imageView;
    TextView textView;
    ArrayList<OpretorsPojo.OperatorBean> spinnerlist4;
    String imgurl;

    public SpinnerAdap(Context applicationContext, ArrayList<OpretorsPojo.OperatorBean> spinnerlist4) {
        this.applicationContext = applicationContext;
        this.spinnerlist4 = spinnerlist4;
        inflater = LayoutInflater.from(applicationContext);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of an exception.
        if (spinnerlist4 != null)
            return spinnerlist4.size();
        else return 0;

    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed as an Integer, not the operator.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = inflater.inflate(R.layout.spin_item, null);
        imageView = view.findViewById(R.id.spinimg);
        textView = view.findViewById(R.id.spintxt);
        if (spinnerlist4 != null) {
            OpretorsPojo.OperatorBean operator = spinnerlist4.get(i);
            // Reset for each row so that a path from a previously drawn operator is not reused
            // when this one has none.
            imgurl = null;
            if (operator.getOperator_img() != null)
                imgurl = operator.getOperator_img();
            if (operator.getOperatorname() != null)
                textView.setText(operator.getOperatorname());
            pic();
        }
        return view;
    }

    private void pic() {
        if (imgurl != null) {
            // Every tilde is removed before the path is appended to the base address, so
            // ~/img/a.png becomes /img/a.png.
            imgurl = imgurl.replace("~", "");
            String baseurl = "http://images.example";
            baseurl= baseurl.concat(imgurl);
            Glide.with(applicationContext).load(baseurl).
                    placeholder(R.drawable.operatoricon).into(imageView);
        }

        else {
            Glide.with(applicationContext).load(R.drawable.operatoricon).placeholder(R.drawable.operatoricon)
                    .into(imageView);
        }
    }
}
