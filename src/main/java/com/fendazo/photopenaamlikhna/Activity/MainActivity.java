/*
 * Entry screen of the app. It prepares the process-wide ImageLoader singleton, starts the editor
 * when Start is tapped, and on back replaces itself with Last_Activity. The init guard skips setup
 * when this activity is created again in the same process, because the singleton outlives the
 * activity.
 */
package com.fendazo.photopenaamlikhna.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fendazo.photopenaamlikhna.EditActivity;
import com.fendazo.photopenaamlikhna.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Launcher screen. Start opens the editor; back opens the other apps screen and closes this one.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The editor loads bundled backgrounds through ImageLoader, which must be set up once.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }

        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, EditActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Last_Activity.class));
        // finish comes after startActivity, so back from Last_Activity does not return to this
        // screen; MainActivityTest checks isFinishing.
        finish();
    }
}
