/*
 * Shows the names from the tools string array as a grid, and a tap opens Video_List_Activity with
 * the tapped index attached, so the index alone tells that screen which tool was chosen.
 */
package com.galrono.totalvideoconverter.Packge_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.galrono.totalvideoconverter.R;

import unnamed.BaseActivity;

/**
 * The tool grid. Its order is the one Video_List_Activity.openEditor maps, so a tap hands the
 * tapped position on as the "position" extra.
 */
public class Video_editItem_Activity extends BaseActivity implements AdapterView.OnItemClickListener {
    GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_edit_item);
        gridView = findViewById(R.id.gridTools);
        // Grid positions follow the string array's order, so reordering R.array.tools changes the
        // index each tool sends.
        gridView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.tools)));
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(Video_editItem_Activity.this, Video_List_Activity.class);
        // The index is zero-based: the first cell sends 0.
        intent.putExtra("position", position);
        startActivity(intent);
    }
}
