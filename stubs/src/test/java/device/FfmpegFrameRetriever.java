package device;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the phone's frame decoder, which Robolectric leaves empty (its frames are null):
 * takes the frame at the time asked with the machine's ffmpeg. No frame there gives null, as on a
 * phone.
 */
@Implements(MediaMetadataRetriever.class)
public class FfmpegFrameRetriever extends ShadowMediaMetadataRetriever {
    private String path;

    @Implementation
    protected void setDataSource(Context context, Uri uri) {
        path = uri.getPath();
    }

    @Implementation
    protected Bitmap getFrameAtTime(long timeUs) {
        try {
            File frame = File.createTempFile("frame", ".png");
            Device.run("ffmpeg", "-y", "-v", "error", "-ss", String.valueOf(timeUs / 1_000_000.0), "-i", path,
                    "-frames:v", "1", frame.getAbsolutePath());
            Bitmap bitmap = frame.length() > 0 ? BitmapFactory.decodeFile(frame.getAbsolutePath()) : null;
            frame.delete();
            return bitmap;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
