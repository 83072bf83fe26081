/*
 * Plays the video named by the "key" extra with a play/pause button and a seek bar, and runs the
 * export on a background AsyncTask behind a progress dialog. onCreate sets the layout given by
 * layoutId, loads an ad and then calls initViews; subclasses override layoutId, initViews,
 * startExport and export. A Runnable on the handler copies the position and duration into the seek
 * bar and time text every 100 ms, and is removed while the user drags and in onDestroy. When the
 * task finishes, the dialog is closed through closeDialog and a "Done" toast appears.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galrono.totalvideoconverter.Packge_Activity.Splesh_Activity;
import com.galrono.totalvideoconverter.R;

import java.util.Date;

import unnamed.BaseActivity;
import unnamed.Utils;
import unnamed.VideoCommands;

/**
 * Previews the video named by the "key" extra and writes a smaller re-encoded copy through
 * VideoCommands.compressVideo. Add audio and Image series extend it with their own layout and
 * export.
 */
public class Video_compress_Activity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    private VideoView videoView;
    private ImageView playButton;
    private SeekBar seekBar;
    private TextView durationText;
    /**
     * The handler is created with the activity on the main thread, so progressUpdater runs there
     * and may touch views.
     */
    private final Handler handler = new Handler();
    private Button exportButton;
    /**
     * videoPath is set in initViews from the intent. Subclasses' export reads it on the background
     * thread.
     */
    protected String videoPath;
    AdView adView;

    /**
     * The updater reposts itself every 100 ms until it is removed. Setting max on each tick picks
     * up the duration once the video has been prepared.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            seekBar.setProgress(videoView.getCurrentPosition());
            seekBar.setMax(videoView.getDuration());
            handler.postDelayed(this, 100);
            durationText.setText("" + Utils.formatDuration(videoView.getCurrentPosition()));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId is used before initViews, so any subclass layout must contain adView and every
        // id that initViews looks up.
        setContentView(layoutId());
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        initViews();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Removing the updater stops ticks from touching views after the activity is gone.
        handler.removeCallbacks(progressUpdater);
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_home) {
            startActivity(new Intent(getApplicationContext(), Splesh_Activity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected int layoutId() {
        return R.layout.activity_video_compress;
    }

    public void initViews() {
        videoView = findViewById(R.id.vvVideoView);
        playButton = findViewById(R.id.btnvideoPlay);
        seekBar = findViewById(R.id.seekVideo);
        durationText = findViewById(R.id.txtDuration);
        // The export button's id is btnMute, and onClick routes it to startExport.
        exportButton = findViewById(R.id.btnMute);
        seekBar.setOnSeekBarChangeListener(this);
        exportButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        // The intent must carry extras that include "key"; the value is parsed as a URI.
        videoPath = getIntent().getExtras().getString("key");
        videoView.setVideoURI(Uri.parse(videoPath));
    }

    public void togglePlayback() {
        if (videoView.isPlaying()) {
            videoView.pause();
            playButton.setBackgroundResource(android.R.drawable.ic_media_play);
        } else {
            playButton.setBackgroundResource(android.R.drawable.ic_media_pause);
            videoView.start();
            handler.postDelayed(progressUpdater, 100);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Updates pause while the thumb is dragged so the bar isn't pulled back under the finger.
        handler.removeCallbacks(progressUpdater);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(progressUpdater);
        // this.seekBar is the same view that was passed in as the parameter.
        videoView.seekTo(this.seekBar.getProgress());
        handler.postDelayed(progressUpdater, 100);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnvideoPlay:
                togglePlayback();
                break;
            case R.id.btnMute:
                startExport();
                break;
            default:
                break;
        }
    }

    /**
     * Subclasses check their preconditions before calling this. Each call builds a new task
     * because an AsyncTask can run only once.
     */
    protected void startExport() {
        new ExportTask().execute();
    }

    /**
     * Runs in the background; the time stamp names the output.
     */
    protected void export(String timeStamp) {
        String outputPath = Utils.storagePath + Utils.appFolderName + "/Compress_" + timeStamp + ".mp4";
        VideoCommands.compressVideo(videoPath, outputPath);
        MediaScannerConnection.scanFile(this, new String[]{outputPath}, new String[]{"video/mp4"}, null);
    }

    class ExportTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Video_compress_Activity.this);
            progressDialog.setIndeterminate(true);
            // The dialog cannot be cancelled, so the user waits until export returns.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The stamp joins hour, minute, second, day, month and year with underscores, so it
            // fits in a file name and changes once per second.
            export(DateFormat.format("HH_mm_ss_dd_MM_yyyy", new Date()).toString());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // closeDialog skips the dismiss if the activity was destroyed while the export ran.
            closeDialog(progressDialog);
            Toast.makeText(Video_compress_Activity.this, "Done", Toast.LENGTH_LONG).show();
        }
    }
}
