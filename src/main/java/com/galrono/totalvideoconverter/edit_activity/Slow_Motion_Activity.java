/*
 * Plays a video whose path comes from the launching intent and exports a slowed-down copy of it.
 * The radio group keeps playbackSpeed current. The export button starts SpeedExportTask, which
 * turns that level into a timestamp-stretch filter off the UI thread and writes a new MP4 through
 * VideoCommands. While playing, progressRunnable polls the VideoView every 100 ms to move the seek
 * bar and the time label, and the seek-bar callbacks stop and restart that loop around a user
 * drag.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class Slow_Motion_Activity extends BaseActivity implements
        View.OnClickListener, SeekBar.OnSeekBarChangeListener {


    private ImageView playButton;
    private Button exportButton;
    private String videoPath;
    private TextView durationText;
    private VideoView videoView;
    private SeekBar seekBar;
    private final Handler handler = new Handler();

    AdView adView;
    /**
     * Speed level from 1 to 5, set by the radio group; it starts at 1, so an export made before
     * any change uses level 1.
     */
    int playbackSpeed = 1;
    private RadioGroup speedRadioGroup;
    private RadioButton speed1xButton, speed2xButton, speed3xButton, speed4xButton, speed5xButton;
    private int selectedRadioId;
    /**
     * Reposts itself on each run, so once started it keeps polling every 100 ms until it is
     * removed; pausing playback does not remove it. The max is reset on every tick because the
     * duration is known only after the video is prepared.
     */
    private Runnable progressRunnable = new Runnable() {
        public void run() {
            seekBar.setProgress(videoView.getCurrentPosition());
            seekBar.setMax(videoView.getDuration());
            handler.postDelayed(this, 100);
            durationText.setText("" + Utils.formatDuration(videoView.getCurrentPosition()));
        }
    };
    /**
     * Assigned inside the export task from playbackSpeed and read by the same call to
     * VideoCommands.
     */
    String speedFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_slow_motion);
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
        // Removes the polling loop so it stops touching the views once the activity is destroyed.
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
        // Handle item selection
        switch (item.getItemId()) {
            // Returns to the splash screen and finishes this activity so it does not stay on the
            // back stack.
            case R.id.action_home:
                Intent i = new Intent(getApplicationContext(), Splesh_Activity.class);
                startActivity(i);

                finish();

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    public void initViews() {
        // get all UI references
        videoView = findViewById(R.id.vvVideoView);
        playButton = findViewById(R.id.btnvideoPlay);
        seekBar = findViewById(R.id.seekVideo);
        durationText = findViewById(R.id.txtDuration);
        exportButton = findViewById(R.id.btnMute);
        speedRadioGroup = findViewById(R.id.myRadioGroup);
        // Maps the checked button to a level; an id other than the five listed leaves
        // playbackSpeed unchanged.
        speedRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup rGroup, int checkedId) {
                if (checkedId == R.id.rb1x) {
                    playbackSpeed = 1;
                } else if (checkedId == R.id.rb2x) {
                    playbackSpeed = 2;

                } else if (checkedId == R.id.rb3x) {
                    playbackSpeed = 3;
                } else if (checkedId == R.id.rb4x) {
                    playbackSpeed = 4;
                } else if (checkedId == R.id.rb5x) {
                    playbackSpeed = 5;
                }
            }
        });
        speed1xButton = findViewById(R.id.rb1x);
        speed2xButton = findViewById(R.id.rb2x);
        speed3xButton = findViewById(R.id.rb3x);
        speed4xButton = findViewById(R.id.rb4x);
        speed5xButton = findViewById(R.id.rb5x);
        seekBar.setOnSeekBarChangeListener(this);
        exportButton.setOnClickListener(this);
        playButton.setOnClickListener(this);

        // Must run before the parse below, since videoPath is null until the intent extra is read.
        readVideoPath();
        Uri uri = Uri.parse(videoPath);
        videoView.setVideoURI(uri);
    }

    public void togglePlayback() {
        if (videoView.isPlaying()) {
            videoView.pause();
            // change the image
            playButton.setBackgroundResource(android.R.drawable.ic_media_play);
        } else {
            // change the image
            playButton.setBackgroundResource(android.R.drawable.ic_media_pause);
            // then start.
            startPlayback();
        }
    }

    private void startPlayback() {
        videoView.start();
        scheduleProgressUpdates();
    }

    private void scheduleProgressUpdates() {
        handler.postDelayed(progressRunnable, 100);
    }

    public void readVideoPath() {

        // The launching intent must carry extras holding the video path under "key".
        videoPath = getIntent().getExtras().getString("key");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Halts polling while the thumb is dragged so the timer does not pull it back to the
        // playing position.
        handler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(progressRunnable);
        // Seeks to where the thumb was released and then resumes polling; progress is in
        // milliseconds because the bar's max is the video duration.
        videoView.seekTo(this.seekBar.getProgress());
        scheduleProgressUpdates();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnvideoPlay:
                togglePlayback();
                break;
            case R.id.btnMute:

                selectedRadioId = speedRadioGroup.getCheckedRadioButtonId();
                // The task reads playbackSpeed and videoPath from this activity when its
                // background step runs.
                new SpeedExportTask().execute();

                break;

            default:
                break;

        }

    }


    class SpeedExportTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;
        private String outputPath;


        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the work starts; the user cannot dismiss the dialog, so
            // it stays until onExportDone closes it.
            progressDialog = new ProgressDialog(Slow_Motion_Activity.this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }

        protected Void exportVideo(Void... voids) {
            // The name pattern is hour, minute, second, day, month and year, so two exports
            // started within the same second get the same file name.
            String formattedDate = DateFormat.format("HH_mm_ss_dd_MM_yyyy", new Date()).toString();

            outputPath = Utils.storagePath + Utils.appFolderName + "/Slow_" + formattedDate + ".mp4";
            // stretch the presentation timestamps to slow the video down
            if (playbackSpeed == 1) {
                // The factor is 1 + 0.5 × level: level 1 gives 1.5, so a 10 s clip becomes 15 s,
                // and level 4 gives 3, so it becomes 30 s.
                speedFilter = "setpts=1.5*PTS";
            } else if (playbackSpeed == 2) {
                speedFilter = "setpts=2*PTS";
            } else if (playbackSpeed == 3) {
                speedFilter = "setpts=2.5*PTS";
            } else if (playbackSpeed == 4) {
                speedFilter = "setpts=3*PTS";
            } else if (playbackSpeed == 5) {
                speedFilter = "setpts=3.5*PTS";
            }
            // Runs on the background thread; the media scan below starts only after this call
            // returns.
            VideoCommands.changeSpeed(videoPath, speedFilter,
                    outputPath);
            // Registers the new file with the media store so gallery apps can list it.
            MediaScannerConnection.scanFile(Slow_Motion_Activity.this, new String[]{outputPath}, new String[]{"video/mp4"}, null);

            System.out.println("input = " + videoPath);
            System.out.println("output = " + outputPath);
            return null;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return exportVideo(voids);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread after doInBackground returns.
            onExportDone(aVoid);
        }

        protected void onExportDone(Void param) {
            closeDialog(progressDialog);

            Toast.makeText(Slow_Motion_Activity.this,"Done",Toast.LENGTH_LONG).show();
        }
    }

}
