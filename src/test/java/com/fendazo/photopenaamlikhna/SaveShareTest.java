/*
 * Robolectric tests drive the editor's save button and the share screen that follows it. saveText
 * is the common start: it grants storage permission, adds a text, saves, then waits for
 * EditActivity to start ShareActivity and returns that intent. The tests check the saved pixels
 * and the single public copy, the failure and no-permission paths, and that each share button
 * sends only once its app is installed.
 */
package com.fendazo.photopenaamlikhna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.fendazo.photopenaamlikhna.Activity.MainActivity;
import com.fendazo.photopenaamlikhna.Activity.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {
    /**
     * Read in parallel with SHARE_BUTTONS: the button at index i shares to the package at index i,
     * so both arrays must keep the same order and length.
     */
    private static final String[] SHARED_PACKAGES = {"com.whatsapp", "com.facebook.katana",
            "com.instagram.android", "com.skype.raider", "com.twitter.android"};
    private static final int[] SHARE_BUTTONS = {R.id.sharewhatsapp, R.id.share_facebook,
            R.id.share_instagram, R.id.share_skype, R.id.share_twitter};

    /** Saves the editor with a text on it and returns the request for ShareActivity. */
    private Intent saveText() throws InterruptedException {
        // Granted first, because without it the save button only asks for the permission and
        // writes nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        edit.findViewById(R.id.add_txt).performClick();
        edit.findViewById(R.id.imageViewSave).performClick();
        Intent share = null;
        // The click does not start ShareActivity at once, so this polls up to 100 times 50 ms,
        // about 5 seconds, idling the main looper each round; if nothing starts, share stays null
        // and the next line throws NullPointerException.
        for (int i = 0; i < 100 && share == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            share = shadowOf(edit).getNextStartedActivity();
        }
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(edit.isFinishing());
        return share;
    }

    @Test
    public void saveWritesBothCopiesAndPreviewsThePicture() throws InterruptedException {
        Intent request = saveText();
        Bitmap saved = BitmapFactory.decodeFile(request.getStringExtra("FilePath"));
        int dark = 0;
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                // Counts every pixel whose red channel is under 100: a black pixel (red 0) counts,
                // a white one (red 255) does not; more than 50 means the text reached the file.
                dark += Color.red(saved.getPixel(x, y)) < 100 ? 1 : 0;
            }
        }
        assertTrue("the text is drawn", dark > 50);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Photo Pe Naam Likhna");
        // Exactly one file must be in this folder; if the folder is missing, listFiles gives null
        // and this throws.
        assertEquals(1, folder.listFiles().length);

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, request).setup().get();
        Bitmap preview = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.ivshareimage)).getDrawable()).getBitmap();
        assertEquals(saved.getWidth(), preview.getWidth());
        // Comparing the pixel at (10, 10) needs a picture at least 11 pixels wide and high.
        assertEquals(saved.getPixel(10, 10), preview.getPixel(10, 10));
    }

    @Test
    public void failedSaveKeepsTheEditorAndShareNeedsAPicture() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A folder where the picture goes makes the save throw.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), Mahi_Info_UtilSupport.TEMP_FILE_NAME).mkdirs());
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        edit.findViewById(R.id.imageViewSave).performClick();
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(edit).getNextStartedActivity());
        assertTrue(!edit.isFinishing());

        // Started with no intent, so there is no picture path; it toasts and finishes itself.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        assertEquals("Image not found", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
    }

    @Test
    public void saveWithoutPermissionOnlyAsksForIt() {
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        edit.findViewById(R.id.imageViewSave).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(edit).getLastRequestedPermission().requestedPermissions[0]);
        // Saving would show its progress dialog at once.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void sharesToInstalledAppsOrChooserAndGoesHome() throws InterruptedException {
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, saveText()).setup().get();
        for (int i = 0; i < SHARE_BUTTONS.length; i++) {
            share.findViewById(SHARE_BUTTONS[i]).performClick();
            assertEquals("Sorry You have No Application Installed", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(share).getNextStartedActivity());

            PackageInfo app = new PackageInfo();
            app.packageName = SHARED_PACKAGES[i];
            // Installed packages stay for the rest of the test, so each button is clicked once
            // before its own install, and its toast shows that earlier installs do not count for
            // it.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
            share.findViewById(SHARE_BUTTONS[i]).performClick();
            Intent sent = shadowOf(share).getNextStartedActivity();
            // The send may come wrapped in a chooser; unwrapping lets either form pass, but the
            // inner intent must be ACTION_SEND aimed at the package with a stream.
            if (Intent.ACTION_CHOOSER.equals(sent.getAction())) {
                sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(SHARED_PACKAGES[i], sent.getPackage());
            assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }

        share.findViewById(R.id.share_pinterest).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        share.findViewById(R.id.tvhome).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
    }
}
