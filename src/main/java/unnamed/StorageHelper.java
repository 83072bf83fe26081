package unnamed;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Folders under external storage, the ffmpeg copy and the scan of the image subfolder.
 */
public class StorageHelper {
    private static final String TAG = "StorageHelper";
    public static final String appFolder = Utils.appFolderName;
    /**
     * The image subfolder inside appFolder, where snapshots and image series go.
     */
    public static final String subFolder = "Images";
    /**
     * Filled by scanFolder for MyImageCreationActivity.
     */
    public static final ArrayList<String> imageFiles = new ArrayList<String>();

    public static void createDirectory(String name) {
        new File(Environment.getExternalStorageDirectory(), name).mkdirs();
    }

    /**
     * Writes the stream to the file names[0] in the output folder and marks it executable.
     */
    public static void copyBinaries(String[] names, InputStream in) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory() + "/" + appFolder, names[0]);
        try (InputStream input = in; FileOutputStream out = new FileOutputStream(file)) {
            copy(input, out);
        }
        file.setExecutable(true);
    }

    /**
     * Copies the stream to its end.
     */
    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
    }

    public static void logError(Exception e) {
        Log.e(TAG, "failed", e);
    }

    /**
     * Adds the folder's image files, by name, to imageFiles.
     */
    public static void scanFolder(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                imageFiles.add(file.getAbsolutePath());
            }
        }
    }
}
