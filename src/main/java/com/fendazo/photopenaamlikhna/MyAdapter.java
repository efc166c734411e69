/*
 * Binds a list of Model objects to the rows of a font list. Each row draws its model's name in the
 * typeface at the same index of the host EditActivity's fonts array, and list size alone sets the
 * row count.
 */
package com.fendazo.photopenaamlikhna;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the font dialog. Row n shows its model's name in EditActivity's fonts[n].
 */
public class MyAdapter extends BaseAdapter {
    /**
     * Must be an EditActivity: getView inflates rows with it and casts it to read fonts.
     */
    private Activity activity;
    private ArrayList<Model> list;
    /**
     * Used only to reach the assets that hold the font files.
     */
    private Context context;

    public MyAdapter(Activity activity, ArrayList<Model> list, Context context) {
        this.activity = activity;
        this.list = list;
        this.context = context;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and name and typeface are set again on every call, so a reused
        // row never keeps its old font.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.mahi_infotech_font_list_item, parent, false);
        }
        TextView text = convertView.findViewById(R.id.Text);
        text.setText(list.get(position).getName());
        // Precondition: fonts needs at least as many entries as list, because position indexes
        // both. The typeface is created from the asset on every call.
        text.setTypeface(Typeface.createFromAsset(context.getAssets(), ((EditActivity) activity).fonts[position]));
        return convertView;
    }
}
