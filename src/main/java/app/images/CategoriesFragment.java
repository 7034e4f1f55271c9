/*
 * Shows the image categories in a vertical list, using the local category cache when it was
 * written today and otherwise fetching from the API. onCreateView loads the cache through
 * ImageStore and checks the date of its first row to choose between showCategories and
 * loadCategories. loadCategories fetches asynchronously, updates the first tab's title with a
 * count, sorts the list, rewrites the cache table and then calls showCategories. The inner adapter
 * reads the fragment's categories field on every bind. Each row click passes its position to the
 * activity through CategoryClickListener.
 */
package app.images;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prisanex.christianquotes.Constant;
import com.prisanex.christianquotes.MainActivity;
import com.prisanex.christianquotes.R;
import com.prisanex.christianquotes.models.CategoryItemModel;
import com.prisanex.christianquotes.models.CategoryModel;

import devlight.io.library.ntb.NavigationTabBar;

import ads.ImageStore;
import ads.TabTitleUpdater;

import api.ApiClient;
import api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import holders.CategoryViewHolder;

import java.util.Collections;
import java.util.List;

public class CategoriesFragment extends Fragment
{
	public RecyclerView categoriesRecycler;

	public List<CategoryItemModel> categories;
	public MainActivity activity;
	public ImageStore imageStore;

	public ProgressBar progressBar;

	public TextView emptyText;

	public void loadCategories()
	{
		// The spinner is hidden again by showCategories, which both the success and the failure
		// callbacks reach.
		progressBar.setVisibility(View.VISIBLE);

		ApiService onlineApi = ApiClient.getInstance().getService();

		final Call <CategoryModel> call = onlineApi.getCategories(Constant.apiVersion, Constant.orientation);
		call.enqueue(new Callback<CategoryModel>()
		{
			@Override
			public void onResponse(Call <CategoryModel> call, Response <CategoryModel> response)
			{
				Log.e("EEEE", "Get Categories");
				CategoryModel mainResponse = response.body();

				if (mainResponse != null && mainResponse.getData() != null)
				{
					// The count is the size difference between the cached list and the server
					// list, with its sign dropped. For example, 10 cached and 12 received gives 2,
					// and 12 cached and 10 received also gives 2.
					int newCategoryCount = Math.abs(imageStore.getCategories().size() - mainResponse.getData().size());
					if (activity != null)
					{
						// A zero difference leaves the first tab's title alone. Otherwise
						// TabTitleUpdater is posted to run on the tab bar after 100 ms.
						if (newCategoryCount != 0)
						{
							final String newCategoryCountText = String.valueOf(newCategoryCount);
							NavigationTabBar.Model tabModel = activity.tabBar.getModels().get(0);
							activity.tabBar.postDelayed(new TabTitleUpdater(tabModel, newCategoryCountText), 100);
						}
					}

					// On a null body or null data this assignment is skipped, so categories keeps
					// the cached list from onCreateView and showCategories displays that instead.
					categories = mainResponse.getData();
					// Sorting with the CategoryIDS comparator before the cache is written means
					// the stored rows, and so the adapter positions, follow that order.
					Collections.sort(categories, CategoryItemModel.CategoryIDS);

					// Replace the cached categories with the fresh list
					SQLiteDatabase writableDatabase = imageStore.openHelper.getWritableDatabase();
					// Every row gets the same current date, so the next onCreateView on that date
					// finds a fresh first row and skips the network.
					if (writableDatabase != null)
					{
						writableDatabase.execSQL("delete from categories");
						for (int i = 0; i < categories.size(); i++)
						{
							CategoryItemModel category = categories.get(i);
							ContentValues values = new ContentValues();
							values.put("_id", category.getId());
							values.put("category_name", category.getCategory_name());
							values.put("image", category.getImage());
							values.put("wallpaper_count", category.getWallpaper_count());
							values.put("update_at", Constant.getCurrentDate());
							writableDatabase.insert("categories", null, values);
						}
						writableDatabase.close();
					}
				}

				showCategories();

			}

			@Override
			public void onFailure(Call <CategoryModel> call, Throwable t)
			{
				showCategories();
			}
		});
	}

	public void showCategories()
	{
		progressBar.setVisibility(View.GONE);
		// A null or empty list shows the empty text and leaves whatever adapter the RecyclerView
		// already had.
		if (categories != null && categories.size() > 0)
		{
			emptyText.setVisibility(View.GONE);
			// A new adapter is set on each call, so the RecyclerView picks up a categories field
			// that loadCategories has replaced.
			CategoryAdapter adapter = new CategoryAdapter();
			categoriesRecycler.setAdapter(adapter);
		}
		else
			emptyText.setVisibility(View.VISIBLE);

	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		View view = LayoutInflater.from(getActivity()).inflate(R.layout.categories_fragments, null);

		progressBar = view.findViewById(R.id.my_progressBar);

		activity = ((MainActivity)getActivity());

		emptyText = view.findViewById(R.id.txtNoCategory);

		categoriesRecycler = view.findViewById(R.id.categories_recyclerview);
		categoriesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

		imageStore = new ImageStore(getActivity());
		categories = imageStore.getCategories();

		// Only the first row's date is checked, which is enough because loadCategories stamps
		// every row with one date in a single pass. A cache written yesterday, or an empty cache,
		// triggers a fetch.
		if (categories.size() > 0 && categories.get(0).getUpdate_at().equals(Constant.getCurrentDate()))
			showCategories();
		else
			loadCategories();

		return view;
	}

	/**
	 * The adapter has no list of its own: getItemCount and onBindViewHolder read the outer
	 * categories field.
	 */
	public final class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder>
	{
		// Outer fragment, reached by CategoryClickListener
		final CategoriesFragment fragment = CategoriesFragment.this;

		@Override
		public void onBindViewHolder(CategoryViewHolder holder, int position)
		{
			CategoryItemModel model = categories.get(position);

			// The font is created from assets again on every bind.
			Typeface font = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/Stembase.ttf");

			holder.titleView.setTypeface(font);
			holder.titleView.setText(model.getCategory_name());
			holder.countView.setText("" + model.getWallpaper_count());

			// The position is fixed when the row is bound and handed to the click listener, which
			// passes it to MainActivity.showAdThenOpen.
			final int pos = holder.getAdapterPosition();
			final Context context = requireContext();
			Glide.with(context)
				.load(model.getImage())
				.centerCrop()
				.into(holder.imageView);

			holder.itemView.setOnClickListener(new CategoryClickListener(this, pos));
		}

		@Override
		public int getItemCount()
		{
			return categories.size();
		}

		@Override
		public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			// Passing parent with attachToRoot false lets the item use its layout parameters,
			// while RecyclerView does the attaching itself.
			View v = LayoutInflater.from(getContext()).inflate(R.layout.sub_cat_listitem, parent, false);
			return new CategoryViewHolder(v);
		}


	}
}
