/*
 * Holds editing settings as mutable public static fields that any class in this package reads and
 * writes. Also provides small helpers for unit conversion, pixel extraction and checking whether a
 * string draws any pixels. A value set in a static field stays until another code path overwrites
 * it.
 */
package com.fendazo.photopenaamlikhna;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

 class Mahi_Info_UtilSupport {

    public static int StickerOpaProgsVal = 0;
    public static float StickerOpacity = 0.9f;
    /**
     * Size of the scratch bitmaps that isSupported draws into.
     */
    private static final int WIDTH_PX = 200;
    private static final int HEIGHT_PX = 80;

    public static Bitmap bits, imagebitmap;
    public static int gradint;
    public static boolean isgradiant, isnormal, isbold;
    public static String colormatching;
    public static boolean iscenter;
    public static int height, width, backgroundcolor;

    public static boolean f = false;
    public static int font = 0;
    public static int filteritem;
    public static Bitmap filteredbits;
    /**
     * Paths relative to the app's assets folder.
     */
    public static String[] fontFromAsset = {"font/font3.ttf", "font/font16.ttf", "font/font5.ttf", "font/font6.ttf", "font/font8.ttf"};
    public static String[] fontFromAsset1 = {"font/type1.ttf", "font/type6.ttf", "font/type31.ttf", "font/type5.ttf", "font/type29.ttf", "font/type10.ttf", "font/type13.ttf", "font/type15.ttf"};
    public static String TextUpdate = "Do not dwell in the past, do not dream of the future, concentrate the mind on the present moment.- Buddha";
    public static boolean isimagealignrd = false, isright, isleft = false, isitalic, isunderline = false, isimagesaved = false, iscolor;
    public static int wallpaper,valuofimagefonts ,appliedfornt, textcolor;
    public static boolean iswallpaper=false;
    public static String txt_fromtexteditor;
     public static String quots = null;
     public static final String TEMP_FILE_NAME = "temp.jpg";
     public static View inflated;


/**
 * applyDimension multiplies dp by the display density and the cast truncates. For example, 10 dp
 * at density 1.5 gives 15 px, and 3 dp gives 4 px (4.5 truncated).
 */
public static int DpToPx(Context context, int dp) {

    Resources r = context.getResources();
    int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    return px;
}
    public static int[] bitmapToIntArray(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // Row-major ARGB values, one per pixel, with a stride equal to the width; a 200 x 80
        // bitmap gives 16000 entries.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return pixels;
    }

    // Draws the text on a blank bitmap; if nothing changed, the font cannot render it.
    @SuppressLint("NewApi")
    public static boolean isSupported (Context c, String symbol){

        final float scale = c.getResources().getDisplayMetrics().density;

        Bitmap.Config conf = Bitmap.Config.ARGB_8888;

        Bitmap bmpWithText = Bitmap.createBitmap(WIDTH_PX, HEIGHT_PX, conf);
        // Blank copy taken before drawing, used as the reference for sameAs.
        Bitmap bmpWithoutText = bmpWithText.copy(conf, false);

         Canvas canvas = new Canvas(bmpWithText);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0, 0, 0));
        paint.setTextSize((int) (14 * scale));
        Rect bounds = new Rect();
        paint.getTextBounds(symbol, 0, symbol.length(), bounds);
        // Centres the text using its measured bounds and integer division; at density 2.0 the text
        // size is 28 px.
        canvas.drawText(symbol, (bmpWithText.getWidth() - bounds.width())/2, (bmpWithText.getHeight() + bounds.height())/2, paint);

         // sameAs compares pixel data, so any drawn pixel makes the bitmaps differ. Both are
         // recycled because they are needed only for this test.
         boolean isSupported = !bmpWithText.sameAs(bmpWithoutText);
        bmpWithoutText.recycle();
        bmpWithText.recycle();

         return isSupported;
    }
}
