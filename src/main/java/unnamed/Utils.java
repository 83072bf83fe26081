package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.format.DateFormat;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * Paths, time text, the crop rectangle and small helpers shared by the screens.
 */
public class Utils {
    /**
     * External storage with a trailing "/", so callers append the folder name directly.
     */
    public static final String storagePath = Environment.getExternalStorageDirectory() + "/";
    /**
     * The output folder's name, the one place it is written.
     */
    public static final String appFolderName = "VideoConverter";
    /**
     * Set by CropImageView.getCroppedImage in bitmap pixels, read by the crop export.
     */
    public static int cropX, cropY, cropWidth, cropHeight;

    /**
     * Milliseconds as "mm:ss". For example, 125,400 gives "02:05".
     */
    public static String formatDuration(int millis) {
        int seconds = millis / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Writes the bitmap as a time-stamped JPEG into the image subfolder that My images shows.
     */
    public static void saveBitmap(Bitmap bitmap) {
        String timeStamp = DateFormat.format("HH_mm_ss_dd_MM_yyyy", new Date()).toString();
        File file = new File(storagePath + appFolderName + "/" + StorageHelper.subFolder,
                "Image_" + timeStamp + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            StorageHelper.logError(e);
        }
    }
}
