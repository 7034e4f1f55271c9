/*
 * Click handler for one category row that forwards the row's bound position to the hosting
 * MainActivity's showAdThenOpen, reached through the adapter's fragment reference.
 */
package app.images;

import android.view.View;

public final class CategoryClickListener implements View.OnClickListener
{
	public final CategoriesFragment.CategoryAdapter adapter;
	public final int position;


	public CategoryClickListener(CategoriesFragment.CategoryAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view)
	{
		adapter.fragment.activity.showAdThenOpen(position);
	}
}
