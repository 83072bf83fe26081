/*
 * Drives the app from home through Device. btnOpenGallery leads to the tool grid, a grid cell
 * opens Video_List_Activity carrying the cell's index, and a list row opens that tool's editor
 * carrying the video path. Each test starts from Device.reset and Device.launch and places clips
 * made by TestMedia with Device.copyMedia.
 */
package com.galrono.totalvideoconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.format.Formatter;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galrono.totalvideoconverter.Packge_Activity.Splesh_Activity;
import com.galrono.totalvideoconverter.Packge_Activity.Video_List_Activity;
import com.galrono.totalvideoconverter.edit_activity.Mute_video_Activity;
import com.galrono.totalvideoconverter.edit_activity.Rotate_Video_Activity;
import com.galrono.totalvideoconverter.edit_activity.Video_Crop_Activity;

import device.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** From home to an editor: the tool grid, the video list and the editors' home item. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditFlowTest {

    @Before
    public void setUp() throws Exception {
        Device.reset();
        Device.launch();
    }

    @Test
    public void gridOpensPickerForToolThenEditorForVideo() throws Exception {
        File video = Device.copyMedia(TestMedia.clip("short", 2, 320, 240));
        // Device.tap returns the activity shown after the tap, so the grid is looked up on the new
        // screen.
        GridView tools = Device.tap("btnOpenGallery").findViewById(R.id.gridTools);
        // Positions 0, 5 and 11 match EditorsTest's CROP, MUTE and ROTATE constants.
        assertEquals(12, tools.getAdapter().getCount());
        assertEquals("Crop", tools.getAdapter().getItem(0));
        assertEquals("Mute", tools.getAdapter().getItem(5));
        assertEquals("Rotate", tools.getAdapter().getItem(11));

        // "gridTools:11" taps grid item 11, and the picker gets that index in its "position"
        // extra.
        Activity picker = Device.tap("gridTools:11");
        assertEquals(Video_List_Activity.class, picker.getClass());
        assertEquals(11, picker.getIntent().getIntExtra("position", -1));

        // The chosen video's path reaches the editor under the "key" extra.
        Activity editor = Device.tap("ListView:0");
        assertEquals(Rotate_Video_Activity.class, editor.getClass());
        assertEquals(video.getPath(), editor.getIntent().getStringExtra("key"));
    }

    @Test
    public void pickerListsVideosWithDurationAndSize() throws Exception {
        Device.copyMedia(TestMedia.clip("short", 2, 320, 240));
        // The 5 s portrait clip is the second row here, so the row order and the second editor's
        // path can both be checked.
        File longer = Device.copyMedia(TestMedia.clip("tall", 5, 240, 320));
        Device.tap("btnOpenGallery");
        ListView list = Device.tap("gridTools:0").findViewById(R.id.ListView);
        assertEquals(2, list.getAdapter().getCount());
        // The first row's expected size is taken from the file at Movies/short.mp4 under
        // Device.STORAGE.
        assertRow(list, 0, "short", "00:02", new File(Device.STORAGE, "Movies/short.mp4"));
        assertRow(list, 1, "tall", "00:05", longer);

        Activity editor = Device.tap("ListView:1");
        assertEquals(Video_Crop_Activity.class, editor.getClass());
        assertEquals(longer.getPath(), editor.getIntent().getStringExtra("key"));
    }

    private static void assertRow(ListView list, int position, String title, String duration, File file) {
        // A null convertView forces a fresh row, so nothing left from another position can match
        // by chance.
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(title, text(row, R.id.txtTitle));
        assertEquals(duration, text(row, R.id.txtVideoDuration));
        // The expected size text comes from the same Formatter call, so the check holds in any
        // locale.
        assertEquals(Formatter.formatFileSize(list.getContext(), file.length()), text(row, R.id.txtSize));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void editorHomeItemReturnsHome() throws Exception {
        Device.copyMedia(TestMedia.clip("short", 2, 320, 240));
        Device.tap("btnOpenGallery");
        Device.tap("gridTools:5");
        Activity editor = Device.tap("ListView:0");
        assertEquals(Mute_video_Activity.class, editor.getClass());

        // The home menu item must both start Splesh_Activity and finish the editor.
        shadowOf(editor).clickMenuItem(R.id.action_home);
        assertEquals(Splesh_Activity.class, Device.follow().getClass());
        assertTrue(editor.isFinishing());
    }
}
