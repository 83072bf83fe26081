/*
 * Lists every video in the MediaStore external video table and, on tap, opens one of twelve editor
 * screens. The screen is chosen by the "position" int extra of the launching intent, and the
 * tapped file's path is passed under the bundle key "key". onCreate finds the list, sets up the
 * banner, then either loads videos at once or requests READ_EXTERNAL_STORAGE with code 5, and a
 * grant calls loadVideos. loadVideos keeps its query cursor in a field; onItemClick later moves
 * that same cursor to the tapped row, which works because the list rows were built in cursor
 * order.
 */
package com.galrono.totalvideoconverter.Packge_Activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galrono.totalvideoconverter.R;
import com.galrono.totalvideoconverter.edit_activity.Fast_motion_Activity;
import com.galrono.totalvideoconverter.edit_activity.Mute_video_Activity;
import com.galrono.totalvideoconverter.edit_activity.Rotate_Video_Activity;
import com.galrono.totalvideoconverter.edit_activity.Slow_Motion_Activity;
import com.galrono.totalvideoconverter.edit_activity.Trim_Video_Activity;
import com.galrono.totalvideoconverter.edit_activity.Video_Crop_Activity;
import com.galrono.totalvideoconverter.edit_activity.Video_addAudio_Activity;
import com.galrono.totalvideoconverter.edit_activity.Video_compress_Activity;
import com.galrono.totalvideoconverter.edit_activity.Video_extract_Audio_Activity;
import com.galrono.totalvideoconverter.edit_activity.Video_to_Gif_Activity;
import com.galrono.totalvideoconverter.edit_activity.Video_to_Image_Activity;
import com.galrono.totalvideoconverter.edit_activity.Video_to_image_Imageseries_Activity;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.VideoItem;
import unnamed.VideoItemAdapter;

public class Video_List_Activity extends BaseActivity implements AdapterView.OnItemClickListener {
    ListView listView;
    /**
     * Kept after loadVideos so onItemClick can read rows by position; managedQuery ties the cursor
     * to this activity's lifecycle.
     */
    Cursor cursor;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        // Must come before loadVideos, which attaches the adapter and click listener to listView.
        initListView();
        adView = findViewById(R.id.adView);
        if (isNetworkAvailable()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }
        // Runtime permission checks exist only from API 23; older versions load at once.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                loadVideos();

            } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 5 is the value onRequestPermissionsResult matches before loading.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 5);

            }
        } else {
            loadVideos();
        }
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


    /**
     * A missing extra gives 0, which opens the crop editor.
     */
    int getPosition() {
        return getIntent().getIntExtra("position", 0);
    }

    public void initListView() {
        listView = findViewById(R.id.ListView);
    }

    public void loadVideos() {
        // Columns read per row: id, file path, title, duration and size.
        String[] proj = {MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE};
        // Null selection, arguments and sort order return every row of the external video table in
        // the provider's default order.
        cursor = managedQuery(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                proj, null, null, null);
        ArrayList<VideoItem> videoLst = new ArrayList<VideoItem>();
        // moveToFirst is false on an empty result, leaving videoLst empty, so the list shows no
        // rows.
        if (cursor.moveToFirst()) {
            do {
                VideoItem videoItem = new VideoItem();
                cursor.getInt(cursor
                        .getColumnIndex(MediaStore.Video.Media._ID));
                videoItem.setPath(cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
                videoItem.setTitle(cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)));
                // Duration and size are numeric columns read through getString, which the cursor
                // converts to text.
                videoItem.setDuration(cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
                videoItem.setSize(cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));

                videoLst.add(videoItem);
            } while (cursor.moveToNext());
        }

        // videoLst is built in cursor order, so row n of the list matches cursor position n used
        // by onItemClick.
        listView.setAdapter(new VideoItemAdapter(Video_List_Activity.this, videoLst));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // moveToPosition returns false for a position outside the cursor's rows, and then no
        // editor opens.
        if (cursor.moveToPosition(position)) {

            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            String path = cursor.getString(columnIndex);

            Bundle data = new Bundle();
            // The editor screens read the source path under "key".
            data.putString("key", path);
            openEditor(data);
        }
    }

    private void openEditor(Bundle video) {
        // Maps getPosition to an editor; for example, 3 opens Fast_motion_Activity and 11 opens
        // Rotate_Video_Activity, while values outside 0 to 11 match no case, so nothing opens.
        switch (getPosition()) {

            case 0: {
                Intent intent = new Intent(Video_List_Activity.this, Video_Crop_Activity.class);
                intent.putExtras(video);
                startActivity(intent);
            }
            break;
            case 1: {
                Intent intent = new Intent(Video_List_Activity.this, Trim_Video_Activity.class);
                intent.putExtras(video);
                startActivity(intent);
            }
            break;
            case 2: {
                Intent intent = new Intent(Video_List_Activity.this, Slow_Motion_Activity.class);
                intent.putExtras(video);
                startActivity(intent);
            }
            break;

            case 3: {
                Intent intent = new Intent(Video_List_Activity.this, Fast_motion_Activity.class);
                intent.putExtras(video);
                startActivity(intent);
            }
            break;
            case 4: {
                Intent intent = new Intent(Video_List_Activity.this, Video_to_Gif_Activity.class);
                intent.putExtras(video);
                startActivity(intent);
            }
            break;
            case 5: {
                Intent intent = new Intent(Video_List_Activity.this, Mute_video_Activity.class);
                intent.putExtras(video);
                startActivity(intent);
            }
            break;
            case 6: {
                Intent intent = new Intent(Video_List_Activity.this, Video_compress_Activity.class);
                intent.putExtras(video);
                startActivity(intent);
            }
            break;
            case 7: {
                Intent intent = new Intent(Video_List_Activity.this, Video_extract_Audio_Activity.class);
                intent.putExtras(video);
                startActivity(intent);
            }
            break;

            case 8: {
                Intent intent = new Intent(Video_List_Activity.this, Video_addAudio_Activity.class);
                intent.putExtras(video);
                startActivity(intent);
            }
            break;

            case 9: {
                Intent intent = new Intent(Video_List_Activity.this, Video_to_Image_Activity.class);
                intent.putExtras(video);
                startActivity(intent);
            }
            break;

            case 10: {
                Intent intent = new Intent(Video_List_Activity.this, Video_to_image_Imageseries_Activity.class);
                intent.putExtras(video);
                startActivity(intent);
            }
            break;

            case 11: {
                Intent intent = new Intent(Video_List_Activity.this, Rotate_Video_Activity.class);
                intent.putExtras(video);
                startActivity(intent);
            }
            break;


        }
    }

    public boolean isNetworkAvailable() {
        // Any exception from the connectivity lookup is printed and treated as no network.
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 5) {
            // An interrupted request gives empty results; a refusal is not asked again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadVideos();
            }
        }
    }
}
