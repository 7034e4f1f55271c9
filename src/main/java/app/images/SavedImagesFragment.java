/*
 * Lists downloaded images in a two-column grid after making sure each required runtime permission
 * is held. loadSaved checks the permissions and either starts a LoadTask or launches the
 * permission request. The request's callback starts the load on success, or shows a non-cancelable
 * dialog whose buttons either re-request the permissions or open this app's settings page.
 * LoadTask reads the images off the main thread and then binds them to the grid. The launcher must
 * be registered in the constructor, and the views must be bound in onCreateView before any load
 * runs.
 */
package app.images;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisanex.christianquotes.Constant;
import com.prisanex.christianquotes.MainActivity;
import com.prisanex.christianquotes.R;
import com.prisanex.christianquotes.models.ImageModel;

import ads.ImagesAdapter;
import ads.PermissionList;

import java.util.ArrayList;
import java.util.Map;
import androidx.core.content.ContextCompat;

public class SavedImagesFragment extends Fragment {

    public MainActivity activity;
    public TextView emptyText;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar progressBar;

    public ArrayList<ImageModel> images;

    public ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * The permission launcher is registered in the constructor, because registering after the
     * fragment is created throws.
     */
    public SavedImagesFragment() {

        ActivityResultContracts.RequestMultiplePermissions activityResultContract = new ActivityResultContracts.RequestMultiplePermissions();

        // Loads the saved images once the storage permissions are granted, otherwise explains why they are needed.
        ActivityResultCallback<Map<String, Boolean>> callback = new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(Map<String, Boolean> grantResults) {

                // Every permission is re-checked with checkSelfPermission instead of reading
                // grantResults. A permission that was granted earlier, outside this request,
                // therefore still counts.
                Context context = requireContext();

                // The flag starts true and any single permission that is not granted turns it
                // false. All permissions must be held for a load.
                boolean isGranted = true;

                for (String permission : PermissionList.permissions) {
                    int status = ContextCompat.checkSelfPermission(context, permission);

                    if (status != PackageManager.PERMISSION_GRANTED) {
                        isGranted = false;
                    }
                }


                if (isGranted) {
                    new LoadTask().execute();
                    Toast.makeText(requireContext(), "Permission granted", Toast.LENGTH_SHORT).show();
                } else {

                    Toast.makeText(requireContext(), "Permission not granted", Toast.LENGTH_SHORT).show();

                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
                    builder.setTitle("Allow permission");
                    builder.setMessage("Using this " + getString(R.string.app_name) + " app need storage permission is necessary.\n" +
                        "Please allow this permission.");
                    // With cancel disabled, the dialog can only be left through OK, which
                    // re-requests the permissions, or Setting, which opens app settings.
                    builder.setCancelable(false);
                    builder.setPositiveButton("OK", new PermissionRetryListener(SavedImagesFragment.this));
                    builder.setNegativeButton("Setting", new SettingsClickListener(SavedImagesFragment.this));
                    builder.show();
                }
            }
        };

        // Registers the permission request launcher; only allowed before the fragment is created.
        this.permissionLauncher = registerForActivityResult(activityResultContract, callback);
    }

    /**
     * Called by SavedRefreshListener. It clears the previous list, then starts at most one
     * LoadTask per call, either directly or after permissions are checked.
     */
    public final void loadSaved() {

        if (images != null) {
            images.clear();
        }

        // Below Android 6.0 permissions are granted at install time, so no runtime check is needed
        // and loading starts straight away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            new LoadTask().execute();
        } else {

            boolean isGranted = true;

            for (String permission : PermissionList.permissions) {
                int status = ContextCompat.checkSelfPermission(requireContext(), permission);

                if (status != PackageManager.PERMISSION_GRANTED) {
                    isGranted = false;
                }
            }

            // When a permission is missing, the load is left to the request callback. This method
            // starts a LoadTask only when all permissions are already held.
            if (!isGranted) {
                permissionLauncher.launch(PermissionList.permissions);
            }

            if (isGranted)
                new LoadTask().execute();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.saved_fragment, null);

        activity = (MainActivity) getActivity();

        emptyText = view.findViewById(R.id.txtNoCategory);
        recyclerView = view.findViewById(R.id.image_saved_recylerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        swipeRefresh = view.findViewById(R.id.swipeContainer);
        progressBar = view.findViewById(R.id.my_progressBar);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light);
        swipeRefresh.setOnRefreshListener(new SavedRefreshListener(this));

        return view;
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and touch the views. doInBackground
     * runs on a worker thread and only assigns the images field.
     */
    public final class LoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Replaces the images field with whatever list the loader returns, which may be null.
            images = Constant.loadDownloadedImages();
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            // A null result is swapped for an empty list, so the adapter built below never
            // receives null.
            if (images == null || images.size() == 0) {
                emptyText.setVisibility(View.VISIBLE);
                images = new ArrayList<>();
            } else
                emptyText.setVisibility(View.GONE);

            swipeRefresh.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            if (images != null && images.size() > 0) {
                emptyText.setVisibility(View.GONE);
            } else {
                emptyText.setVisibility(View.VISIBLE);
            }
            // The adapter is replaced even when the list is empty, so a reload that finds no files
            // clears the grid.
            ImagesAdapter imagesAdapter = new ImagesAdapter(activity, images);
            recyclerView.setAdapter(imagesAdapter);
        }
    }
}
