/*
 * A draggable text item for the editor: a TextView inside a frame, with a close control at the top
 * left and an edit control at the bottom right, both built with the ClipArt helpers. It shares
 * ClipArt's DragListener, so a short touch calls performClick, which here also selects the item.
 * The setters restyle the inner TextView in place. Closing removes the item from its parent and
 * then notifies an optional OnCloseListener.
 */
package com.fendazo.photopenaamlikhna.sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fendazo.photopenaamlikhna.EditActivity;
import com.fendazo.photopenaamlikhna.R;

/**
 * A text on the editor that can be dragged. A tap runs its click listener, then shows its border,
 * a close control and an edit control; disableAll hides them.
 */
public class Mahi_Info_TextArt extends FrameLayout {
    /**
     * Public so that callers and tests can read and style the inner view directly.
     */
    public TextView textViewArt;
    private final View close, edit;
    /**
     * Optional; while it is null, close only removes the item.
     */
    private OnCloseListener onCloseListener;

    public interface OnCloseListener {
        void close();
    }

    public Mahi_Info_TextArt(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        textViewArt = new TextView(context);
        // The initial text comes from the text_art string, at 30 sp, in black, with 40 px of
        // padding around it.
        textViewArt.setText(R.string.text_art);
        textViewArt.setTextSize(30);
        textViewArt.setTextColor(Color.BLACK);
        textViewArt.setPadding(40, 40, 40, 40);
        addView(textViewArt);
        // The controls are added after the TextView so they draw above it.
        close = Mahi_Info_ClipArt.addControl(this, "X", Gravity.TOP | Gravity.LEFT, 0xffd32f2f, new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(Mahi_Info_TextArt.this);
                if (onCloseListener != null) {
                    onCloseListener.close();
                }
            }
        });
        // Edit calls the host activity's openTextEditor, so the item must be created with an
        // EditActivity context.
        edit = Mahi_Info_ClipArt.addControl(this, "Edit", Gravity.BOTTOM | Gravity.RIGHT, 0xff388e3c, new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditActivity) getContext()).openTextEditor();
            }
        });
        setOnTouchListener(new Mahi_Info_ClipArt.DragListener());
        disableAll();
    }

    @Override
    public boolean performClick() {
        // super runs the click listener first. Showing the controls afterwards keeps them visible
        // even if that listener hides the controls of every item.
        boolean handled = super.performClick();
        Mahi_Info_ClipArt.showControls(this, true, close, edit);
        return handled;
    }

    public void disableAll() {
        Mahi_Info_ClipArt.showControls(this, false, close, edit);
    }

    public void setOnCloseListner(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public String getText() {
        return textViewArt.getText().toString();
    }

    public void setText(String text) {
        textViewArt.setText(text);
    }

    public void setTypeface(Typeface typeface) {
        textViewArt.setTypeface(typeface);
    }

    public void setTextColor(int color) {
        textViewArt.setTextColor(color);
    }

    public void SetTextType(boolean bold, boolean italic) {
        // Builds the style from the two flags: bold alone gives BOLD, both give BOLD | ITALIC, and
        // neither gives NORMAL.
        int style = (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
        // The current typeface is reduced to NORMAL first, which keeps its family but drops the
        // old style, so the new style replaces the old one instead of adding to it.
        textViewArt.setTypeface(Typeface.create(textViewArt.getTypeface(), Typeface.NORMAL), style);
    }

    public void SetTextUnderline(boolean underline) {
        // Clears only the underline bit, then sets it again if asked, leaving the other paint
        // flags as they were.
        int flags = textViewArt.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG;
        textViewArt.setPaintFlags(underline ? flags | Paint.UNDERLINE_TEXT_FLAG : flags);
    }
}
