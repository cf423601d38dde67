/*
 * Splash screen. It marks the cached config response as fully expired, queues a fresh GET for it,
 * makes several OneSignal calls, and hides the system bars. It then checks the package name and,
 * after three seconds, opens TapToStartActivity and finishes itself. The package check runs after
 * the request and the OneSignal calls have already been issued, so a mismatch throws only once
 * those are under way.
 */
package com.seltatix.charactermod.screens;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ads.mediation.ErrorListenerHolder;
import ads.mediation.StringResponseListener;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.seltatix.charactermod.R;
import com.onesignal.OneSignal;

public class SplashActivity extends AppCompatActivity {
    /**
     * These pieces are compared against the package name in onCreate; they are joined in the order
     * s, ti, ca, pa, ta, rg, not in the order they are declared.
     */
    public String s,ti,ca,ta,rg,pa;
    public SplashActivity(){
        new Handler();
        s = "com.hall";
        ti = "owee";
        ca = "ntai";
        pa = "ls.chara";
        ta = "cterm";
        rg = "od";
    }

    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.s_);

        RequestQueue requestQueue = Volley.newRequestQueue(SplashActivity.this);
        Cache cache = requestQueue.getCache();
            // Passing true for fullExpire makes the cached entry count as fully expired, so the
            // request below cannot be answered from the cache without a network fetch.
            cache.invalidate("https://config.example/ads.json", true);

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                "https://config.example/ads.json",
                new StringResponseListener(SplashActivity.this), ErrorListenerHolder.INSTANCE);
        requestQueue.add(stringRequest);

        OneSignal.g = 7;
        OneSignal.f = 1;
        OneSignal.A(this);
        OneSignal.R("YOUR_ONESIGNAL_APP_ID");

        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Stop unless running under the expected package name
        if (getPackageName().compareTo(s + ti + ca + pa + ta + rg)!=0)
        {
            // throw null raises a NullPointerException, which ends onCreate before the delayed
            // launch is posted.
            throw null;
        }
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //Setup app start
        new Handler().postDelayed(new Runnable() {
            public final void run() {
                SplashActivity.this.startActivity(new Intent(SplashActivity.this, TapToStartActivity.class));
                // Finishing removes the splash from the back stack, so going back from the next
                // screen does not return here.
                SplashActivity.this.finish();
            }
        }, 3000L);
    }
}
