/*
 * Shows a two-column grid of API images in random order, reusing the cached list when its first
 * entry carries today's date. onCreateView binds the views and the ImageStore, then calls
 * showImages directly or calls loadRandom. loadRandom enqueues a request, and its callback
 * shuffles and caches the result, posts a badge update to tab 2 and calls showImages. The images
 * field is the state shared with RandomRefreshListener, which reshuffles it in place on each pull.
 * Both loadRandom and showImages need the views that onCreateView binds.
 */
package app.images;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisanex.christianquotes.Constant;
import com.prisanex.christianquotes.MainActivity;
import com.prisanex.christianquotes.R;
import com.prisanex.christianquotes.models.ImageMainModel;
import com.prisanex.christianquotes.models.ImageModel;

import devlight.io.library.ntb.NavigationTabBar;

import api.ApiClient;
import api.ApiService;

import ads.ImageStore;
import ads.ImagesAdapter;
import ads.RandomTabBadgeUpdater;

import java.util.ArrayList;
import java.util.Collections;

public class RandomImagesFragment extends Fragment {

    public MainActivity activity;
    public TextView emptyText;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public ArrayList<ImageModel> images;
    public ImageStore imageStore;
    public ProgressBar progressBar;

    /**
     * Turns the progress bar on before the request goes out. Hiding it is left to showImages after
     * a response, or to onFailure after an error.
     */
    public final void loadRandom() {
        progressBar.setVisibility(View.VISIBLE);
        ApiService apiService = ApiClient.getInstance().getService();
        retrofit2.Call<ImageMainModel> call = apiService.getImages(Constant.apiVersion, Constant.orientation);
        call.enqueue(new retrofit2.Callback<ImageMainModel>() {
            @Override
            public void onResponse(retrofit2.Call<ImageMainModel> call, retrofit2.Response<ImageMainModel> response) {
                Log.e("EEEE", "Random List Refreshed");
                ImageMainModel mainResponse = response.body();
                // If the body or its data is null, images is left unchanged. showImages still
                // runs, so the indicators are cleared either way.
                if (mainResponse != null) {
                    if (mainResponse.getData() != null) {

                        if (activity != null) {
                            // Index 2 requires at least three models in the host tab bar. The
                            // badge updater is posted with a 100 ms delay.
                            NavigationTabBar.Model tabModel = activity.tabBar.getModels().get(2);
                            activity.tabBar.postDelayed(new RandomTabBadgeUpdater(tabModel), 100);
                        }

                        // The response is copied into a new list and shuffled before caching, so
                        // the cached order is the one first shown.
                        images = new ArrayList<>();
                        images.addAll(mainResponse.getData());
                        Collections.shuffle(images);
                        imageStore.cacheImages(images);
                    }
                }
                showImages();
            }

            @Override
            public void onFailure(retrofit2.Call<ImageMainModel> call, Throwable t) {
                emptyText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * With a null or empty list, only the empty text is shown and any earlier adapter stays on the
     * grid.
     */
    public final void showImages() {
        progressBar.setVisibility(View.GONE);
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
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.randome_image_list, null);

        activity = (MainActivity) getActivity();
        imageStore = new ImageStore(getActivity());

        progressBar = view.findViewById(R.id.my_progressBar);
        emptyText = view.findViewById(R.id.txtNoCategory);
        recyclerView = view.findViewById(R.id.image_random_recylerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        swipeRefresh = view.findViewById(R.id.swipeContainer);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light);
        swipeRefresh.setOnRefreshListener(new RandomRefreshListener(this));

        // Reuse today's cached list, otherwise fetch a new one.
        images = imageStore.getCachedImages();
        // The network is skipped only for a non-empty cache whose first item's update date matches
        // today's date string.
        if (images.size() > 0 && images.get(0).getUpdate_at().equals(Constant.getCurrentDate()))
            showImages();
        else
            loadRandom();

        return view;
    }

}
