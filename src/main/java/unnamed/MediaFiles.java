package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the output folder's video and audio files.
 */
public class MediaFiles {
    /**
     * The output folder's full path, without a trailing "/".
     */
    public static final String rootFolder = Utils.storagePath + Utils.appFolderName;

    public static ArrayList<String> listVideos(String folder) {
        return list(folder, ".mp4", ".3gp", ".mkv", ".webm", ".avi", ".mov");
    }

    public static ArrayList<String> listAudios(String folder) {
        return list(folder, ".aac", ".mp3", ".m4a", ".wav", ".ogg");
    }

    /**
     * Full paths of the folder's files with one of the endings, sorted so list positions stay
     * stable while the folder is unchanged.
     */
    private static ArrayList<String> list(String folder, String... endings) {
        ArrayList<String> paths = new ArrayList<String>();
        File[] files = new File(folder).listFiles();
        if (files != null) {
            for (File file : files) {
                for (String ending : endings) {
                    if (file.getName().toLowerCase().endsWith(ending)) {
                        paths.add(file.getAbsolutePath());
                    }
                }
            }
        }
        Collections.sort(paths);
        return paths;
    }
}
