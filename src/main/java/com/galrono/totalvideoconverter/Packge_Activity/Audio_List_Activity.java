/*
 * Lists the audio files that MediaFiles.listAudios returns for MediaFiles.rootFolder, opens one in
 * an outside player on tap, and deletes one after a confirmation dialog on long press. The listing
 * is not kept: each handler calls listAudios again and indexes the new result by row position, so
 * a row maps to the right file only while the listing keeps the order it had when the adapter was
 * built. After a delete, the adapter is rebuilt from a new listing. The static itemOpened flag is
 * cleared in onCreate and set when an item is tapped.
 */
package com.galrono.totalvideoconverter.Packge_Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galrono.totalvideoconverter.R;

import java.io.File;

import unnamed.AudioFileAdapter;
import unnamed.BaseActivity;
import unnamed.MediaFiles;

public class Audio_List_Activity extends BaseActivity {
    private ListView listView;
    public static boolean itemOpened;
    AudioFileAdapter adapter;
    ImageView emptyImage;
    TextView emptyText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_audio_list);
        loadAudioList();
        itemOpened = false;

    }

    public void loadAudioList() {
        listView = findViewById(R.id.lstfavouriteVideo);
        emptyImage = findViewById(R.id.novideoimg);
        emptyText = findViewById(R.id.novideotext);

        // A listing with zero entries leaves the list hidden with no adapter; otherwise the
        // empty-state views are set to GONE and an adapter is attached.
        if (MediaFiles.listAudios(MediaFiles.rootFolder).size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.VISIBLE);
            // INVISIBLE hides the list but keeps its space in the layout, unlike GONE.
            listView.setVisibility(View.INVISIBLE);
        } else {

            emptyText.setVisibility(View.GONE);
            emptyImage.setVisibility(View.GONE);
            adapter = new AudioFileAdapter(this, MediaFiles.listAudios(MediaFiles.rootFolder));
            listView.setAdapter(adapter);
        }

        System.out.println( "DD--" +MediaFiles.listAudios(MediaFiles.rootFolder));
        System.out.println( "DD--" +MediaFiles.listAudios(MediaFiles.rootFolder).size());

        // The listeners are set in both branches; when no adapter was attached the list has no
        // rows, so they never fire.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long l) {
                // position is the row index: tapping the third row reads entry 2 of a new listing.
                String title = MediaFiles.listAudios(MediaFiles.rootFolder).get(position);
                itemOpened = true;
                final String path = MediaFiles.listAudios(MediaFiles.rootFolder).get(position);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // A file Uri with type "audio/mp3" and ACTION_VIEW lets the system pick any
                // installed app that handles that type.
                Uri uri = Uri.fromFile(new File(path));
                intent.setDataAndType(uri, "audio/mp3");
                startActivity(intent);
            }
        });


        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v, int i, long rowId) {
                System.out.println("DDD-");

                AlertDialog.Builder builder = new AlertDialog.Builder(Audio_List_Activity.this);
                builder.setMessage("Are you sure to vrdelete ?.");
                builder.setCancelable(true);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // i is the long-pressed row, captured when the dialog is built and used
                        // only when Yes is pressed, against a listing taken at that moment.
                        String file_path = MediaFiles.listAudios(MediaFiles.rootFolder).get(i);
                        File file = new File(file_path);
                        if (file.exists()) {
                            file.delete();
                        }

                        // A new listing no longer contains the deleted file, so rebuilding the
                        // adapter from it drops that row.
                        listView = findViewById(R.id.lstfavouriteVideo);
                        adapter = new AudioFileAdapter(Audio_List_Activity.this, MediaFiles.listAudios(MediaFiles.rootFolder));
                        listView.setAdapter(adapter);
                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();

                // Returning true consumes the long press, so no normal click is delivered for it.
                return true;
            }
        });


    }

}
