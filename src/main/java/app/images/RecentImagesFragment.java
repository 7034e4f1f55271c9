/*
 * Displays, in a two-column grid, whatever list ImageStore.getRecentImages returns. Nothing in
 * this class loads images while the view is built, so the grid shows no items until
 * RecentRefreshListener handles a pull-to-refresh, fills images and calls showImages.
 */
package app.images;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisanex.christianquotes.MainActivity;
import com.prisanex.christianquotes.R;
import com.prisanex.christianquotes.models.ImageModel;

import java.util.ArrayList;

import ads.ImageStore;
import ads.ImagesAdapter;

public class RecentImagesFragment extends Fragment {

    public MainActivity activity;
    public TextView emptyText;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public ArrayList<ImageModel> images;
    public ImageStore imageStore;

    /**
     * Has no progress bar to hide, so it only stops the refresh spinner. It then shows the empty
     * text for a null or empty list, or sets a new adapter for a non-empty one.
     */
    public final void showImages() {
        swipeRefresh.setRefreshing(false);
        if (images != null && images.size() > 0) {
            emptyText.setVisibility(View.GONE);
            ImagesAdapter imagesAdapter = new ImagesAdapter(activity, images);
            recyclerView.setAdapter(imagesAdapter);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.recent_views_fragment, null);

        activity = (MainActivity) getActivity();
        imageStore = new ImageStore(getActivity());

        emptyText = view.findViewById(R.id.txtNoCategory);
        recyclerView = view.findViewById(R.id.image_recent_recylerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        swipeRefresh = view.findViewById(R.id.swipeContainer);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light);
        swipeRefresh.setOnRefreshListener(new RecentRefreshListener(this));

        return view;
    }

}
