/*
 * A picture grid screen for choosing one bundled drawable and sending it back to the caller.
 * pictures drives both the adapter and the click handler, and result builds the reply. A subclass
 * changes the offered set by reassigning pictures in its constructor, before onCreate reads it,
 * and changes the reply by overriding result. The screen finishes on the first tap.
 */
package com.fendazo.photopenaamlikhna.StickerView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.fendazo.photopenaamlikhna.R;

/**
 * Grid of bundled stickers. A tap returns RESULT_OK with the drawable id as "stickerID".
 */
public class StickerListActivity extends Activity {
    /**
     * The drawables the grid offers.
     */
    protected int[] pictures = {R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3,
            R.drawable.sticker_4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_grid);

        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(new BaseAdapter() {
            public int getCount() {
                return pictures.length;
            }

            public Object getItem(int position) {
                return pictures[position];
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells are reused; the grid only hands back views this adapter made, so
                // the cast to ImageView holds.
                ImageView image = convertView == null ? new ImageView(StickerListActivity.this) : (ImageView) convertView;
                // Cells are 200 px tall and as wide as the column, and FIT_CENTER keeps the
                // picture's aspect ratio inside that box.
                image.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setImageResource(pictures[position]);
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The result is set before finish so the caller receives it; leaving with back
                // instead returns RESULT_CANCELED with no data.
                setResult(RESULT_OK, result(pictures[position]));
                finish();
            }
        });
    }

    /**
     * The reply for the picked drawable.
     */
    protected Intent result(int picture) {
        return new Intent().putExtra("stickerID", picture);
    }
}
