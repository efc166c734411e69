/*
 * Robolectric tests of how the editor gets its picture and its stickers. The helpers drive the
 * real UI: pickPhoto answers the gallery or camera request, pickFromGrid runs the grid screen the
 * editor opened and relays its reply, and addSticker returns the newest child of flEditor. The
 * tests then inspect the photo view's drawable or background, and the stickers' backgrounds, where
 * a non-null background means the sticker is selected.
 */
package com.fendazo.photopenaamlikhna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.fendazo.photopenaamlikhna.Activity.MainActivity;
import com.fendazo.photopenaamlikhna.Frame.BackgroundActivity;
import com.fendazo.photopenaamlikhna.StickerView.StickerImageView;
import com.fendazo.photopenaamlikhna.StickerView.StickerListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EditPictureTest {
    private EditActivity edit;
    private ImageView photo;

    @Before
    public void openEditor() {
        // MainActivity sets up ImageLoader, as when the app starts.
        Robolectric.buildActivity(MainActivity.class).setup();
        edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        photo = edit.findViewById(R.id.ivPhotoImage);
    }

    /** Taps button in the photo dialog and answers the request it makes with data. */
    private Intent pickPhoto(int button, String action, Intent data) {
        // galleryL opens the photo dialog, and the tapped button decides which request is started.
        edit.findViewById(R.id.galleryL).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        Intent request = shadowOf(edit).getNextStartedActivity();
        // Checks the action of the started request, then feeds RESULT_OK and data straight back to
        // the editor through receiveResult.
        assertEquals(action, request.getAction());
        shadowOf(edit).receiveResult(request, Activity.RESULT_OK, data);
        return request;
    }

    /** Picks position in the grid screen that the editor opened and hands its reply back. */
    private void pickFromGrid(Class<? extends Activity> screen, int position) {
        Intent request = shadowOf(edit).getNextStartedActivity();
        assertEquals(screen.getName(), request.getComponent().getClassName());
        // Built from the editor's own request intent, the grid screen runs as the editor launched
        // it, and performItemClick fires its click listener, which sets the result and finishes.
        Activity grid = Robolectric.buildActivity(screen, request).setup().get();
        ((GridView) grid.findViewById(R.id.grid)).performItemClick(null, position, position);
        // Relays the grid's own result code and intent, so the editor sees exactly what the grid
        // replied.
        shadowOf(edit).receiveResult(request, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
    }

    @Test
    public void galleryPictureShows() {
        pickPhoto(R.id.btnGallery, Intent.ACTION_PICK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        // A content URI reply; the test checks only that some bitmap is shown.
        assertNotNull(((BitmapDrawable) photo.getDrawable()).getBitmap());
    }

    @Test
    public void cameraThumbnailShows() {
        Bitmap thumbnail = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        pickPhoto(R.id.btnCamera, MediaStore.ACTION_IMAGE_CAPTURE, new Intent().putExtra("data", thumbnail));
        // assertSame requires the editor to show the very bitmap from the camera's data extra.
        assertSame(thumbnail, ((BitmapDrawable) photo.getDrawable()).getBitmap());
    }

    @Test
    public void bundledBackgroundShows() throws InterruptedException {
        edit.findViewById(R.id.bglin).performClick();
        pickFromGrid(BackgroundActivity.class, 1);
        // ImageLoader decodes off the main thread, so the test waits up to 100 × 50 ms = 5 s and
        // idles the main looper each time so the display callback can run.
        for (int i = 0; i < 100 && photo.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // Samples the centre pixel of the shown picture and compares it with the colour expected
        // at the centre of bg_2, the picture at position 1.
        assertEquals(0xffffe0b2, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void colourDialogColoursBackgroundOrCancels() {
        edit.findViewById(R.id.bgcolor).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button accepts the dialog's current colour, and idling lets the posted
        // button handling run before the assertion.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xffffff00, ((ColorDrawable) photo.getBackground()).getColor());

        edit.findViewById(R.id.bgcolor).performClick();
        // The negative button must leave a "cancel" toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancel", ShadowToast.getTextOfLatestToast());
    }

    private StickerImageView addSticker(int position) {
        edit.findViewById(R.id.stickerlin).performClick();
        pickFromGrid(StickerListActivity.class, position);
        // The sticker just added is the last child of flEditor.
        return (StickerImageView) edit.flEditor.getChildAt(edit.flEditor.getChildCount() - 1);
    }

    @Test
    public void stickersShowTheirOwnControls() {
        StickerImageView first = addSticker(0);
        StickerImageView second = addSticker(2);
        // New stickers start unselected.
        assertNull(first.getBackground());

        // Selecting one sticker must not select another, and tapping the editor frame clears the
        // selection.
        first.performClick();
        assertNotNull(first.getBackground());
        assertNull(second.getBackground());

        edit.flEditor.performClick();
        assertNull(first.getBackground());
    }

    private static void touch(StickerImageView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same and there is no meta state; dispatchTouchEvent
        // reaches the sticker's DragListener.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void stickerDragsTapsAndDeletes() {
        StickerImageView sticker = addSticker(1);
        float x = sticker.getX();
        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        touch(sticker, MotionEvent.ACTION_MOVE, 70, 40);
        touch(sticker, MotionEvent.ACTION_UP, 70, 40);
        // Down at (10, 10) and a move to (70, 40) shift the sticker 60 px right. Lifting at that
        // same point is a drag, not a tap, so no border appears.
        assertEquals(x + 60, sticker.getX(), 0.01);
        assertNull(sticker.getBackground());

        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        // A 1 px move is under the touch slop, so this counts as a tap and selects the sticker.
        touch(sticker, MotionEvent.ACTION_UP, 11, 10);
        assertNotNull(sticker.getBackground());

        ArrayList<View> delete = new ArrayList<>();
        // The delete control is found by its X label, and clicking it detaches the sticker.
        sticker.findViewsWithText(delete, "X", View.FIND_VIEWS_WITH_TEXT);
        delete.get(0).performClick();
        assertNull(sticker.getParent());
    }
}
