/*
 * A bare View with only the inflation constructor, so layouts can declare it; it draws nothing and
 * handles no input itself.
 */
package com.fendazo.photopenaamlikhna;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Font strip of the text panel. The editor only finds it by id.
 */
public class HorizontalListView extends View {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
