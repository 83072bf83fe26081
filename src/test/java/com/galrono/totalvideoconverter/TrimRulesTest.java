/*
 * Opens the Trim editor through EditorsTest and checks two rules. An unreadable minimum label
 * makes the button tap write nothing. Dragging either handle of the TrimVideoSeek into the other
 * stops it a tenth of the video's duration away, as seen through a listener that records the last
 * min and max the bar reports.
 */
package com.galrono.totalvideoconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.galrono.totalvideoconverter.Video_Image_view.TrimVideoSeek;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;

import device.Device;

/** The rules the Trim export rests on: readable labels, and handles a tenth of the clip apart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrimRulesTest {

    @Before
    public void setUp() throws IOException {
        Device.reset();
    }

    @Test
    public void unreadableLabelExportsNothing() throws IOException {
        EditorsTest.openEditor(EditorsTest.TRIM);
        ((TextView) Device.current.findViewById(Device.id("tvminduration"))).setText("x");
        Device.tap("btnMute");
        assertTrue(EditorsTest.outputs(null).isEmpty());
    }

    @Test
    public void handlesDraggedIntoEachOtherKeepATenthOfTheClipApart() throws IOException {
        EditorsTest.openEditor(EditorsTest.TRIM);
        TrimVideoSeek bar = Device.current.findViewById(Device.id("seek_bar"));
        int duration = ((VideoView) Device.current.findViewById(Device.id("vvVideoView"))).getDuration();
        int[] range = new int[2];
        bar.setSeekBarChangeListener((min, max) -> {
            range[0] = min;
            range[1] = max;
        });
        // The drags treat the track as the bar's width less 24 at each end: with a width of 1048,
        // usable is 1000 and middle lands at 24 + 666.67 = 690.67.
        float usable = bar.getWidth() - 48;
        float y = bar.getHeight() / 2f;
        float middle = 24 + usable * 2 / 3;
        // The right handle to two thirds, the left one into it, then the right one back into that.
        EditorsTest.drag(bar, 24 + usable, y, middle, y);
        EditorsTest.drag(bar, 24, y, 24 + usable, y);
        // Pushing the left handle past the right one leaves them duration / 10 apart, e.g. 200 for
        // a 2000 ms clip.
        assertEquals(duration / 10, range[1] - range[0]);
        assertEquals(range[0], bar.getLeftProgress());
        int left = range[0];
        // The right handle, now at middle, is dragged left past the left handle to x = 0; the left
        // one must stay where it was.
        EditorsTest.drag(bar, middle, y, 0, y);
        assertEquals(left, range[0]);
        assertEquals(duration / 10, range[1] - range[0]);
    }
}
