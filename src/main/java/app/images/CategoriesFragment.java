package app.images;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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

import com.bumptech.glide.o_2;
import com.prisanex.christianquotes.Constant;
import com.prisanex.christianquotes.MainActivity;
import com.prisanex.christianquotes.R;
import com.prisanex.christianquotes.models.CategoryItemModel;
import com.prisanex.christianquotes.models.CategoryModel;

import devlight.io.library.ntb.NavigationTabBar;

import ads.DatabaseManager;
import ads.TabTitleUpdater;

import api.ApiClient;
import api.ApiService;

import ec.b_2;
import ec.c0_2;
import ec.d_2;

import holders.CategoryViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * Shows categories from the local cache and fetches from the API when the cache is not from today.
 */
public class CategoriesFragment extends Fragment
{
	public RecyclerView categoriesRecycler;

	public List<CategoryItemModel> categories;
	public MainActivity activity;
	public DatabaseManager categoryDb;

	public ProgressBar progressBar;

	public TextView emptyText;

	public void loadCategories()
	{
		progressBar.setVisibility(View.VISIBLE);

		ApiService onlineApi = (ApiService) ApiClient.getInstance().getService();

		final b_2 <CategoryModel> call = onlineApi.getCategories(Constant.apiVersion, Constant.orientation);
		call.o(new d_2<CategoryModel>()
		{
			@Override
			public void a(b_2 <CategoryModel> call, c0_2 <CategoryModel> response)
			{
				Log.e("EEEE", "Get Categories");
				CategoryModel mainResponse = response.b;

				if (mainResponse != null && mainResponse.getData() != null)
				{
					// Absolute size difference, so removals count like additions. For example, 12
					// cached and 15 fetched gives 3, and 15 cached and 12 fetched also gives 3.
					int NewCats = Math.abs(categoryDb.getCategories().size() - mainResponse.getData().size());
					if (activity != null)
					{
						if (NewCats != 0)
						{
							final String NewCatsStr = String.valueOf(NewCats);
							NavigationTabBar.Model TabModel = activity.tabBar.getModels().get(0);
							// Sets the first tab's title after a 100 ms delay.
							activity.tabBar.postDelayed(new TabTitleUpdater(TabModel, NewCatsStr), 100);
						}
					}

					categories = mainResponse.getData();
					// Sorted before caching so the stored rows follow the same order as the list
					// shown.
					Collections.sort(categories, CategoryItemModel.CategoryIDS);

					// Replace the cached categories with the fresh list
					SQLiteDatabase writableDatabase = categoryDb.helper.getWritableDatabase();
					if (writableDatabase != null)
					{
						// Every cached row is deleted first, so the table holds only this
						// response. Each row is stamped with today's date, which onCreateView
						// compares to decide whether to fetch.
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

				// Runs even when the response has no data. In that case the list already held in
				// categories is shown, or the empty text if it is empty.
				showCategories();

			}

			@Override
			public void b(b_2 <CategoryModel> call, Throwable t)
			{

			}
		});
	}

	public void showCategories()
	{
		progressBar.setVisibility(View.GONE);
		// A null or empty list shows the empty text instead of setting an adapter.
		if (categories != null && categories.size() > 0)
		{
			emptyText.setVisibility(View.GONE);
			CategoryAdapter adapter = new CategoryAdapter();
			categoriesRecycler.setAdapter(adapter);
		}
		else
			emptyText.setVisibility(View.VISIBLE);

	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		View view = LayoutInflater.from(j()).inflate(R.layout.categories_fragments, null);

		progressBar = view.findViewById(R.id.my_progressBar);

		activity = ((MainActivity)j());

		emptyText = view.findViewById(R.id.txtNoCategory);

		categoriesRecycler = (RecyclerView) view.findViewById(R.id.categories_recyclerview);
		categoriesRecycler.setLayoutManager(new LinearLayoutManager(j(), LinearLayoutManager.VERTICAL, false));

		categoryDb = new DatabaseManager(j());
		categories = categoryDb.getCategories();

		// The cache is used only when its first row was written today; otherwise the list is
		// fetched again.
		if (categories.size() > 0 && categories.get(0).getUpdate_at().equals(Constant.getCurrentDate()))
			showCategories();
		else
			loadCategories();

		return view;
	}

	/**
	 * Reads the outer categories field on each call, so showCategories installs a new adapter
	 * after the list is replaced.
	 */
	public final class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder>
	{
		// Outer fragment, reached by CategoryClickListener
		final CategoriesFragment fragment = CategoriesFragment.this;

		@Override
		public void onBindViewHolder(CategoryViewHolder holder, int position)
		{
			CategoryViewHolder view = ((CategoryViewHolder)holder);
			CategoryItemModel model = categories.get(position);

			Typeface font = Typeface.createFromAsset(P().getAssets(), "fonts/Stembase.ttf");

			view.titleView.setTypeface(font);
			view.titleView.setText(model.getCategory_name());
			view.countView.setText("" + model.getWallpaper_count());

			// The position is fixed at bind time and handed to the click listener.
			final int pos = view.c();
			final Context context = R();
			final o_2 requestManager = com.bumptech.glide.b_2.c(context).b(context);
			((com.bumptech.glide.n_2) new com.bumptech.glide.n_2<Drawable>(requestManager.k, requestManager, Drawable.class, requestManager.l)
				.B(model.getImage())
				.s(y2.k_2.c, new y2.h_2()))
				.y(view.imageView);

			view.a.setOnClickListener(new CategoryClickListener(this, pos));
		}

		@Override
		public int getItemCount()
		{
			return categories.size();
		}

		@Override
		public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			View v = LayoutInflater.from(l()).inflate(R.layout.sub_cat_listitem, parent, false);
			return new CategoryViewHolder(v);
		}


	}
}
