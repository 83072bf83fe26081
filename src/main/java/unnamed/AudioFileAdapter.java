package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The rows of My audios: each file's name, as VideoFileAdapter shows them.
 */
public class AudioFileAdapter extends VideoFileAdapter {

    public AudioFileAdapter(Context context, List<String> paths) {
        super(context, paths);
    }
}
