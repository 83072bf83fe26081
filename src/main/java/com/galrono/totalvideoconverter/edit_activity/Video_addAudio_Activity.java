package com.galrono.totalvideoconverter.edit_activity;

import android.media.MediaScannerConnection;
import android.widget.Spinner;
import android.widget.Toast;

import com.galrono.totalvideoconverter.R;

import java.util.ArrayList;

import unnamed.AudioFileAdapter;
import unnamed.MediaFiles;
import unnamed.Utils;
import unnamed.VideoCommands;

/**
 * Previews the video named by the "key" extra and writes a copy with the sound of an audio file
 * picked from the output folder, such as one made by Extract audio.
 */
public class Video_addAudio_Activity extends Video_compress_Activity {
    private Spinner audioSpinner;
    /**
     * The output folder's audio files, in the spinner's order.
     */
    private ArrayList<String> audioPaths;
    /**
     * The file picked when the export was started.
     */
    private String audioPath;

    @Override
    protected int layoutId() {
        return R.layout.activity_video_add_audio;
    }

    @Override
    public void initViews() {
        super.initViews();
        audioSpinner = findViewById(R.id.spinnerAudio);
        audioPaths = MediaFiles.listAudios(MediaFiles.rootFolder);
        audioSpinner.setAdapter(new AudioFileAdapter(this, audioPaths));
    }

    @Override
    protected void startExport() {
        if (audioPaths.isEmpty()) {
            Toast.makeText(this, "No audio file: extract one first", Toast.LENGTH_LONG).show();
            return;
        }
        audioPath = audioPaths.get(audioSpinner.getSelectedItemPosition());
        super.startExport();
    }

    @Override
    protected void export(String timeStamp) {
        String outputPath = Utils.storagePath + Utils.appFolderName + "/AddAudio_" + timeStamp + ".mp4";
        VideoCommands.addAudio(videoPath, audioPath, outputPath);
        MediaScannerConnection.scanFile(this, new String[]{outputPath}, new String[]{"video/mp4"}, null);
    }
}
