/*
 * Shows a full-screen list screen with a banner. It fetches a JSON array over GET with Volley,
 * passing a success to AppsResponseListener and a failure to AppsErrorListener. The queue is
 * created in onCreate and stopped in onDestroy, so it lives exactly as long as the activity. A
 * menu icon opens MainMenuActivity, and a rate icon builds a full-screen rating dialog whose
 * later, close and submit controls each get their own listener. The back key is swallowed in
 * onKeyDown, so pressing it does not trigger the default back handling.
 */
package com.seltatix.charactermod.menus2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogSetup;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.seltatix.charactermod.R;
import com.seltatix.charactermod.pr.BannerPromote;

import app.core.BannerAdListener;
import listeners.AppsErrorListener;
import rating.RateSubmitListener;
import listeners.AppsResponseListener;

import java.util.ArrayList;

import adapters.AppsAdapter;

public class AppsActivity extends Activity {

    public ImageView rateButton, menuButton;
    /**
     * Raw-typed list created empty in onCreate before the request is queued; nothing in this class
     * adds to it.
     */
    public ArrayList apps;
    public AppsAdapter adapter;
    public RecyclerView appsRecyclerView;
    public RequestQueue queue;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView ( R.layout.mr_ );

        //On Screen Full Screen
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        appsRecyclerView = findViewById ( R.id.downAppsList );

        //Banner
        ((BannerPromote) findViewById(R.id.banner_view)).setOnBannerListener(new BannerAdListener());

        apps = new ArrayList ();

        // A new queue per onCreate, stopped in onDestroy; Volley delivers the response or error on
        // the main thread after onCreate has returned.
        queue = Volley.newRequestQueue ( this );
        // The null third argument sends the GET with no JSON body; the success listener is given
        // this activity, and the error listener gets nothing.
        JsonArrayRequest request = new JsonArrayRequest ( Request.Method.GET, "https://config.example/apps.json", null, new AppsResponseListener(AppsActivity.this), new AppsErrorListener() );
        queue.add ( request );


        //Find Elements
        menuButton = findViewById ( R.id.menu );
        rateButton = findViewById ( R.id.rate );
        //Setup Listeners
        menuButton.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                startActivity ( new Intent ( getApplicationContext (), MainMenuActivity.class ) );
            }
        } );
        rateButton.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every click, so repeated taps create separate dialogs.
                final Dialog dialog = new Dialog ( AppsActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen );
                // The rateusdialog layout is handed over here, and the views fetched below are
                // looked up inside the dialog, so this call has to come first.
                DialogSetup.setUp ( dialog, Window.FEATURE_NO_TITLE, false, android.R.color.transparent, R.layout.rateusdialog );

                AppCompatButton submitButton = dialog.findViewById ( R.id.submit );
                RatingBar ratingbar = dialog.findViewById ( R.id.ratingbar );
                TextView tvLater = dialog.findViewById ( R.id.tvLater );
                AppCompatImageView ivClose = dialog.findViewById ( R.id.ivClose );

                tvLater.setOnClickListener ( new AppsRateLaterListener(dialog) );

                ivClose.setOnClickListener ( new AppsRateCloseListener(dialog) );
                // Inside this anonymous class, this is the click listener, not the activity, and
                // that is what RateSubmitListener receives as its first argument.
                submitButton.setOnClickListener ( new RateSubmitListener(this, ratingbar, dialog) );

                dialog.show ();

            }
        } );
    }
    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the cache and network dispatcher threads of the queue built in onCreate.
        queue.stop ();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returning true for the back key consumes it before the default back handling in
     * super.onKeyDown can start, so back does nothing here; every other key falls through to
     * super.
     */
    public final boolean onKeyDown ( int keyCode, KeyEvent event ) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown ( keyCode, event );
    }
}
