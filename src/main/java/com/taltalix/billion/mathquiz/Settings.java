/*
 * Lets the user tune three quiz levels and a daily reminder time, and keeps edits pending until a
 * dialog confirms them into the default SharedPreferences. Each level owns a difficulty value
 * (keys "sb1", "sb2", "sb3") and a time step (keys "progress", "progress1", "progress2"). The two
 * seek bars show whichever level the field level selects, and their listeners copy each move into
 * the prev_* fields and clear the matching saved flag. Switching level, Save or Play with pending
 * edits opens a dialog that either commits them or reloads the stored values. The reminder lives
 * in "goal_beginner_hour" and "goal_beginner_minute", and saving it reschedules a one-shot
 * broadcast to Remind through AlarmManager.
 */
package com.taltalix.billion.mathquiz;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * State is shared between the listeners built in onCreate and the dialog handlers. The field level
 * is only ever assigned 1, 2 or 3, and it decides which preference keys and which prev_* pair
 * every listener and dialog reads and writes.
 */
public class Settings extends AppCompatActivity {

    //Variables
    //Buttons for difficulty
    Button gb,gn,gm;
    //Switch whose state is saved in the preferences
    Switch s1;
    //Difficulty
    int level;
    //previous level
    int prev;
    //Text displaying current choice
    TextView mode;

    //SeekBar for the difficulty
    SeekBar sb1;
    /**
     * Shows the difficulty value of the level now on screen, kept in step with sb1 by its listener
     * and by the Cancel handlers.
     */
    TextView def;
    TextView def1;
    TextView def2;

    //SeekBar for the time
    SeekBar sbt;
    /**
     * Shows the level's duration: the time bar's step times 20, 30 or 40 seconds depending on the
     * level, formatted by transformationMinuteSecond.
     */
    TextView time_beginner;
    /**
     * Shows (12 - 2 * time step) * difficulty. The listeners compute it from the live bars, and
     * onCreate and the Cancel handlers compute it from the stored values.
     */
    TextView score_beginner;
    TextView coins;
    TextView coins1;
    TextView coins2;

    /**
     * Created empty in onCreate; InitialisationOfArrayListTime is the method that appends entries
     * to such a list.
     */
    ArrayList<String> time_list;
    /**
     * Picker for the reminder time, switched to 24-hour display in onCreate and read through the
     * API-level split used throughout.
     */
    TimePicker tp1;

    /**
     * Overwritten with the current time on every toAlarm call and only read there.
     */
    Date date;
    //SharedPreference and editor
    SharedPreferences sp;
    /**
     * One editor is kept for the whole activity. Every change is written with commit, which stores
     * it before the call returns, so the sp reads that follow see the new value.
     */
    SharedPreferences.Editor ed;

    //Boolean used to check if modification are synchronised with the SharedPreferences
    Boolean isTimeSettingSaved,isGameSettingSaved,isTimeGoalSettingSaved;

    //Variables used to remember the modifications in the seekbar without saving
    int prev_h1,prev_m1,prev_time1,prev_time2,prev_time3,prev_def1,prev_def2,prev_def3;
    //interstitial AdMob constructor
    private InterstitialAd mInterstitialAd;


    //Converts a number of seconds into a text in minutes and seconds
    public String transformationMinuteSecond(int time){
        // Whole minutes. The remainder gives the seconds: 90 gives "1min 30s", 45 is replaced by
        // "45s" in the next branch, and 120 is replaced by "2min" in the last one.
        int m=time/60;
        String temp = String.valueOf(m) + "min"+ " "+String.valueOf(time%60)+"s";
        if(time<60){
            temp=String.valueOf(time)+"s";
        }
        // This is checked after the under-a-minute case, so for 0 it wins and the text comes out
        // as "0min" rather than "0s".
        if(time%60==0){
            temp=String.valueOf(time/60)+"min";
        }
        return temp;
    }

