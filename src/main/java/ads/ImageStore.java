/*
 * Wraps one SQLiteOpenHelper over images.db and converts between its rows and CategoryItemModel or
 * ImageModel objects. Reads run one query, copy each cursor row column by column into a new model,
 * then close the cursor. Writes build ContentValues with toValues and add an update_at stamp,
 * which the readers' ordering depends on. The favorite and recent tables key rows by image id.
 * cached_images is cleared and refilled as a whole by cacheImages.
 */
package ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prisanex.christianquotes.Constant;
import com.prisanex.christianquotes.models.CategoryItemModel;
import com.prisanex.christianquotes.models.ImageModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The app's SQLite store: categories, the images of each category (by cat_id), favorites, recently
 * viewed images and the day cache shared by the Latest and Random tabs. Callers also run their own
 * SQL through openHelper. Every method closes the database it opened.
 */
public class ImageStore {

    /**
     * One helper per store; it runs Helper.onCreate the first time images.db is opened and hands
     * out a database to each call.
     */
    public Helper openHelper;

    public ImageStore(Context context) {
        openHelper = new Helper(context);
    }

    /**
     * Cached categories in the order they were stored; an empty list when none are cached.
     */
    public ArrayList<CategoryItemModel> getCategories() {
        ArrayList<CategoryItemModel> categories = new ArrayList<>();
        SQLiteDatabase readableDatabase = openHelper.getReadableDatabase();
        // With no key on this table, ordering by rowid returns categories in the order they were
        // inserted.
        Cursor cursor = readableDatabase.rawQuery("select * from categories order by rowid", null);
        while (cursor.moveToNext()) {
            CategoryItemModel category = new CategoryItemModel();
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so these
            // names must match the create statement in Helper.onCreate.
            category.setId(cursor.getString(cursor.getColumnIndexOrThrow("_id")));
            category.setCategory_name(cursor.getString(cursor.getColumnIndexOrThrow("category_name")));
            category.setImage(cursor.getString(cursor.getColumnIndexOrThrow("image")));
            category.setWallpaper_count(cursor.getString(cursor.getColumnIndexOrThrow("wallpaper_count")));
            category.setUpdate_at(cursor.getString(cursor.getColumnIndexOrThrow("update_at")));
            categories.add(category);
        }
        cursor.close();
        readableDatabase.close();
        return categories;
    }

    /**
     * True when a favorite row with this id exists. The id is bound as a query argument rather
     * than written into the SQL text.
     */
    public boolean isFavourite(String id) {
        SQLiteDatabase readableDatabase = openHelper.getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery("select _id from favorite where _id = ?", new String[]{id});
        // Only presence matters: the primary key on _id allows at most one match.
        boolean isFavourite = cursor.getCount() > 0;
        cursor.close();
        readableDatabase.close();
        return isFavourite;
    }

