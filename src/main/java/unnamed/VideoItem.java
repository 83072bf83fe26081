package unnamed;

/**
 * One video row of the pick screen, as MediaStore gives it: duration in ms and size in bytes, as
 * text.
 */
public class VideoItem {
    private String path, title, duration, size;

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
