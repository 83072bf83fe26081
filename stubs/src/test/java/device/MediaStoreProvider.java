/*
 * Builds each query's rows by walking external storage recursively and filling only the requested
 * columns per file, numbering ids from 1 in path order.
 */
package device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the phone's MediaStore, which Robolectric leaves empty: registered for authority
 * "media", it answers video queries from the video files on external storage, with their real
 * sizes and, through ffprobe, their real durations. Rows come sorted by path.
 */
public class MediaStoreProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Unlike the real MediaStore, this query ignores the uri, selection, selection arguments and
     * sort order, so every query lists the same videos.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        List<File> videos = new ArrayList<>();
        collectVideos(Environment.getExternalStorageDirectory(), videos);
        Collections.sort(videos);
        for (int i = 0; i < videos.size(); i++) {
            File video = videos.get(i);
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                row[c] = column(projection[c], i + 1, video);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static Object column(String name, int id, File video) {
        switch (name) {
            case MediaStore.Video.Media._ID:
                return id;
            case MediaStore.Video.Media.DATA:
                return video.getAbsolutePath();
            case MediaStore.Video.Media.TITLE:
                String fileName = video.getName();
                return fileName.substring(0, fileName.lastIndexOf('.'));
            case MediaStore.Video.Media.DURATION:
                return Device.durationMs(video.getAbsolutePath());
            case MediaStore.Video.Media.SIZE:
                return video.length();
            default:
                return null;
        }
    }

    private static void collectVideos(File folder, List<File> videos) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collectVideos(file, videos);
            } else if (file.getName().toLowerCase().matches(".*\\.(mp4|3gp|mkv|webm|avi|mov)")) {
                videos.add(file);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }
}
