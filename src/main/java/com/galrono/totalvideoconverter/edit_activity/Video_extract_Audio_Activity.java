/*
 * Extracts the audio track of one video into an .aac file while letting the user preview that
 * video. onCreate loads a banner and a first interstitial, then wires the views and points the
 * VideoView at the path from the Intent's "key" extra. Playback and the seek bar share one Handler
 * and one self-reposting Runnable that mirror the playback position in milliseconds. Dragging the
 * seek bar pauses that loop, moves the video and starts the loop again. The extract click runs
 * ExtractAudioTask at once, or, if an interstitial is ready, only after the ad closes. The task
 * builds the output name, calls VideoCommands and asks the media scanner to index the result.
 */
package com.galrono.totalvideoconverter.edit_activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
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
 * Plays the video passed in the launching Intent and, on the extract button, writes its audio
 * track to a timestamped .aac file through VideoCommands. An interstitial may be shown first.
 */
public class Video_extract_Audio_Activity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {
    private VideoView videoView;
    private ImageView playButton;
    private SeekBar seekBar;
    private TextView durationText;
    private String videoPath;
    private Button extractButton;
    AdView adView;
    InterstitialAd interstitialAd;
    /**
     * Created during construction, so it posts to the main thread's looper and the Runnable below
     * may touch views.
     */
    private final Handler handler = new Handler();
    /**
     * Reposts itself every 100 ms, so once posted it keeps ticking until removeCallbacks is
     * called, even while the video is paused.
     */
    private Runnable progressRunnable = new Runnable() {
        public void run() {
            seekBar.setProgress(videoView.getCurrentPosition());
            // The max is set from getDuration on every tick, so bar positions and seekTo values
            // are both in milliseconds.
            seekBar.setMax(videoView.getDuration());
            handler.postDelayed(this, 100);
            durationText.setText("" + Utils.formatDuration(videoView.getCurrentPosition()));
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_extract_audio);
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        setupInterstitial();
        setupViews();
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
        // Removes pending ticks so the Runnable cannot touch this activity's views after it is
        // destroyed.
        handler.removeCallbacks(progressRunnable);
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    public void setupViews() {
        this.videoView = findViewById(R.id.vvVideoView);
        this.playButton = findViewById(R.id.btnvideoPlay);
        this.seekBar = findViewById(R.id.seekVideo);
        this.durationText = findViewById(R.id.txtDuration);
        this.extractButton = findViewById(R.id.btnExtractAudio);
        this.extractButton.setOnClickListener(this);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.playButton.setOnClickListener(this);
        loadVideoPath();
        // Uri.parse turns the string into a URI without checking it, so a bad path only shows up
        // once the VideoView tries to open it.
        Uri path = Uri.parse(this.videoPath);
        this.videoView.setVideoURI(path);
    }

    /**
     * Swaps the button icon to whatever the next press will do: the play icon after pausing, the
     * pause icon after starting.
     */
    public void togglePlayback() {
        if (this.videoView.isPlaying()) {
            this.videoView.pause();
            this.playButton.setBackgroundResource(android.R.drawable.ic_media_play);
            return;
        }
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
        // getExtras returns null when the Intent has no extras, and the chained call would then
        // throw, so callers must always pass the "key" string.
        this.videoPath = getIntent().getExtras().getString("key");
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the ticks while the user drags so the Runnable does not pull the thumb back to the
        // playing position.
        this.handler.removeCallbacks(this.progressRunnable);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        this.handler.removeCallbacks(this.progressRunnable);
        // The thumb position is already in milliseconds because the max came from getDuration, so
        // it can go straight to seekTo.
        this.videoView.seekTo(this.seekBar.getProgress());
        scheduleProgressUpdates();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnExtractAudio:
                // When an ad is ready, extraction is deferred to onAdClosed; otherwise it starts
                // at once and the ad keeps loading for a later click.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // Builds and loads a fresh interstitial so that a later click can show
                            // an ad again.
                            setupInterstitial();
                            new ExtractAudioTask().execute();
                        }
                    });
                    interstitialAd.show();
                } else {
                    new ExtractAudioTask().execute();
                }
                break;
            case R.id.btnvideoPlay:
                togglePlayback();
                break;
        }
    }
    private void setupInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * onPreExecute and onPostExecute run on the main thread, and doInBackground runs on a worker
     * thread, so the slow extraction stays off the UI.
     */
    class ExtractAudioTask extends AsyncTask<Void, Void, Void> {
        private String outputPath;
        ProgressDialog progressDialog;

        protected void onPreExecute() {
            this.progressDialog = new ProgressDialog(Video_extract_Audio_Activity.this);
            this.progressDialog.setIndeterminate(true);
            // The dialog cannot be dismissed by the user, so it stays up until onDone closes it.
            this.progressDialog.setCancelable(false);
            this.progressDialog.setMessage("Loading...");
            this.progressDialog.show();
        }

        protected Void doInBackground(Void... voids) {
            // HH is the 24-hour field. For example, 3:05:09 PM gives a name starting Audio_15_05_09_.
            String timeStamp = DateFormat.format("HH_mm_ss_dd_MM_yyyy", new Date()).toString();
            // The output lands in the app folder under Utils.storagePath, with "Audio_" followed
            // by the timestamp and the .aac extension.
            this.outputPath = Utils.storagePath + Utils.appFolderName + "//Audio_" + timeStamp + ".aac";
            VideoCommands.extractAudio(videoPath, this.outputPath);
            MediaScannerConnection.scanFile(Video_extract_Audio_Activity.this, new String[]{this.outputPath},
                    new String[]{"audio/*"}, null);
            System.out.println("input = " + videoPath);
            System.out.println("output = " + this.outputPath);
            return null;
        }

        protected void onPostExecute(Void result) {
            // result is always null because doInBackground returns null, so onDone only closes the
            // dialog and shows the toast.
            onDone(result);
        }

        protected void onDone(Void result) {
            closeDialog(progressDialog);
            Toast.makeText(Video_extract_Audio_Activity.this, "Done", Toast.LENGTH_LONG).show();
        }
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
        // Only the home item is handled here; every other item id goes to the superclass.
        if (id != R.id.action_home) {
            return super.onOptionsItemSelected(item);
        }
        // Opens Splesh_Activity and finishes this screen, so Back does not return to it.
        startActivity(new Intent(getApplicationContext(), Splesh_Activity.class));
        finish();
        return true;
    }
}
