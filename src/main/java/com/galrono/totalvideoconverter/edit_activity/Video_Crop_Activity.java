/*
 * Shows a video from the launching intent under a crop overlay and exports a cropped copy of it. A
 * transparent bitmap scaled to the video's frame size is loaded into CropImageView, so the overlay
 * sits on an image with the same pixel size as the video. While playing, a runnable reposts itself
 * every 100 ms to move the seek bar and the time label; it is removed during a drag and on
 * destroy. The export button runs CropExportTask, which passes the crop width, height and offsets
 * held in Utils to VideoCommands on a background thread.
 */
package com.galrono.totalvideoconverter.edit_activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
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
import com.galrono.totalvideoconverter.crop.CropImageView;

import java.io.IOException;
import java.util.Date;

import unnamed.BaseActivity;
import unnamed.Utils;
import unnamed.VideoCommands;

public class Video_Crop_Activity extends BaseActivity implements
        View.OnClickListener, SeekBar.OnSeekBarChangeListener {


    private ImageView playButton;
    private Button exportButton;
    private String videoPath;
    private TextView durationText;
    private VideoView videoView;
    private SeekBar seekBar;
    private final Handler handler = new Handler();
    private CropImageView cropImageView;

    AdView adView;

    /**
     * Reposts itself on each run and keeps polling every 100 ms until it is removed; pausing
     * playback does not stop it. The max is refreshed each tick because the duration is known only
     * after the video is prepared.
     */
    private Runnable progressRunnable = new Runnable() {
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
        setContentView(R.layout.activity_video_crop_video);


        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        initViews();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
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
        // Removes the polling loop so it stops touching the views after the activity is destroyed.
        handler.removeCallbacks(progressRunnable);
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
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
        seekBar = findViewById(R.id.seekVideo);
        durationText = findViewById(R.id.txtDuration);
        exportButton = findViewById(R.id.btnMute);
        cropImageView = findViewById(R.id.ivSet);

        // Must come before extractFirstFrame and the URI parse, since both read videoPath.
        readVideoPath();

        // The overlay shows a blank image of frame size, while the video itself is drawn by the
        // VideoView.
        cropImageView.setImageBitmap(extractFirstFrame());
        seekBar.setOnSeekBarChangeListener(this);
        exportButton.setOnClickListener(this);
        playButton.setOnClickListener(this);

        Uri uri = Uri.parse(videoPath);
        videoView.setVideoURI(uri);
    }

    // transparent bitmap with the size of the video's frame
    public Bitmap extractFirstFrame() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Opens the same URI that the VideoView plays.
        retriever.setDataSource(getApplicationContext(), Uri.parse(videoPath));
        // time is given in microseconds
        Bitmap bmFrame = retriever.getFrameAtTime(1000);
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap pic = BitmapFactory.decodeResource(this.getResources(), R.drawable.transparent);
        // Only the frame's width and height are used: a 1280×720 frame yields a 1280×720
        // transparent bitmap.
        pic = Bitmap.createScaledBitmap(pic, bmFrame.getWidth(), bmFrame.getHeight(), true);
        return pic;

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
        // Halts polling during a drag so the timer does not move the thumb away from the user's
        // finger.
        handler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(progressRunnable);
        // Seeks to the released thumb position in milliseconds, then resumes polling.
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

                cropImageView.getCroppedImage();

                // No crop rectangle is passed in; the task reads the crop values from Utils when
                // it runs.
                new CropExportTask().execute();

                break;


            default:
                break;

        }

    }
    class CropExportTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;
        private String outputPath;


        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Video_Crop_Activity.this);
            progressDialog.setIndeterminate(true);
            // The user cannot dismiss the dialog; it stays until onExportDone closes it on the UI
            // thread.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }

        protected Void exportVideo(Void... voids) {
            // The time-based name repeats if two exports start within the same second.
            String formattedDate = DateFormat.format("HH_mm_ss_dd_MM_yyyy", new Date()).toString();

            outputPath = Utils.storagePath + Utils.appFolderName + "/Crop_" + formattedDate + ".mp4";
            // The crop size and offsets come from static fields in Utils, not from cropImageView
            // or from any field of this activity.
            VideoCommands.cropVideo(videoPath, Utils.cropWidth,Utils.cropHeight,Utils.cropX,Utils.cropY,
                    outputPath);
            // Registers the new file with the media store after the crop call returns, so gallery
            // apps can list it.
            MediaScannerConnection.scanFile(Video_Crop_Activity.this, new String[]{outputPath}, new String[]{"video/mp4"}, null);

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

            Toast.makeText(Video_Crop_Activity.this,"Done",Toast.LENGTH_LONG).show();
        }
    }

}
