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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.AdView;
import com.galrono.totalvideoconverter.Packge_Activity.Splesh_Activity;
import com.galrono.totalvideoconverter.R;

import java.util.ArrayList;
import java.util.Date;

import unnamed.AdRequest;
import unnamed.AudioFileAdapter;
import unnamed.BaseActivity;
import unnamed.MediaFiles;
import unnamed.Utils;
import unnamed.VideoCommands;

/**
 * Previews the video named by the "key" extra and writes a copy with the sound of an audio file
 * picked from the output folder, such as one made by Extract audio.
 */
public class Video_addAudio_Activity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    private VideoView videoView;
    private ImageView playButton;
    private SeekBar seekBar;
    private TextView durationText;
    private final Handler handler = new Handler();
    private Button addAudioButton;
    private String videoPath;
    private Spinner audioSpinner;
    /**
     * The output folder's audio files, in the spinner's order.
     */
    private ArrayList<String> audioPaths;
    AdView adView;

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
        setContentView(R.layout.activity_video_add_audio);
        adView = (AdView) findViewById(R.id.adView);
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

    public void initViews() {
        videoView = (VideoView) findViewById(R.id.vvVideoView);
        playButton = (ImageView) findViewById(R.id.btnvideoPlay);
        seekBar = (SeekBar) findViewById(R.id.seekVideo);
        durationText = (TextView) findViewById(R.id.txtDuration);
        addAudioButton = (Button) findViewById(R.id.btnMute);
        seekBar.setOnSeekBarChangeListener(this);
        addAudioButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        audioSpinner = (Spinner) findViewById(R.id.spinnerAudio);
        audioPaths = MediaFiles.listAudios(MediaFiles.rootFolder);
        audioSpinner.setAdapter(new AudioFileAdapter(this, audioPaths));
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
        handler.removeCallbacks(progressUpdater);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(progressUpdater);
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
                if (audioPaths.isEmpty()) {
                    Toast.makeText(this, "No audio file: extract one first", Toast.LENGTH_LONG).show();
                    break;
                }
                new AddAudioTask(audioPaths.get(audioSpinner.getSelectedItemPosition())).execute();
                break;
            default:
                break;
        }
    }

    class AddAudioTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;
        private final String audioPath;

        AddAudioTask(String audioPath) {
            this.audioPath = audioPath;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Video_addAudio_Activity.this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            String timeStamp = DateFormat.format("hh_mm_ss_dd_MM_yyyy", new Date()).toString();
            String outputPath = Utils.storagePath + Utils.appFolderName + "/AddAudio_" + timeStamp + ".mp4";
            MediaScannerConnection.scanFile(Video_addAudio_Activity.this, new String[]{outputPath},
                    new String[]{"video/mp4"}, null);
            VideoCommands.addAudio(videoPath, audioPath, outputPath);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
            Toast.makeText(Video_addAudio_Activity.this, "Done", Toast.LENGTH_LONG).show();
        }
    }
}
