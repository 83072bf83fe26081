package com.galrono.totalvideoconverter;

import device.Device;

import java.io.File;
import java.io.IOException;

/**
 * Input the tests make themselves with ffmpeg's lavfi sources, and what ffprobe says of output.
 */
public final class TestMedia {
    private static final File FOLDER = new File("target/media").getAbsoluteFile();

    private TestMedia() {
    }

    /**
     * A clip of a test pattern with a tone, at a high bitrate so that compressing shrinks it; made
     * once per name and size.
     */
    public static File clip(String name, int seconds, int width, int height) throws IOException {
        File clip = new File(FOLDER, name + ".mp4");
        if (!clip.exists()) {
            FOLDER.mkdirs();
            Device.run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=" + width + "x" + height + ":rate=25",
                    "-f", "lavfi", "-i", "sine=frequency=440", "-t", String.valueOf(seconds), "-c:v", "libx264",
                    "-b:v", "4M", "-pix_fmt", "yuv420p", "-c:a", "aac", "-b:a", "192k", "-shortest", clip.getPath());
        }
        return clip;
    }

    /** ffprobe's plain value(s) for the entries, such as "stream=codec_type" or "format=duration". */
    public static String probe(File file, String entries) throws IOException {
        return Device.run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", file.getPath()).trim();
    }
}
