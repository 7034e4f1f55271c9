package ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prisanex.christianquotes.R;
import com.prisanex.christianquotes.models.ImageModel;

import g.j_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds image models to grid cells; tapping a cell goes through ImageClickListener.
 */
public final class ImagesAdapter extends RecyclerView.e_2 {
    public j_2 activity;
    public List<ImageModel> images;

    public ImagesAdapter(j_2 activity, ArrayList<ImageModel> arrayList) {
        this.activity = activity;
        images = arrayList;
    }

    @Override
    public final RecyclerView.a0_2 e(RecyclerView parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_list_item, parent, false);
        return new holders.ImageHolder(itemView);
    }

    @Override
    public final int a() {
        return images.size();
    }

    @Override
    public final void d(RecyclerView.a0_2 viewHolder, int index) {
        holders.ImageHolder holder = (holders.ImageHolder) viewHolder;
        ImageModel imageModel = images.get(index);
        // A thumb containing "http" is loaded as a URL; anything else is treated as a local file
        // path.
        Uri uri = imageModel.getThumb().contains("http") ? Uri.parse(imageModel.getThumb()) : Uri.fromFile(new File(imageModel.getThumb()));
        int position = holder.c();
        j_2 context = this.activity;
        com.bumptech.glide.o_2 requestManager = com.bumptech.glide.b_2.c(context).c(context);
        g3.a_2 request = new com.bumptech.glide.n_2<>(requestManager.k, requestManager, Drawable.class, requestManager.l).B(uri);
        ((com.bumptech.glide.n_2) ((com.bumptech.glide.n_2) request.s(y2.k_2.c, new y2.h_2())).i()).y(holder.imageView);
        // The position is captured at bind time, so a cell rebound to another item gets a new
        // listener.
        holder.a.setOnClickListener(new ImageClickListener(this, position));
    }
}
