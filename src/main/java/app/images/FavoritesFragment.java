/*
 * Shows the saved favorite images from the local "favorite" table in a two-column grid.
 * loadFavorites reads the rows into ImageModel objects and then calls showFavorites, which either
 * installs an ImagesAdapter or shows the empty text. onCreateView sets up the views, the
 * ImageStore and the pull-to-refresh listener, but it does not load any data itself. loadFavorites
 * depends on the views and imageStore that onCreateView assigns, so it only works after
 * onCreateView has run.
 */
package app.images;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisanex.christianquotes.MainActivity;
import com.prisanex.christianquotes.R;
import com.prisanex.christianquotes.models.ImageModel;

import java.util.ArrayList;

import ads.ImageStore;
import ads.ImagesAdapter;

public class FavoritesFragment extends Fragment
{
    public RecyclerView imagesRecycler;

    public ArrayList<ImageModel> images;
    public MainActivity activity;
    public ImageStore imageStore;

    public TextView emptyText;

    public SwipeRefreshLayout refreshLayout;

    public void loadFavorites()
    {
        // The previous list is emptied in place before a new list replaces the field.
        if (images != null)
            images.clear();

        // Read the 200 most recently updated favorites
        ArrayList<ImageModel> favorites = new ArrayList<>();
        SQLiteDatabase readableDatabase = imageStore.openHelper.getReadableDatabase();
        if (readableDatabase != null)
        {
            Cursor cursor = readableDatabase.rawQuery("select * from favorite order by update_at desc limit 200", null);
            // When the query returns no rows, favorites stays empty and showFavorites shows the
            // empty text.
            if (cursor.getCount() > 0 && cursor.moveToFirst())
            {
                while (!cursor.isAfterLast())
                {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks one
                    // of these columns.
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                    String image = cursor.getString(cursor.getColumnIndexOrThrow("image"));
                    String thumb = cursor.getString(cursor.getColumnIndexOrThrow("thumb"));
                    String tag = cursor.getString(cursor.getColumnIndexOrThrow("tag"));
                    String auther = cursor.getString(cursor.getColumnIndexOrThrow("auther"));
                    String sources = cursor.getString(cursor.getColumnIndexOrThrow("sources"));
                    String licence = cursor.getString(cursor.getColumnIndexOrThrow("licence"));
                    String updateAt = cursor.getString(cursor.getColumnIndexOrThrow("update_at"));

                    ImageModel model = new ImageModel();
                    model.setId(id);
                    model.setImage(image);
                    model.setThumb(thumb);
                    model.setTag(tag);
                    model.setAuther(auther);
                    model.setSources(sources);
                    model.setLicence(licence);
                    model.setUpdate_at(updateAt);
                    favorites.add(model);
                    cursor.moveToNext();
                }
            }
            // The cursor and the database are both closed after reading. The next call opens a
            // fresh readable database through openHelper.
            cursor.close();
            readableDatabase.close();
        }

        // If no readable database was returned, images becomes the new empty list rather than
        // null.
        images = favorites;
        showFavorites();
    }

    public void showFavorites()
    {
        // The refresh spinner is stopped whether or not any favorites exist.
        refreshLayout.setRefreshing(false);
        if (images != null && images.size() > 0)
        {
            emptyText.setVisibility(View.GONE);

            ImagesAdapter adapter = new ImagesAdapter(activity, images);
            imagesRecycler.setAdapter(adapter);
        }
        else
            emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.favorite_images_fragments, null);

        activity = ((MainActivity)getActivity());

        imageStore = new ImageStore(getActivity());

        emptyText = view.findViewById(R.id.txtNoCategory);
        imagesRecycler = view.findViewById(R.id.image_favorite_recylerview);
        // Two columns, scrolling vertically and not reversed.
        imagesRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false));

        refreshLayout = view.findViewById(R.id.swipeContainer);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Pulling to refresh shuffles the list already loaded instead of reading the database
        // again.
        refreshLayout.setOnRefreshListener(new FavoritesShuffleListener(this));

        return view;
    }
}
