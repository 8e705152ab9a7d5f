package com.fenledor.skins.for_.minecraft.girls;

import android.support.v7.widget.RecyclerView;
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
        RecyclerView list = activity.findViewById(R.id.screenRecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        System.out.println("Title: " + activity.getTitle());
        System.out.println("Description: " + ((TextView) activity.findViewById(R.id.textDescription)).getText());
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("Item: " + ((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText());
        }
    }
}
