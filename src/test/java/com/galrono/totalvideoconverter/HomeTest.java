/*
 * Resets the device and opens the launcher screen before each test, then checks what launch leaves
 * in the output root: an executable ffmpeg whose text matches the asset under stubs/assets, and an
 * Images folder. With storage granted, each of four home buttons must open its own screen. A
 * refusal must show a "Permission denied" dialog and leave home on top. Two list screens are then
 * built on their own and answered directly, to check that a refusal or an empty answer raises no
 * second storage request.
 */
package com.galrono.totalvideoconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import com.galrono.totalvideoconverter.Packge_Activity.Audio_List_Activity;
import com.galrono.totalvideoconverter.Packge_Activity.MyVideoListActivity;
import com.galrono.totalvideoconverter.Packge_Activity.Video_List_Activity;
import com.galrono.totalvideoconverter.Packge_Activity.Video_editItem_Activity;

import device.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import unnamed.MediaFiles;

/** The launcher: the ffmpeg copy, the output folders, and the four buttons behind the storage check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    private Activity home;

    @Before
    public void setUp() throws Exception {
        // Reset empties the storage folder and clears Device.current, so launch must come after
        // it; launch then makes the launcher screen current.
        Device.reset();
        home = Device.launch();
    }

    @Test
    public void launchCopiesFfmpegAndMakesFolders() throws Exception {
        File ffmpeg = new File(MediaFiles.rootFolder, "ffmpeg");
        assertTrue(ffmpeg.canExecute());
        assertEquals(Files.readString(new File("stubs/assets/ffmpeg").toPath()), Files.readString(ffmpeg.toPath()));
        assertTrue(new File(MediaFiles.rootFolder, "Images").isDirectory());
    }

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        // Two parallel arrays: button i must open screen i, e.g. btnimage opens
        // MyImageCreationActivity.
        String[] buttons = {"btnOpenGallery", "btnOpenVideo", "btnimage", "btnAudio"};
        Class<?>[] screens = {Video_editItem_Activity.class, MyVideoListActivity.class,
                MyImageCreationActivity.class, Audio_List_Activity.class};
        for (int i = 0; i < buttons.length; i++) {
            // A tap makes the opened screen current, so home is put back before each one; without
            // this the next button would be looked up on the previous screen.
            Device.current = home;
            assertEquals(buttons[i], screens[i], Device.tap(buttons[i]).getClass());
        }
    }

    @Test
    public void refusedStorageShowsDialogAndOpensNothing() throws Exception {
        // With grant false the raised request is answered PERMISSION_DENIED and the button is not
        // clicked again, so no screen starts and tap returns home itself.
        assertSame(home, Device.tap("btnOpenGallery", false));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Permission denied", shadowOf(dialog).getTitle().toString());
    }

    /** The lists that ask for storage themselves take a refusal, or a request cut short, as final. */
    @Test
    public void listScreensAskForStorageOnce() {
        for (Class<? extends Activity> screen : List.of(Video_List_Activity.class, MyImageCreationActivity.class)) {
            Activity list = Robolectric.buildActivity(screen).setup().get();
            ShadowActivity.PermissionsRequest asked = shadowOf(list).getLastRequestedPermission();
            // Denial first, then empty arrays as a cut-short request delivers them; finding the
            // same request object afterwards means neither answer asked again.
            list.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_DENIED});
            list.onRequestPermissionsResult(asked.requestCode, new String[0], new int[0]);
            assertSame(screen.getSimpleName(), asked, shadowOf(list).getLastRequestedPermission());
        }
    }
}
