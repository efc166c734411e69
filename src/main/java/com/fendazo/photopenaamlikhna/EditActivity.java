/*
 * Runs a photo-editing screen in which a background image fills a frame layout (flEditor) and
 * text-art and sticker views are stacked on top of it. When the user saves, the frame is drawn
 * into a bitmap and the saved file path is handed to a share screen. Every tap goes through one
 * onClick switch. Pickers for gallery, camera, background list, sticker list and text editor are
 * started with request codes, and onActivityResult dispatches on those codes to change the
 * background or add child views. selectview holds the text-art view that font, color and style
 * actions apply to, and stickerviewId records sticker ids so removeBorder can find them again.
 */
package com.fendazo.photopenaamlikhna;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fendazo.photopenaamlikhna.Activity.ShareActivity;
import com.fendazo.photopenaamlikhna.Frame.BackgroundActivity;
import com.fendazo.photopenaamlikhna.StickerView.StickerImageView;
import com.fendazo.photopenaamlikhna.StickerView.StickerListActivity;
import com.fendazo.photopenaamlikhna.sticker.Mahi_Info_ClipArt;
import com.fendazo.photopenaamlikhna.sticker.Mahi_Info_TextArt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

public class EditActivity extends Activity implements OnClickListener {


    /**
     * Request code for BackgroundActivity. It shares the value 1 with REQUEST_EXTERNAL_STORAGE,
     * but that one is a permission request code, so the two never meet in onActivityResult.
     */
    public static final int RESULT_LOAD_IMAGE = 1;
    /**
     * Request code for the text editor that openTextEditor starts. The edited text comes back
     * through Mahi_Info_UtilSupport.txt_fromtexteditor, not through the result Intent.
     */
    public static final int RESULT_FROM_EDIT_TEXT = 12;
    public static final float DEFAULT_BACKOFF_MULT = 1f;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    int txt_font_adpt;
    Context context;
    private InterstitialAd mInterstitialAd;
    int view_id;
    LinearLayout galleryL, textlin, bglin, bgcolor, stickerlin;
    RelativeLayout horizontalLinear;
    FrameLayout flEditor;
    ImageView imgBackground, imageViewSave, add_txt, bold_txt, italic_txt, normal_txt, txt_type, txt_fonts, txt_color;
    /**
     * Eight asset paths indexed by the row position tapped in changefont1, which builds exactly
     * eight rows, so the two counts must stay equal.
     */
    String[] fonts = new String[]{"font/style3.ttf", "font/style4.ttf",
            "font/style5.ttf", "font/style6.ttf", "font/style7.ttf",
            "font/style8.ttf", "font/style9.ttf",
            "font/style10.ttf"};
    /**
     * Ids of the stickers added through RE_STICKER results. removeBorder looks each one up to hide
     * its controls, and entries are only ever appended here.
     */
    ArrayList<Integer> stickerviewId = new ArrayList<Integer>();
    LinearLayout textedit, fontlist, texttype;
    HorizontalListView fontlistview;
    boolean check;
    /**
     * Set to "normal", "bold" or "italic" by the matching style buttons in onClick.
     */
    String texttypestatus = "normal";
    ArrayList<String> fontitems = null;
    LinearLayout llBGColor;
    LinearLayout linearLayoutcolor;
    Button btnBgcolorDone;
    /**
     * color is the starting color handed to the background-color dialog. color1 keeps the last
     * confirmed pick and is what displayColor1 paints.
     */
    int color, color1;
    private StickerImageView sticker;
    private Bundle bundle;
    private int stickerId, counter;
    private Uri mPhotoUri;
    /**
     * onActivityResult dispatches on these values, so they must stay distinct from
     * RESULT_LOAD_IMAGE (1, background), 4, RE_STICKER (5) and RESULT_FROM_EDIT_TEXT (12).
     */
    private int GALLERY = 2, CAMERA = 3;
    Bitmap bitmap;
    /**
     * Request code passed to requestPermissions when the save button finds storage write
     * permission missing.
     */
    private static final int MY_REQUEST_CODE = 6;


