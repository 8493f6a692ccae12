package com.taltalix.billion.mathquiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Finds and taps what a user sees: a view by its text, and the rows of a list once laid out.
 */
class Views {

    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void click(Activity activity, String text) {
        click(withText(activity.getWindow().getDecorView(), text));
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The list's rows, laid out as on a tall screen so that every row has its view. */
    static View row(Activity activity, int list, int position) {
        ListView listView = (ListView) activity.findViewById(list);
        listView.measure(0, 0);
        listView.layout(0, 0, 1080, 20000);
        return listView.getChildAt(position);
    }
}
