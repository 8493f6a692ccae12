// Stand-in for the ad SDK's MobileAds: the ad service can't be had here, so nothing is set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
