/*
 * Exports an edited picture to shared storage as a separate file on each call, so that gallery
 * apps can find it.
 */
package com.fendazo.photopenaamlikhna;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveImage {

    /**
     * Writes the picture as a new JPEG in the app's folder under the public Pictures folder and
     * has the media scanner index it, so it shows in the gallery.
     */
    public void Save(Context context, Bitmap bitmap) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name));
        dir.mkdirs();
        // createTempFile puts a unique random part between the prefix and the suffix, so earlier
        // saves are never overwritten. It throws IOException if the folder is missing and could
        // not be made.
        File file = File.createTempFile("Image-", ".jpg", dir);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // No callback is passed, so the scan runs on its own and this method returns before
        // indexing finishes.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
