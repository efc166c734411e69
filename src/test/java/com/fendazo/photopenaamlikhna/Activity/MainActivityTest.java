/*
 * A Robolectric check of the launcher screen's two exits: Start must open EditActivity, and back
 * must open Last_Activity and finish MainActivity.
 */
package com.fendazo.photopenaamlikhna.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fendazo.photopenaamlikhna.EditActivity;
import com.fendazo.photopenaamlikhna.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startOpensEditorAndBackOpensOtherApps() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.btnStart).performClick();
        // getNextStartedActivity removes the intent it returns from the queue, so the later check
        // sees only the back navigation.
        assertEquals(EditActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.onBackPressed();
        assertEquals(Last_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
