/*
 * Plays a video from the launching intent and exports the part that lies between the two handles
 * of a TrimVideoSeek range bar. Once the video is prepared, the bar is sized to the duration in
 * milliseconds, and its range listener writes each handle position as "mm:ss" into two labels. The
 * export button parses those labels back into whole seconds and passes them to TrimExportTask,
 * which writes a new MP4 through VideoCommands on a background thread. A runnable posted on the
 * range bar refreshes the current-time label about once a second.
 */
package com.galrono.totalvideoconverter.edit_activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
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
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galrono.totalvideoconverter.Packge_Activity.Splesh_Activity;
import com.galrono.totalvideoconverter.R;
import com.galrono.totalvideoconverter.Video_Image_view.TrimVideoSeek;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import unnamed.BaseActivity;
import unnamed.Utils;
import unnamed.VideoCommands;

public class Trim_Video_Activity extends BaseActivity implements
       View.OnClickListener {


    private ImageView playButton;
    private Button exportButton;
    private String videoPath;
    private TextView minDurationText, maxDurationText;
    private VideoView videoView;
    private TrimVideoSeek trimSeekBar;
    private final Handler handler = new Handler();
    private TextView durationText;
    AdView adView;
    /**
     * Runs about once a second, rescheduled through the seek bar's own queue. It writes the
     * playback position into the duration label; the trim labels only follow the handles.
     */
    private Runnable progressRunnable = new Runnable() {
        public void run() {
            if(trimSeekBar != null){
                durationText.setText(formatTime(videoView.getCurrentPosition(),true));
            }
            if (videoView.isPlaying()) {
                trimSeekBar.postDelayed(progressRunnable,1000);
            }else{
                videoView.seekTo(videoView.getCurrentPosition());
                trimSeekBar.postDelayed(progressRunnable,1000);

            }
        }
    };
    /**
     * Trim bounds in whole seconds, parsed from the handle labels when export is pressed and read
     * later by TrimExportTask.
     */
    private long startSeconds,
            endSeconds;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trim_video);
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
            case R.id.action_home:
                // Returns to the splash screen and finishes this activity so it leaves the back
                // stack.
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
        trimSeekBar = findViewById(R.id.seek_bar);
        durationText = findViewById(R.id.txtDuration);
        minDurationText = findViewById(R.id.tvminduration);
        maxDurationText = findViewById(R.id.tvmaxduration);
        exportButton = findViewById(R.id.btnMute);
        exportButton.setOnClickListener(this);
        playButton.setOnClickListener(this);

        // Reads the path first, because both the parse and setupVideo depend on it.
        readVideoPath();
        Uri uri = Uri.parse(videoPath);
        videoView.setVideoURI(uri);
        setupVideo();


    }

    public void setupVideo(){
        // The listener is attached before setVideoPath below, so the prepare callback for that
        // source reaches it.
        videoView.setOnPreparedListener(new  MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        // Starts the refresh loop only once the video is prepared and its duration
                        // is known.
                        trimSeekBar.postDelayed(progressRunnable,1000);
                        trimSeekBar.setSeekBarChangeListener(new TrimVideoSeek.OnRangeChangeListener() {
                            @Override
                            public void onRangeChanged(int curr_min_pos, int curr_max_pos) {
                                // The labels hold whole seconds only; the export parses them back,
                                // so any sub-second part of a handle position is dropped.
                                minDurationText.setText(formatTime(curr_min_pos,true));
                                maxDurationText.setText(formatTime(curr_max_pos,true));
                            }
                        });
                        // The range is in milliseconds, and the two handles start at the two ends,
                        // so at first the whole clip is selected.
                        trimSeekBar.setMaxValue(mediaPlayer.getDuration());
                        trimSeekBar.setLeftProgress(0);
                        trimSeekBar.setRightProgress(mediaPlayer.getDuration());
                        // Passes a tenth of the duration as the minimum handle difference, e.g.
                        // 6,000 for a 60,000 ms clip.
                        trimSeekBar.setProgressMinDiff(mediaPlayer.getDuration()/10);

                    }
                }
         );
        videoView.setVideoPath(videoPath);
    }

    public void readVideoPath() {

        // The launching intent must carry extras holding the video path under "key".
        videoPath = getIntent().getExtras().getString("key");
    }


    public void togglePlayback() {
        if (videoView.isPlaying()) {
            videoView.pause();
            // Shows the exact pause position at once instead of waiting for the next tick.
            durationText.setText(formatTime(videoView.getCurrentPosition(),true));
            // change the image
            playButton.setBackgroundResource(android.R.drawable.ic_media_play);
            trimSeekBar.postDelayed(progressRunnable,1000);
            trimSeekBar.setSliceBlocked(false);
            trimSeekBar.onVideoPaused();
        } else {
            // change the image
            playButton.setBackgroundResource(android.R.drawable.ic_media_pause);
            // then start.
            videoView.getCurrentPosition();
            videoView.start();
            // The seek comes after start, so each play begins at the left handle rather than at
            // the paused position.
            videoView.seekTo(trimSeekBar.getLeftProgress());
            trimSeekBar.postDelayed(progressRunnable,1000);
            trimSeekBar.setSliceBlocked(false);
            // Gives the bar the same start position used for the seek above.
            trimSeekBar.onVideoStarted(trimSeekBar.getLeftProgress());
        }
    }


    /**
     * Turns milliseconds into "mm:ss" and drops the remainder below a second. With padMinutes true
     * the minutes are padded to two digits. For example, 125,400 ms gives minute 2, leaves 5,400,
     * then second 5, so "02:05" ("2:05" without padding). Minutes have no upper bound: 6,000,000
     * gives "100:00".
     */
    public static String formatTime(int millisecond, boolean padMinutes){
        int minute = millisecond / 1000 / 60;
        millisecond = millisecond - (minute * 60 * 1000);
        int second = millisecond / 1000;
        String minuteText = (!padMinutes || minute >= 10) ? ""+ minute:"0"+minute;
        String secondText = (second < 10) ? "0"+ second: ""+ second;
        return minuteText + ":" + secondText ;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnvideoPlay:
                togglePlayback();
                break;
            case R.id.btnMute:

                // The bounds come from the label text, not from the bar, so they carry whole
                // seconds only.
                String startText = minDurationText.getText().toString();
                String endText = maxDurationText.getText().toString();
                // Parsing "mm:ss" in UTC makes getTime() equal the elapsed milliseconds: "02:05"
                // gives 125,000, and the division below gives 125 seconds.
                SimpleDateFormat df = new SimpleDateFormat("mm:ss");
                df.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date startDate = null;
                Date endDate = null;
                try {
                    startDate  = df.parse(startText);
                    endDate  = df.parse(endText);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // If either label fails to parse, no export runs and no message is shown.
                if (startDate == null || endDate == null) {
                    break;
                }
                startSeconds = startDate.getTime()/1000;
                endSeconds = endDate.getTime()/1000;
                new TrimExportTask().execute();
                break;


            default:
                break;

        }

    }

    class TrimExportTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;
        private String outputPath;


        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Trim_Video_Activity.this);
            progressDialog.setIndeterminate(true);
            // The user cannot dismiss the dialog; it stays until onExportDone closes it on the UI
            // thread.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }

        protected Void exportVideo(Void... voids) {
            String formattedDate = DateFormat.format("HH_mm_ss_dd_MM_yyyy", new Date()).toString();

            // The time-based name repeats if two exports start within the same second.
            outputPath = Utils.storagePath + Utils.appFolderName + "/Trim_" + formattedDate + ".mp4";
            // The bounds are passed as decimal strings of seconds, e.g. "125".
            VideoCommands.trimVideo(videoPath, ""+startSeconds, ""+endSeconds,outputPath);
            // Registers the new file with the media store after the trim call returns, so gallery
            // apps can list it.
            MediaScannerConnection.scanFile(Trim_Video_Activity.this, new String[]{outputPath}, new String[]{"video/mp4"}, null);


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
            onExportDone(aVoid);
        }

        protected void onExportDone(Void param) {
            closeDialog(progressDialog);
            // Shown only after doInBackground has returned and the dialog has closed.
            Utils.showToast(getApplicationContext(), "Done");
        }
    }

}
