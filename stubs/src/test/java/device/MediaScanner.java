package device;

import android.content.Context;
import android.media.MediaScannerConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the phone's media scanner, which Robolectric only records: as on a phone, a path
 * is indexed only if a file is there when the scan is asked for.
 */
@Implements(MediaScannerConnection.class)
public class MediaScanner extends ShadowMediaScannerConnection {
    public static final List<File> indexed = new ArrayList<>();

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            if (new File(path).isFile()) {
                indexed.add(new File(path));
            }
        }
    }
}
