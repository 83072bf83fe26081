package com.galrono.totalvideoconverter.edit_activity;

import com.galrono.totalvideoconverter.R;

import unnamed.StorageHelper;
import unnamed.Utils;
import unnamed.VideoCommands;

/**
 * Previews the video named by the "key" extra and writes one frame per second of it as images into
 * the image subfolder, where My images shows them.
 */
public class Video_to_image_Imageseries_Activity extends Video_compress_Activity {

    @Override
    protected int layoutId() {
        return R.layout.activity_video_image_series;
    }

    @Override
    protected void export(String timeStamp) {
        // ffmpeg numbers the frames in place of %03d.
        String outputPattern = Utils.storagePath + Utils.appFolderName + "/" + StorageHelper.subFolder
                + "/Series_" + timeStamp + "_%03d.jpg";
        VideoCommands.extractFrames(videoPath, outputPattern);
    }
}