    /**
     * Appends rather than replaces, so a list passed in twice holds every entry twice. Each entry
     * is one number from the times array followed by the time_unit string.
     */
    public void InitialisationOfArrayListTime(ArrayList<String> atp1){
        //Initialisation of a list of time, according to what is given in R.array.times
        int[] array = getResources().getIntArray(R.array.times);
        int l=array.length;

        for(int i=0;i<l;i++){
            atp1.add(String.valueOf(array[i])+getResources().getString(R.string.time_unit));
        }
    }
    /**
     * Widgets are loaded from storage before any listener is attached, so the initial setProgress
     * and setHour calls leave all three saved flags true. Preference defaults are written first,
     * then the reminder is scheduled, then the listeners and ads are set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Level 1 matches the "sb1" and "progress" keys that the bars are loaded from below.
        level=1;
        prev=1;
        //Save as true at first, to avoid dialog
        isGameSettingSaved=true;
        isTimeGoalSettingSaved=true;
        isTimeSettingSaved=true;
        //Initialisation of different modifiable elements
        gb=(Button)findViewById(R.id.set_b);
        gn=(Button)findViewById(R.id.set_n);
        gm=(Button)findViewById(R.id.set_m);
        mode=(TextView)findViewById(R.id.level);
        tp1 = (TimePicker)findViewById(R.id.tp1);
        time_list=new ArrayList<String>();
        def=(TextView)findViewById(R.id.def);
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        ed = sp.edit();
        //If no goal_beginner_minute is recorded
        if(!sp.contains("goal_beginner_minute")){
            // The default reminder of 13:30 is written only on the first run. After this, reads of
            // the two goal keys always find a stored value.
            ed.putInt("goal_beginner_minute",30);
            ed.commit();
        }
        //If no goal_beginner_hour is recorded
        if(!sp.contains("goal_beginner_hour")){
            ed.putInt("goal_beginner_hour",13);
            ed.commit();
        }

        //Activate the first alarm
        toAlarm(sp.getInt("goal_beginner_hour",13),sp.getInt("goal_beginner_minute",30));
        //Switch click
        s1=(Switch)findViewById(R.id.s1);
        // The switch shows as on when its state has never been stored.
        boolean click_before=sp.getBoolean("checked",true);
        s1.setChecked(click_before);

        sb1=(SeekBar)findViewById(R.id.sb1);
        // Loaded before the bar listeners are attached, so these calls do not reach the listeners
        // and leave the saved flags true.
        sb1.setProgress(sp.getInt("sb1",1));
        sbt=(SeekBar)findViewById(R.id.sbt);
        sbt.setProgress(sp.getInt("progress",1));
        time_beginner=(TextView) findViewById(R.id.time);
        // Level 1 uses 20 seconds per step: a stored step of 3 gives 60 seconds, shown as "1min".
        time_beginner.setText(transformationMinuteSecond(20*sp.getInt("progress",1)));

        score_beginner=(TextView) findViewById(R.id.score);
        // Score for the stored level-1 values: step 2 and difficulty 3 give (12 - 4) * 3 = 24.
        score_beginner.setText(String.valueOf((12-2*sp.getInt("progress",1))*sp.getInt("sb1",1)));
        def.setText(String.valueOf(sp.getInt("sb1",1)));
        tp1.setIs24HourView(true);

        // setHour and setMinute exist from API 23. Older systems use setCurrentHour and
        // setCurrentMinute, and every picker access in this class keeps the same split.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ){
            tp1.setHour(sp.getInt("goal_beginner_hour",13));
            // Both goal keys were written above if they were absent, so the fallback values passed
            // here are not reached.
            tp1.setMinute(sp.getInt("goal_beginner_minute",0));

        }
        else{
            tp1.setCurrentHour(sp.getInt("goal_beginner_hour",13));
            tp1.setCurrentMinute(sp.getInt("goal_beginner_minute",0));
        }

        // Initialises the ads SDK with the app id kept in the string resources, before the banner
        // and interstitial requests below.
        MobileAds.initialize(this,getResources().getString(R.string.id_admob));

        //if there is a modification in the time
        tp1.setOnTimeChangedListener((new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // Back at the stored time, nothing is left to save.
                isTimeGoalSettingSaved=true;
                //If user can use getHour and getMinute
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)&&((tp1.getMinute()!=sp.getInt("goal_beginner_minute",0))||tp1.getHour()!=sp.getInt("goal_beginner_hour",13))){
                    // The pending time is recorded only while it differs from storage. toAlertTime
                    // displays prev_h1 and prev_m1 and saves them on confirmation.
                    prev_m1=tp1.getMinute();
                    prev_h1=tp1.getHour();
                    isTimeGoalSettingSaved=false;
                }
                //If user can use getCurrentHour and getCurrentMinute
                if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M)&&((tp1.getCurrentMinute()!=sp.getInt("goal_beginner_minute",0))||tp1.getCurrentHour()!=sp.getInt("goal_beginner_hour",13))){
                    prev_m1=tp1.getCurrentMinute();
                    prev_h1=tp1.getCurrentHour();
                    isTimeGoalSettingSaved=false;
                }
            }
        }));
        //Load for the banner
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // The banner is requested once each time the activity is created.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mAdView.loadAd(adRequest);

        //If there is a change in the seekbar,
        //Difficulty related
        sb1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Zero is pushed up to one. The nested setProgress re-enters this listener with 1
                // before the rest of this call runs, so both passes read 1 and the value 0 never
                // stays.
                if(sb1.getProgress()==0)
                    sb1.setProgress(1);

                // The level picks which stored key the bar is compared with. The flag is only ever
                // set to false here, so dragging back to the stored value still leaves the level
                // marked unsaved.
                switch(level){
                    case 1:
                        if(sb1.getProgress()!=sp.getInt("sb1",1)) {
                            isGameSettingSaved = false;
                        }
                        def.setText(String.valueOf(sb1.getProgress()));
                        // The score uses both live bars: time step 2 and difficulty 5 give (12 -
                        // 4) * 5 = 40.
                        score_beginner.setText(String.valueOf((12-sbt.getProgress()*2)*sb1.getProgress()));
                        // The pending value follows every move, at every level, so a bar moved
                        // back is saved as shown.
                        prev_def1=sb1.getProgress();
                        break;
                    case 2:
                        if(sb1.getProgress()!=sp.getInt("sb2",1)) {
                            isGameSettingSaved = false;
                        }
                        // Kept for toAlert. It saves the left level from these fields after the
                        // bars already show another level.
                        prev_def2=sb1.getProgress();
                        def.setText(String.valueOf(sb1.getProgress()));
                        score_beginner.setText(String.valueOf((12-sbt.getProgress()*2)*sb1.getProgress()));
                        break;
                    case 3:
                        if(sb1.getProgress()!=sp.getInt("sb3",1)) {
                            isGameSettingSaved = false;
                        }
                        prev_def3=sb1.getProgress();
                        def.setText(String.valueOf(sb1.getProgress()));
                        score_beginner.setText(String.valueOf((12-sbt.getProgress()*2)*sb1.getProgress()));
                        break;
                    default:
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //If user can use getHour and getMinute
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ){
            // The starting pending time is the picker's value, which was loaded from storage
            // above.
            prev_h1=tp1.getHour();
            prev_m1=tp1.getMinute();
        }
        //If user can use getCurrentHour and getCurrentMinute
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ){
            prev_h1=tp1.getCurrentHour();
            prev_m1=tp1.getCurrentMinute();
        }

        // The pending level-1 values start equal to what was loaded, so confirming without a move
        // writes back the same numbers.
        prev_def1=sb1.getProgress();
        prev_time1=sbt.getProgress();
        // Follows the same pattern as the difficulty listener, using the keys "progress",
        // "progress1" and "progress2" and the prev_time fields.
        sbt.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same clamp to one as the difficulty bar, with the same re-entry through the
                // nested setProgress.
                if(sbt.getProgress()==0)
                    sbt.setProgress(1);
                switch(level){
                    case 1:
                        if(sbt.getProgress()!=sp.getInt("progress",1)){
                            isTimeSettingSaved=false;
                        }
                        prev_time1=sbt.getProgress();
                        // Level 1 uses 20 seconds per step, the same factor used in onCreate and
                        // when switching to level 1.
                        time_beginner.setText(transformationMinuteSecond(20*sbt.getProgress()));
                        // The score formula is the same at every level. Only the seconds per step
                        // shown above it differ.
                        score_beginner.setText(String.valueOf((12-sbt.getProgress()*2)*sb1.getProgress()));
                        break;
                    case 2:
                        if(sbt.getProgress()!=sp.getInt("progress1",1)){
                            isTimeSettingSaved=false;
                        }
                        prev_time2=sbt.getProgress();
                        // Level 2 uses 30 seconds per step: step 4 gives 120 seconds, shown as
                        // "2min".
                        time_beginner.setText(transformationMinuteSecond(30*sbt.getProgress()));
                        score_beginner.setText(String.valueOf((12-sbt.getProgress()*2)*sb1.getProgress()));
                        break;
                    case 3:
                        if(sbt.getProgress()!=sp.getInt("progress2",1)) {
                            isTimeSettingSaved = false;
                        }
                        prev_time3=sbt.getProgress();
                        // Level 3 uses 40 seconds per step: step 3 gives 120 seconds, shown as
                        // "2min".
                        time_beginner.setText(transformationMinuteSecond(40*sbt.getProgress())) ;
                        score_beginner.setText(String.valueOf((12-sbt.getProgress()*2)*sb1.getProgress()));
                        break;
                    default:
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //If the switch is clicked
        s1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch is written to storage at once on each click, with no pending flag and
                // no dialog, unlike the other settings here.
                Switch s=(Switch) v;
                ed.putBoolean("checked",s.isChecked());
                ed.commit();
            }
        });
        // The interstitial is requested with the unit id from resources. It is shown here only if
        // isLoaded already reports true at this point.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.id_admob_interstitiel));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest2);
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            // Ad didn't load.
            Log.d("Interstitiel", "The interstitial wasn't loaded yet.");
        }

    }
    //Long Toast Message
    public void toastWriterLong(String word){
        // Shows the text for Toast.LENGTH_LONG from the application context. onBackPressed calls
        // it after super has started finishing the activity.
        int duration = Toast.LENGTH_LONG;
        Toast toast = Toast.makeText(getApplicationContext(), word, duration);
        toast.show();
    }

    //To chose one of the three preset times
    public void toChose2(View v){
        // Presets matched by view id: set_b gives 12:30, set_n gives 13:10, set_m gives 14:20, and
        // any other id changes nothing. Nothing is saved here. The picker's listener marks the
        // goal unsaved if the preset differs from storage, and toSave2 then offers to commit it.
        switch(v.getId()) {
            case R.id.set_n:
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                    // Hour and minute are set one after the other, so the picker's listener can
                    // run twice, the first time with the new hour and the old minute.
                    tp1.setHour(13);
                    tp1.setMinute(10);
                }
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M) {
                    tp1.setCurrentHour(13);
                    tp1.setCurrentMinute(10);
                }
                break;
            case R.id.set_b:
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                    tp1.setHour(12);
                    tp1.setMinute(30);
                }
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M) {
                    tp1.setCurrentHour(12);
                    tp1.setCurrentMinute(30);
                }
                break;
            case R.id.set_m:
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                    tp1.setHour(14);
                    tp1.setMinute(20);
                }
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M) {
                    tp1.setCurrentHour(14);
                    tp1.setCurrentMinute(20);
                }
                break;
        }

    }
    //Function called when the back button of phone is pressed
    @Override
    public void onBackPressed() {
        // super runs first and finishes the activity. Only the reminder flag is checked, and a
        // pending reminder time only produces a message; nothing is saved. Pending level edits are
        // left behind without any message.
        super.onBackPressed();
        if(!isTimeGoalSettingSaved) {
            String text = getResources().getString(R.string.in_setting_txt10);
            toastWriterLong(text);

        }
    }
    //To programme the alarm at the given hour and minute
    public void toAlarm(int hour,int minute) {
        // temp becomes the delay in milliseconds until the next occurrence of hour:minute. The
        // three conditions cover every pair, and the largest delay is under a day, far inside int
        // range. Next-day example: now 10:20, goal 9:30 gives ((23 - 10 + 9) * 3600 + (30 + 60 -
        // 20) * 60) * 1000, that is 23 h 10 min.
        int temp=0;
        date=new Date();
        // The pattern "HH : mm " puts the hour at characters 0-1 and the minutes at 5-6, which is
        // what the substring calls below read. Changing the pattern moves those offsets.
        SimpleDateFormat s=new SimpleDateFormat("HH : mm ");
        // The goal is not before now in both fields, so the plain difference is used. Now 10:20,
        // goal 13:30 gives (3 * 3600 + 10 * 60) * 1000 = 11,400,000 ms. A goal equal to now gives
        // 0, so the alarm is due at once.
        if(hour>=Integer.parseInt(s.format(date).substring(0,2))&&minute>=Integer.parseInt(s.format(date).substring(5,7)))
            temp=(((hour-Integer.parseInt(s.format(date).substring(0,2)))*3600+(minute-Integer.parseInt(s.format(date).substring(5,7)))*60)*1000);

        // The goal hour is not earlier but its minute is, so an hour is borrowed for the minutes.
        if(hour>=Integer.parseInt(s.format(date).substring(0,2))&&minute<Integer.parseInt(s.format(date).substring(5,7))){
            // A later hour: now 10:20, goal 13:10 gives ((3 - 1) * 3600 + (10 + 60 - 20) * 60) *
            // 1000, that is 2 h 50 min.
            if(hour>Integer.parseInt(s.format(date).substring(0,2)))
                temp=(((hour-Integer.parseInt(s.format(date).substring(0,2))-1)*3600+(minute+60-Integer.parseInt(s.format(date).substring(5,7)))*60)*1000);
            // The same hour with an earlier minute has passed for today: the next day's, 23h
            // plus the minutes counted as above.
            if(hour==Integer.parseInt(s.format(date).substring(0,2)))
                temp=(((23+hour-Integer.parseInt(s.format(date).substring(0,2)))*3600+(minute+60-Integer.parseInt(s.format(date).substring(5,7)))*60)*1000);
        }
        // A goal hour earlier than the current hour rolls the alarm over to the next day, borrowing
        // an hour for the minutes as above.
        if(hour<Integer.parseInt(s.format(date).substring(0,2)))
            temp=(((23-Integer.parseInt(s.format(date).substring(0,2))+hour)*3600+(minute+60-Integer.parseInt(s.format(date).substring(5,7)))*60)*1000);
        Intent notificationIntent = new Intent(this, Remind.class);
        // Request code 0 and the same Intent on every call give an equal PendingIntent. Each set
        // therefore replaces the alarm scheduled before it instead of adding another one.
        PendingIntent contentIntent = PendingIntent.getBroadcast(getApplicationContext(),0, notificationIntent,0);
        AlarmManager alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires once, at wall-clock time now + temp, and can wake the device. It does
        // not repeat, so a new alarm exists only after toAlarm runs again, in onCreate or when a
        // reminder time is saved.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + temp, contentIntent);
        alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + temp, contentIntent);
    }

    //To save the modification of the time for the alarm
    public void toAlertTime(){
        // Builds a confirmation dialog for the pending reminder time. It is shown only while the
        // picker differs from storage; otherwise a toast reports that nothing changed.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        TextView tv= new TextView(this);
        tv.setText(getResources().getString(R.string.in_setting_txt4));
        tv.setPadding(10,10,10,10);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.RED);
        tv.setTextColor(Color.rgb(156, 189, 234));
        tv.setTextSize(getResources().getDimension(R.dimen.txt_size_title));
        alertDialog.setCustomTitle(tv);
        TextView tv2= new TextView(this);
        tv2.setGravity(Gravity.CENTER_HORIZONTAL);
        tv2.setTextColor(Color.WHITE);
        tv2.setPadding(15,5,15,5);
        tv2.setTextSize(getResources().getDimension(R.dimen.txt_size_content));
        tv2.setWidth(100);
        // Exactly one of the four cases below matches any pair of values, so exactly one time is
        // appended: 9 and 5 give "09:05", and 14 and 7 give "14:07".
        tv2.setText(getResources().getString(R.string.in_setting_txt8));
        //if prev_h possess only one number, add a 0
        if(prev_h1<10&&prev_m1>=10)
            tv2.setText(tv2.getText().toString()+" "+"0"+String.valueOf(prev_h1)+":"+String.valueOf(prev_m1)+" ?");
        //if prev_m possess only one number, add a 0
        if(prev_m1<10&&prev_h1>=10)
            tv2.setText(tv2.getText().toString()+" "+String.valueOf(prev_h1)+":"+"0"+String.valueOf(prev_m1)+" ?");
        //if both possess only one number, add a 0 at each
        if(prev_h1<10&&prev_m1<10)
            tv2.setText(tv2.getText().toString()+" "+"0"+String.valueOf(prev_h1)+":"+"0"+String.valueOf(prev_m1)+" ?");
        //general
        if(prev_h1>=10&&prev_m1>=10)
            tv2.setText(tv2.getText().toString()+" "+String.valueOf(prev_h1)+":"+String.valueOf(prev_m1)+" ?");
        alertDialog.setView(tv2);
        // Buttons are added with empty handlers so that the dialog creates them. Their real click
        // behaviour is attached to the button views after show.
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        }
                    });

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "CANCEL", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        }
                    });

        new Dialog(getApplicationContext());
        // getButton returns the buttons only after show has built them, so all styling and
        // listeners come after this call.
        if(!isTimeGoalSettingSaved){
            alertDialog.show();
            Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
            positiveButtonLL.gravity = Gravity.FILL_HORIZONTAL;
            positiveButton.setPadding(50,10,10,10);
            positiveButton.setTextColor(Color.rgb(156, 189, 234));
            positiveButton.setLayoutParams(positiveButtonLL);
            positiveButton.setText(getResources().getString(R.string.in_setting_txt5));
            positiveButton.setTextSize(getResources().getDimension(R.dimen.txt_size_content));
            // Replacing the view's click listener bypasses the dialog's own dismiss, which is why
            // each handler ends with dismiss.
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Only update the sharedpreferences if there are unsaved modifications
                    if ((isTimeGoalSettingSaved == false)) {
                        // Stores the pending time, then reschedules the alarm for it, replacing
                        // the earlier one through the equal PendingIntent.
                        ed.putInt("goal_beginner_hour", prev_h1);
                        ed.putInt("goal_beginner_minute", prev_m1);
                        ed.commit();
                        isTimeGoalSettingSaved = true;
                        toAlarm(prev_h1,prev_m1);
                    }
                    String s = getResources().getString(R.string.in_setting_txt7);
                    toastWriterLong(s);
                    alertDialog.dismiss();
                }
            });


            Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            LinearLayout.LayoutParams negativeButtonLL2 = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
            positiveButtonLL.gravity = Gravity.FILL_HORIZONTAL;
            negativeButton.setPadding(10,10,50,10);
            negativeButton.setTextColor(Color.rgb(156, 189, 234));
            negativeButton.setLayoutParams(negativeButtonLL2);
            negativeButton.setTextSize(getResources().getDimension(R.dimen.txt_size_content));
            negativeButton.setText(getResources().getString(R.string.in_setting_txt6));
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel puts the stored time back on the picker. The picker's listener then
                    // finds no difference, and the flag is also set true directly below.
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                        tp1.setHour(sp.getInt("goal_beginner_hour",13));
                        tp1.setMinute(sp.getInt("goal_beginner_minute",0));
                    }
                    if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M) {
                        tp1.setCurrentHour(sp.getInt("goal_beginner_hour",13));
                        tp1.setCurrentMinute(sp.getInt("goal_beginner_minute",0));
                    }
                    isTimeGoalSettingSaved = true;
                    alertDialog.dismiss();
                }
            });
        }
        else {
            // Nothing is pending, so no dialog is built and only a toast is shown.
            String s = getResources().getString(R.string.in_setting_txt9);
            toastWriterLong(s);
        }
    }

    //To chose the difficulty
    public void toChose(View v){
        // The level shown keeps its unsaved edits when its own button is tapped again.
        if(((v.getId()==R.id.set_b&&level==1)||(v.getId()==R.id.set_n&&level==2)||(v.getId()==R.id.set_m&&level==3))
                &&((isGameSettingSaved==false)||(isTimeSettingSaved==false)))
            return;
        // Each case keeps the left level in prev, switches level, asks about the left level's
        // pending edits, and then loads the new level's stored values into the bars.
        switch(v.getId()) {
            case R.id.set_n:
                prev=level;
                level=2;
                // The dialog does not block, so the code below loads the new level at once.
                // toAlert later saves the left level from its prev_* fields rather than from the
                // bars.
                if((isGameSettingSaved==false)||(isTimeSettingSaved==false)){
                    toAlert(prev);
                }

                // Set directly because setProgress with an unchanged value does not call the
                // listener, while the seconds per step differ between levels.
                time_beginner.setText(transformationMinuteSecond(30 * sp.getInt("progress1", 1)));
                gn.setTextColor(Color.rgb(20, 40, 41));
                gn.setBackgroundColor(Color.rgb(255, 255, 255));
                gb.setTextColor(Color.rgb(255, 255, 255));
                gb.setBackgroundColor(Color.argb(48, 255, 255, 255));
                gm.setTextColor(Color.rgb(255, 255, 255));
                gm.setBackgroundColor(Color.argb(48, 255, 255, 255));
                // These calls run through the bar listeners with level already 2. The listeners
                // compare against the level-2 keys, find the stored values and leave the flags as
                // they were.
                sb1.setProgress(sp.getInt("sb2",1));
                sbt.setProgress(sp.getInt("progress1",1));
                mode.setText(getResources().getString(R.string.Quiz_choice2));
                // Pending values for the new level restart from storage.
                prev_def2=sb1.getProgress();
                prev_time2=sbt.getProgress();
                break;
            case R.id.set_b:
                prev=level;
                level=1;
                if((isGameSettingSaved==false)||(isTimeSettingSaved==false)){
                    toAlert(prev);
                }

                gb.setTextColor(Color.rgb(20, 40, 41));
                gb.setBackgroundColor(Color.rgb(255, 255, 255));
                gn.setTextColor(Color.rgb(255, 255, 255));
                gn.setBackgroundColor(Color.argb(48, 255, 255, 255));
                gm.setTextColor(Color.rgb(255, 255, 255));
                gm.setBackgroundColor(Color.argb(48, 255, 255, 255));
                // The same reload for level 1: the listeners see the level-1 keys, and prev_def1
                // and prev_time1 restart from them.
                sb1.setProgress(sp.getInt("sb1",1));
                sbt.setProgress(sp.getInt("progress",1));

                mode.setText(getResources().getString(R.string.Quiz_choice1));
                prev_def1=sb1.getProgress();
                prev_time1=sbt.getProgress();
                time_beginner.setText(transformationMinuteSecond(20 * sp.getInt("progress", 1)));
                break;
            case R.id.set_m:
                prev=level;
                level=3;
                if((isGameSettingSaved==false)||(isTimeSettingSaved==false)){
                    toAlert(prev);
                }

                gm.setTextColor(Color.rgb(20,40,41));
                gm.setBackgroundColor(Color.rgb(255, 255, 255));
                gn.setTextColor(Color.rgb(255, 255, 255));
                gn.setBackgroundColor(Color.argb(48, 255, 255, 255));
                gb.setTextColor(Color.rgb(255, 255, 255));
                gb.setBackgroundColor(Color.argb(48, 255, 255, 255));
                // The time bar is set first here. The final score is still correct because the
                // last listener call reads both bars.
                sbt.setProgress(sp.getInt("progress2",1));
                sb1.setProgress(sp.getInt("sb3",1));
                mode.setText(getResources().getString(R.string.Quiz_choice3));
                prev_def3=sb1.getProgress();
                prev_time3=sbt.getProgress();
                time_beginner.setText(transformationMinuteSecond(40 * sp.getInt("progress2", 1)));
                break;
        }
    }

    //For saving purpose if difficulty changes
    public void toSave1(View v){
        //First to synchronize the sharedPreferences with the modifications (they are no longer in the sharedPrefernces)
        toAlert2(level);
    }

    //To call an alert when the difficulty changes
    public void toAlert(int prev){
        // Asks whether to keep the pending edits of level prev; the parameter shadows the field of
        // the same name. Save writes that level's prev_def and prev_time values, and Cancel
        // reloads the level now on screen.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        TextView tv= new TextView(this);
        tv.setText(getResources().getString(R.string.in_setting_txt4));
        tv.setPadding(10,10,10,10);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.RED);
        tv.setTextColor(Color.rgb(156, 189, 234));
        tv.setTextSize(getResources().getDimension(R.dimen.txt_size_title));
        alertDialog.setCustomTitle(tv);
        TextView tv2= new TextView(this);
        tv2.setGravity(Gravity.CENTER_HORIZONTAL);
        tv2.setTextColor(Color.WHITE);
        tv2.setPadding(15,5,15,5);
        tv2.setTextSize(getResources().getDimension(R.dimen.txt_size_content));
        tv2.setWidth(100);
        // The message names level prev. Any value other than 1 to 3 leaves the body text empty.
        switch(prev){
            case 1:
                tv2.setText(getResources().getString(R.string.in_setting_txt3)+" "+getResources().getString(R.string.Quiz_choice1)+" "+getResources().getString(R.string.in_setting_txt3_1));
                break;
            case 2:
                tv2.setText(getResources().getString(R.string.in_setting_txt3)+" "+getResources().getString(R.string.Quiz_choice2)+" "+getResources().getString(R.string.in_setting_txt3_1));
                break;
            case 3:
                tv2.setText(getResources().getString(R.string.in_setting_txt3)+" "+getResources().getString(R.string.Quiz_choice3)+" "+getResources().getString(R.string.in_setting_txt3_1));
                break;
        }
        alertDialog.setView(tv2);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "CANCEL", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        new Dialog(getApplicationContext());
        alertDialog.show();
        // The buttons are looked up after show, once the dialog has created them, and their view
        // listeners replace the empty handlers.
        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
        positiveButtonLL.gravity = Gravity.FILL_HORIZONTAL;
        positiveButton.setPadding(50,10,10,10);
        positiveButton.setTextColor(Color.rgb(156, 189, 234));
        positiveButton.setLayoutParams(positiveButtonLL);
        positiveButton.setText(getResources().getString(R.string.in_setting_txt5));
        positiveButton.setTextSize(getResources().getDimension(R.dimen.txt_size_content));
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Only update the sharedpreferences if there are unsaved modifications
                if ((isGameSettingSaved == false)) {
                    //Save the modifications in the sharedPreferences
                    switch (prev) {
                        // Values come from the prev_* fields because the bars may already show
                        // another level after toChose.
                        case 1:
                            ed.putInt("sb1", prev_def1);
                            ed.commit();
                            break;
                        case 2:
                            ed.putInt("sb2", prev_def2);
                            ed.commit();
                            break;
                        case 3:
                            ed.putInt("sb3", prev_def3);
                            ed.commit();
                            break;
                    }
                    // Each flag is reset only after its own save, so a level with only difficulty
                    // edits writes only its sb key.
                    isGameSettingSaved = true;
                }

                //Only update the sharedpreferences if there are unsaved modifications
                if ((isTimeSettingSaved == false)) {

                    //Save the modifications in the sharedPreferences
                    switch (prev) {
                        case 1:
                            ed.putInt("progress", prev_time1);
                            ed.commit();
                            break;
                        case 2:
                            ed.putInt("progress1", prev_time2);
                            ed.commit();
                            break;
                        case 3:
                            ed.putInt("progress2", prev_time3);
                            ed.commit();
                            break;
                    }
                    isTimeSettingSaved = true;
                }
                String s = getResources().getString(R.string.in_setting_txt7);
                toastWriterLong(s);
                alertDialog.dismiss();
            }
        });


        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        LinearLayout.LayoutParams negativeButtonLL2 = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
        positiveButtonLL.gravity = Gravity.FILL_HORIZONTAL;
        negativeButton.setPadding(10,10,50,10);
        negativeButton.setTextColor(Color.rgb(156, 189, 234));
        negativeButton.setLayoutParams(negativeButtonLL2);
        negativeButton.setTextSize(getResources().getDimension(R.dimen.txt_size_content));
        negativeButton.setText(getResources().getString(R.string.in_setting_txt6));
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reloads the level on screen, not prev. The left level's edits are dropped
                // from prev_* use by the flag reset below.
                switch(level){
                    case 1:
                        def.setText(String.valueOf(sp.getInt("sb1",1)));
                        time_beginner.setText(transformationMinuteSecond(20 * sp.getInt("progress", 1)));
                        score_beginner.setText(String.valueOf((12-2*sp.getInt("progress",1))*sp.getInt("sb1",1)));
                        // These calls pass through the bar listeners, which find the stored values
                        // and leave the flags unchanged.
                        sb1.setProgress(sp.getInt("sb1",1));
                        sbt.setProgress(sp.getInt("progress",1));
                        break;
                    case 2:
                        def.setText(String.valueOf(sp.getInt("sb2",1)));
                        time_beginner.setText(transformationMinuteSecond(30 * sp.getInt("progress1", 1)));
                        score_beginner.setText(String.valueOf((12-2*sp.getInt("progress1",1))*sp.getInt("sb2",1)));
                        sb1.setProgress(sp.getInt("sb2",1));
                        sbt.setProgress(sp.getInt("progress1",1));
                        break;
                    case 3:
                        def.setText(String.valueOf(sp.getInt("sb3",1)));
                        time_beginner.setText(transformationMinuteSecond(40 * sp.getInt("progress2", 1)));
                        score_beginner.setText(String.valueOf((12-2*sp.getInt("progress2",1))*sp.getInt("sb3",1)));
                        sb1.setProgress(sp.getInt("sb3",1));
                        sbt.setProgress(sp.getInt("progress2",1));
                        break;
                }

                isTimeSettingSaved = true;
                isGameSettingSaved = true;
                alertDialog.dismiss();
            }
        });
    }

    /**
     * The same dialog as toAlert, called by toSave1 for the level still on screen. Save writes the
     * live bar values. The dialog opens even with nothing pending, and then Save only shows the
     * toast.
     */
    public void toAlert2(int prev){
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        TextView tv= new TextView(this);
        tv.setText(getResources().getString(R.string.in_setting_txt4));
        tv.setPadding(10,10,10,10);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.RED);
        tv.setTextColor(Color.rgb(156, 189, 234));
        tv.setTextSize(getResources().getDimension(R.dimen.txt_size_title));
        alertDialog.setCustomTitle(tv);
        TextView tv2= new TextView(this);
        tv2.setGravity(Gravity.CENTER_HORIZONTAL);
        tv2.setTextColor(Color.WHITE);
        tv2.setPadding(15,5,15,5);
        tv2.setTextSize(getResources().getDimension(R.dimen.txt_size_content));
        tv2.setWidth(100);
        switch(prev){
            case 1:
                tv2.setText(getResources().getString(R.string.in_setting_txt3)+" "+getResources().getString(R.string.Quiz_choice1)+" "+getResources().getString(R.string.in_setting_txt3_1));
                break;
            case 2:
                tv2.setText(getResources().getString(R.string.in_setting_txt3)+" "+getResources().getString(R.string.Quiz_choice2)+" "+getResources().getString(R.string.in_setting_txt3_1));
                break;
            case 3:
                tv2.setText(getResources().getString(R.string.in_setting_txt3)+" "+getResources().getString(R.string.Quiz_choice3)+" "+getResources().getString(R.string.in_setting_txt3_1));
                break;
        }
        alertDialog.setView(tv2);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "CANCEL", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        new Dialog(getApplicationContext());
        alertDialog.show();
        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
        positiveButtonLL.gravity = Gravity.FILL_HORIZONTAL;
        positiveButton.setPadding(50,10,10,10);
        positiveButton.setTextColor(Color.rgb(156, 189, 234));
        positiveButton.setLayoutParams(positiveButtonLL);
        positiveButton.setText(getResources().getString(R.string.in_setting_txt5));
        positiveButton.setTextSize(getResources().getDimension(R.dimen.txt_size_content));
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Only update the sharedpreferences if there are unsaved modifications
                if ((isGameSettingSaved == false)) {
                    //Save the modifications in the sharedPreferences
                    switch (prev) {
                        case 1:
                            // The live bar value is used because the level has not changed since
                            // the edit.
                            ed.putInt("sb1", sb1.getProgress());
                            ed.commit();
                            break;
                        case 2:
                            ed.putInt("sb2", sb1.getProgress());
                            ed.commit();
                            break;
                        case 3:
                            ed.putInt("sb3", sb1.getProgress());
                            ed.commit();
                            break;
                    }
                    isGameSettingSaved = true;
                }

