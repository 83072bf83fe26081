/*
 * Backs a RecyclerView grid of image files. Each path in the list becomes one ImageView cell,
 * inflated from cell_image and given a bitmap decoded at reduced size each time it is bound. The
 * list is kept by reference, so a caller that changes it must notify the adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galrono.totalvideoconverter.R;

import java.util.List;

/**
 * The cells of My images: each shows one image file.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {
    private final Context context;
    private final List<String> paths;

    public ImageAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of cell_image must be an ImageView or this cast throws; passing false for
        // attachToRoot leaves adding the view to RecyclerView.
        return new ImageHolder((ImageView) LayoutInflater.from(context).inflate(R.layout.cell_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // A quarter of the width and height is plenty for a grid cell.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Each side shrinks fourfold, so a 4000x3000 photo decodes to 1000x750, a sixteenth of the
        // pixels.
        options.inSampleSize = 4;
        holder.image.setImageBitmap(BitmapFactory.decodeFile(paths.get(position), options));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        /**
         * The holder keeps the cast view so binding needs no lookup.
         */
        ImageHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
