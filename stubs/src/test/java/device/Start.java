package device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: `mvn test -Dtest=Start -Dmedia=a.mp4,b.mp4 -Dtaps=btnOpenGallery,gridTools:11`.
 * Launches the launcher screen, copies the media files onto the device, taps the views in order
 * (an id, or id:position for a list row), follows each screen that opens and saves a PNG of each
 * under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void run() throws Exception {
        Device.reset();
        for (String media : System.getProperty("media", "").split(",")) {
            if (!media.isEmpty()) {
                Device.copyMedia(new File(media));
            }
        }
        Device.launch();
        System.out.println("screen: " + Device.screenshot());
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.isEmpty()) {
                Device.tap(tap);
                System.out.println("screen after " + tap + ": " + Device.screenshot());
            }
        }
    }
}
