/*
 * Checks the app's data paths end to end. The main screen's tabs, the category and search screens
 * and the full-image viewer are built with Robolectric and read back through their adapters. An
 * ImageStore on the same application seeds or inspects the database they cache into. Tests either
 * wait for the local server's answers with TestHost.waitFor, or cut the server off and read only
 * what was seeded. Helpers turn grids and lists into id lists or "name count" strings, so the
 * assertions compare plain strings.
 */
package com.prisanex.christianquotes;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisanex.christianquotes.models.CategoryItemModel;
import com.prisanex.christianquotes.models.ImageModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ads.ImageStore;
import ads.ImagesAdapter;
import holders.CategoryViewHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class DataTest {

    /** The portrait images of the server's data (the app asks for Constant.orientation "portrait"). */
    private static final List<String> PORTRAIT = Arrays.asList("1", "10", "11", "2", "4", "5", "7", "8");

    private Application app;
    private ImageStore store;

    @Before
    public void setUp() throws Exception {
        TestHost.freshStart();
        app = RuntimeEnvironment.getApplication();
        store = new ImageStore(app);
    }

    /**
     * For id 5 the image is .../images/5.png and the thumb is .../images/5_thumb.png on the local
     * server; the tag is always faith.
     */
    private static ImageModel image(String id) {
        ImageModel model = new ImageModel();
        model.setId(id);
        model.setImage("http://127.0.0.1:18080/images/" + id + ".png");
        model.setThumb("http://127.0.0.1:18080/images/" + id + "_thumb.png");
        model.setTag("faith");
        return model;
    }

    /** The ids of the images a grid holds, in its order. */
    private static List<String> shown(RecyclerView grid) {
        List<String> ids = new ArrayList<>();
        for (ImageModel model : ((ImagesAdapter) grid.getAdapter()).images) {
            ids.add(model.getId());
        }
        return ids;
    }

    /**
     * Sorts in place in string order and returns the same list.
     */
    private static List<String> sorted(List<String> ids) {
        Collections.sort(ids);
        return ids;
    }

    /** The rows the Categories tab draws: name and count. */
    private static List<String> rows(RecyclerView list) {
        // A RecyclerView creates child views only during layout, so the list is measured and laid
        // out at a fixed 1080 by 20000 size. That is tall enough to bind every row here; rows past
        // that height would be missing from the result.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            CategoryViewHolder row = (CategoryViewHolder) list.getChildViewHolder(list.getChildAt(i));
            rows.add(row.titleView.getText() + " " + row.countView.getText());
        }
        return rows;
    }

    /** Runs the main looper for a while, long enough for a fetch from the local server to arrive. */
    private static void idleFor(long millis) throws InterruptedException {
        // Unlike TestHost.waitFor, this loop has no condition. It idles the main looper every 20
        // ms until the time is up, giving callbacks posted from the network thread a chance to
        // arrive. It is used where the test checks that nothing changed.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static MainActivity.MainPagerAdapter tabsWhenLoaded() throws InterruptedException {
        // Returns only once both the Categories and the Latest tabs have adapters, so the caller
        // reads tabs that already hold their data.
        MainActivity.MainPagerAdapter tabs = Robolectric.buildActivity(MainActivity.class).setup().get().pagerAdapter;
        TestHost.waitFor(() -> tabs.categoriesFragment.categoriesRecycler.getAdapter() != null
                && tabs.latestFragment.recyclerView.getAdapter() != null);
        return tabs;
    }

    /** Opens the images screen of one category, as a tap on its row does. */
    private ImagesByCategoriesActivity categoryScreen(String id, String name) {
        CategoryItemModel category = new CategoryItemModel();
        category.setId(id);
        category.setCategory_name(name);
        return Robolectric.buildActivity(ImagesByCategoriesActivity.class,
                new Intent(app, ImagesByCategoriesActivity.class).putExtra("categoryItemModel", category)).setup().get();
    }

    @Test
    public void categoriesAndLatestTabsComeFromTheServerAndAreCachedForTheDay() throws Exception {
        MainActivity.MainPagerAdapter tabs = tabsWhenLoaded();
        // Categories keep the server's order, not a sorted one, and each shows a count of 2.
        assertEquals(Arrays.asList("Prayer 2", "Love 2", "Hope 2", "Faith 2"), rows(tabs.categoriesFragment.categoriesRecycler));
        assertEquals(PORTRAIT, sorted(shown(tabs.latestFragment.recyclerView)));

        List<String> categories = new ArrayList<>();
        for (CategoryItemModel category : store.getCategories()) {
            // Every fetched category is stored stamped with today's date, which is what marks it
            // fresh on the next start.
            assertEquals(Constant.getCurrentDate(), category.getUpdate_at());
            categories.add(category.getCategory_name());
        }
        assertEquals(Arrays.asList("Prayer", "Love", "Hope", "Faith"), categories);
        List<String> cached = new ArrayList<>();
        for (ImageModel model : store.getCachedImages()) {
            assertEquals(Constant.getCurrentDate(), model.getUpdate_at());
            cached.add(model.getId());
        }
        assertEquals(PORTRAIT, sorted(cached));
    }

    @Test
    public void aCategoryShowsOnlyItsImages() throws Exception {
        ImagesByCategoriesActivity activity = categoryScreen("3", "Love");
        TestHost.waitFor(() -> activity.imagesRecyclerView.getAdapter() != null);
        assertEquals("Love", activity.titleText.getText().toString());
        assertEquals(Arrays.asList("7", "8"), sorted(shown(activity.imagesRecyclerView)));
    }

    @Test
    public void aSearchByTagListsTheMatchingImages() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent(app, SearchActivity.class).putExtra("search_tag", "grace")).setup().get();
        TestHost.waitFor(() -> activity.imagesRecycler.getAdapter() != null);
        assertEquals("Grace", ((TextView) activity.findViewById(R.id.txtTitleCategory)).getText().toString());
        assertEquals(Arrays.asList("10", "8"), sorted(shown(activity.imagesRecycler)));
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // The search screen stays: no viewer is opened before the user taps an image.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyResultsShowTheEmptyText() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(app, SearchActivity.class).putExtra("search_tag", "nothing")).setup().get();
        TestHost.waitFor(() -> search.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, search.noImagesText.getVisibility());
        assertNull(search.imagesRecycler.getAdapter());

        ImagesByCategoriesActivity category = categoryScreen("9", "Psalms");
        TestHost.waitFor(() -> category.noImagesText.getVisibility() == View.VISIBLE);
        assertEquals("There are no any Psalms Images Found!", category.noImagesText.getText().toString());
    }

    @Test
    public void aStaleCacheIsRefetchedAndTodaysIsUsedWithoutTheServer() throws Exception {
        // Caches image 99 and then backdates it, and adds a category row dated in the past, so
        // both caches are stale on the next start.
        store.cacheImages(Collections.singletonList(image("99")));
        store.openHelper.getWritableDatabase().execSQL("update cached_images set update_at = ?", new Object[]{"2000-01-01"});
        store.openHelper.getWritableDatabase().execSQL("insert into categories values (?, ?, ?, ?, ?)",
                new Object[]{"9", "Cached", "", "1", "2000-01-01"});
        MainActivity.MainPagerAdapter stale = tabsWhenLoaded();
        // Waits for all eight portrait images; the exact match below shows the stale image 99 was
        // dropped in favour of the server's list.
        TestHost.waitFor(() -> stale.latestFragment.images.size() == PORTRAIT.size());
        assertEquals(PORTRAIT, sorted(shown(stale.latestFragment.recyclerView)));
        // Four rows means the stale "Cached" category gave way to the server's four.
        assertEquals(4, rows(stale.categoriesFragment.categoriesRecycler).size());

        // Re-caches 99 and rewrites the single category row with today's date, so the next start
        // can be served from the cache.
        store.cacheImages(Collections.singletonList(image("99")));
        store.openHelper.getWritableDatabase().execSQL("delete from categories");
        store.openHelper.getWritableDatabase().execSQL("insert into categories values (?, ?, ?, ?, ?)",
                new Object[]{"9", "Cached", "", "1", Constant.getCurrentDate()});
        SplashTest.goOffline();
        MainActivity.MainPagerAdapter today = tabsWhenLoaded();
        // Gives any fetch a second to land; the assertions below show the tabs still hold only the
        // cached data.
        idleFor(1000);
        assertEquals(Collections.singletonList("99"), shown(today.latestFragment.recyclerView));
        assertEquals(Collections.singletonList("99"), shown(today.randomFragment.recyclerView));
        assertEquals(Collections.singletonList("Cached 1"), rows(today.categoriesFragment.categoriesRecycler));
        assertEquals(1, store.getCachedImages().size());
    }

    @Test
    public void aFailedFetchShowsTheStaleCache() throws Exception {
        // Both caches are stale, with the image row belonging to category 3. The API is then
        // pointed at an address where the fetch fails, so only the stale rows can be shown.
        store.openHelper.getWritableDatabase().execSQL("insert into categories values (?, ?, ?, ?, ?)",
                new Object[]{"9", "Cached", "", "1", "2000-01-01"});
        store.openHelper.getWritableDatabase().execSQL("insert into images (_id, cat_id, image, thumb, tag, update_at) values (?, ?, ?, ?, ?, ?)",
                new Object[]{"99", "3", image("99").getImage(), image("99").getThumb(), "faith", "2000-01-01"});
        TestHost.apiAt("http://127.0.0.1:1/");

        app.images.CategoriesFragment categories = Robolectric.buildActivity(MainActivity.class).setup().get().pagerAdapter.categoriesFragment;
        // The progress bar hiding marks that the failed fetch was handled.
        TestHost.waitFor(() -> categories.progressBar.getVisibility() == View.GONE);
        assertEquals(Collections.singletonList("Cached 1"), rows(categories.categoriesRecycler));

        ImagesByCategoriesActivity category = categoryScreen("3", "Love");
        TestHost.waitFor(() -> category.progressBar.getVisibility() == View.GONE);
        assertEquals(Collections.singletonList("99"), shown(category.imagesRecyclerView));
    }

    @Test
    public void aFavouriteAddedAndRemovedShowsInTheFavoritesTab() throws Exception {
        store.insertFavourite(image("5"));
        assertTrue(store.isFavourite("5"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Page 4 is the Favorites tab; false switches without the paging animation.
        controller.get().viewPager.setCurrentItem(4, false);
        RecyclerView grid = controller.get().pagerAdapter.favoriteFragment.imagesRecycler;
        assertEquals(Collections.singletonList("5"), shown(grid));
        assertEquals(image("5").getThumb(), ((ImagesAdapter) grid.getAdapter()).images.get(0).getThumb());

        store.deleteFavourite("5");
        assertFalse(store.isFavourite("5"));
        // Pausing and resuming makes the tab reload from the store. The same grid object is
        // checked, so it must be refilled in place.
        controller.pause().resume();
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, controller.get().pagerAdapter.favoriteFragment.emptyText.getVisibility());
    }

    @Test
    public void recentKeepsOneRowPerImageNewestFirst() throws Exception {
        // Opening on image 1, paging to 2 and back records three visits. The Recent tab, page 3,
        // lists "1" then "2", so image 1's second visit moved it to the front instead of adding a
        // duplicate row.
        ArrayList<ImageModel> list = new ArrayList<>(Arrays.asList(image("1"), image("2")));
        FullImagesActivity viewer = Robolectric.buildActivity(FullImagesActivity.class, new Intent(app, FullImagesActivity.class)
                .putExtra("imageModelList", list).putExtra("selectedPosition", 0)).setup().get();
        viewer.viewPager.setCurrentItem(1, false);
        viewer.viewPager.setCurrentItem(0, false);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.viewPager.setCurrentItem(3, false);
        assertEquals(Arrays.asList("1", "2"), shown(main.pagerAdapter.recentFragment.recyclerView));
    }

    @Test
    public void theBannerFollowsTheConfiguredNetwork() {
        List<String> banners = new ArrayList<>();
        for (String status : new String[]{"admob", "facebook", "other", null}) {
            // Constant.adsModel is static, so it is rebuilt for each status before a new main
            // screen reads it. It gets the same Facebook ids each time, so only the status differs
            // between passes.
            Constant.adsModel = SplashTest.configuration(0);
            Constant.adsModel.getDataModel().setAdd_status(status);
            Constant.adsModel.getDataModel().setFb_add_banner("0_1");
            Constant.adsModel.getDataModel().setFb_full_screen("0_2");
            Constant.adsModel.getDataModel().setFb_native("0_3");
            LinearLayout banner = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.linearAdsBanner);
            // Records the first child's class name, or "none" for an empty container. admob yields
            // Google's AdView, facebook yields Facebook's, and any other value or null gives no
            // banner.
            banners.add(banner.getChildCount() == 0 ? "none" : banner.getChildAt(0).getClass().getName());
        }
        assertEquals(Arrays.asList(com.google.android.gms.ads.AdView.class.getName(),
                com.facebook.ads.AdView.class.getName(), "none", "none"), banners);
    }
}