    /**
     * Stores the whole model, stamped with the current time, which orders the Favorites tab
     * (newest first). Liking an image again replaces its row.
     */
    public void insertFavourite(ImageModel model) {
        ContentValues values = toValues(model);
        // The fixed-width, year-first pattern makes text order match time order, which a
        // descending sort on update_at relies on; it uses the default locale and time zone.
        values.put("update_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        SQLiteDatabase writableDatabase = openHelper.getWritableDatabase();
        // CONFLICT_REPLACE removes the existing row with the same _id before inserting, so the
        // stamp moves to now and the image sorts as newest again.
        writableDatabase.insertWithOnConflict("favorite", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        writableDatabase.close();
    }

    /**
     * Deleting an id that is not a favorite changes nothing.
     */
    public void deleteFavourite(String id) {
        SQLiteDatabase writableDatabase = openHelper.getWritableDatabase();
        writableDatabase.delete("favorite", "_id = ?", new String[]{id});
        writableDatabase.close();
    }

    /**
     * Recently viewed images, newest first. FullImagesActivity keeps one row per image and stamps
     * it when the image is shown.
     */
    public ArrayList<ImageModel> getRecentImages() {
        // rowid desc breaks ties between rows with the same update_at, putting the later insert
        // first.
        return readImages("select * from recent order by update_at desc, rowid desc");
    }

    /**
     * The list last stored by cacheImages, in its stored order; never null. Each entry's update_at
     * is the day it was cached.
     */
    public ArrayList<ImageModel> getCachedImages() {
        return readImages("select * from cached_images order by rowid");
    }

    /**
     * Replaces the day cache with the given list, each row stamped with Constant.getCurrentDate().
     */
    public void cacheImages(List<ImageModel> images) {
        // Clearing first means an empty list leaves the cache empty, and getCachedImages then
        // returns an empty list.
        SQLiteDatabase writableDatabase = openHelper.getWritableDatabase();
        writableDatabase.delete("cached_images", null, null);
        for (ImageModel image : images) {
            ContentValues values = toValues(image);
            values.put("update_at", Constant.getCurrentDate());
            // Plain insert: cached_images has no key, so duplicate ids in the list are all kept.
            writableDatabase.insert("cached_images", null, values);
        }
        writableDatabase.close();
    }

    /**
     * Shared by the recent and cached readers: the query must return every column read below, or
     * getColumnIndexOrThrow throws.
     */
    private ArrayList<ImageModel> readImages(String sql) {
        ArrayList<ImageModel> images = new ArrayList<>();
        SQLiteDatabase readableDatabase = openHelper.getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            ImageModel model = new ImageModel();
            model.setId(cursor.getString(cursor.getColumnIndexOrThrow("_id")));
            model.setImage(cursor.getString(cursor.getColumnIndexOrThrow("image")));
            model.setThumb(cursor.getString(cursor.getColumnIndexOrThrow("thumb")));
            model.setTag(cursor.getString(cursor.getColumnIndexOrThrow("tag")));
            model.setAuther(cursor.getString(cursor.getColumnIndexOrThrow("auther")));
            model.setSources(cursor.getString(cursor.getColumnIndexOrThrow("sources")));
            model.setLicence(cursor.getString(cursor.getColumnIndexOrThrow("licence")));
            model.setUpdate_at(cursor.getString(cursor.getColumnIndexOrThrow("update_at")));
            images.add(model);
        }
        cursor.close();
        readableDatabase.close();
        return images;
    }

    /**
     * Fills the seven columns that favorite, recent and cached_images share; update_at is left to
     * each caller, and cat_id is not set.
     */
    public ContentValues toValues(ImageModel model) {
        ContentValues values = new ContentValues();
        values.put("_id", model.getId());
        values.put("image", model.getImage());
        values.put("thumb", model.getThumb());
        values.put("tag", model.getTag());
        values.put("auther", model.getAuther());
        values.put("sources", model.getSources());
        values.put("licence", model.getLicence());
        return values;
    }

    /**
     * Creates the five tables. favorite and recent hold one row per image id; categories, images
     * and cached_images are replaced wholesale by their writers.
     */
    public static class Helper extends SQLiteOpenHelper {

        /**
         * Version 1 of images.db; onCreate runs only when the file does not exist yet.
         */
        public Helper(Context context) {
            super(context, "images.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Every column is text, counts included. categories and images have no key, so
            // duplicate rows stay unless their writers clear the table first.
            db.execSQL("create table categories (_id text, category_name text, image text, wallpaper_count text, update_at text)");
            db.execSQL("create table images (_id text, cat_id text, image text, thumb text, tag text, auther text, sources text, licence text, update_at text)");
            // The primary key on _id is what lets insertFavourite's CONFLICT_REPLACE replace a row
            // instead of adding a second one.
            db.execSQL("create table favorite (_id text primary key, image text, thumb text, tag text, auther text, sources text, licence text, update_at text)");
            db.execSQL("create table recent (_id text primary key, image text, thumb text, tag text, auther text, sources text, licence text, update_at text)");
            db.execSQL("create table cached_images (_id text, image text, thumb text, tag text, auther text, sources text, licence text, update_at text)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only version 1 exists.
        }
    }
}
