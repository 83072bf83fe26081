/*
 * Converts one video into a GIF while letting the user preview that video. Setup, ad loading and
 * the Handler-driven seek bar loop match the audio extractor: a Runnable reposted every 100 ms
 * copies the playback position and duration in milliseconds into the bar and the time label. The
 * btnMute click runs ConvertToGifTask directly, or after an interstitial closes if one was loaded.
 * The task names the output after the current time and hands both paths to
 * VideoCommands.convertToGif on a worker thread, with a blocking progress dialog shown until it
 * returns.
 */
package com.galrono.totalvideoconverter.edit_activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.galrono.totalvideoconverter.Packge_Activity.Splesh_Activity;
import com.galrono.totalvideoconverter.R;

import java.util.Date;

import unnamed.Utils;
import unnamed.BaseActivity;
import unnamed.VideoCommands;

/**
 * Plays the video passed in the launching Intent. The btnMute button converts it to a timestamped
 * .gif through VideoCommands, optionally after an interstitial.
 */
public class Video_to_Gif_Activity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {
    private VideoView videoView;
    private ImageView playButton;
    private SeekBar seekBar;
    private TextView durationText;
    private String videoPath;
    private Button exportButton;
    AdView adView;
    InterstitialAd interstitialAd;
    /**
     * Bound to the main thread's looper because the activity is constructed there, so posted
     * Runnables may update views.
     */
    private final Handler handler = new Handler();
    private Runnable progressRunnable = new Runnable() {
        public void run() {
            seekBar.setProgress(videoView.getCurrentPosition());
            seekBar.setMax(videoView.getDuration());
            // The tick reposts itself, so the loop runs until removeCallbacks, including while
            // playback is paused.
            handler.postDelayed(this, 100);
            durationText.setText("" + Utils.formatDuration(videoView.getCurrentPosition()));
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide vvVideoView, btnvideoPlay, seekVideo, txtDuration, btnMute and
        // adView, or the findViewById results used below are null.
        setContentView(R.layout.activity_video_gif);
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        setupInterstitial();
        setupViews();
    }

    private void setupInterstitial() {
        interstitialAd = new InterstitialAd(this);
        // Each call builds a new InterstitialAd, so the field always refers to the one most
        // recently requested.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    public void onDestroy() {
        // Cancelling the pending tick stops the loop from touching views of a destroyed activity.
        handler.removeCallbacks(progressRunnable);
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every item other than the home item is left to the superclass.
        if (id != R.id.action_home) {
            return super.onOptionsItemSelected(item);
        }
        // Finishing after the start removes this screen from the back stack.
        startActivity(new Intent(getApplicationContext(), Splesh_Activity.class));
        finish();
        return true;
    }

    public void setupViews() {
        this.videoView = findViewById(R.id.vvVideoView);
        this.playButton = findViewById(R.id.btnvideoPlay);
        this.seekBar = findViewById(R.id.seekVideo);
        this.durationText = findViewById(R.id.txtDuration);
        // This btnMute button is the one that starts the GIF conversion.
        this.exportButton = findViewById(R.id.btnMute);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.exportButton.setOnClickListener(this);
        this.playButton.setOnClickListener(this);
        loadVideoPath();
        Uri path = Uri.parse(this.videoPath);
        // The extra is parsed as a URI, so both plain paths and content URIs reach setVideoURI
        // unchanged.
        this.videoView.setVideoURI(path);
    }

    public void togglePlayback() {
        if (this.videoView.isPlaying()) {
            this.videoView.pause();
            this.playButton.setBackgroundResource(android.R.drawable.ic_media_play);
            return;
        }
        // The pause icon is set before starting, so the button always shows the action the next
        // press will take.
        this.playButton.setBackgroundResource(android.R.drawable.ic_media_pause);
        startPlayback();
    }

    private void startPlayback() {
        this.videoView.start();
        scheduleProgressUpdates();
    }

    private void scheduleProgressUpdates() {
        this.handler.postDelayed(this.progressRunnable, 100);
    }

    public void loadVideoPath() {
        // Throws if the launching Intent carries no extras, so callers must always supply the
        // "key" string.
        this.videoPath = getIntent().getExtras().getString("key");
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        // Halts the position ticks during a drag so they do not fight the user's thumb.
        this.handler.removeCallbacks(this.progressRunnable);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        this.handler.removeCallbacks(this.progressRunnable);
        // Progress is in milliseconds, matching the max taken from getDuration, so it is passed to
        // seekTo as is.
        this.videoView.seekTo(this.seekBar.getProgress());
        scheduleProgressUpdates();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnMute:
                // A ready ad is shown first and the conversion waits for onAdClosed; without one
                // the task starts right away.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // A fresh interstitial is requested so that the next click can show an
                            // ad again.
                            setupInterstitial();
                            new ConvertToGifTask().execute();
                        }
                    });
                    interstitialAd.show();
                } else {
                    new ConvertToGifTask().execute();
                }
                break;
            case R.id.btnvideoPlay:
                togglePlayback();
                break;
        }
    }

    /**
     * doInBackground runs off the main thread, while the dialog is opened and closed on the main
     * thread before and after it.
     */
    class ConvertToGifTask extends AsyncTask<Void, Void, Void> {
        private String outputPath;
        ProgressDialog progressDialog;

        protected void onPreExecute() {
            this.progressDialog = new ProgressDialog(Video_to_Gif_Activity.this);
            this.progressDialog.setIndeterminate(true);
            // The user cannot dismiss this dialog; only onDone closes it.
            this.progressDialog.setCancelable(false);
            this.progressDialog.setMessage("Loading...");
            this.progressDialog.show();
        }

        protected Void doInBackground(Void... voids) {
            String timeStamp = DateFormat.format("HH_mm_ss_dd_MM_yyyy", new Date()).toString();
            // No separator follows "Gif", so 3:05:09 PM in the 24-hour HH field gives a name
            // starting Gif15_05_09_.
            this.outputPath = Utils.storagePath + Utils.appFolderName + "/Gif" + timeStamp + ".gif";
            // Unlike the audio task, no media scan is requested for the GIF after conversion.
            VideoCommands.convertToGif(videoPath, this.outputPath);
            System.out.println("input = " + videoPath);
            System.out.println("output = " + this.outputPath);
            return null;
        }

        protected void onPostExecute(Void result) {
            // result is always null, so onDone just closes the dialog and reports completion.
            onDone(result);
        }

        protected void onDone(Void result) {
            closeDialog(progressDialog);
            Toast.makeText(Video_to_Gif_Activity.this, "Done", Toast.LENGTH_LONG).show();
        }
    }
}
