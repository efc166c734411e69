/*
 * Shows a grid of thirteen app entries and starts loading a full-screen ad as soon as the screen
 * is created, showing it from onAdLoaded once loading completes. Last_Adapter reads the static
 * name, desc and pkg arrays by position alongside the icon array passed to it, so all four must
 * keep the same order and length; the adapter's count comes from icon alone.
 */
package com.fendazo.photopenaamlikhna.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.fendazo.photopenaamlikhna.R;

public class Last_Activity extends AppCompatActivity implements InterstitialAdListener {
    private InterstitialAd interstitial;
    /**
     * Display titles; entry i here and entry i in desc, pkg and icon all describe the same grid
     * cell.
     */
    public static String[] name = new String[]{"Indian VLC Player", "Link Aadhar Card with Bank Account",
            "XXX Video", "Stylish Name Maker", "MissYou Photo Frame", "Photo Collage Maker", "Update Aadhar Card",
            "Boy Photo Editor", "Wedding Card Frame", "Blend Me", "Magic Brush Effect", "3D Mirror Photo Effect", "Cartoon Photo Effect"};

    public static String[] desc = new String[]{"Indian VLC Player", "Link Aadhar Card with Bank Account",
            "HD XXX Video", "Stylish Name Maker", "MissYou Photo Frame", "Photo Collage Maker", "Update Aadhar Card",
            "Boy Photo Editor", "Wedding Card Frame", "Blend Me", "Magic Brush Effect", "3D Mirror Photo Effect", "Cartoon Photo Effect"};

    /**
     * Package ids that Last_Adapter uses to check whether each app is installed, and then to
     * launch it or open its store page.
     */
    public static String[] pkg = new String[]{"com.pm.indianvlcplayer",
            "com.photo.aadharcardwithbankaccount", "com.photo.xxxvideoplayer",
            "com.fendazo.stylishnamemaker", "com.fendazo.missyouphotoframe",
            "com.fendazo.bottlephotoframe", "com.photo.updateaadharcard", "com.fendazo.boyphotoeditor",
            "com.fendazo.weddingcard", "com.fendazo.bubblephotoframe",
            "com.fendazo.magicbrusheffect", "com.fendazo.threedmirrorephotoffect", "fendazo.cartoonphotoeffect"};

    /**
     * Drawable ids for the grid. Its length (13) sets the adapter's item count, so an entry added
     * here without matching name, desc and pkg entries would index past those arrays.
     */
    int[] icon = new int[]{
            R.drawable.l_1,
            R.drawable.l_2,
            R.drawable.l_3,
            R.drawable.l_4,
            R.drawable.l_5,
            R.drawable.l_6,
            R.drawable.l_7,
            R.drawable.l_8,
            R.drawable.l_9,
            R.drawable.l_10,
            R.drawable.l_11,
            R.drawable.l_12,
            R.drawable.l_13,

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.last_activity);

        // Starts the ad load before the grid is built; the ad is displayed later, from onAdLoaded.
        showFBFull();

        GridView grid_mask = findViewById(R.id.grid_mask);
        grid_mask.setAdapter(new Last_Adapter(Last_Activity.this, icon));

        // Grid item clicks only show a short toast; launching or installing is handled by the card
        // click listener set in Last_Adapter.
        grid_mask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(getApplicationContext(), "click", Toast.LENGTH_SHORT).show();
            }
        });
    }

    void showFBFull() {
        interstitial = new InterstitialAd(Last_Activity.this, getString(R.string.fb_interstitial));
        interstitial.setAdListener(this);
        interstitial.loadAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the ad as soon as loading finishes. The other callbacks are empty, so a load error
        // simply means no ad appears.
        interstitial.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
}
