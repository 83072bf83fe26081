/*
 * Previews a video named by the launching intent and exports a copy through
 * VideoCommands.removeAudio. The intent's "key" string feeds the VideoView, and a Handler posts
 * progressUpdater every 100 ms to copy the playback position onto the SeekBar and the time label;
 * a drag stops that loop, seeks, and restarts it. The btnMute button starts MuteVideoTask, which
 * shows a blocking dialog, builds a time-stamped output path and calls the converter on a worker
 * thread, then registers the file and shows a toast. The ad banner follows the activity's pause,
 * resume and destroy.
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
import unnamed.VideoCommands;
import unnamed.Utils;

public class Mute_video_Activity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener 
{

    private VideoView videoView;
    private ImageView playButton;
    private SeekBar seekBar;
    private TextView durationText;
    /**
     * Built on the main thread during construction, so posted runnables may update the views.
     */
    private final Handler handler = new Handler();
    private Button muteButton;
    /**
     * Holds the intent's "key" string; it serves as the playback URI and as MuteVideoTask's input
     * path.
     */
    private String videoPath;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_mute_video);
        
        
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);
        
        // Must follow setContentView, since initViews looks up views in the inflated layout.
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

	/** Called before the activity is destroyed. */
	@Override
	public void onDestroy() {
		// Removes any pending tick before teardown; otherwise the loop would keep posting itself
		// against views that are gone.
		handler.removeCallbacks(progressUpdater);
		// Destroy the AdView.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == R.id.action_home)
        {
        	
        	// Going home finishes this activity, so it is not kept on the back stack.
        	startActivity(new Intent(getApplicationContext(), Splesh_Activity.class));
        	finish();
        	return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
    public void initViews()
    {


        videoView = findViewById(R.id.vvVideoView);
        playButton = findViewById(R.id.btnvideoPlay);
        seekBar = findViewById(R.id.seekVideo);
        durationText = findViewById(R.id.txtDuration);
        muteButton = findViewById(R.id.btnMute);
        
        
        seekBar.setOnSeekBarChangeListener(this);
        muteButton.setOnClickListener(this);

        playButton.setOnClickListener(this);

        // Has to run before Uri.parse: a missing "key" extra leaves videoPath null, which makes
        // Uri.parse throw.
        readVideoPath();

        Uri video = Uri.parse(videoPath);

        videoView.setVideoURI(video);

    }
    
    /**
     * Chooses by isPlaying and shows the icon for the next action, so a playing video shows the
     * pause icon.
     */
    public void togglePlayback() {
        if (videoView.isPlaying()) 
        {
            videoView.pause();
            playButton.setBackgroundResource(android.R.drawable.ic_media_play);
        } else 
        {
            playButton.setBackgroundResource(android.R.drawable.ic_media_pause);
            // Each start posts progressUpdater again 100 ms later, and the runnable keeps
            // rescheduling itself.
            startPlayback();
        }

    }
    
    private void startPlayback() {
        videoView.start();
        scheduleProgressUpdates();
    }
    
    private void scheduleProgressUpdates()
    {

        handler.postDelayed(progressUpdater, 100);
    }

  
    
    public void readVideoPath()
    {

        // Needs an intent with extras; with none, getExtras returns null and this line throws.
        videoPath = getIntent().getExtras().getString("key");
    }
    
    /**
     * Ticks every 100 ms in milliseconds: at 30000 ms into a 60000 ms clip, the bar sits halfway.
     * Only removeCallbacks in a touch start, a touch end or onDestroy ends the chain.
     */
    private Runnable progressUpdater = new Runnable()
    {

        @Override
        public void run() {
            seekBar.setProgress(videoView.getCurrentPosition());

            // The maximum is refreshed each tick, so it follows the duration once the video is
            // ready.
            seekBar.setMax(videoView.getDuration());
            handler.postDelayed(this, 100);

            durationText.setText("" + Utils.formatDuration(videoView.getCurrentPosition()));

        }
    };

    /**
     * Intentionally empty; only the final thumb position matters, and it is applied when the drag
     * ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) 
    {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) 
    {
        // Pauses the ticks during a drag so they don't move the thumb under the user's finger.
        handler.removeCallbacks(progressUpdater);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) 
    {
        handler.removeCallbacks(progressUpdater);
        // Uses the field, not the shadowing parameter, and restarts the ticks even when the video
        // is paused.
        videoView.seekTo(this.seekBar.getProgress());
        scheduleProgressUpdates();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnvideoPlay:

                togglePlayback();
                break;

            case R.id.btnMute:

                // A new task per click; the modal dialog blocks the screen until showDone runs.
                new MuteVideoTask().execute();
                break;

            default:
                break;
        }

    }

    /**
     * An inner AsyncTask, so processVideo reads videoPath from the activity. The dialog work runs
     * on the UI thread and the conversion on a worker thread.
     */
    class MuteVideoTask extends AsyncTask<Void, Void, Void>
    {
    	 ProgressDialog progressDialog;
        private String outputPath;

		
		@Override
	    protected void onPreExecute() {
	        progressDialog=new ProgressDialog(Mute_video_Activity.this);
	        progressDialog.setIndeterminate(true);
	        // The user can't cancel it; it closes only once the background work has returned.
	        progressDialog.setCancelable(false);
	        progressDialog.setMessage("Loading...");
	        progressDialog.show();
	    }
	    @Override
	    protected Void doInBackground(Void... params) {
	        return processVideo();
	    }

	    @Override
	    protected void onPostExecute(Void result) {
	        showDone();
	    }

        protected void showDone()
        {
        	
            closeDialog(progressDialog);
            // Appears after any return from processVideo, since no outcome is checked.
            Toast.makeText(Mute_video_Activity.this, "Done", Toast.LENGTH_LONG).show();
          
        }

        protected Void processVideo(Void... voids)
        {
        	
       	 // Runs in the same second reuse the same file name.
       	 String timeStamp = DateFormat.format("HH_mm_ss_dd_MM_yyyy", new Date()).toString();
           // The file is named Mute_ plus hour, minute, second, day, month and year; a run at
           // 09:30:15 begins Mute_09_30_15_. It sits under Utils.storagePath and
           // Utils.appFolderName.
           outputPath = Utils.storagePath+Utils.appFolderName
                   +"/Mute_"+timeStamp + ".mp4";

           // Called synchronously on the worker thread, so the scan and the toast wait for it to
           // return.
           VideoCommands.removeAudio(videoPath,
                   outputPath);

           // Registers the written output as video/mp4. The null callback means no completion notice.
           MediaScannerConnection.scanFile(Mute_video_Activity.this, new String[] {
               outputPath
           }, new String[] {
               "video/mp4"
           }, null);

            // Goes to logcat under the System.out tag.
            System.out.println("input = " + videoPath);
            System.out.println("output = " + outputPath);
        
        	return null;

        }
    }
}
