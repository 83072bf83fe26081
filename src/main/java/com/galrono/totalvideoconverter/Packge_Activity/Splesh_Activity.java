/*
 * Home screen. It shows a banner only when online, preloads an interstitial, copies the bundled
 * ffmpeg asset through StorageHelper.copyBinaries, creates the app folder and its subfolder, and
 * routes four buttons to other screens. Each button first calls hasStoragePermission, which starts
 * a permission request and returns false when write access is missing, so the user must tap again
 * after granting it. For three buttons, a loaded interstitial is shown first, and the next screen
 * opens only in its onAdClosed callback. A denied request leads to showPermissionDialog, which
 * either asks again or points to app settings.
 */
package com.galrono.totalvideoconverter.Packge_Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.galrono.totalvideoconverter.MyImageCreationActivity;
import com.galrono.totalvideoconverter.R;

import java.io.IOException;
import java.io.InputStream;

import unnamed.StorageHelper;

public class Splesh_Activity extends AppCompatActivity implements View.OnClickListener {
    private ImageView galleryButton, imageButton, videoButton, audioButton;
    /**
     * Holds this activity so the dialog listener below can pass it to requestPermissions, where
     * this would mean the listener.
     */
    Activity activity = Splesh_Activity.this;
    /**
     * The one permission that hasStoragePermission and showPermissionDialog test;
     * storagePermissions is the whole set requested together.
     */
    public static String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    public static String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };
    /**
     * Asset names handed to copyBinaries; only entry 0 is opened as the input stream.
     */
    String[] binaryNames = {"ffmpeg"};
    AdView adView;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_main);

        adView = findViewById(R.id.adView);
        if (isNetworkAvailable()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }

        // The interstitial is requested without the network check used for the banner.
        loadInterstitialAd();

        initViews();
        InputStream ins;
        // Opening the asset can throw IOException; the error goes to StorageHelper.logError, and
        // the screen still finishes setting up.
        try {
            ins = getAssets().open(binaryNames[0]);
            StorageHelper.copyBinaries(binaryNames, ins);
        } catch (IOException e) {
            StorageHelper.logError(e);
        }
    }

    public boolean hasStoragePermission() {
        // ContextCompat works on every API level, returning PERMISSION_GRANTED on versions before
        // runtime permissions.
        int result = ContextCompat.checkSelfPermission(Splesh_Activity.this, Splesh_Activity.storagePermission);
        if (result != PackageManager.PERMISSION_GRANTED) {
            // Asks for all three permissions under code 102 and returns false, so the caller does
            // nothing on this tap whatever the user later chooses.
            ActivityCompat.requestPermissions(this, Splesh_Activity.storagePermissions, 102);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An interrupted request gives empty result arrays; nothing is shown then.
        if (grantResults.length <= 0) {
            return;
        }
        // Only the first result is examined, which for a storagePermissions request is
        // WRITE_EXTERNAL_STORAGE; the request code is not checked.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog();
        }
    }

    public void showPermissionDialog() {
        // After a plain denial this returns true, and the user can be asked again; once the user
        // has chosen not to be asked again it returns false, and only the settings route is left.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Splesh_Activity.storagePermission)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Splesh_Activity.this);
            builder.setTitle("Permission denied");
            builder.setMessage("Storage permission is required to save image to sdcard. Would you like to allow this permission?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(activity, Splesh_Activity.storagePermissions, 102);
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(Splesh_Activity.this);
        builder.setTitle("Permission denied");
        builder.setMessage("Storage permission is required to save your card. Please find this permission in the application settings and allow it.");
        builder.setPositiveButton("Go To Settings",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A "package" Uri holding this app's package name makes the settings
                        // screen open this app's own details page.
                        intent.setData(Uri.fromParts("package", Splesh_Activity.this.getPackageName(), null));
                        startActivityForResult(intent, 102);
                    }
                }
        );
        builder.setNegativeButton("Cancel", null);
        builder.show();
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

    private void loadInterstitialAd() {
        // A new InterstitialAd object is built on each call; onAdClosed calls this again so a
        // fresh ad can load for the next tap.
        interstitialAd = new InterstitialAd(Splesh_Activity.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

    }


    void initViews() {
        imageButton = findViewById(R.id.btnimage);
        galleryButton = findViewById(R.id.btnOpenGallery);
        videoButton = findViewById(R.id.btnOpenVideo);
        audioButton = findViewById(R.id.btnAudio);
        videoButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        imageButton.setOnClickListener(this);
        // The parent folder is created first, then appFolder/subFolder, which is the folder
        // MyImageCreationActivity scans.
        StorageHelper.createDirectory(StorageHelper.appFolder);
        StorageHelper.createDirectory(StorageHelper.appFolder + "/" + StorageHelper.subFolder);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Call back Activity By Button Click
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnOpenGallery:
                if (hasStoragePermission()) {
                    // isLoaded is false while the ad is still loading or after a failed load; then
                    // the screen opens at once without an ad.
                    if (interstitialAd.isLoaded()) {
                        // The listener is set just before show, so closing the ad opens the screen
                        // for the button that was tapped, replacing any listener set by an earlier
                        // tap.
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                // Replaces the interstitialAd field before the next screen starts,
                                // so a later tap checks the new ad's loaded state.
                                loadInterstitialAd();
                                Intent intent = new Intent(Splesh_Activity.this, Video_editItem_Activity.class);
                                startActivity(intent);
                            }

                        });
                        interstitialAd.show();
                    } else {
                        startActivity(new Intent(this, Video_editItem_Activity.class));
                    }
                }
                break;
            case R.id.btnOpenVideo:
                if (hasStoragePermission()) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                loadInterstitialAd();
                                Intent intent = new Intent(Splesh_Activity.this, MyVideoListActivity.class);
                                startActivity(intent);
                            }

                        });
                        interstitialAd.show();
                    } else {
                        startActivity(new Intent(this, MyVideoListActivity.class));
                    }
                }
                break;
            case R.id.btnimage:
                if (hasStoragePermission()) {
                    // The image button opens its screen directly, with no interstitial.
                    startActivity(new Intent(getApplicationContext(), MyImageCreationActivity.class));
                }
                break;
            case R.id.btnAudio:
                if (hasStoragePermission()) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                loadInterstitialAd();
                                Intent intent = new Intent(Splesh_Activity.this, Audio_List_Activity.class);
                                startActivity(intent);
                            }

                        });
                        interstitialAd.show();
                    } else {
                        startActivity(new Intent(this, Audio_List_Activity.class));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * A null NetworkInfo means no active network and gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
}