    private static final int NONE = 0;
    private static final int ZOOM = 2;
    private static final int RE_STICKER = 5;
    private int currentBackgroundColor = Color.WHITE;
    /**
     * Starting color of the text color picker. It changes on every picker move but reaches the
     * text only when the dialog's button is pressed.
     */
    private int selected_color = Color.RED;


    /**
     * The text-art view created most recently by AddTextArtView.
     */
    public Mahi_Info_TextArt tv;

    private Uri selectedImage;
    /**
     * The text-art view that style, font, color and edited-text changes go to. It is null until
     * the first text is added, and every handler checks for null.
     */
    Mahi_Info_TextArt selectview = null;
    /**
     * Id of the selected text-art view, updated when text is added or tapped.
     */
    private int selectedView;

    /**
     * Binds the layout views and registers this activity as the click listener for the toolbar,
     * the editor frame and the text controls.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        // Both start as yellow, so the first background-color dialog opens on yellow.
        color = Color.YELLOW;
        color1 = Color.YELLOW;

        context = this;
        imgBackground = findViewById(R.id.ivPhotoImage);

        galleryL = findViewById(R.id.galleryL);
        textlin = findViewById(R.id.textlin);
        bglin = findViewById(R.id.bglin);
        bgcolor = findViewById(R.id.bgcolor);
        stickerlin = findViewById(R.id.stickerlin);
        flEditor = findViewById(R.id.flEditor);

        imageViewSave = findViewById(R.id.imageViewSave);


        textedit = findViewById(R.id.textedit);
        llBGColor = findViewById(R.id.llBGColor);
        horizontalLinear = findViewById(R.id.horizontalLinear);
        linearLayoutcolor = findViewById(R.id.linearLayoutcolor);
        btnBgcolorDone = findViewById(R.id.btnBgcolorDone);

        galleryL.setOnClickListener(this);
        textlin.setOnClickListener(this);
        bglin.setOnClickListener(this);
        bgcolor.setOnClickListener(this);
        stickerlin.setOnClickListener(this);
        flEditor.setOnClickListener(this);
        imageViewSave.setOnClickListener(this);

        add_txt = findViewById(R.id.add_txt);
        txt_type = findViewById(R.id.txt_type);
        txt_color = findViewById(R.id.txt_color);
        txt_fonts = findViewById(R.id.txt_fonts);
        fontlist = findViewById(R.id.font_style);
        fontlistview = findViewById(R.id.font_list_view);

        texttype = findViewById(R.id.texttype);
        normal_txt = findViewById(R.id.normal_txt);
        bold_txt = findViewById(R.id.bold_txt);
        italic_txt = findViewById(R.id.italic_txt);

        add_txt.setOnClickListener(this);
        txt_type.setOnClickListener(this);
        normal_txt.setOnClickListener(this);
        txt_fonts.setOnClickListener(this);
        bold_txt.setOnClickListener(this);
        italic_txt.setOnClickListener(this);

        txt_color.setOnClickListener(this);


    }

    /**
     * Each call builds a new InterstitialAd, requests an ad and shows it from onAdLoaded. The ad
     * therefore appears whenever loading finishes, not at the moment of the call.
     */
    public void ShowFullAds() {
        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }

