/*
 * Shows image thumbnails in a RecyclerView and attaches an ImageClickListener to each item. A
 * thumb string containing "http" is loaded as a web URI; any other is treated as a local file
 * path. Glide loads it with center crop and no animation. The activity and list are public and are
 * read by the listener, which uses the activity to choose how a tap is handled.
 */
package ads;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prisanex.christianquotes.R;
import com.prisanex.christianquotes.models.ImageModel;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public AppCompatActivity activity;
    public List<ImageModel> images;

    public ImagesAdapter(AppCompatActivity activity, ArrayList<ImageModel> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_list_item, parent, false);
        return new holders.ImageHolder(itemView);
    }

    @Override
    public final int getItemCount() {
        return images.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        holders.ImageHolder holder = (holders.ImageHolder) viewHolder;
        ImageModel imageModel = images.get(index);
        // The check matches "http" anywhere in the string, so "https" also counts. A value such as
        // "images/a.jpg" becomes a file URI.
        Uri uri = imageModel.getThumb().contains("http") ? Uri.parse(imageModel.getThumb()) : Uri.fromFile(new File(imageModel.getThumb()));
        // Read from the holder rather than taken from index. It can be -1 (NO_POSITION) if the
        // holder is no longer tied to the adapter.
        int position = holder.getAdapterPosition();
        Glide.with(this.activity).load(uri).centerCrop().dontAnimate().into(holder.imageView);
        // A fresh listener on each bind replaces the one a recycled view held for its previous
        // item.
        holder.itemView.setOnClickListener(new ImageClickListener(this, position));
    }
}
