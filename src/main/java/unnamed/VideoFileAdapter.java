/*
 * Fills the My videos rows from full paths. The constructor turns each path into its bare file
 * name once, and ArrayAdapter places each name in txtFileName of row_file.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.galrono.totalvideoconverter.R;

import java.io.File;
import java.util.List;

/**
 * The rows of My videos: each file's name.
 */
public class VideoFileAdapter extends ArrayAdapter<String> {

    public VideoFileAdapter(Context context, List<String> paths) {
        super(context, R.layout.row_file, R.id.txtFileName, names(paths));
    }

    private static String[] names(List<String> paths) {
        String[] names = new String[paths.size()];
        for (int i = 0; i < names.length; i++) {
            // For example, ".../VideoConverter/a.mp4" gives "a.mp4".
            names[i] = new File(paths.get(i)).getName();
        }
        return names;
    }
}
