/*
 * A Robolectric test of the other-apps screen. It reaches Last_Activity the way the app does,
 * through back on MainActivity, and registers one fake installed app with a launcher activity. It
 * then checks every card's label, install text and click target.
 */
package com.fendazo.photopenaamlikhna.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.fendazo.photopenaamlikhna.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class Last_ActivityTest {

    @Test
    public void cardsOpenInstalledAppsOrTheirStorePage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        // Building from the intent that MainActivity started gives the screen the same extras as
        // the real flow.
        Last_Activity last = Robolectric.buildActivity(Last_Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        ShadowPackageManager packages = shadowOf(last.getPackageManager());
        PackageInfo installed = new PackageInfo();
        installed.packageName = Last_Activity.pkg[0];
        // Only pkg[0] is installed, so card 0 is the only one that should say Installed and open
        // the app.
        packages.installPackage(installed);
        ComponentName launcher = new ComponentName(installed.packageName, installed.packageName + ".Main");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The MAIN/LAUNCHER filter gives the fake package an activity that can be launched.
        packages.addIntentFilterForActivity(launcher, filter);

        GridView grid = last.findViewById(R.id.grid_mask);
        assertEquals(13, grid.getAdapter().getCount());
        for (int n = 0; n < 13; n++) {
            View card = grid.getAdapter().getView(n, null, grid);
            assertEquals(Last_Activity.name[n], ((TextView) card.findViewById(R.id.txt_name)).getText().toString());
            assertEquals(n == 0 ? "Installed" : "Install", ((TextView) card.findViewById(R.id.txt_install)).getText().toString());
            card.findViewById(R.id.card_view).performClick();
            // Each click must start exactly one activity: the launcher of the installed app, or
            // otherwise the store details page for pkg[n].
            Intent opened = shadowOf(last).getNextStartedActivity();
            if (n == 0) {
                assertEquals(launcher, opened.getComponent());
            } else {
                assertEquals("http://play.google.com/store/apps/details?id=" + Last_Activity.pkg[n], opened.getDataString());
            }
        }
    }
}
