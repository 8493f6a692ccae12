/*
 * Start screen of the quiz: it sets up the Mobile Ads banner and interstitial and schedules the
 * AppRate rating prompt. Its public methods taking a View are click handlers, each opening another
 * activity.
 */
package com.taltalix.billion.mathquiz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import hotchemi.android.rate.AppRate;

public class Home extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;

    public void toastWriter(String m)
    {
        Toast.makeText(getApplicationContext(),m,Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ads are initialized with the app id from resources before any ad view is loaded.
        MobileAds.initialize(this, getResources().getString(R.string.id_admob));
        try{
            setContentView(R.layout.activity_home);
        }
        catch (Exception e) {
            Log.d("ya mossahil", e.getMessage());
        }
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.id_admob_interstitiel));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);
        // isLoaded is checked right after the load is requested, so the interstitial shows only if
        // loading has already finished.
        if(mInterstitialAd.isLoaded()){
            // Math.random()*2.0 lies in [0,2), so r is 0 or 1 and the ad shows half the time.
            int r =(int)(Math.random()*2.0+0.0);
            if(r==0)
                mInterstitialAd.show();
        }else{
            Log.d("Interstitiel", "The interstitial wasn't loaded yet.");
        }
        // Prompts for a rating after at least one day since install and four launches, with a
        // two-day remind interval; monitor counts this launch.
        AppRate.with(this)
                .setInstallDays(1)
                .setLaunchTimes(4)
                .setRemindInterval(2)
                .monitor();
        AppRate.showRateDialogIfMeetsConditions(this);
    }

    public void toPlay(View view)
    {
        startActivity(new Intent(this, Type.class));
    }

    public void toSettings(View view)
    {
        startActivity(new Intent(this, Settings.class));
    }

    public void toScore(View view)
    {
        startActivity(new Intent(this, Score.class));
    }

    public void toGoal(View view)
    {
        startActivity(new Intent(this, Goal.class));
    }

    public void toInfo(View view)
    {
        startActivity(new Intent(this, Info.class));
    }
}
