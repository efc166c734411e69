/*
 * Robolectric tests of text items in the editor. Setup opens the text panel and adds one
 * Mahi_Info_TextArt, which becomes the selection. The tests then edit it through
 * Mahi_Info_TEditTextActivity, restyle it with the panel's buttons and dialogs, and close it.
 * Fonts are compared by the width of a sample string, so two typefaces count as the same font when
 * they measure the sample equally.
 */
package com.fendazo.photopenaamlikhna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fendazo.photopenaamlikhna.sticker.Mahi_Info_TextArt;
import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EditTextTest {
    private EditActivity edit;
    private Mahi_Info_TextArt text;

    @Before
    public void addText() {
        edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        edit.findViewById(R.id.textlin).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.textedit).getVisibility());
        edit.findViewById(R.id.add_txt).performClick();
        // The new text is the second child of flEditor, and it must be the current selection and
        // carry the default string.
        text = (Mahi_Info_TextArt) edit.flEditor.getChildAt(1);
        assertSame(text, edit.selectview);
        assertEquals("Your Name", text.getText());
    }

    private void click(View parent, String word) {
        ArrayList<View> found = new ArrayList<>();
        parent.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view whose text contains word, such as the item's X or Edit control.
        found.get(0).performClick();
    }

    private void editTo(String newText) {
        // The tap selects the text so that its Edit control is showing; the request that Edit
        // starts is then run in a real editor screen.
        text.performClick();
        click(text, "Edit");
        Intent request = shadowOf(edit).getNextStartedActivity();
        Activity editor = Robolectric.buildActivity(Mahi_Info_TEditTextActivity.class, request).setup().get();
        TextView field = editor.findViewById(R.id.etText);
        // The editor must open already filled with the item's current text.
        assertEquals(text.getText(), field.getText().toString());
        field.setText(newText);
        editor.findViewById(R.id.btnDone).performClick();
        assertTrue(editor.isFinishing());
        // Relays the editor's result; the text itself travels through Mahi_Info_UtilSupport, not
        // through the intent.
        shadowOf(edit).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    @Test
    public void editedTextShowsAndEmptiedTextIsRemoved() {
        editTo("Mahi");
        assertEquals("Mahi", text.textViewArt.getText().toString());

        // A text edited down to nothing is removed once the editor frame is tapped and the
        // selection is cleared.
        editTo("");
        edit.flEditor.performClick();
        assertNull(text.getParent());
    }

    @Test
    public void tapShowsControlsAndCloseRemovesText() {
        assertNull(text.getBackground());
        text.performClick();
        assertTrue(text.getBackground() != null);
        edit.flEditor.performClick();
        // Tapping the frame hides the border; selecting the text again and tapping X removes the
        // item.
        assertNull(text.getBackground());

        text.performClick();
        click(text, "X");
        assertNull(text.getParent());
    }

    @Test
    public void styleButtonsRestyleTheSelection() {
        edit.findViewById(R.id.txt_type).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.texttype).getVisibility());
        edit.findViewById(R.id.bold_txt).performClick();
        assertEquals(Typeface.BOLD, text.textViewArt.getTypeface().getStyle());
        edit.findViewById(R.id.italic_txt).performClick();
        // Italic replaces bold instead of combining with it.
        assertEquals(Typeface.ITALIC, text.textViewArt.getTypeface().getStyle());
        // Underline is set directly so the test can see the normal button clear it; the text
        // itself must not change.
        text.SetTextUnderline(true);
        edit.findViewById(R.id.normal_txt).performClick();
        assertEquals(Typeface.NORMAL, text.textViewArt.getTypeface().getStyle());
        assertEquals(0, text.textViewArt.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
        assertEquals("Your Name", text.getText());
    }

    @Test
    public void colourDialogColoursTheText() {
        edit.findViewById(R.id.txt_color).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((ColorPicker) dialog.findViewById(R.id.picker)).setColor(0xff00ff00);
        dialog.findViewById(R.id.button1).performClick();
        assertEquals(0xff00ff00, text.textViewArt.getCurrentTextColor());
        assertFalse(dialog.isShowing());
    }

    private static float width(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        // Measures the sample in a typeface; equal widths are taken to mean the same font.
        return paint.measureText("Photo Pe Naam Likhna");
    }

    @Test
    public void fontDialogRowsShowTheirFontAndApplyIt() {
        edit.findViewById(R.id.txt_fonts).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.showfont);
        // The dialog lists 8 fonts, and row 3 must show the sample text in fonts[3].
        assertEquals(8, list.getAdapter().getCount());
        TextView row = list.getAdapter().getView(3, null, list).findViewById(R.id.Text);
        assertEquals("Photo Pe Naam Likhna", row.getText().toString());
        assertEquals(width(Typeface.createFromAsset(edit.getAssets(), edit.fonts[3])), width(row.getTypeface()), 0.01);

        float before = width(text.textViewArt.getTypeface());
        // Clicking row 3 must give the text that font, change it from the font it had before, and
        // close the dialog.
        list.performItemClick(row, 3, 3);
        assertEquals(width(row.getTypeface()), width(text.textViewArt.getTypeface()), 0.01);
        assertNotEquals(before, width(text.textViewArt.getTypeface()), 0.01);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fontListAdapterRowsUseTheirFonts() {
        ArrayList<String> items = new ArrayList<>(Arrays.asList("a", "b", "c", "d", "e"));
        // Mahi_Info_FontListAdapter takes each row's font from Mahi_Info_UtilSupport.fontFromAsset
        // at the row's index, not from EditActivity.fonts.
        Mahi_Info_FontListAdapter adapter = new Mahi_Info_FontListAdapter(edit, items);
        for (int n = 0; n < items.size(); n++) {
            TextView row = adapter.getView(n, null, null).findViewById(R.id.Text);
            Typeface expected = Typeface.createFromAsset(edit.getAssets(), Mahi_Info_UtilSupport.fontFromAsset[n]);
            assertEquals(width(expected), width(row.getTypeface()), 0.01);
        }
    }
}
