/*
 * Launches MainActivity and prints its title, the description text and the name of each row that
 * ScreensTest's helpers lay out in the container; it asserts nothing, so it fails only if the
 * launch or a lookup throws.
 */
package com.fenledor.skins.for_.minecraft.girls;

import android.widget.TextView;

import com.fenledor.skins.for_.minecraft.girls.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches MainActivity in Robolectric and prints the first screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println("Title: " + activity.getTitle());
        System.out.println("Description: " + ((TextView) activity.findViewById(R.id.textDescription)).getText());
        // rows finds the RecyclerView inside the container and lays it out, which names needs
        // before any row exists.
        for (String name : ScreensTest.names(ScreensTest.rows(activity.findViewById(R.id.container)))) {
            System.out.println("Item: " + name);
        }
    }
}
