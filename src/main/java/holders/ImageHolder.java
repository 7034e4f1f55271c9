/*
 * Holds the single image view of a grid cell, found once by id when RecyclerView creates the
 * holder.
 */
package holders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisanex.christianquotes.R;

/**
 * One cell of an image grid (layout image_list_item).
 */
public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imgImageItem);
    }
}
