package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Runs the ffmpeg copy that StorageHelper.copyBinaries left in the output folder, with "-y" so an
 * existing output is overwritten, and waits for it. A failure is logged with ffmpeg's output.
 */
public class VideoCommands {
    private static final String TAG = "VideoCommands";

    /**
     * The filter on the video; the audio is dropped since it would no longer match.
     */
    public static void changeSpeed(String input, String filter, String output) {
        run("-i", input, "-filter:v", filter, "-an", output);
    }

    /**
     * The filter on the video; the audio is kept as it is.
     */
    public static void applyRotation(String input, String filter, String output) {
        run("-i", input, "-vf", filter, "-c:a", "copy", output);
    }

    public static void removeAudio(String input, String output) {
        run("-i", input, "-c:v", "copy", "-an", output);
    }

    /**
     * Keeps the part from startSeconds to endSeconds, both decimal seconds.
     */
    public static void trimVideo(String input, String startSeconds, String endSeconds, String output) {
        run("-i", input, "-ss", startSeconds, "-to", endSeconds, output);
    }

    /**
     * Keeps the rectangle of the frame given in video pixels.
     */
    public static void cropVideo(String input, int width, int height, int x, int y, String output) {
        run("-i", input, "-vf", "crop=" + width + ":" + height + ":" + x + ":" + y, "-c:a", "copy", output);
    }

    /**
     * The sound alone, as AAC.
     */
    public static void extractAudio(String input, String output) {
        run("-i", input, "-vn", "-c:a", "aac", output);
    }

    public static void convertToGif(String input, String output) {
        run("-i", input, output);
    }

    /**
     * A smaller copy: H.264 at a higher constant rate factor and a lower audio bitrate.
     */
    public static void compressVideo(String input, String output) {
        run("-i", input, "-c:v", "libx264", "-crf", "30", "-preset", "fast", "-c:a", "aac", "-b:a", "64k", output);
    }

    /**
     * The video of one file with the sound of another, as long as the shorter of the two.
     */
    public static void addAudio(String video, String audio, String output) {
        run("-i", video, "-i", audio, "-map", "0:v", "-map", "1:a", "-c:v", "copy", "-c:a", "aac", "-shortest", output);
    }

    /**
     * One frame per second, named by the numbered outputPattern (such as "Frame_%03d.jpg").
     */
    public static void extractFrames(String input, String outputPattern) {
        run("-i", input, "-vf", "fps=1", outputPattern);
    }

    private static void run(String... arguments) {
        ArrayList<String> command = new ArrayList<String>();
        command.add(MediaFiles.rootFolder + "/ffmpeg");
        command.add("-y");
        command.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            ByteArrayOutputStream log = new ByteArrayOutputStream();
            StorageHelper.copy(process.getInputStream(), log);
            int exitCode = process.waitFor();
            if (exitCode != 0) {
                Log.e(TAG, "ffmpeg exited with " + exitCode + " for " + command + "\n" + log);
            }
        } catch (IOException | InterruptedException e) {
            StorageHelper.logError(e);
        }
    }
}
