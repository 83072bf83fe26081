/*
 * Previews a video named by the launching intent and exports a copy rotated by 90, 180 or 270
 * degrees. The intent's "key" string feeds the VideoView, and a Handler loop posted every 100 ms
 * mirrors the playback position onto the SeekBar and the time label; a drag stops the loop, seeks,
 * and restarts it. A radio group stores a rotation code from 1 to 3, which RotateVideoTask maps on
 * a worker thread to an ffmpeg transpose chain for VideoCommands.applyRotation, before the output
 * goes to the media scanner. The ad banner is paused, resumed and destroyed with the activity.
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
import unnamed.VideoCommands;
import unnamed.Utils;

public class Rotate_Video_Activity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener 
{

    private VideoView videoView;
    private ImageView playButton;
    private SeekBar seekBar;
    private TextView durationText;
    /**
     * Tied to the main thread through field initialization, so progressUpdater can safely update
     * widgets.
     */
    private final Handler handler = new Handler();
    private Button exportButton;
    private String videoPath;
    /**
     * Set by processVideo on the worker thread from the rotation code, then passed to
     * applyRotation.
     */
    String videoFilter;
    private RadioGroup radioGroup;
    private RadioButton rotate90Button, rotate180Button, rotate270Button;
    /**
     * 1, 2 and 3 stand for 90, 180 and 270 degrees. It starts at 1, so an export made before any
     * change of selection rotates by 90 degrees.
     */
    int rotation=1;
    private int checkedRadioId;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_rotate_video);
        
        
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);
        
        // Runs after the layout is inflated, which initViews needs for its lookups.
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
		// Cancels the pending tick first, so the self-posting runnable stops with the activity.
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
        	
        	// Finishing here keeps the editor off the back stack after going home.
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
        // The export button uses the btnMute id, which onClick's export case matches.
        exportButton = findViewById(R.id.btnMute);
        radioGroup=findViewById(R.id.myRadioGroup);
        
        // Fires only when the selection changes, never for the layout's initial choice; ids other
        // than the three buttons leave rotation as it was.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() 
        {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                if(checkedId==R.id.rb90)
                {
                	rotation = 1;
                }
                else if(checkedId==R.id.rb180)
                {
                	rotation = 2;
                }
                else if(checkedId==R.id.rb270)
                {
                	rotation = 3;
                }

            }
        });
        
        rotate90Button=findViewById(R.id.rb90);
        rotate180Button=findViewById(R.id.rb180);
        rotate270Button=findViewById(R.id.rb270);
        
        seekBar.setOnSeekBarChangeListener(this);
        exportButton.setOnClickListener(this);

        playButton.setOnClickListener(this);

        // Must come before Uri.parse, because a missing "key" extra leaves videoPath null and
        // Uri.parse would throw.
        readVideoPath();

        Uri video = Uri.parse(videoPath);

        videoView.setVideoURI(video);

    }
    
    /**
     * Decides from isPlaying and shows the icon for the next action: pause while playing, play
     * while paused.
     */
    public void togglePlayback() {
        if (videoView.isPlaying()) 
        {
            videoView.pause();
            playButton.setBackgroundResource(android.R.drawable.ic_media_play);
        } else 
        {
            playButton.setBackgroundResource(android.R.drawable.ic_media_pause);
            startPlayback();
        }

    }
    
    private void startPlayback() {
        videoView.start();
        scheduleProgressUpdates();
    }
    
    /**
     * Delays the first tick by 100 ms; after that, the runnable reposts itself.
     */
    private void scheduleProgressUpdates()
    {

        handler.postDelayed(progressUpdater, 100);
    }

  
    
    public void readVideoPath()
    {

        // Throws if the intent has no extras, since getExtras then returns null.
        videoPath = getIntent().getExtras().getString("key");
    }
    
    /**
     * Every 100 ms it copies the position in milliseconds, so 15000 ms into a 60000 ms clip puts
     * the thumb at a quarter. removeCallbacks in the touch handlers or onDestroy ends the chain.
     */
    private Runnable progressUpdater = new Runnable()
    {

        @Override
        public void run() {
            seekBar.setProgress(videoView.getCurrentPosition());

            // Re-reading the duration each tick lets the maximum catch up once the video is
            // prepared.
            seekBar.setMax(videoView.getDuration());
            handler.postDelayed(this, 100);

            durationText.setText("" + Utils.formatDuration(videoView.getCurrentPosition()));

        }
    };

    /**
     * Nothing happens during a drag; the seek is applied when the finger lifts.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) 
    {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) 
    {
        // Stops the ticks while dragging, so they can't drag the thumb back to the playing
        // position.
        handler.removeCallbacks(progressUpdater);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) 
    {
        handler.removeCallbacks(progressUpdater);
        // Reads the field rather than the shadowing parameter, then restarts the ticks whether or
        // not playback is running.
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

            	checkedRadioId = radioGroup.getCheckedRadioButtonId();
                // Each click runs a fresh task, and its modal dialog blocks input until the export
                // returns.
                new RotateVideoTask().execute();
                break;

            default:
                break;
        }

    }

    /**
     * As an inner class it reads rotation, videoPath and videoFilter from the activity.
     * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
     * thread.
     */
    class RotateVideoTask extends AsyncTask<Void, Void, Void>
    {
    	
    	
    	private String outputPath;
        ProgressDialog progressDialog;

		
		@Override
	    protected void onPreExecute() {
	        progressDialog=new ProgressDialog(Rotate_Video_Activity.this);
	        progressDialog.setIndeterminate(true);
	        // Not cancelable, so it remains on screen until showDone after the background work.
	        progressDialog.setCancelable(false);
	        progressDialog.setMessage("Loading...");
	        progressDialog.show();
	    }
	    @Override
	    protected Void doInBackground(Void... params) {
	        // processVideo always returns null, which becomes onPostExecute's argument.
	        return processVideo();
	    }

	    @Override
	    protected void onPostExecute(Void result) {
	        showDone();
	    }

        protected void showDone()
        {
        	
            closeDialog(progressDialog);
            // Shown after any return from processVideo; no success flag comes back from the
            // converter.
            Toast.makeText(Rotate_Video_Activity.this, "Done", Toast.LENGTH_LONG).show();
            
          
        }

        protected Void processVideo(Void... voids)
        {
        	
       	 // Two runs in the same second share a name.
       	 String timeStamp = DateFormat.format("HH_mm_ss_dd_MM_yyyy", new Date()).toString();
           // A run at 18:42:07 yields a name starting Rotate_18_42_07_, followed by day, month and
           // year, under Utils.storagePath and Utils.appFolderName.
           outputPath = Utils.storagePath+Utils.appFolderName
                   +"/Rotate_"+timeStamp + ".mp4";
           
          

           // Map the selected angle to an ffmpeg transpose filter
           if( rotation == 1)
       	{
       		// transpose=1 turns each frame 90 degrees clockwise, so a 1920x1080 frame comes out as
       		// 1080x1920.
       		videoFilter = "transpose=1";
       	}
           else if(rotation == 2)
           {
           	// Two counter-clockwise quarter turns make 180 degrees, so the frame size stays the
           	// same, for example 1920x1080.
           	videoFilter = "transpose=2,transpose=2";
           }
           else if(rotation == 3)
           {
           	// One counter-clockwise quarter turn equals 270 degrees clockwise.
           	videoFilter = "transpose=2";
           }
           
           
           // rotation only takes 1 to 3, so a branch above has always set videoFilter. The call is
           // synchronous, so the scan and the toast follow its return.
           VideoCommands.applyRotation(	
        		   videoPath,
        		   videoFilter,
                   outputPath);

           // Registers the new file with the media scanner as video/mp4, with no completion
           // callback.
           MediaScannerConnection.scanFile(Rotate_Video_Activity.this, new String[] {
               outputPath
           }, new String[] {
               "video/mp4"
           }, null);

            // Printed to standard output, which Android sends to logcat.
            System.out.println("input = " + videoPath);
            System.out.println("output = " + outputPath);
			return null;
       	

        }
    }
}
