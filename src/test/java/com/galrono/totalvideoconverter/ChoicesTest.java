/*
 * Runs the slow-motion and rotate editors with a radio choice other than the one EditorsTest uses.
 * It goes through EditorsTest's static helpers and checks the exported file with ffprobe.
 */
package com.galrono.totalvideoconverter;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;

import device.Device;

/** Another radio choice than the one EditorsTest exports gives another factor or angle. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChoicesTest {

    @Before
    public void setUp() throws IOException {
        // output() later requires exactly one file in the output folder.
        Device.reset();
    }

    @Test
    public void slowMotionThirdChoiceStretchesTwoAndAHalfTimes() throws IOException {
        EditorsTest.openEditor(EditorsTest.SLOW);
        EditorsTest.check("rb3x");
        Device.tap("btnMute");
        // The clip lasts 3 s, so rb3x expects about 7.5 s, give or take 0.2 s.
        assertEquals(2.5 * EditorsTest.seconds(EditorsTest.clip), EditorsTest.seconds(EditorsTest.output()), 0.2);
    }

    @Test
    public void rotateByHalfATurnKeepsTheSize() throws IOException {
        EditorsTest.openEditor(EditorsTest.ROTATE);
        EditorsTest.check("rb180");
        Device.tap("btnMute");
        // A half turn leaves 320x240 as it was, where rb90 swaps the sides.
        assertEquals("320,240", EditorsTest.size(EditorsTest.output()));
    }
}
