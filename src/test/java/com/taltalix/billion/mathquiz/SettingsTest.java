/*
 * Drives the Settings activity under Robolectric and checks its labels, dialogs and toasts against
 * what it writes to the default shared preferences. The first test walks one activity through the
 * three levels and confirms or discards unsaved edits at each switch. It reads back per-level
 * keys: sb1, sb2 and sb3 for difficulty, and progress and progress1 for time. The second covers
 * the reminder picker, its presets, the switch and back-press, and reopens the activity to see
 * what was restored. The last calls transformationMinuteSecond directly.
 */
package com.taltalix.billion.mathquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The game settings of each level, and the reminder time.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The same preferences the activity writes; most reads below pass a default unlike the
     * expected value, so a missing key fails instead of passing by chance.
     */
    final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    static String label(Settings settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    /**
     * Views.click idles the main looper after the press, so the save and any toast it posts have
     * run before the next assertion.
     */
    static void answer(int button) {
        Views.click(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button));
    }

    @Test
    public void savesALevelsSettingsAndAsksBeforeLeavingUnsavedOnes() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // With nothing stored, level 1 shows progress 1, and the score fits the rule of the final
        // check: (12 − 2 × 1) × 1 = 10.
        assertEquals("20s", label(settings, R.id.time));
        assertEquals("10", label(settings, R.id.score));

        ((SeekBar) settings.findViewById(R.id.sb1)).setProgress(3);
        assertEquals("3", label(settings, R.id.def));
        // Difficulty 3 triples it: (12 − 2 × 1) × 3 = 30.
        assertEquals("30", label(settings, R.id.score));
        Views.click(settings, "Save game settings");
        answer(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(3, sp.getInt("sb1", 1));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        // A time change left unsaved at level 1 is asked about on switching to level 2.
        ((SeekBar) settings.findViewById(R.id.sbt)).setProgress(4);
        assertEquals("1min 20s", label(settings, R.id.time));
        // Time progress 4 gives (12 − 2 × 4) × 3 = 12, and 1min 20s is four times the 20s shown at
        // progress 1.
        assertEquals("12", label(settings, R.id.score));
        Views.click(settings.findViewById(R.id.set_n));
        assertEquals("Normal", label(settings, R.id.level));
        // The labels already show Normal while the dialog about level 1's time is open, and
        // confirming stores that time under progress, not Normal's key.
        assertEquals("30s", label(settings, R.id.time));
        answer(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(4, sp.getInt("progress", 1));

        // A time moved away and back is saved as shown, with the difficulty, on switching.
        SeekBar difficulty = (SeekBar) settings.findViewById(R.id.sb1);
        SeekBar time = (SeekBar) settings.findViewById(R.id.sbt);
        difficulty.setProgress(5);
        time.setProgress(3);
        time.setProgress(1);
        Views.click(settings.findViewById(R.id.set_m));
        answer(AlertDialog.BUTTON_NEUTRAL);
        // The edits were made at Normal, so they land under sb2 and progress1 although the switch
        // goes to Master.
        assertEquals(5, sp.getInt("sb2", 1));
        assertEquals(1, sp.getInt("progress1", 1));

        // Tapping the level shown keeps its edit for toSave1.
        difficulty.setProgress(4);
        Views.click(settings.findViewById(R.id.set_m));
        // No dialog is answered here; the bar keeps the unsaved 4, which the next save writes
        // under sb3.
        assertEquals(4, difficulty.getProgress());
        Views.click(settings, "Save game settings");
        answer(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(4, sp.getInt("sb3", 1));

        // Discarding puts the bars back at the stored values.
        difficulty.setProgress(2);
        Views.click(settings.findViewById(R.id.set_b));
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(4, sp.getInt("sb3", 1));
        // Discarding leaves sb3 at 4, and the bar shows 3, the sb1 stored for level 1, the level
        // just switched to.
        assertEquals(3, difficulty.getProgress());

        Views.click(settings, "Play");
        // After the discard the shown level is level 1, carried as the int extra level.
        assertEquals(1, shadowOf(settings).getNextStartedActivity().getIntExtra("level", 0));

        // Opened again, the score label counts the stored difficulty: (12 - 2 × 4) × 3.
        assertEquals("12", label(Robolectric.buildActivity(Settings.class).setup().get(), R.id.score));
    }

    @Test
    public void presetsAndThePickerSetTheReminderThatToSave2Saves() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        TimePicker picker = (TimePicker) settings.findViewById(R.id.tp1);
        // With no reminder stored, the picker opens at 13:30.
        assertEquals(13, picker.getHour());
        assertEquals(30, picker.getMinute());

        // A time moved away and back to the stored one leaves nothing to save.
        Views.click(settings, "13:10");
        picker.setMinute(30);
        Views.click(settings, "Save reminder");
        assertEquals("The reminder time is already saved.", ShadowToast.getTextOfLatestToast());

        Views.click(settings, "13:10");
        assertEquals(10, picker.getMinute());
        Views.click(settings, "Save reminder");
        assertTrue(Views.withText(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(),
                "Set the daily reminder to 13:10 ?") != null);
        answer(AlertDialog.BUTTON_NEUTRAL);
        // A confirmed time goes under goal_beginner_hour and goal_beginner_minute.
        assertEquals(13, sp.getInt("goal_beginner_hour", 0));
        assertEquals(10, sp.getInt("goal_beginner_minute", 0));

        Switch reminder = (Switch) settings.findViewById(R.id.s1);
        assertTrue(reminder.isChecked());
        // The switch writes checked at once, with no save step.
        Views.click(reminder);
        assertFalse(sp.getBoolean("checked", true));

        Views.click(settings, "14:20");
        // Leaving with a preset unsaved only toasts, so the stored minute stays 10.
        settings.onBackPressed();
        assertEquals("The reminder time was not saved.", ShadowToast.getTextOfLatestToast());
        assertEquals(10, sp.getInt("goal_beginner_minute", 0));

        Settings again = Robolectric.buildActivity(Settings.class).setup().get();
        assertFalse(((Switch) again.findViewById(R.id.s1)).isChecked());
        assertEquals(10, ((TimePicker) again.findViewById(R.id.tp1)).getMinute());

        // A reminder saved at midnight stays at midnight.
        ((TimePicker) again.findViewById(R.id.tp1)).setHour(0);
        ((TimePicker) again.findViewById(R.id.tp1)).setMinute(0);
        Views.click(again, "Save reminder");
        answer(AlertDialog.BUTTON_NEUTRAL);
        // A third activity reads from storage, so hour and minute 0 are checked as stored, not as
        // left on the picker.
        picker = (TimePicker) Robolectric.buildActivity(Settings.class).setup().get().findViewById(R.id.tp1);
        assertEquals(0, picker.getHour());
        assertEquals(0, picker.getMinute());
    }

    @Test
    public void timesReadInMinutesAndSeconds() {
        // Built without setup, so onCreate never runs; the formatter is called on its own.
        Settings settings = Robolectric.buildActivity(Settings.class).get();
        assertEquals("1min 30s", settings.transformationMinuteSecond(90));
        assertEquals("45s", settings.transformationMinuteSecond(45));
        assertEquals("2min", settings.transformationMinuteSecond(120));
        // Zero takes the minute form, 0min, while 45 takes the seconds-only form.
        assertEquals("0min", settings.transformationMinuteSecond(0));
    }
}
