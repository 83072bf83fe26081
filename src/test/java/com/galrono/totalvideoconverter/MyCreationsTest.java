/*
 * Each test starts from a reset device with home open, puts files into MediaFiles.rootFolder or
 * its Images subfolder, taps a home button and checks the screen it opens. The video and audio
 * screens are both read through the list id lstfavouriteVideo. Playing a row starts no screen of
 * the program, so Device keeps that intent as lastOutsideIntent, and the tests read its action,
 * type and data from there.
 */
package com.galrono.totalvideoconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import device.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import unnamed.MediaFiles;

/** My videos, My audios and My images: what the output folder holds, played, deleted, shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationsTest {

    @Before
    public void setUp() throws Exception {
        Device.reset();
        Device.launch();
    }

    /** A clip put into the output folder, as an editor's output would be. */
    private static File output(String name) throws Exception {
        File file = new File(MediaFiles.rootFolder, name);
        // The same cached test clip is copied under each name; Files.copy with no option throws if
        // the target exists, so each name is used once per test.
        Files.copy(TestMedia.clip("short", 2, 320, 240).toPath(), file.toPath());
        return file;
    }

    private static ListView list(Activity screen) {
        return screen.findViewById(R.id.lstfavouriteVideo);
    }

    @Test
    public void myVideosListsOutputsAndTapPlaysOne() throws Exception {
        output("Mute_a.mp4");
        File second = output("Trim_b.mp4");
        ListAdapter rows = list(Device.tap("btnOpenVideo")).getAdapter();
        assertEquals(2, rows.getCount());
        assertEquals("Mute_a.mp4", rows.getItem(0));
        assertEquals("Trim_b.mp4", rows.getItem(1));

        // The "id:position" form clicks row 1, the Trim_b.mp4 row, through performItemClick.
        Device.tap("lstfavouriteVideo:1");
        Intent play = Device.lastOutsideIntent;
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertEquals(Uri.fromFile(second), play.getData());
    }

    @Test
    public void myVideosLongPressYesDeletesFile() throws Exception {
        File first = output("Mute_a.mp4");
        output("Trim_b.mp4");
        ListView list = list(Device.tap("btnOpenVideo"));
        // The long-press listener is called directly for row 0, Mute_a.mp4, with a null row view
        // and id 0.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        // The confirm dialog is read as the support-library AlertDialog so that its positive
        // button can be fetched.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work queued by the Yes click before the file and the list are
        // checked.
        Device.idle();

        assertFalse(first.exists());
        // The ListView taken before the delete is read again, so the removal must show in that
        // same adapter.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Trim_b.mp4", list.getAdapter().getItem(0));
    }

    @Test
    public void myVideosEmptyFolderShowsEmptyText() throws Exception {
        Activity screen = Device.tap("btnOpenVideo");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.novideotext).getVisibility());
        // An empty folder hides this list with INVISIBLE, while the images screen uses GONE.
        assertEquals(View.INVISIBLE, list(screen).getVisibility());
    }

    @Test
    public void myAudiosListsOnlyAudioAndTapPlaysIt() throws Exception {
        output("Mute_a.mp4");
        File audio = new File(MediaFiles.rootFolder, "Audio_a.aac");
        // -vn drops the picture and -c:a copy keeps the AAC track as is, giving an audio-only file
        // beside the mp4; it must be the only row listed.
        Device.run("ffmpeg", "-y", "-v", "error", "-i", TestMedia.clip("short", 2, 320, 240).getPath(),
                "-vn", "-c:a", "copy", audio.getPath());
        ListAdapter rows = list(Device.tap("btnAudio")).getAdapter();
        assertEquals(1, rows.getCount());
        assertEquals("Audio_a.aac", rows.getItem(0));

        Device.tap("lstfavouriteVideo:0");
        Intent play = Device.lastOutsideIntent;
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // The type expected is audio/mp3 even for this .aac file.
        assertEquals("audio/mp3", play.getType());
        assertEquals(Uri.fromFile(audio), play.getData());
    }

    @Test
    public void myImagesShowsImagesOfTheSubfolder() throws Exception {
        File images = new File(MediaFiles.rootFolder, "Images");
        // Launch has already made the Images folder, as HomeTest checks, so ffmpeg can write one
        // frame straight into it.
        Device.run("ffmpeg", "-y", "-v", "error", "-i", TestMedia.clip("short", 2, 320, 240).getPath(),
                "-frames:v", "1", new File(images, "Image_a.jpg").getPath());
        Activity screen = Device.tap("btnimage");
        RecyclerView grid = screen.findViewById(R.id.Image_list);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.no_Image_list).getVisibility());
    }

    @Test
    public void myImagesEmptySubfolderShowsEmptyText() throws Exception {
        Activity screen = Device.tap("btnimage");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_Image_list).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.Image_list).getVisibility());
    }
}
