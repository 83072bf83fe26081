/*
 * Gives the pick screen one row per VideoItem. getView reuses the offered row or inflates
 * row_video_item. It then fills the title, the duration as "mm:ss" through Utils.formatDuration
 * and the size through Formatter.formatFileSize from the item at that position.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galrono.totalvideoconverter.R;

import java.util.ArrayList;

/**
 * The pick screen's rows: each video's title, its duration as time text and its size.
 */
public class VideoItemAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<VideoItem> videos;

    public VideoItemAdapter(Context context, ArrayList<VideoItem> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order, not the items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still holds another video's texts, which is why all three are set below
        // on every call.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.row_video_item, parent, false);
        // A duration of "125400" shows as "02:05"; the size text is parsed as a byte count before
        // formatting.
        VideoItem video = videos.get(position);
        ((TextView) row.findViewById(R.id.txtTitle)).setText(video.getTitle());
        // MediaStore may leave the duration or size empty for a file it could not read.
        ((TextView) row.findViewById(R.id.txtVideoDuration)).setText(video.getDuration() == null ? ""
                : Utils.formatDuration(Integer.parseInt(video.getDuration())));
        ((TextView) row.findViewById(R.id.txtSize)).setText(video.getSize() == null ? ""
                : Formatter.formatFileSize(context, Long.parseLong(video.getSize())));
        return row;
    }
}
