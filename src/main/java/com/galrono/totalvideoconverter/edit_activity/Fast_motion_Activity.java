/*
 * Lets the user preview a video named by the launching intent and export a sped-up copy. The
 * intent's "key" string becomes the VideoView source, and a Handler loop posted every 100 ms
 * copies the playback position onto the SeekBar and the time label; dragging the bar stops that
 * loop, seeks, and starts it again. A radio group stores a speed factor, which FastMotionTask
 * turns into a setpts filter on a worker thread before calling VideoCommands.changeSpeed and
 * handing the output file to the media scanner. The ad banner is loaded in onCreate and is paused,
 * resumed and destroyed along with the activity.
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

/**
 * The activity is its own click and seek-bar listener, so onClick dispatches on the view id and
 * the three SeekBar callbacks start and stop the progress loop.
 */
public class Fast_motion_Activity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener 
{

    private VideoView videoView;
    private ImageView playButton;
    private SeekBar seekBar;
    private TextView durationText;
    /**
     * Created while the activity is constructed on the main thread, so progressUpdater runs on the
     * thread that may touch views.
     */
    private final Handler handler = new Handler();
    /**
     * Bound to the view with id btnMute; onClick treats that id as the export trigger.
     */
    private Button exportButton;
    private String videoPath;
    /**
     * Written by processVideo on the worker thread just before it is passed to
     * VideoCommands.changeSpeed.
     */
    String videoFilter;
    private RadioGroup radioGroup;
    private RadioButton speed1xButton, speed2xButton, speed3xButton,speed4xButton,speed5xButton;
    /**
     * The radio listener sets this to a value from 1 to 5 on the UI thread, and FastMotionTask
     * reads it on its worker thread. It starts at 1, so an export made without changing the
     * selection uses the factor-1 filter.
     */
    int speedFactor = 1;
    private int checkedRadioId;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_fast_motion);
        
        
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);
        
        // Runs after setContentView, because every findViewById call in initViews needs the
        // inflated layout.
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
		// Cancels the self-reposting 100 ms loop first, so no queued tick touches the views of a
		// destroyed activity.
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
        	
        	// Opens Splesh_Activity and finishes this editor, so Back does not return here;
        	// returning true marks the item as handled.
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
        exportButton = findViewById(R.id.btnMute);
        radioGroup=findViewById(R.id.myRadioGroup);
        
        // Each change of selection stores a factor from 1 to 5, and any other id leaves
        // speedFactor unchanged. The listener fires only on changes, so the selection made in the
        // layout is never reported here.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() 
        {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                if(checkedId==R.id.rb1x)
                {
                	speedFactor = 1;
                }
                else if(checkedId==R.id.rb2x)
                {
                	speedFactor = 2;
                }
                else if(checkedId==R.id.rb3x)
                {
                	speedFactor = 3;
                }
                else if(checkedId==R.id.rb4x)
                {
                	speedFactor = 4;
                }
                else if(checkedId==R.id.rb5x)
                {
                	speedFactor = 5;
                }

            }
        });
        
        speed1xButton=findViewById(R.id.rb1x);
        speed2xButton=findViewById(R.id.rb2x);
        speed3xButton=findViewById(R.id.rb3x);
        speed4xButton=findViewById(R.id.rb4x);
        speed5xButton=findViewById(R.id.rb5x);
        
        seekBar.setOnSeekBarChangeListener(this);
        exportButton.setOnClickListener(this);

        playButton.setOnClickListener(this);

        // Must run before Uri.parse below, because it fills videoPath; if the extra is missing,
        // videoPath stays null and Uri.parse throws.
        readVideoPath();

        Uri video = Uri.parse(videoPath);

        // Only sets the source; nothing plays until the play button calls togglePlayback.
        videoView.setVideoURI(video);

    }
    
    /**
     * Uses the VideoView's own playing state to decide, and sets the button background to the icon
     * for the next action: the pause icon while playing, the play icon while paused.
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
        // Starts the position loop 100 ms after playback begins; the runnable keeps posting itself
        // from then on.
        scheduleProgressUpdates();
    }
    
    private void scheduleProgressUpdates()
    {

        handler.postDelayed(progressUpdater, 100);
    }

  
    
    public void readVideoPath()
    {

        // The launching intent must carry extras, otherwise getExtras returns null and the chained
        // call throws. The string is used as both the playback URI and the converter's input path.
        videoPath = getIntent().getExtras().getString("key");
    }
    
    /**
     * Posts itself again every 100 ms, about ten times a second, until removeCallbacks cancels it
     * on a seek-bar touch or in onDestroy. Values are in milliseconds, so a 90 s clip gives a
     * maximum of 90000, and the progress is 45000 halfway through.
     */
    private Runnable progressUpdater = new Runnable()
    {

        @Override
        public void run() {
            seekBar.setProgress(videoView.getCurrentPosition());

            // Read again on every tick, so the maximum follows the duration once the video has
            // been prepared.
            seekBar.setMax(videoView.getDuration());
            handler.postDelayed(this, 100);

            durationText.setText("" + Utils.formatDuration(videoView.getCurrentPosition()));

        }
    };

    /**
     * Left empty: a drag reaches the video only when it ends, in onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) 
    {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) 
    {
        // Stops the ticks while the finger is down, so they don't pull the thumb back to the
        // playing position in the middle of a drag.
        handler.removeCallbacks(progressUpdater);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) 
    {
        handler.removeCallbacks(progressUpdater);
        // this.seekBar is the field, which the parameter shadows. The seek uses the thumb's
        // millisecond value, and the loop restarts whether or not the video is playing.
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
                // Runs a new task on each click. The non-cancelable dialog from onPreExecute stays
                // up until showDone, which blocks further clicks while it is shown.
                new FastMotionTask().execute();
                break;

            default:
                break;
        }

    }

    /**
     * onPreExecute and onPostExecute run on the UI thread around doInBackground, which does the
     * file work on a worker thread. As an inner class it reads the activity's videoPath,
     * speedFactor and videoFilter directly.
     */
    class FastMotionTask extends AsyncTask<Void, Void, Void>
    {
    	
    	
    	private String outputPath;
        ProgressDialog progressDialog;

		
		@Override
	    protected void onPreExecute() {
	        progressDialog=new ProgressDialog(Fast_motion_Activity.this);
	        progressDialog.setIndeterminate(true);
	        // Can't be dismissed by the user; it stays up until showDone runs after the background
	        // work returns.
	        progressDialog.setCancelable(false);
	        progressDialog.setMessage("Loading...");
	        progressDialog.show();
	    }
	    @Override
	    protected Void doInBackground(Void... params) {
	        // processVideo returns null, and that null is the result passed to onPostExecute.
	        return processVideo();
	    }

	    @Override
	    protected void onPostExecute(Void result) {
	        showDone();
	    }

        protected void showDone()
        {
        	
            closeDialog(progressDialog);
            // Shown after any return from processVideo, since no result from VideoCommands is
            // passed back.
            Toast.makeText(Fast_motion_Activity.this, "Done", Toast.LENGTH_LONG).show();
            
          
        }

        protected Void processVideo(Void... voids)
        {
        	
       	 // Two runs in the same second get the same file name.
       	 String timeStamp = DateFormat.format("HH_mm_ss_dd_MM_yyyy", new Date()).toString();
           // Example: a run at 14:05:09 produces a name that starts with Fast_14_05_09_, followed
           // by day, month and year. The file sits under Utils.storagePath plus
           // Utils.appFolderName.
           outputPath = Utils.storagePath+Utils.appFolderName
                   +"/Fast_"+timeStamp + ".mp4";
           
          

           // Higher speed factors shrink the presentation timestamps further
           if( speedFactor == 1)
       	{
       		// setpts multiplies each frame's timestamp. Factor 1 uses 0.50, so a frame at 10 s
       		// moves to 5 s and the clip plays in half the time; factor 5 uses 0.16, so 10 s
       		// becomes 1.6 s.
       		videoFilter = "setpts=0.50*PTS";
       	}
           else if(speedFactor == 2)
           {
           	videoFilter = "setpts=0.33*PTS";
           }
           else if(speedFactor == 3)
           {
           	videoFilter = "setpts=0.25*PTS";
           }
           else if(speedFactor == 4)
           {
           	videoFilter = "setpts=0.20*PTS";
           }
           else if(speedFactor == 5)
           {
           	videoFilter = "setpts=0.16*PTS";
           }
           
           
           // speedFactor only ever holds 1 to 5, so one branch above has set videoFilter. The call
           // runs synchronously on the worker, so the scan and the Done toast come only after it
           // returns.
           VideoCommands.changeSpeed(videoPath,
        		   videoFilter,
                   outputPath);

           // Gives the output path to the media scanner with the type video/mp4, so media apps can
           // list the file without a later rescan.
           MediaScannerConnection.scanFile(Fast_motion_Activity.this, new String[] {
               outputPath
           }, new String[] {
               "video/mp4"
           }, null);

            // System.out output on Android goes to logcat under the System.out tag.
            System.out.println("input = " + videoPath);
            System.out.println("output = " + outputPath);
			return null;
       	

        }
    }
}
