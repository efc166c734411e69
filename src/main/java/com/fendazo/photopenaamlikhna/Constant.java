/*
 * Holds one helper that stores a bitmap as the app's single scratch image file and returns its
 * path, so another screen can open it.
 */
package com.fendazo.photopenaamlikhna;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Constant {

    /**
     * Writes the picture as JPEG to the app's private storage under
     * Mahi_Info_UtilSupport.TEMP_FILE_NAME, replacing the last one, and returns its absolute path.
     */
    public static String saveToInternalStorage(Bitmap bitmap, Context context) throws IOException {
        File file = new File(context.getFilesDir(), Mahi_Info_UtilSupport.TEMP_FILE_NAME);
        // try-with-resources closes the stream even if compress throws, and quality 100 keeps the
        // most detail. The file name is fixed, so every call overwrites the previous file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
