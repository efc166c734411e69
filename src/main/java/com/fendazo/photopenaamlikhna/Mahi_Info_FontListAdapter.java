/*
 * Supplies font rows to a list: each row shows its text in the typeface loaded from
 * Mahi_Info_UtilSupport.fontFromAsset at the same position. Rows are recycled through a ViewHolder
 * kept in the view tag.
 */
package com.fendazo.photopenaamlikhna;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class Mahi_Info_FontListAdapter extends BaseAdapter {

    int colorSize;
    Context mContext = null;
    ArrayList<String> fontItems;
    private LayoutInflater infalter;
    Typeface typeface;

    public Mahi_Info_FontListAdapter(Context context,
                                     ArrayList<String> fontItems) {

        mContext = context;
        this.fontItems = fontItems;
        colorSize = Mahi_Info_UtilSupport.DpToPx(context, 50);

        infalter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public int getCount() {
        return fontItems.size();

    }

    public Object getItem(int position) {
        return fontItems.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses convertView when given, otherwise inflates a row and stores its ViewHolder as the
     * tag.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {

            convertView = infalter.inflate(R.layout.mahi_infotech_font_list_item, null);
            holder = new ViewHolder();
            holder.text = convertView.findViewById(R.id.Text);
            holder.selected = convertView.findViewById(R.id.selected);
            holder.fontitem = convertView.findViewById(R.id.font_item_view);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // A typeface is loaded from assets on every bind. Because position indexes fontFromAsset,
        // fontItems must not have more entries than that array.
        typeface = Typeface.createFromAsset(mContext.getAssets(),
                Mahi_Info_UtilSupport.fontFromAsset[position]);
        holder.text.setTypeface(typeface);


        return convertView;
    }

    private class ViewHolder {

        TextView text;
        ImageView selected;

        FrameLayout fontitem;
    }
}
