/*
 * Information screen: it inflates its layout, loads a banner ad and requests an interstitial,
 * which it may show at once if already loaded.
 */
package com.taltalix.billion.mathquiz;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Info extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        MobileAds.initialize(this, getResources().getString(R.string.id_admob));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.id_admob_interstitiel));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);
        if(mInterstitialAd.isLoaded()){
            // r is 0, 1 or 2, so a loaded interstitial shows one time in three.
            int r =(int)(Math.random()*3.0+0.0);
            if(r==0)
                mInterstitialAd.show();
        }else{
            Log.d("Interstitiel", "The interstitial wasn't loaded yet.");
        }
    }
}