                //Only update the sharedpreferences if there are unsaved modifications
                if ((isTimeSettingSaved == false)) {

                    //Save the modifications in the sharedPreferences
                    switch (prev) {
                        case 1:
                            ed.putInt("progress", sbt.getProgress());
                            ed.commit();
                            break;
                        case 2:
                            ed.putInt("progress1", sbt.getProgress());
                            ed.commit();
                            break;
                        case 3:
                            ed.putInt("progress2", sbt.getProgress());
                            ed.commit();
                            break;
                    }
                    isTimeSettingSaved = true;
                }
                String s = getResources().getString(R.string.in_setting_txt7);
                toastWriterLong(s);
                alertDialog.dismiss();
            }
        });


        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        LinearLayout.LayoutParams negativeButtonLL2 = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
        positiveButtonLL.gravity = Gravity.FILL_HORIZONTAL;
        negativeButton.setPadding(10,10,50,10);
        negativeButton.setTextColor(Color.rgb(156, 189, 234));
        negativeButton.setLayoutParams(negativeButtonLL2);
        negativeButton.setTextSize(getResources().getDimension(R.dimen.txt_size_content));
        negativeButton.setText(getResources().getString(R.string.in_setting_txt6));
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel restores the bars and texts of the level shown from storage, discarding
                // its pending edits.
                switch(level){
                    case 1:
                        def.setText(String.valueOf(sp.getInt("sb1",1)));
                        time_beginner.setText(transformationMinuteSecond(20 * sp.getInt("progress", 1)));
                        score_beginner.setText(String.valueOf((12-2*sp.getInt("progress",1))*sp.getInt("sb1",1)));
                        sb1.setProgress(sp.getInt("sb1",1));
                        sbt.setProgress(sp.getInt("progress",1));
                        break;
                    case 2:
                        def.setText(String.valueOf(sp.getInt("sb2",1)));
                        time_beginner.setText(transformationMinuteSecond(30 * sp.getInt("progress1", 1)));
                        score_beginner.setText(String.valueOf((12-2*sp.getInt("progress1",1))*sp.getInt("sb2",1)));
                        sb1.setProgress(sp.getInt("sb2",1));
                        sbt.setProgress(sp.getInt("progress1",1));
                        break;
                    case 3:
                        def.setText(String.valueOf(sp.getInt("sb3",1)));
                        time_beginner.setText(transformationMinuteSecond(40 * sp.getInt("progress2", 1)));
                        score_beginner.setText(String.valueOf((12-2*sp.getInt("progress2",1))*sp.getInt("sb3",1)));
                        sb1.setProgress(sp.getInt("sb3",1));
                        sbt.setProgress(sp.getInt("progress2",1));
                        break;
                }
                isTimeSettingSaved = true;
                isGameSettingSaved = true;
                alertDialog.dismiss();
            }
        });
    }
    //For saving purpose if time changes
    public void toSave2(View v){
        // Opens the reminder dialog, or shows a toast when the picker matches storage.
        toAlertTime();
    }

    //Play button
    public void toPlay3(View v){
        //If there is some modifications to save
        if((isGameSettingSaved==false)||(isTimeSettingSaved==false)){
            // With pending edits, the dialog for the current level opens and the game does not
            // start; Play has to be tapped again once it is closed. The reminder flag is not
            // checked here.
            toAlert(level);
        }
        else {
            // Starts Type with the level number, 1 to 3, as the "level" extra.
            Intent intent1 = new Intent(this, Type.class);
            intent1.putExtra("level",level);
            startActivity(intent1);
        }

    }
}
