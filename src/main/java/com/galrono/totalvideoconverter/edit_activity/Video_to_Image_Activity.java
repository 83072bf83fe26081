/*
 * Grabs a still frame from a video at the moment shown in its player and saves it as an image.
 * Setup, ads and the seek bar loop work as in the other editors: a Runnable reposted every 100 ms
 * keeps the bar and the time label in milliseconds. The btnMute click records the current playback
 * position, possibly after an interstitial closes, and calls captureSnapshot. That method decodes
 * the frame with MediaMetadataRetriever, shows it in a full-screen dialog, passes it to
 * Utils.saveBitmap and closes the dialog one second later. Everything runs on the main thread, so
 * decoding and saving block the UI while they run.
 */
package com.galrono.totalvideoconverter.edit_activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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

import java.io.IOException;

import unnamed.Utils;
import unnamed.BaseActivity;

/**
 * Plays the video from the launching Intent. On the btnMute button it takes the frame at the
 * current playback position, shows it briefly in a dialog and passes it to Utils.saveBitmap.
 */
public class Video_to_Image_Activity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {
    private VideoView videoView;
    private ImageView playButton;
    private SeekBar seekBar;
    private TextView durationText;
    private String videoPath;
    private Button exportButton;
    /**
     * The field is hidden in setupViews, but its text is still read into secondsText on each
     * capture click.
     */
    private EditText secondsInput;
    private String secondsText;
    /**
     * The playback position at capture time in milliseconds; captureSnapshot converts it to
     * microseconds.
     */
    private int snapshotMillis;
    AdView adView;
    InterstitialAd interstitialAd;
    /**
     * Created on the main thread with the activity, so its posts run where views may be touched.
     */
    private final Handler handler = new Handler();
    private Runnable progressRunnable = new Runnable() {
        public void run() {
            seekBar.setProgress(videoView.getCurrentPosition());
            seekBar.setMax(videoView.getDuration());
            // The tick reposts itself every 100 ms until removeCallbacks is called.
            handler.postDelayed(this, 100);
            durationText.setText("" + Utils.formatDuration(videoView.getCurrentPosition()));
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain edtSecond and imgSnapshot's host views as well as the player
        // controls, because setupViews looks them all up.
        setContentView(R.layout.activity_video_image);
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        setupInterstitial();
        setupViews();
    }

    private void setupInterstitial() {
        interstitialAd = new InterstitialAd(this);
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
        // Removing the pending tick keeps the loop from running against a destroyed activity.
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
        // Only the home item is handled; other ids fall through to the superclass.
        if (id != R.id.action_home) {
            return super.onOptionsItemSelected(item);
        }
        // The splash screen is opened and this one finished, so Back does not lead here.
        startActivity(new Intent(getApplicationContext(), Splesh_Activity.class));
        finish();
        return true;
    }

    public void setupViews() {
        this.videoView = findViewById(R.id.vvVideoView);
        this.playButton = findViewById(R.id.btnvideoPlay);
        this.seekBar = findViewById(R.id.seekVideo);
        this.durationText = findViewById(R.id.txtDuration);
        this.exportButton = findViewById(R.id.btnMute);
        secondsInput = findViewById(R.id.edtSecond);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.exportButton.setOnClickListener(this);
        this.playButton.setOnClickListener(this);
        loadVideoPath();
        Uri path = Uri.parse(this.videoPath);
        // Both the VideoView and, later, MediaMetadataRetriever read the same URI parsed from
        // videoPath.
        this.videoView.setVideoURI(path);
        secondsInput.setVisibility(View.GONE);
    }

    public void togglePlayback() {
        if (this.videoView.isPlaying()) {
            this.videoView.pause();
            this.playButton.setBackgroundResource(android.R.drawable.ic_media_play);
            return;
        }
        this.playButton.setBackgroundResource(android.R.drawable.ic_media_pause);
        // The icon is switched to pause before playback starts, so the button shows the next
        // action.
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
        // With no extras on the Intent, getExtras returns null and this line throws, so the "key"
        // string is required.
        this.videoPath = getIntent().getExtras().getString("key");
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the position ticks while the user drags the thumb.
        this.handler.removeCallbacks(this.progressRunnable);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        this.handler.removeCallbacks(this.progressRunnable);
        // The thumb value is in milliseconds because the bar's max is the duration, so it feeds
        // seekTo directly.
        this.videoView.seekTo(this.seekBar.getProgress());
        scheduleProgressUpdates();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnMute:
                // With an ad loaded, the frame position is read only when the ad closes, not at
                // click time.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // Requests a new interstitial so that a later click can show an ad
                            // again.
                            setupInterstitial();
                            secondsText = secondsInput.getText().toString();
                            // getCurrentPosition returns milliseconds. For example, 2.5 s into
                            // the video stores 2500.
                            snapshotMillis = videoView.getCurrentPosition();
                            captureSnapshot();
                        }
                    });
                    interstitialAd.show();
                } else {
                    // With no ad ready, the position is read at click time and the capture runs at
                    // once.
                    secondsText = secondsInput.getText().toString();
                    snapshotMillis = videoView.getCurrentPosition();
                    captureSnapshot();
                }
                break;
            case R.id.btnvideoPlay:
                togglePlayback();
                break;
        }
    }

    public void captureSnapshot() {
        isNetworkAvailable();
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(getApplicationContext(), Uri.parse(this.videoPath));
        // The factor converts milliseconds to the microseconds getFrameAtTime takes, and the long
        // literal keeps the product from overflowing int. For example, 2500 ms becomes 2,500,000
        // µs, while an int product would wrap once the position passes 2,147,483 ms, about 35.8
        // minutes. The one-argument form returns a frame near a sync point, so the picture can
        // differ slightly from the paused frame.
        Bitmap bmFrame = mediaMetadataRetriever.getFrameAtTime(this.snapshotMillis * 1000L);
        try {
            // release is declared to throw IOException, hence the catch. The decoded Bitmap is
            // already in hand, so it stays usable after release.
            mediaMetadataRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A null frame means no image could be decoded at that time; the user gets a toast and
        // nothing is shown or saved.
        if (bmFrame == null) {
            Toast.makeText(this, "Something may be Wrong...", Toast.LENGTH_LONG).show();
            return;
        }

        getWindowManager().getDefaultDisplay();
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.video_dialog_snapshot);
        dialog.setCancelable(false);
        Window dwin = dialog.getWindow();
        // The dialog fills the screen and leaves the activity behind it undimmed.
        dwin.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dwin.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ImageView snapshot = dialog.findViewById(R.id.imgSnapshot);
        snapshot.setImageBitmap(bmFrame);
        dialog.show();
        // Saving runs on the main thread while the preview dialog is already showing.
        Utils.saveBitmap(bmFrame);
        Toast.makeText(this, "Captured Snapshot", Toast.LENGTH_LONG).show();
        // A new Handler on the main thread closes the non-cancelable dialog after 1000 ms, because
        // the user has no way to dismiss it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                closeDialog(dialog);
            }
        }, 1000);
    }

    public boolean isNetworkAvailable() {
        // getActiveNetworkInfo returns null when no network is active, which is treated the same
        // as a network that is neither connected nor connecting.
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }
}
