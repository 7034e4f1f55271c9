/*
 * Looks up the three views of a category row once, when the holder is created, so binding does not
 * search the layout again.
 */
package holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisanex.christianquotes.R;

/**
 * One row of the Categories tab (layout sub_cat_listitem): name, image count and picture.
 */
public class CategoryViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView countView;
    public ImageView imageView;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the layout lacks the id, so the layout must define all
        // three.
        titleView = itemView.findViewById(R.id.txtCategoryName);
        countView = itemView.findViewById(R.id.txtCategoryCount);
        imageView = itemView.findViewById(R.id.imgCategory);
    }
}
