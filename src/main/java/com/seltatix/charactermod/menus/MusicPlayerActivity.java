/*
 * Plays one looping track with a play/pause button, an elapsed and total time display and a seek
 * bar, alongside a banner, a back button and a rating dialog. onCreate prepares the player and
 * starts a background thread that, while the track plays, posts the position to the UI once a
 * second; that thread reads the volatile mp field and ends once onDestroy sets it to null. The
 * seek bar is measured in milliseconds, the same unit as the player's positions, so values pass
 * between them unconverted. Pressing back opens a dialog offering the store page or a return to
 * MainMenuActivity instead of closing.
 */
package com.seltatix.charactermod.menus;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogSetup;

import ads.mediation.InterstitialMediator;

import com.seltatix.charactermod.R;
import com.seltatix.charactermod.menus2.MainMenuActivity;
import com.seltatix.charactermod.pr.BannerPromote;

import app.core.BannerAdListener;

import rating.RateSubmitListener;

public class MusicPlayerActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView timeText, durationText;
    /**
     * Volatile because the update thread reads it while onDestroy clears it on the main thread.
     */
    public volatile MediaPlayer mp;
    public Button btnPlay;
    public SeekBar seekBar;
    public ImageView backButton,rateButton;

    /**
     * Turns milliseconds into m:ss; for 125000 ms, 125 seconds give 2 minutes and 5 seconds, shown
     * as 2:05. Minutes are not capped, so 3600000 ms shows as 60:00.
     */
    public final String formatTime(int duration)
    {
        int currentSeconds = duration / 1000;
        int currentMinutes = currentSeconds / 60;
        currentSeconds = currentSeconds % 60;
        String seconds = Integer.toString(currentSeconds);
        // Pads single-digit seconds so 65000 ms reads 1:05 rather than 1:5.
        if(currentSeconds < 10)
            seconds = "0" + currentSeconds;
        return Integer.toString(currentMinutes) + ":" + seconds;
    }
    /**
     * super is not called, so back does not close the screen; leaving goes through the dialog's
     * buttons.
     */
    @Override
    public final void onBackPressed()
    {
        final AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("Rate Us:");
        builder.setMessage("Thank You For Using Our Application Please Give Us Your Suggestions and Feedback ");

        builder.setNegativeButton("Rate Us", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Tries the store app's market: link first; if no app handles it,
                // ActivityNotFoundException leads to the web address.
                String url="market://details?id="+getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }

                catch (ActivityNotFoundException e) {
                    url="http://play.google.com/store/apps/details?id="+getPackageName();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // CLEAR_TOP with SINGLE_TOP reuses a MainMenuActivity already in the task and
                // removes the activities above it, instead of stacking a new copy.
                final Intent intent=new Intent(MusicPlayerActivity.this, MainMenuActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        builder.show();

    }
    @Override
    public void onClick(View v) {

        if(v.getId() == R.id.btnPlay){
            // Toggles on the player's own state; the button shows pause while playing and play
            // while paused.
            if(this.mp.isPlaying()){

                this.mp.pause();
                this.btnPlay.setBackgroundResource(R.drawable.ic_play);

            } else {

                this.mp.start();
                this.btnPlay.setBackgroundResource(R.drawable.ic_pause);

            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mim_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        backButton=findViewById(R.id.menu);
        rateButton=findViewById(R.id.rate);
        BannerPromote bannerpromote=findViewById(R.id.banner_view);
        bannerpromote.setOnBannerListener(new BannerAdListener());
        this.timeText = findViewById(R.id.tvTime);
        this.durationText = findViewById(R.id.tvDuration);
        this.seekBar = findViewById(R.id.seekBarTime);
        this.btnPlay = findViewById(R.id.btnPlay);
        // MediaPlayer.create returns a prepared player, so getDuration below is valid; playback
        // starts only when the play button is pressed.
        this.mp = MediaPlayer.create(this, R.raw.minacious);
        this.mp.setLooping(true);
        this.mp.seekTo(0);
        this.mp.setVolume(0.5f, 0.5f);

        // getDuration is in milliseconds, matching formatTime's input.
        String duration = formatTime(mp.getDuration());

        this.durationText.setText(duration);

        this.btnPlay.setOnClickListener(this);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterstitialMediator.networks.openActivity(MusicPlayerActivity.this, MainMenuActivity.class);
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog1=new Dialog(MusicPlayerActivity.this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                DialogSetup.setUp(dialog1,Window.FEATURE_NO_TITLE,false,android.R.color.transparent,R.layout.rateusdialog);
                AppCompatButton submitButton=dialog1.findViewById(R.id.submit);
                RatingBar ratingBar=dialog1.findViewById(R.id.ratingbar);
                TextView laterTextView=dialog1.findViewById(R.id.tvLater);
                AppCompatImageView closeImageView=dialog1.findViewById(R.id.ivClose);
                laterTextView.setOnClickListener(new MusicPlayerRateLaterListener(dialog1));
                closeImageView.setOnClickListener(new MusicPlayerRateCloseListener(dialog1));
                submitButton.setOnClickListener(new RateSubmitListener(this,ratingBar,dialog1));
                dialog1.show();
            }
        });
        // Max equals the track length in milliseconds, so progress is a playback position.
        this.seekBar.setMax(this.mp.getDuration());

        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set by the update thread arrives with fromUser false and is ignored
                // here, so it does not seek back into the player.
                if(fromUser){
                    mp.seekTo(progress);
                    seekBar.setProgress(progress);

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Refreshes the elapsed time and seek bar once a second while the track plays
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs until onDestroy sets mp to null; the sleep happens only after an update
                // while playing.
                while (mp != null){
                    if(mp.isPlaying()){
                        // Position and text are taken on this thread and handed to the UI runnable
                        // as captured values.
                        double currentTime = mp.getCurrentPosition();

                        String time = formatTime((int)currentTime);

                        MusicPlayerActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                timeText.setText(time);
                                seekBar.setProgress((int)currentTime);

                            }
                        });

                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e){

                        }

                    }

                }
            }
        }).start();

    }

    @Override
    public final void onDestroy(){
        super.onDestroy();
        if(this.mp != null){
            if(this.mp.isPlaying()){
                this.mp.stop();

            }
            // Cleared before the release, so the update thread ends and calls no released player.
            MediaPlayer player = this.mp;
            this.mp = null;
            player.release();

        }

    }

    @Override
    public final void onPause(){
        super.onPause();
        if(this.mp != null){
            if(this.mp.isPlaying()){
                this.mp.pause();
            }

        }

    }

    @Override
    public final void onResume(){
        super.onResume();

    }

}
