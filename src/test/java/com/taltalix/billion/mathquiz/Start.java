/*
 * Starts the app the way a launcher would and prints its first screen, instead of testing it. It
 * asks the package manager for the launch intent, loads the named class as an Activity, runs it
 * through Robolectric's setup, then prints the title, class name and the visible texts under the
 * content view, depth first.
 */
package com.taltalix.billion.mathquiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: `mvn -q test -Dtest=Start` opens the manifest's launcher activity as
 * Android's launcher would, under Robolectric, and prints the texts of its buttons and labels.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws if the launcher entry does not name an Activity.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println(activity.getTitle() + " (" + screen.getSimpleName() + ")");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // Only the view's own visibility is checked, so a visible TextView under a hidden parent
        // still prints; buttons are TextViews, so their labels print too.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
