/*
 * Binds each grid cell to one app entry: the icon from the array it was given, and the title,
 * description and package id from Last_Activity's static arrays at the same position. Each cell
 * shows "Installed" or "Install" depending on whether that package is on the device. Tapping the
 * card either opens the installed app or opens a store details page for it. Views are reused
 * through a RecordHolder stored as the row's tag.
 */
package com.fendazo.photopenaamlikhna.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendazo.photopenaamlikhna.R;

public class Last_Adapter extends BaseAdapter {
    private final int[] icons;
    private Context context;

    /**
     * The context must be an Activity, because getView casts it to get a layout inflater for the
     * rows.
     */
    public Last_Adapter(Context context, int[] icons) {
        this.context = context;
        this.icons = icons;
    }


    @Override
    public int getCount() {
        return icons.length;
    }

    /**
     * No item objects or ids are exposed; cells are identified only by position.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0L;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        RecordHolder holder = null;
        // A new row is inflated and its child views are looked up once, then cached in a holder
        // set as the tag. A recycled row reuses that holder, so every view below must be set again
        // for each position.
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.adapter_item, parent, false);

            holder = new RecordHolder();
            holder.imageItem = convertView.findViewById(R.id.img_grid);
            holder.txt_name = convertView.findViewById(R.id.txt_name);
            holder.txt_install = convertView.findViewById(R.id.txt_install);
            holder.card_view = convertView.findViewById(R.id.card_view);
            holder.txt_desc = convertView.findViewById(R.id.txt_desc);

            convertView.setTag(holder);
        } else {
            holder = (RecordHolder) convertView.getTag();

        }


        holder.imageItem.setImageResource(icons[position]);

        holder.txt_name.setText(Last_Activity.name[position]);
        holder.txt_desc.setText(Last_Activity.desc[position]);

        // Checked on every bind rather than cached, so the label reflects the device's state each
        // time the cell is drawn.
        if (appInstalledOrNot(Last_Activity.pkg[position])) {
            holder.txt_install.setText("Installed");
        } else {
            holder.txt_install.setText("Install");
        }

        // A new listener is set on every bind so that it captures the current position; a reused
        // card would otherwise open the previous entry's package.
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String packageName = Last_Activity.pkg[position];

                try {
                    if (appInstalledOrNot(packageName)) {
                        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                        context.startActivity(launchIntent);
                    } else {
                        // For an app that is not installed, builds a view intent for the store
                        // details URL with the package id appended, then flags it to start in a
                        // new task and clear activities above it.
                        Intent rate = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id="
                                        + packageName));
                        rate.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        rate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(rate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        return convertView;
    }

    static class RecordHolder {
        TextView txt_name;
        TextView txt_desc;
        TextView txt_install;
        ImageView imageItem;
        CardView card_view;
    }

    /**
     * Asks the package manager for the package's info; NameNotFoundException means the package is
     * absent.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

}
