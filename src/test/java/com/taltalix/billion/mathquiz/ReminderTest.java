/*
 * Follows the daily reminder from start to finish. Building Settings schedules an alarm, and
 * sending that alarm's PendingIntent runs Remind. Remind posts a notification, vibrates and shows
 * a toast, and tapping the notification opens Goal, which shows the reminder time and leads to
 * Type. Two more tests call Settings.toAlarm with a time that has already passed today. They check
 * from the shadow AlarmManager that the alarm is set for the same minute on the next day.
 */
package com.taltalix.billion.mathquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The alarm that Settings sets reaches Remind, whose notification opens Goal.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * The alarm most recently recorded by the shadow AlarmManager.
     */
    ShadowAlarmManager.ScheduledAlarm alarm() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
    }

    @Test
    public void settingsAlarmPostsTheNotificationThatOpensGoal() throws Exception {
        // Building Settings alone schedules the alarm, before any setting is changed.
        Robolectric.buildActivity(Settings.class).setup();
        ShadowAlarmManager.ScheduledAlarm alarm = alarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        // The PendingIntent's saved intent is the broadcast that Remind receives.
        assertEquals(Remind.class.getName(), broadcast.getComponent().getClassName());

        alarm.operation.send();
        // send queues the broadcast, and idling the main looper lets Remind's onReceive run.
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("Daily goal", shadowOf(notification).getContentTitle());
        assertEquals("Play a quiz to reach today's goal.", shadowOf(notification).getContentText());
        assertEquals(R.drawable.icon, notification.getSmallIcon().getResId());
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertEquals("remind1", ShadowToast.getTextOfLatestToast());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Goal.class.getName(), tap.getComponent().getClassName());
        Goal goal = Robolectric.buildActivity(Goal.class, tap).setup().get();
        // No goal time has been saved, so Goal shows its defaults of 13 and 30.
        assertEquals("13:30", Views.text(goal.getWindow().getDecorView(), R.id.goal_time));
        Views.click(goal, "Play");
        // Play opens the quiz list.
        assertEquals(Type.class.getName(), shadowOf(goal).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGoalEarlierInThisHourRingsTomorrow() throws Exception {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        long before, after;
        // Repeats until the minute stays the same for the whole call, so that now − 1 minute is
        // still in this hour.
        while (true) {
            Calendar now = Calendar.getInstance();
            if (now.get(Calendar.MINUTE) == 0) {
                // No minute of this hour is earlier yet.
                Thread.sleep(61000 - now.get(Calendar.SECOND) * 1000);
                continue;
            }
            before = System.currentTimeMillis();
            // A minute earlier in this very hour has already passed today.
            settings.toAlarm(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE) - 1);
            // before and after bound the moment that toAlarm read the clock, and their difference
            // is the allowed error.
            after = System.currentTimeMillis();
            // Asked again if the minute turned while the alarm was set.
            if (Calendar.getInstance().get(Calendar.MINUTE) == now.get(Calendar.MINUTE)) break;
        }
        // One minute before now, tomorrow: 23 h 59 min after the call.
        assertEquals((23 * 3600 + 59 * 60) * 1000.0, alarm().getTriggerAtMs() - before, after - before);
    }

    @Test
    public void aGoalEarlierThanThisHourRingsTomorrowAtItsMinute() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // Saved so that the finally block can put the real zone back for the tests that follow.
        TimeZone zone = TimeZone.getDefault();
        // A zone where it is 14 h now, so 7:45 has passed today.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // For example, at 20 h UTC the offset is (14 − 20) h = −6 h, giving a local hour of 20 − 6
        // = 14.
        TimeZone.setDefault(new SimpleTimeZone((14 - utcHour) * 3600000, "Test"));
        try {
            long before = System.currentTimeMillis();
            settings.toAlarm(7, 45);
            long after = System.currentTimeMillis();
            // Tomorrow at 7:45:00.000, counted from the moment before the call.
            Calendar expected = Calendar.getInstance();
            expected.setTimeInMillis(before);
            expected.add(Calendar.DAY_OF_MONTH, 1);
            expected.set(Calendar.HOUR_OF_DAY, 7);
            expected.set(Calendar.MINUTE, 45);
            expected.set(Calendar.SECOND, 0);
            expected.set(Calendar.MILLISECOND, 0);
            // toAlarm counts whole minutes, so the alarm keeps the seconds of the call.
            long late = alarm().getTriggerAtMs() - expected.getTimeInMillis();
            // late runs from 0 up to, but not including, one minute plus the time the call took.
            assertTrue("late by " + late + " ms", late >= 0 && late < 60000 + after - before);
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
