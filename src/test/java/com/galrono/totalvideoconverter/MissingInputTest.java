/*
 * Opens an editor through EditorsTest with input it cannot use, taps the button named btnMute, and
 * checks the latest toast and that no output file appeared.
 */
package com.galrono.totalvideoconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import device.Device;
import unnamed.StorageHelper;

/** Editors whose input is missing tell the user and write nothing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MissingInputTest {

    @Before
    public void setUp() throws IOException {
        Device.reset();
    }

    @Test
    public void videoToImagePastTheEndHasNoFrameToSave() throws IOException {
        EditorsTest.openEditor(EditorsTest.TO_IMAGE);
        VideoView video = Device.current.findViewById(Device.id("vvVideoView"));
        // Ten times the duration is past the end of the clip, so no frame exists at that position
        // to save.
        video.seekTo(video.getDuration() * 10);
        Device.tap("btnMute");
        assertEquals("Something may be Wrong...", ShadowToast.getTextOfLatestToast());
        assertTrue(EditorsTest.outputs(StorageHelper.subFolder).isEmpty());
    }

    @Test
    public void addAudioWithoutAnAudioFileWritesNothing() throws IOException {
        EditorsTest.openEditor(EditorsTest.ADD_AUDIO);
        // Nothing has extracted an audio file since reset emptied storage, so the editor has no
        // audio to add.
        Device.tap("btnMute");
        assertEquals("No audio file: extract one first", ShadowToast.getTextOfLatestToast());
        assertTrue(EditorsTest.outputs(null).isEmpty());
    }
}
