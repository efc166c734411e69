/*
 * Shows a picture whose file path arrives in the "FilePath" intent extra, and offers buttons that
 * share it to specific apps or through the system chooser. A per-app share first checks the target
 * package with appInstalledOrNot. It then decodes the file again from path, stores that bitmap in
 * the media store via getImageUri, and sends the resulting content URI in an ACTION_SEND intent.
 * The home link returns to MainActivity. Both the home link and the back key start loading a
 * full-screen ad, which ShowFullAds shows once it has loaded.
 */
package com.fendazo.photopenaamlikhna.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.fendazo.photopenaamlikhna.R;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ShareActivity extends Activity
{

    /**
     * File path of the picture, read from the intent in onCreate and decoded again by every share
     * action.
     */
    String path;
    ImageView ivmainimage;
    ImageView share_whatsapp;
    ImageView share_facebook;
    ImageView share_instagram;
    ImageView share_skype;
    ImageView share_twitter;
    ImageView share_pinterest;
    TextView tvhome;
    SharedPreferences preferences;
    String TAG;
    /**
     * Holds the bitmap most recently decoded for sharing; each share method overwrites it.
     */
    Bitmap bm;
    private InterstitialAd mInterstitialAd;

    /**
     * Mutable ARGB_8888 copy of the picture shown in the preview image view.
     */
    Bitmap mBitmap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, which is why the window settings
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_share);

        preferences = PreferenceManager.getDefaultSharedPreferences(ShareActivity.this);
        tvhome = findViewById(R.id.tvhome);
        ivmainimage = findViewById(R.id.ivshareimage);
        share_whatsapp = findViewById(R.id.sharewhatsapp);
        share_facebook = findViewById(R.id.share_facebook);
        share_instagram = findViewById(R.id.share_instagram);
        share_skype = findViewById(R.id.share_skype);
        share_twitter = findViewById(R.id.share_twitter);
        share_pinterest = findViewById(R.id.share_pinterest);
        // Opens MainActivity and closes this screen, then starts an ad load whose listener shows
        // the ad once it is ready.
        tvhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShareActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                ShowFullAds();
            }
        });


        share_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares straight to the package com.whatsapp, with no chooser and no
                // read-permission flag; if that package is missing, only a toast appears.
                if (appInstalledOrNot("com.whatsapp")) {
                    bm = BitmapFactory.decodeFile(path);
                    Uri bmpUri = ShareActivity.this.getImageUri(getApplication(), bm);

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    sendIntent.setType("image/jpg");
                    sendIntent.setPackage("com.whatsapp");
                    startActivity(sendIntent);

                } else {
                    Toast.makeText(ShareActivity.this, "Sorry You have No Application Installed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        share_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareActivity.this.initShareIntentFacebook();
            }
        });

        share_instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareActivity.this.initShareIntentinstagram();
            }
        });

        share_skype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareActivity.this.initShareIntentskype();
            }
        });

        share_twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareActivity.this.initShareIntenttwitter();
            }
        });

        // This button opens the system chooser for any app that accepts images rather than a fixed
        // package.
        share_pinterest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareActivity.this.initShareIntentChooser();
            }
        });


        path = getIntent().getStringExtra("FilePath");

        // If the extra is missing or the file cannot be read, the exception is logged and the
        // screen closes, as there is no picture to share.
        try {
            File f = new File(path);

            final BitmapFactory.Options options = new BitmapFactory.Options();

            options.inSampleSize = 10;
            options.inMutable = true;

            mBitmap = BitmapFactory.decodeFile(f.getPath());
            // copy yields a mutable ARGB_8888 bitmap (the second argument) whatever config the
            // decoder chose, and that copy is what the preview shows.
            mBitmap = mBitmap.copy(Bitmap.Config.ARGB_8888, true);
            ivmainimage.setImageBitmap(mBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Image not found", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Inserts the bitmap into the media store images with the title "Title", and returns the
     * content URI string it gives back, parsed into a Uri. Each call adds a new entry, so every
     * share tap stores another copy of the picture.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Asking for package info succeeds only for an installed package; NameNotFoundException marks
     * it absent.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = this.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Shares the picture to the package com.facebook.katana. The text, title and subject extras
     * carry a fixed string. FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the media
     * store URI, and setPackage limits the chooser to that one package.
     */
    private void initShareIntentFacebook() {
        if (appInstalledOrNot("com.facebook.katana")) {
            Intent shareIntent = new Intent();
            bm = BitmapFactory.decodeFile(path);
            Uri bmpUri = this.getImageUri(getApplication(), bm);

            shareIntent.setAction(Intent.ACTION_SEND);

            // Replaced by the setType call below, since an intent keeps only the last type set;
            // the intent goes out typed image/jpeg.
            shareIntent.setType("text");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "www.google.com");
            shareIntent.putExtra(android.content.Intent.EXTRA_TITLE, "www.google.com");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "www.google.com");

            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);

            shareIntent.setType("image/jpeg");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setPackage("com.facebook.katana");
            startActivity(Intent.createChooser(shareIntent, "send"));
        } else {
            Toast.makeText(ShareActivity.this, "Sorry You have No Application Installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as initShareIntentFacebook, with the package com.instagram.android.
     */
    private void initShareIntentinstagram() {
        if (appInstalledOrNot("com.instagram.android")) {
            Intent shareIntent = new Intent();
            bm = BitmapFactory.decodeFile(path);

            Uri bmpUri = this.getImageUri(getApplication(), bm);

            shareIntent.setAction(Intent.ACTION_SEND);

            shareIntent.setType("text");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "www.google.com");
            shareIntent.putExtra(android.content.Intent.EXTRA_TITLE, "www.google.com");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "www.google.com");

            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);

            shareIntent.setType("image/jpeg");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            shareIntent.setPackage("com.instagram.android");
            startActivity(Intent.createChooser(shareIntent, "send"));
        } else {
            Toast.makeText(ShareActivity.this, "Sorry You have No Application Installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps, with the package com.skype.raider.
     */
    private void initShareIntentskype() {
        if (appInstalledOrNot("com.skype.raider")) {
            Intent shareIntent = new Intent();
            bm = BitmapFactory.decodeFile(path);

            Uri bmpUri = this.getImageUri(getApplication(), bm);

            shareIntent.setAction(Intent.ACTION_SEND);

            shareIntent.setType("text");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "www.google.com");
            shareIntent.putExtra(android.content.Intent.EXTRA_TITLE, "www.google.com");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "www.google.com");

            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);

            shareIntent.setType("image/jpeg");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            shareIntent.setPackage("com.skype.raider");
            startActivity(Intent.createChooser(shareIntent, "send"));
        } else {
            Toast.makeText(ShareActivity.this, "Sorry You have No Application Installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps, with the package com.linkedin.android.
     */
    private void initShareIntentlinkedin() {
        if (appInstalledOrNot("com.linkedin.android")) {
            Intent shareIntent = new Intent();
            bm = BitmapFactory.decodeFile(path);

            Uri bmpUri = this.getImageUri(getApplication(), bm);

            shareIntent.setAction(Intent.ACTION_SEND);

            shareIntent.setType("text");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "www.google.com");
            shareIntent.putExtra(android.content.Intent.EXTRA_TITLE, "www.google.com");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "www.google.com");
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            shareIntent.setType("image/jpeg");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setPackage("com.linkedin.android");
            startActivity(Intent.createChooser(shareIntent, "send"));
        } else {
            Toast.makeText(ShareActivity.this, "Sorry You have No Application Installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps, with the package com.twitter.android.
     */
    private void initShareIntenttwitter() {
        if (appInstalledOrNot("com.twitter.android")) {
            Intent shareIntent = new Intent();
            bm = BitmapFactory.decodeFile(path);

            Uri bmpUri = this.getImageUri(getApplication(), bm);

            shareIntent.setAction(Intent.ACTION_SEND);

            shareIntent.setType("text");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "www.google.com");
            shareIntent.putExtra(android.content.Intent.EXTRA_TITLE, "www.google.com");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "www.google.com");

            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);

            shareIntent.setType("image/jpeg");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            shareIntent.setPackage("com.twitter.android");
            startActivity(Intent.createChooser(shareIntent, "send"));
        } else {
            Toast.makeText(ShareActivity.this, "Sorry You have No Application Installed", Toast.LENGTH_SHORT).show();
        }
    }

    private void initShareIntentChooser() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);

        bm = BitmapFactory.decodeFile(path);
        Uri bmpUri = this.getImageUri(getApplication(), bm);
        sharingIntent.setType("image/*");
        sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, bmpUri);
        startActivity(Intent.createChooser(sharingIntent, "Share image using"));
    }
    /**
     * Builds a new interstitial on every call, so each home tap or back press starts a separate ad
     * request.
     */
    public void ShowFullAds() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // Attached right after loadAd; onAdLoaded hands off to showInterstitial.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }

    private void showInterstitial() {
        // The isLoaded check means show runs only once the ad is ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ShowFullAds();
    }
}
