/*
 * Builds Home and presses each of its buttons in turn, checking from the shadow which screen each
 * one starts; it also checks that launching Home has counted one launch in the rating prompt's
 * preferences, and that Info, built from an explicit intent, shows an ad banner.
 */
package com.taltalix.billion.mathquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Home counts its launch for the rating prompt and its buttons open each screen, and Info opens
 * with its banner.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeButtonsOpenEachScreenAndInfoShowsItsBanner() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        assertTrue(home.findViewById(R.id.adView) instanceof AdView);
        // The rating prompt's monitor counts this launch.
        assertEquals(1, home.getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0));
        // The buttons share a parent with Home's banner, and its first five children are taken in
        // the order of opened.
        ViewGroup buttons = (ViewGroup) home.findViewById(R.id.adView).getParent();
        Class<?>[] opened = {Type.class, Settings.class, Score.class, Goal.class, Info.class};
        for (int i = 0; i < opened.length; i++) {
            ((Button) buttons.getChildAt(i)).performClick();
            assertEquals(opened[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        // Info is built directly from an explicit intent, not from the started one.
        Intent toInfo = new Intent(home, Info.class);
        Info info = Robolectric.buildActivity(Info.class, toInfo).setup().get();
        assertEquals(View.VISIBLE, info.findViewById(R.id.adView).getVisibility());
        assertTrue(info.findViewById(R.id.adView) instanceof AdView);
    }
}
