/*
 * A clip-art frame that holds one ImageView and maps showing and hiding its selection controls
 * onto the base class.
 */
package com.fendazo.photopenaamlikhna.StickerView;

import android.content.Context;
import android.widget.ImageView;

import com.fendazo.photopenaamlikhna.sticker.Mahi_Info_ClipArt;

/**
 * A bundled sticker on the editor.
 */
public class StickerImageView extends Mahi_Info_ClipArt {
    private final ImageView image;

    public StickerImageView(Context context) {
        super(context);
        image = new ImageView(context);
        // Inset from the delete control's corner, and behind it.
        image.setPadding(30, 30, 30, 30);
        // The size is fixed in pixels: 210 minus 30 of padding on each side leaves a 150 by 150
        // area for the drawable.
        addView(image, 0, new LayoutParams(210, 210));
    }

    public void setImageResource(int resId) {
        image.setImageResource(resId);
    }

    /**
     * true takes the base class's disableAll path; false shows the border and the delete control.
     */
    public void setControlItemsHidden(boolean hidden) {
        if (hidden) {
            disableAll();
        } else {
            enableAll();
        }
    }
}