    private void showInterstitial() {
        // show() is only called once the ad has loaded.
        if (mInterstitialAd.isLoaded()) {
            // Show ad
            mInterstitialAd.show();
        }

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {


            case R.id.imageViewSave:
                // Deselects all text art and removes empty text views before the frame is drawn
                // into the saved bitmap.
                DisableAll();

                // Below API 23 the storage permission is granted at install, so the save starts at
                // once. On 23 and later it is checked at runtime and requested with
                // MY_REQUEST_CODE when missing.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    new Image_save().execute();

                } else {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED) {
                        new Image_save().execute();
                    } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                MY_REQUEST_CODE);
                    } else {
                        ShowFullAds();
                    }
                }

                break;
            // Tapping bare editor space closes the text panel, hides sticker handles and deselects
            // the text.
            case R.id.flEditor: {
                textedit.setVisibility(View.GONE);
                removeBorder();
                DisableAll();
                break;
            }
            case R.id.normal_txt: {
                // Clears bold, italic and underline on the selected text, then applies the
                // typeface at fontFromAsset[font].
                onTextSetNotmal(false, false, false);

                onTextUderlineChange(false);
                if (selectview != null) {
                    String txt = selectview.getText().toString();

                    selectview.setTypeface(Typeface.createFromAsset(getAssets(),
                            Mahi_Info_UtilSupport.fontFromAsset[Mahi_Info_UtilSupport.font]));
                    selectview.setText(txt);
                }
                texttypestatus = "normal";
                // Exactly one of the normal, bold and italic flags ends up true, and underline is
                // cleared. The same pattern holds in the bold and italic cases.
                Mahi_Info_UtilSupport.isnormal = true;
                Mahi_Info_UtilSupport.isunderline = false;
                Mahi_Info_UtilSupport.isbold = false;
                Mahi_Info_UtilSupport.isitalic = false;
                break;
            }
            case R.id.bold_txt: {

                onTextTypeChange(true, false);
                onTextUderlineChange(false);
                texttypestatus = "bold";

                Mahi_Info_UtilSupport.isnormal = false;
                Mahi_Info_UtilSupport.isunderline = false;
                Mahi_Info_UtilSupport.isbold = true;
                Mahi_Info_UtilSupport.isitalic = false;

                break;
            }
            case R.id.italic_txt: {

                onTextTypeChange(false, true);
                onTextUderlineChange(false);
                texttypestatus = "italic";

                Mahi_Info_UtilSupport.isnormal = false;
                Mahi_Info_UtilSupport.isunderline = false;
                Mahi_Info_UtilSupport.isbold = false;
                Mahi_Info_UtilSupport.isitalic = true;

                break;
            }


            case R.id.galleryL: {
                llBGColor.setVisibility(View.GONE);
                textedit.setVisibility(View.GONE);
                // Opens the gallery/camera chooser. Either button's result arrives in
                // onActivityResult under GALLERY or CAMERA.
                displayDialog();
                break;
            }
            case R.id.textlin: {
                llBGColor.setVisibility(View.GONE);
                textedit.setVisibility(View.VISIBLE);

                break;
            }
            case R.id.bglin: {
                llBGColor.setVisibility(View.GONE);
                textedit.setVisibility(View.GONE);
                Intent bgin = new Intent(EditActivity.this, BackgroundActivity.class);
                // RESULT_LOAD_IMAGE comes back with the chosen image as a "PATH" string, which
                // ImageLoader loads into the background.
                startActivityForResult(bgin, RESULT_LOAD_IMAGE);

                // Asks for an interstitial right after launching the background picker.
                ShowFullAds();
                break;
            }

            case R.id.bgcolor: {
                // Opens the color dialog without alpha. A confirmed pick replaces the background
                // image with a plain color.
                openDialog1(false);

                break;
            }
            case R.id.stickerlin: {
                textedit.setVisibility(View.GONE);
                llBGColor.setVisibility(View.GONE);
                Intent intent = new Intent(EditActivity.this, StickerListActivity.class);
                // The picked sticker arrives as a drawable resource id under RE_STICKER.
                startActivityForResult(intent, RE_STICKER);
                break;
            }
            case R.id.add_txt:
                // Hides the style row, adds a new text-art view and selects it, then runs
                // DisableAll.
                texttype.setVisibility(View.INVISIBLE);
                AddTextArtView();
                DisableAll();
                break;

            case R.id.txt_fonts:
                changefont1();
                break;
            case R.id.txt_color:
                texttype.setVisibility(View.INVISIBLE);
                changeColorofFont();
                break;
            case R.id.txt_type:
                // Shows the normal, bold and italic buttons, which the font and color actions hide
                // again.
                texttype.setVisibility(View.VISIBLE);
                break;
            case R.id.btnBgcolorDone:
                textedit.setVisibility(View.GONE);
                llBGColor.setVisibility(View.GONE);
                break;
        }


    }

    void openDialog1(boolean supportsAlpha) {
        // The listener's parameter color shadows the field, so the confirmed pick is stored only
        // in color1.
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, color, supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // color is the color selected by the user.
                color1 = color;

                displayColor1();
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                Toast.makeText(getApplicationContext(), "cancel",
                        Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled picker leaves the screen unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == RESULT_LOAD_IMAGE) {
                String path = data.getStringExtra("PATH");
                // ImageLoader loads the background from the "PATH" string into imgBackground
                // asynchronously.
                ImageLoader.getInstance().displayImage(path, imgBackground);

            } else if (requestCode == GALLERY) {
                if (data != null) {
                    Uri contentURI = data.getData();
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), contentURI);

                        // Clears any resource drawable before the new bitmap is set. The same
                        // reset comes before each background bitmap below.
                        imgBackground.setImageResource(0);
                        imgBackground.setImageBitmap(bitmap);

                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Failed!", Toast.LENGTH_SHORT).show();
                    }
                }

            } else if (requestCode == CAMERA) {
                // With no output Uri supplied in takePhotoFromCamera, the camera returns only a
                // small preview bitmap in the "data" extra.
                Bitmap thumbnail = (Bitmap) data.getExtras().get("data");

                imgBackground.setImageBitmap(thumbnail);

            } else if (requestCode == 4) {
                Log.d("Image Path", "Path : " + data.getStringExtra("PATH"));
                String path = data.getStringExtra("PATH");
                // Decodes the file named by "PATH" and keeps the bitmap in the bitmap field as
                // well as showing it.
                bitmap = BitmapFactory.decodeFile(path);

                imgBackground.setImageResource(0);
                imgBackground.setImageBitmap(bitmap);


            } else if (requestCode == RE_STICKER) {
                // Builds a sticker from the drawable resource id sent back as "stickerID".
                sticker = new StickerImageView(EditActivity.this);
                bundle = data.getExtras();

                stickerId = bundle.getInt("stickerID");
                sticker.setImageResource(stickerId);
                Random r = new Random();
                // Turns a negative random id positive, for example -7 - (-7 * 2) = -7 + 14 = 7,
                // and records it so removeBorder can find the sticker.
                view_id = r.nextInt();
                if (view_id < 0) {
                    view_id = view_id - (view_id * 2);
                }

                sticker.setId(view_id);
                stickerviewId.add(view_id);
                // Tapping a sticker shows its controls again. removeBorder hides them when the
                // editor background is tapped.
                sticker.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ((StickerImageView) v).setControlItemsHidden(false);


                    }
                });

                flEditor.addView(sticker);

            } else if (requestCode == RESULT_FROM_EDIT_TEXT) {
                if (selectview != null) {
                    // Marks the picture as unsaved after its text changes.
                    selectview.setText(Mahi_Info_UtilSupport.txt_fromtexteditor);
                    Mahi_Info_UtilSupport.isimagesaved = false;
                }
            }
        }

    }

    public void choosePhotoFromGallary() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picked image's Uri comes back under GALLERY and is loaded with MediaStore.
        startActivityForResult(galleryIntent, GALLERY);
    }

    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA);
    }

    /**
     * Clears both the resource and the bitmap so the view's background color is not covered by an
     * image.
     */
    void displayColor1() {
        imgBackground.setImageResource(0);
        imgBackground.setImageBitmap(null);
        imgBackground.setBackgroundColor(color1);

    }

    /**
     * Ids no longer present in flEditor give null from findViewById, and the instanceof check
     * skips them.
     */
    private void removeBorder() {

        for (int i = 0; i < stickerviewId.size(); i++) {
            View view = flEditor.findViewById(stickerviewId.get(i));
            if (view instanceof StickerImageView)
                ((StickerImageView) view).setControlItemsHidden(true);
        }

    }

    /**
     * Each button starts its picker, then dismisses the dialog.
     */
    private void displayDialog() {

        final Dialog dialog = new Dialog(this, R.style.Theme_Dialog_Two);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog);
        Button btnGallery = dialog.findViewById(R.id.btnGallery);
        Button btnCamera = dialog.findViewById(R.id.btnCamera);

        btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePhotoFromGallary();
                dialog.dismiss();
            }
        });

        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhotoFromCamera();
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Text-art ids come from counter, so they run 1, 2, 3 and so on. Sticker ids come from Random
     * and are kept positive.
     */
    private void AddTextArtView() {
        DisableAll();
        counter++;

        tv = new Mahi_Info_TextArt(this);
        tv.setId(counter);
        flEditor.addView(tv);
        selectedView = counter;

        // make a selected here
        selectview = tv;

        // A final copy lets the click listener reselect this particular view after tv has moved on
        // to a newer one.
        final Mahi_Info_TextArt textArt = tv;
        tv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping a text-art view raises it above its siblings and makes it the target of
                // later style changes.
                textArt.bringToFront();
                check = true;
                DisableAll();

                selectedView = textArt.getId();
                // make a selected here
                selectview = textArt;
            }
        });

        tv.setOnCloseListner(new Mahi_Info_TextArt.OnCloseListener() {

            @Override
            public void close() {
            }
        });
    }

    /**
     * Does nothing when no text art is selected. The same holds for the next two methods.
     */
    public void onTextUderlineChange(boolean isUderline) {
        if (selectview != null) {
            selectview.SetTextUnderline(isUderline);
        }
    }

    public void onTextTypeChange(boolean isbold, boolean isitalic) {
        if (selectview != null) {
            selectview.SetTextType(isbold, isitalic);
        }

    }

    public void onTextSetNotmal(boolean isbold, boolean isitalic, boolean isUderline) {
        if (selectview != null) {
            selectview.SetTextType(isbold, isitalic);
            selectview.SetTextUnderline(isUderline);
        }
    }

    /**
     * Walks every child of flEditor, turning off the editing state of clip art and text art, and
     * removes text-art views whose text is empty.
     */
    public void DisableAll() {
        for (int i = 0; i < flEditor.getChildCount(); i++) {
            if (flEditor.getChildAt(i) instanceof Mahi_Info_ClipArt) {
                // findViewById with the child's id returns the first match in the activity, so
                // this relies on child ids being unique.
                Mahi_Info_ClipArt lay = findViewById(flEditor
                        .getChildAt(i).getId());
                lay.disableAll();

            } else if (flEditor.getChildAt(i) instanceof Mahi_Info_TextArt) {
                Mahi_Info_TextArt lay = findViewById(flEditor
                        .getChildAt(i).getId());
                lay.disableAll();

                // remove empty layout
                if (lay.textViewArt.getText().toString().isEmpty()) {
                    flEditor.removeView(lay);
                    i--;
                }

                // Runs once for each text-art child the loop meets.
                hideKeyboard(EditActivity.this);
            }
        }
    }

    /**
     * getCurrentFocus() returns null when nothing has focus, and the NullPointerException that
     * follows is swallowed by the catch.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                    Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Sends the selected text, or an empty string, as "stringtext". The result comes back under
     * RESULT_FROM_EDIT_TEXT.
     */
    public void openTextEditor() {
        Intent it = new Intent(this, Mahi_Info_TEditTextActivity.class);
        String text = "";
        if (selectview != null) {
            text = selectview.getText();
        }
        it.putExtra("stringtext", text);
        startActivityForResult(it, RESULT_FROM_EDIT_TEXT);
    }

    /**
     * The picker opens at selected_color and writes every change into it. Closing the dialog
     * without the button keeps the changed value for the next open but leaves the text unchanged.
     */
    public void changeColorofFont() {
        AlertDialog colorDialog;
        AlertDialog.Builder colorPickAlert = new AlertDialog.Builder(this);
        colorPickAlert.setTitle("Select Color");
        LayoutInflater layoutInflater = this.getLayoutInflater();
        View dialoglayout = layoutInflater.inflate(R.layout.color_dialog, null);
        colorPickAlert.setView(dialoglayout);
        final ColorPicker picker = dialoglayout.findViewById(R.id.picker);
        final SVBar svBar = dialoglayout.findViewById(R.id.svbar);
        OpacityBar opacityBar = dialoglayout.findViewById(R.id.opacitybar);
        Button colorSelectedBtn = dialoglayout.findViewById(R.id.button1);
        colorDialog = colorPickAlert.show();
        picker.setColor(selected_color);
        colorSelectedBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (selectview != null) {
                    selectview.setTextColor(selected_color);
                }
                colorDialog.dismiss();
            }
        });
        // Attaching the saturation/value and opacity bars feeds their changes into the picker's
        // color and the change listener.
        picker.addSVBar(svBar);
        picker.addOpacityBar(opacityBar);
        picker.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                selected_color = color;
            }
        });
    }

    /**
     * Shows eight rows with the same sample label. The tapped row position picks the typeface file
     * from fonts for the selected text.
     */
    public void changefont1() {
        final Dialog font = new Dialog(this);
        font.setContentView(R.layout.fontlist);
        font.setTitle("Choose Font...");
        font.getWindow().setGravity(Gravity.CENTER);
        final ListView listView = font.findViewById(R.id.showfont);
        ArrayList<Model> mylist = new ArrayList<Model>();
        listView.setAdapter(new MyAdapter(this, mylist, getApplicationContext()));
        for (int i = 0; i < 8; i++) {
            Model m = new Model();
            m.setName("Photo Pe Naam Likhna");
            mylist.add(m);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (selectview != null) {
                        Typeface tf = Typeface.createFromAsset(getAssets(),
                                fonts[position]);
                        selectview.setTypeface(tf);
                    }
                    font.dismiss();
                }
            });
            font.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed() finishes the activity, and an interstitial is then requested.
        ShowFullAds();
    }


    /**
     * onPreExecute shows a progress dialog that cannot be cancelled. doInBackground posts the
     * drawing and saving to the UI thread, where views must be drawn. onPostExecute either reports
     * failure or opens the share screen.
     */
    class Image_save extends AsyncTask<String, String, String> {
        ProgressDialog pDialog;
        /**
         * Stays empty when saving throws, and onPostExecute reads an empty path as failure.
         */
        String path = "";

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            pDialog = new ProgressDialog(EditActivity.this);
            pDialog.setMessage("please wait Image is Saving........");
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.show();

        }

        @Override
        protected String doInBackground(String... args) {

            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // The bitmap matches flEditor's size. It is filled white first, so areas the
                    // views leave transparent come out white instead of transparent ARGB.
                    Bitmap bitmaps = Bitmap.createBitmap(EditActivity.this.flEditor.getWidth(), EditActivity.this.flEditor.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmaps);
                    canvas.drawColor(Color.WHITE);
                    flEditor.draw(canvas);
                    try {
                        // Saves the picture twice: the internal-storage path is the one passed on
                        // to ShareActivity, and SaveImage.Save also receives the bitmap.
                        path = Constant.saveToInternalStorage(bitmaps, EditActivity.this);
                        SaveImage save = new SaveImage();
                        save.Save(EditActivity.this, bitmaps);


                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }

                }
            });

            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            if (path.isEmpty()) {
                pDialog.dismiss();
                Toast.makeText(EditActivity.this, "Image not saved", Toast.LENGTH_SHORT).show();
                return;
            }

            // On success it opens the share screen with "FilePath", then finishes the editor.
            Intent it = new Intent(EditActivity.this, ShareActivity.class);
            it.putExtra("FilePath", path);
            startActivity(it);
            finish();
            pDialog.dismiss();
        }
    }


}
