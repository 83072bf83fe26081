/*
 * Runs each editor end to end. openEditor copies a clip onto the device, launches home, taps the
 * tool's grid cell and then the first list row. Each test then taps the export button, btnMute or
 * btnExtractAudio, and inspects what was written. Results are read through the output-folder
 * listing, which skips the ffmpeg binary, and through TestMedia.probe fields. clip keeps the last
 * copied input so durations and sizes can be compared, and ChoicesTest reuses these static
 * helpers.
 */
package com.galrono.totalvideoconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import device.Device;
import device.MediaScanner;
import unnamed.MediaFiles;
import unnamed.StorageHelper;
import unnamed.Utils;

/** Each editor reached from home, run on a 3 s 320x240 clip, its output read back with ffprobe. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorsTest {
    /**
     * The values are the tool grid positions tapped as "gridTools:" plus the number.
     */
    static final int CROP = 0, TRIM = 1, SLOW = 2, FAST = 3, GIF = 4, MUTE = 5, COMPRESS = 6,
            EXTRACT = 7, ADD_AUDIO = 8, TO_IMAGE = 9, SERIES = 10, ROTATE = 11;
    /**
     * Set by every openEditor call; a test reads it after export to compare against the output.
     */
    static File clip;

    @Before
    public void setUp() throws IOException {
        Device.reset();
    }

    /** Copies the clip onto the device and opens the editor of the tool on it, from home. */
    static Activity openEditor(int tool) throws IOException {
        // The default input is a 3 s clip named "clip" at 320x240.
        return openEditor(tool, TestMedia.clip("clip", 3, 320, 240));
    }

    static Activity openEditor(int tool, File video) throws IOException {
        clip = Device.copyMedia(video);
        Device.launch();
        Device.tap("btnOpenGallery");
        Device.tap("gridTools:" + tool);
        return Device.tap("ListView:0");
    }

    /** The files in the folder, or in the output folder when folder is null, the ffmpeg copy aside. */
    static List<File> outputs(String subFolder) {
        // A null subFolder becomes the child "", which is the output folder itself; listFiles
        // gives null when the folder is missing, and that yields an empty list.
        File[] files = new File(MediaFiles.rootFolder, subFolder == null ? "" : subFolder).listFiles(
                f -> f.isFile() && !f.getName().equals("ffmpeg"));
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    /** The one file the export wrote into the output folder. */
    static File output() {
        // The file list is the assertion message, so a failure shows any extra or missing files.
        List<File> files = outputs(null);
        assertEquals(files.toString(), 1, files.size());
        return files.get(0);
    }

    static double seconds(File file) throws IOException {
        return Double.parseDouble(TestMedia.probe(file, "format=duration"));
    }

    static String streams(File file) throws IOException {
        // One line per stream, joined with commas, so a video-plus-sound file reads "video,audio".
        return TestMedia.probe(file, "stream=codec_type").replace('\n', ',');
    }

    static String size(File file) throws IOException {
        // Only the first stream's line counts, for example "320,240" for the video stream.
        return TestMedia.probe(file, "stream=width,height").split("\n")[0];
    }

    /**
     * The radio button is found by its resource name on the current screen.
     */
    static void check(String id) {
        ((RadioButton) Device.current.findViewById(Device.id(id))).setChecked(true);
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal, which is enough for the views' touch handling here;
        // recycle returns the event to the pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        // The midpoint move gives the view an intermediate position before the final one, as a
        // real drag would.
        touch(view, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    @Test
    public void cropKeepsTheDraggedRectangleInVideoPixels() throws IOException {
        openEditor(CROP);
        // ivSet is the crop view, and the drag coordinates below are in its own pixels.
        View crop = Device.current.findViewById(Device.id("ivSet"));
        // FIT_CENTER: the 320x240 frame scaled into the view; the rectangle starts at 10%..90%.
        float availW = crop.getWidth() - crop.getPaddingLeft() - crop.getPaddingRight();
        float availH = crop.getHeight() - crop.getPaddingTop() - crop.getPaddingBottom();
        // With 800x480 available, scale = min(2.5, 2) = 2, and left = padding + (800 - 640) / 2 =
        // padding + 80.
        float scale = Math.min(availW / 320, availH / 240);
        float left = crop.getPaddingLeft() + (availW - 320 * scale) / 2;
        float top = crop.getPaddingTop() + (availH - 240 * scale) / 2;
        // Top-left corner by (+16, +8) video px, bottom-right by (-48, -40), then the whole
        // rectangle by (-40, +24): x 48-40=8, y 32+24=56, 192x144.
        drag(crop, left + 32 * scale, top + 24 * scale, left + 48 * scale, top + 32 * scale);
        drag(crop, left + 288 * scale, top + 216 * scale, left + 240 * scale, top + 176 * scale);
        // The grab point (150, 100) lies inside the resized rectangle 48..240 by 32..176, so this
        // drag moves the rectangle rather than resizing it.
        drag(crop, left + 150 * scale, top + 100 * scale, left + 110 * scale, top + 124 * scale);

        Device.tap("btnMute");

        // The shared crop fields must hold the rectangle in video pixels, and the export must have
        // cut the frame to the same size.
        assertEquals("8 56 192 144", Utils.cropX + " " + Utils.cropY + " " + Utils.cropWidth + " " + Utils.cropHeight);
        assertEquals("192,144", size(output()));
    }

    @Test
    public void trimKeepsTheRangeOfTheLabels() throws IOException {
        openEditor(TRIM);
        assertEquals("00:00-00:03", label("tvminduration") + "-" + label("tvmaxduration"));
        View bar = Device.current.findViewById(Device.id("seek_bar"));
        // The test treats 24 px at each end of the bar as outside the track. For a 3000 ms clip
        // and a usable width of 600, 1000 ms maps to x 224 and 2100 ms to x 444.
        float usable = bar.getWidth() - 48;
        int duration = ((VideoView) Device.current.findViewById(Device.id("vvVideoView"))).getDuration();
        float y = bar.getHeight() / 2f;
        drag(bar, 24, y, 24 + usable * 1000 / duration, y);
        // The right thumb moves to 2100 ms, yet the label reads 00:02, because formatDuration
        // drops the partial second.
        drag(bar, 24 + usable, y, 24 + usable * 2100 / duration, y);
        // The once-a-second playback clock runs before the export.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:01-00:02", label("tvminduration") + "-" + label("tvmaxduration"));

        Device.tap("btnMute");

        File out = output();
        // The export keeps the whole-second range the labels show, so it lasts 1.0 s, not the 1.1
        // s that was dragged.
        assertEquals(1.0, seconds(out), 0.1);
        assertTrue(MediaScanner.indexed.contains(out));
    }

    static String label(String id) {
        return ((TextView) Device.current.findViewById(Device.id(id))).getText().toString();
    }

    @Test
    public void slowMotionStretchesByOneAndAHalfWithoutSound() throws IOException {
        openEditor(SLOW);
        Device.tap("btnMute");
        File out = output();
        // 1.5 times the 3 s clip is about 4.5 s, and only a video stream may remain.
        assertEquals(1.5 * seconds(clip), seconds(out), 0.15);
        assertEquals("video", streams(out));
    }

    @Test
    public void fastMotionAtTheThirdChoiceTakesAQuarter() throws IOException {
        openEditor(FAST);
        check("rb3x");
        Device.tap("btnMute");
        File out = output();
        // A quarter of 3 s is about 0.75 s.
        assertEquals(0.25 * seconds(clip), seconds(out), 0.1);
        assertEquals("video", streams(out));
    }

    @Test
    public void gifIsWritten() throws IOException {
        openEditor(GIF);
        Device.tap("btnMute");
        File out = output();
        assertTrue(out.getName(), out.getName().endsWith(".gif"));
        assertEquals("gif", TestMedia.probe(out, "stream=codec_name"));
    }

    @Test
    public void muteDropsTheSoundAndKeepsTheVideo() throws IOException {
        openEditor(MUTE);
        Device.tap("btnMute");
        File out = output();
        assertEquals("video", streams(out));
        assertEquals(seconds(clip), seconds(out), 0.1);
        assertTrue(MediaScanner.indexed.contains(out));
    }

    @Test
    public void compressWritesASmallerFile() throws IOException {
        openEditor(COMPRESS);
        Device.tap("btnMute");
        File out = output();
        // The message shows both lengths if the output is empty or not smaller.
        assertTrue(out.length() + " < " + clip.length(), out.length() > 0 && out.length() < clip.length());
        assertEquals("320,240", size(out));
    }

    @Test
    public void extractAudioWritesTheSoundAlone() throws IOException {
        openEditor(EXTRACT);
        Device.tap("btnExtractAudio");
        File out = output();
        assertTrue(out.getName(), out.getName().endsWith(".aac"));
        assertEquals("audio", streams(out));
    }

    @Test
    public void addAudioPutsTheChosenSoundUnderTheVideo() throws IOException {
        // A 1.5 s AAC tone at 880 Hz goes into the output folder before the editor opens; it is
        // taken out of the listing below because it is an input, not the export.
        new File(MediaFiles.rootFolder).mkdirs();
        File audio = new File(MediaFiles.rootFolder, "Tone.aac");
        Device.run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=880", "-t", "1.5",
                "-c:a", "aac", audio.getPath());
        openEditor(ADD_AUDIO);
        Device.tap("btnMute");
        List<File> files = outputs(null);
        files.remove(audio);
        assertEquals(files.toString(), 1, files.size());
        File out = files.get(0);
        assertEquals("video,audio", streams(out));
        // The second probe line is the audio stream, such as "audio,1.5...".
        String[] audioLine = TestMedia.probe(out, "stream=codec_type,duration").split("\n")[1].split(",");
        assertEquals("audio", audioLine[0]);
        assertEquals(1.5, Double.parseDouble(audioLine[1]), 0.1);
        // The 3 s video is cut to about the length of the 1.5 s tone, so the whole file must be
        // under 2 s.
        assertTrue(seconds(out) < seconds(clip) - 1);
    }

    @Test
    public void videoToImageSavesTheFrameAtThePosition() throws IOException {
        openEditor(TO_IMAGE);
        ((VideoView) Device.current.findViewById(Device.id("vvVideoView"))).seekTo(1500);
        Device.tap("btnMute");
        List<File> images = outputs(StorageHelper.subFolder);
        assertEquals(images.toString(), 1, images.size());
        assertTrue(images.get(0).getName().endsWith(".jpg"));
        assertEquals("320,240", size(images.get(0)));
    }

    @Test
    public void imageSeriesSavesOneImagePerSecond() throws IOException {
        openEditor(SERIES);
        Device.tap("btnMute");
        // 3 s at one frame per second gives 3 images.
        assertEquals(3, outputs(StorageHelper.subFolder).size());
    }

    @Test
    public void rotateByNinetySwapsWidthAndHeight() throws IOException {
        openEditor(ROTATE);
        check("rb90");
        Device.tap("btnMute");
        File out = output();
        assertEquals("240,320", size(out));
        assertTrue(MediaScanner.indexed.contains(out));
    }

    /** Playback moves each editor's seek bar every 100 ms; leaving the editor stops that. */
    @Test
    public void leavingAnEditorStopsItsPlaybackUpdates() throws IOException {
        // The loop covers the nine editors listed; each is opened, started, left, and then the
        // clock is advanced.
        for (int tool : new int[]{CROP, SLOW, FAST, GIF, MUTE, COMPRESS, EXTRACT, TO_IMAGE, ROTATE}) {
            openEditor(tool);
            Device.tap("btnvideoPlay");
            Device.leave();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // Duration.ZERO means nothing is left scheduled on the main looper; the message names
            // the screen that is current at that point.
            assertEquals(Device.current.getClass().getSimpleName(), Duration.ZERO,
                    shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        }
    }

    /** 40 minutes of red, then blue: a snapshot past 36 minutes is taken where it was asked. */
    @Test
    public void videoToImageTakesAFrameLateInALongVideo() throws IOException {
        // The 40-minute clip is built once under target/media and reused: 2400 s of red then 60 s
        // of blue, 64x48 at one frame per second.
        File video = new File("target/media/long.mp4").getAbsoluteFile();
        if (!video.exists()) {
            Device.run("ffmpeg", "-y", "-v", "error", "-filter_complex",
                    "color=c=red:s=64x48:r=1:d=2400[a];color=c=blue:s=64x48:r=1:d=60[b];[a][b]concat=n=2[v]",
                    "-map", "[v]", "-c:v", "libx264", "-pix_fmt", "yuv420p", video.getPath());
        }
        openEditor(TO_IMAGE, video);
        ((VideoView) Device.current.findViewById(Device.id("vvVideoView"))).seekTo(2430_000);
        Device.tap("btnMute");
        List<File> images = outputs(StorageHelper.subFolder);
        assertEquals(images.toString(), 1, images.size());
        // (32, 24) is the centre of a 64x48 frame; the loose thresholds allow for colour shifts
        // from encoding and JPEG.
        int pixel = BitmapFactory.decodeFile(images.get(0).getPath()).getPixel(32, 24);
        assertTrue(Integer.toHexString(pixel), Color.blue(pixel) > 200 && Color.red(pixel) < 50);
    }
}
