/*
 * Reminder receiver: on each broadcast it posts the NewGoal notification, which opens the Goal
 * activity, vibrates for 2.5 seconds and shows a toast.
 */
package com.taltalix.billion.mathquiz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.Toast;

public class Remind extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //helping to go to the activity
        Intent i = new Intent();
        // Targets Goal by class name within this app's package, so the notification tap opens it.
        i.setClassName(context.getPackageName(),Goal.class.getName());

        NewGoal.notify(context,context.getResources().getString(R.string.in_setting_txt11),1,R.drawable.icon,i,context.getResources().getString(R.string.in_setting_txt_3),context.getResources().getString(R.string.in_setting_txt_1));
        Vibrator v = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(2500);
        Toast.makeText(context,"remind1",Toast.LENGTH_LONG).show();
    }
}
