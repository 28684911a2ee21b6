/*
 * Drives one prayer's reciter choice from start to finish. It opens azan_all and clicks the row
 * holding tm44, which starts athan_sound with "vv" set to 4. It then picks the elafasy entry and
 * checks that the stored key is "m10", both in memory and after reloading the XML. Finally it
 * resumes the list to check that only that row changed, and checks that the athan screen shows the
 * same reciter.
 */
package com.electronicmoazen;

import static com.electronicmoazen.AppFlowTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import activities.athan_sound;
import activities.azan_all;
import classes.UserConfig_ahmed;
import classes.XmlHandler_ahmed;

import com.electronicmoazen.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Choosing the reciter of a prayer: azan_all, athan_sound, the saved key and the next athan. */
public class ChoiceTest extends AppTest {

    @Test
    public void maghribsChosenReciterIsSavedShownAndPlayed() throws Exception {
        startService();
        azan_all list = host.start(azan_all.class, new Intent());
        // The newest controller is the list just started; keeping it lets the test pause, stop and
        // later restart the list, so the list refreshes as it would when coming back to the front.
        ActivityController<?> listController = host.activities.get(host.activities.size() - 1);
        // Fajr's text is kept so the test can later prove that choosing maghrib's reciter leaves
        // the other prayers alone.
        String fajr = text(list, R.id.tm11);

        ((View) list.findViewById(R.id.tm44).getParent()).performClick();
        // Robolectric only records the activity the click started; run creates athan_sound so that
        // last() returns it.
        host.run();
        athan_sound sounds = (athan_sound) host.last();
        assertEquals(4, sounds.getIntent().getIntExtra("vv", 0));
        listController.pause().stop();

        ListView options = (ListView) sounds.findViewById(R.id.sound_list);
        int position = -1;
        // The entry is found by its shown string, not by a fixed index; if no entry matches,
        // position stays -1.
        for (int i = 0; i < options.getCount(); i++) {
            if (options.getItemAtPosition(i).equals(sounds.getString(R.string.elafasy))) {
                position = i;
            }
        }
        options.performItemClick(null, position, position);
        host.run();
        assertEquals("m10", UserConfig_ahmed.getSingleton1().getus4());
        // Spoiling the value in memory and then reloading it through XmlHandler_ahmed proves the
        // choice was written to the file, not only held in the singleton.
        UserConfig_ahmed.getSingleton1().setus4("randum5");
        XmlHandler_ahmed.getSingleton().getUserConfig();
        assertEquals("m10", UserConfig_ahmed.getSingleton1().getus4());

        listController.restart().resume();
        assertEquals(list.getString(R.string.elafasy), text(list, R.id.tm44));
        assertEquals(fajr, text(list, R.id.tm11));

        // num9 "0" so that in Ramadan too the maghrib athan itself plays at once
        UserConfig_ahmed.getSingleton1().setnum9("0");
        assertEquals(list.getString(R.string.elafasy), text(athan(1023), R.id.textView55));
    }
}
