package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.VideoView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

/**
 * The device part that Robolectric leaves out, and the steps a user takes on it: the start runs
 * through these, and the tests reuse them. External storage is one fixed folder under target/, so
 * the paths the program keeps in static fields stay valid from one test to the next.
 */
public final class Device {
    public static final File STORAGE = new File("target/device/storage").getAbsoluteFile();
    private static final File SCREENS = new File("target/screens").getAbsoluteFile();
    /**
     * The screen on top, and the last intent that opened no screen of the program (such as
     * ACTION_VIEW on a file).
     */
    public static Activity current;
    public static Intent lastOutsideIntent;
    private static ActivityController<? extends Activity> screenController;
    private static int screenCount;

    private Device() {
    }

    /**
     * A fresh device: empty storage, the MediaStore stand-in, background work run as it is
     * started so that its result is posted before the tap returns.
     */
    public static void reset() throws IOException {
        run("rm", "-rf", STORAGE.getPath());
        STORAGE.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        ShadowContentResolver.registerProviderInternal("media", new MediaStoreProvider());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MediaScanner.indexed.clear();
        current = null;
        lastOutsideIntent = null;
    }

    /** Copies a media file onto the device's external storage, under Movies/. */
    public static File copyMedia(File source) throws IOException {
        File target = new File(STORAGE, "Movies/" + source.getName());
        target.getParentFile().mkdirs();
        Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return target;
    }

    /** Opens the manifest's launcher screen. */
    public static Activity launch() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(launcher);
    }

    /**
     * Taps a view of the current screen by id name, or a list row as "id:position". A storage
     * request that the tap raises is answered as the user would (granted or refused), and a granted
     * tap is tapped again, as the screen asks. Then the screen it opens, if any, is followed.
     */
    public static Activity tap(String spec, boolean grant) throws IOException {
        String[] parts = spec.split(":");
        View view = current.findViewById(id(parts[0]));
        ShadowActivity shadow = shadowOf(current);
        ShadowActivity.PermissionsRequest before = shadow.getLastRequestedPermission();
        click(view, parts);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != before) {
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            if (grant) {
                shadowOf(current.getApplication()).grantPermissions(request.requestedPermissions);
            }
            current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            if (grant) {
                click(view, parts);
            }
        }
        return follow();
    }

    public static Activity tap(String spec) throws IOException {
        return tap(spec, true);
    }

    public static int id(String name) {
        return current.getResources().getIdentifier(name, "id", current.getPackageName());
    }

    private static void click(View view, String[] parts) {
        if (parts.length > 1) {
            AdapterView<?> list = (AdapterView<?>) view;
            int position = Integer.parseInt(parts[1]);
            list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        } else {
            view.performClick();
        }
        idle();
    }

    /** Runs what the main thread has queued, then opens the screen that was started, if any. */
    public static Activity follow() throws IOException {
        idle();
        // The most recent start comes first; the ones before it (such as the permission request)
        // are passed over.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
        if (next != null && next.getComponent() != null) {
            return open(next);
        }
        if (next != null) {
            lastOutsideIntent = next;
        }
        return current;
    }

    private static Activity open(Intent intent) throws IOException {
        Class<? extends Activity> screen;
        try {
            screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        screenController = Robolectric.buildActivity(screen, intent).setup();
        current = screenController.get();
        idle();
        prepareVideo();
        return current;
    }

    /** Prepares the screen's video as a phone would: its duration set, its listener called. */
    public static void prepareVideo() throws IOException {
        View view = current.findViewById(id("vvVideoView"));
        if (!(view instanceof VideoView)) {
            return;
        }
        ShadowVideoView video = shadowOf((VideoView) view);
        String path = video.getVideoPath() != null ? video.getVideoPath() : video.getVideoURIString();
        int duration = durationMs(path);
        video.setDuration(duration);
        MediaPlayer.OnPreparedListener listener = video.getOnPreparedListener();
        if (listener != null) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(duration, 0));
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(path);
            player.prepare();
            listener.onPrepared(player);
        }
        idle();
    }

    /** Leaves the current screen, as back does: it is paused, stopped and destroyed. */
    public static void leave() {
        screenController.pause().stop().destroy();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves a PNG of the current screen under target/screens/. */
    public static File screenshot() throws IOException {
        View root = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        SCREENS.mkdirs();
        File file = new File(SCREENS, String.format("%02d-%s.png", ++screenCount, current.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The media file's duration in ms, as ffprobe reads it. */
    public static int durationMs(String path) {
        try {
            String seconds = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path);
            return (int) Math.round(Double.parseDouble(seconds.trim()) * 1000);
        } catch (IOException | NumberFormatException e) {
            return 0;
        }
    }

    /** Runs a program of the machine and returns what it printed; a failure throws. */
    public static String run(String... command) throws IOException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            in.transferTo(output);
            if (process.waitFor() != 0) {
                throw new IOException(String.join(" ", command) + " failed:\n" + output);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return output.toString();
    }
}
