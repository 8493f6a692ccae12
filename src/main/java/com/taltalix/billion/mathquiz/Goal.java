package com.taltalix.billion.mathquiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

/**
 * The daily goal: the reminder time that Settings saves, and a way into the quiz list. Home's Goal
 * button and the reminder's notification open it.
 */
public class Goal extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goal);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        TextView goal_time = (TextView) findViewById(R.id.goal_time);
        goal_time.setText(String.format("%02d:%02d", sp.getInt("goal_beginner_hour", 13), sp.getInt("goal_beginner_minute", 30)));
    }

    public void toPlay(View view)
    {
        startActivity(new Intent(this, Type.class));
    }
}
