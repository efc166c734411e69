package com.fendazo.photopenaamlikhna.Frame;

import android.content.Intent;

import com.fendazo.photopenaamlikhna.R;
import com.fendazo.photopenaamlikhna.StickerView.StickerListActivity;

/**
 * Grid of bundled backgrounds. A tap returns RESULT_OK with a "PATH" that ImageLoader loads.
 */
public class BackgroundActivity extends StickerListActivity {

    public BackgroundActivity() {
        pictures = new int[]{R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3, R.drawable.bg_4};
    }

    @Override
    protected Intent result(int picture) {
        return new Intent().putExtra("PATH", "drawable://" + picture);
    }
}
