/*
 * Shows the image files found in one fixed folder on external storage as a two-column grid, with a
 * banner ad that is requested only when a network connection is reported. onCreate sets up the
 * views and then calls checkStoragePermission, which either calls loadImages at once or leaves it
 * to onRequestPermissionsResult once read access is granted. loadImages refills the shared static
 * list StorageHelper.imageFiles by scanning the folder, then shows either the grid or the
 * empty-state text. The banner's pause, resume and destroy calls follow the activity lifecycle.
 */
package com.galrono.totalvideoconverter;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.Collections;

import unnamed.ImageAdapter;
import unnamed.StorageHelper;

public class MyImageCreationActivity extends AppCompatActivity {


    RecyclerView recyclerView;
    TextView emptyView;
    ImageAdapter imageAdapter;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_creation__activity_);

        adView = findViewById(R.id.adView);

        // A banner is requested only when isNetworkAvailable returns true; otherwise the view is
        // set to GONE so it takes no space in the layout.
        if (isNetworkAvailable()){
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }


        recyclerView = findViewById(R.id.Image_list);
        emptyView = findViewById(R.id.no_Image_list);
        // Tells RecyclerView that changes to the adapter's contents do not change the
        // RecyclerView's own size, so it can skip resizing itself on updates.
        recyclerView.setHasFixedSize(true);

        // use a two-column grid layout manager
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        // Runs last because loadImages uses recyclerView and emptyView, which must already be
        // found and given a layout manager.
        checkStoragePermission();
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
     * A null NetworkInfo means there is no active network, which gives false, as does a network
     * that is neither connected nor connecting.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null, otherwise check if we are connected
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    private void checkStoragePermission() {
        // Runtime permission checks exist only from API 23; on older versions the install-time
        // grant is enough, so images load directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                loadImages();

            } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is the value onRequestPermissionsResult matches before it calls
                // loadImages.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);

            }
        } else {
            loadImages();
        }
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            // An interrupted request gives empty results; a refusal is not asked again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadImages();
            }
        }
    }

    private void loadImages() {
        // The list is static and shared, and scanFolder is what fills it, as the size check below
        // relies on, so clearing first stops a reload from adding the same files a second time.
        StorageHelper.imageFiles.clear();
        Collections.reverse(StorageHelper.imageFiles);
        // The scanned folder is external storage root + "/" + appFolder + "/" + subFolder, the
        // same two-level folder Splesh_Activity creates at start.
        StorageHelper.scanFolder(new File(Environment.getExternalStorageDirectory().toString() + "/" + StorageHelper.appFolder + "/" + StorageHelper.subFolder));
        // Hide recycler view if empty list is there.
        if (StorageHelper.imageFiles != null && StorageHelper.imageFiles.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // set data and list adapter
            imageAdapter = new ImageAdapter(this, StorageHelper.imageFiles);
            recyclerView.setAdapter(imageAdapter);
            imageAdapter.notifyDataSetChanged();
        } else {
            // With an empty list, the grid is removed and the empty-state text is shown instead.
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

    }
}
