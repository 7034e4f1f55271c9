/*
 * Drives the category screen and the search screen in the Robolectric sandbox. Each test starts
 * with TestHost.freshStart and then uses an ImageStore opened on the same application, whose
 * database the category screen reads. Rows written into it decide whether the screen uses its
 * cache or waits for the server. The category test opens the screen twice, so its second half
 * depends on the rows the first half left.
 */
package com.prisanex.christianquotes;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.prisanex.christianquotes.models.CategoryItemModel;
import com.prisanex.christianquotes.models.ImageModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import ads.ImageStore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class CategoryAndSearchTest {

    private ImageStore store;

    @Before
    public void setUp() throws Exception {
        TestHost.freshStart();
        store = new ImageStore(RuntimeEnvironment.getApplication());
    }

    /**
     * Opens the category screen the way a tap on a category row would, passing the category as the
     * categoryItemModel extra; setup() takes it through create, start and resume before it is
     * returned.
     */
    private static ImagesByCategoriesActivity openCategory(String id, String name) {
        CategoryItemModel category = new CategoryItemModel();
        category.setId(id);
        category.setCategory_name(name);
        return Robolectric.buildActivity(ImagesByCategoriesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImagesByCategoriesActivity.class)
                        .putExtra("categoryItemModel", category)).setup().get();
    }

    /**
     * Lists a category's cached rows in _id order as the id, a space and update_at. For example,
     * row 4 stamped today becomes "4 " followed by today's date string.
     */
    private List<String> cachedRows(String categoryId) {
        List<String> rows = new ArrayList<>();
        Cursor cursor = store.openHelper.getReadableDatabase().rawQuery(
                "select _id, update_at from images where cat_id = ? order by _id", new String[]{categoryId});
        while (cursor.moveToNext()) {
            rows.add(cursor.getString(0) + " " + cursor.getString(1));
        }
        cursor.close();
        return rows;
    }

    @Test
    public void categoryShowsTodaysCacheElseTheServerAndATapOpensTheViewer() throws Exception {
        String today = Constant.getCurrentDate();
        for (String id : new String[]{"98", "99"}) {
            // Values follow the table's column order: the second is the cat_id the screen is
            // opened with, and the last is update_at, set to today so the rows count as fresh.
            store.openHelper.getWritableDatabase().execSQL("insert into images values (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    new Object[]{id, "2", "http://127.0.0.1:18080/images/5.png", "http://127.0.0.1:18080/images/5_thumb.png",
                            "hope", "", "", "", today});
        }
        ImagesByCategoriesActivity cached = openCategory("2", "Hope");
        assertEquals(2, cached.imagesRecyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, cached.noImagesText.getVisibility());
        // Runs the queued main-looper work so the grid has laid-out child views before the second
        // one is clicked.
        ShadowLooper.idleMainLooper();
        cached.imagesRecyclerView.getChildAt(1).performClick();
        Intent viewer = shadowOf(cached).getNextStartedActivity();
        assertEquals(FullImagesActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("selectedPosition", -1));
        List<ImageModel> sent = (List<ImageModel>) viewer.getSerializableExtra("imageModelList");
        assertEquals(cached.images.get(1).getId(), sent.get(1).getId());

        // Backdating every row makes the cache stale. After the refetch the category holds only
        // the server's images 4 and 5, stamped today, so the inserted rows 98 and 99 were replaced
        // rather than kept.
        store.openHelper.getWritableDatabase().execSQL("update images set update_at = ?", new Object[]{"2000-01-01"});
        ImagesByCategoriesActivity fetched = openCategory("2", "Hope");
        TestHost.waitFor(() -> fetched.imagesRecyclerView.getAdapter() != null);
        assertEquals(2, fetched.imagesRecyclerView.getAdapter().getItemCount());
        List<String> expected = new ArrayList<>();
        expected.add("4 " + today);
        expected.add("5 " + today);
        assertEquals(expected, cachedRows("2"));
    }

    @Test
    public void searchTitleCasesTheTag() throws Exception {
        // Each word is capitalized after a space, a dot or an apostrophe and lowered elsewhere,
        // and a leading digit stays: "2 KINGS" becomes "2 Kings".
        String[][] cases = {{"2 KINGS", "2 Kings"}, {"JOHN.PAUL o'BRIEN", "John.Paul O'Brien"}};
        for (String[] tag : cases) {
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("search_tag", tag[0])).setup().get();
            assertEquals(tag[1], ((TextView) search.findViewById(R.id.txtTitleCategory)).getText().toString());
            // Waiting for the progress bar to hide lets each search request finish before the next
            // screen opens.
            TestHost.waitFor(() -> search.progressBar.getVisibility() == View.GONE);
        }
    }
}
