/*
 * Describes one category as read by Gson, sortable by id through the CategoryIDS comparator;
 * because it is Serializable, it can be written with standard Java object serialization.
 */
package com.prisanex.christianquotes.models;

import java.io.Serializable;
import java.util.Comparator;

import com.google.gson.annotations.SerializedName;

/**
 * All fields are Strings, including wallpaper_count; update_at alone has no SerializedName annotation.
 */
public class CategoryItemModel implements Serializable {

    @SerializedName("category_name")
    private String category_name;

    @SerializedName("id")
    private String id;

    @SerializedName("image")
    private String image;

    /**
     * With no annotation, Gson's default naming uses the field name itself as the JSON key.
     */
    private String update_at;

    /**
     * The count is text here, unlike the int wallpaper_count in ImageMainModel.
     */
    @SerializedName("wallpaper_count")
    private String wallpaper_count;

    /**
     * Compares ids as strings, not numbers. For ids "10" and "9", compare returns
     * "9".compareTo("10"), which is positive, so "9" sorts before "10". Both ids must be non-null,
     * or toUpperCase throws NullPointerException.
     */
    public static Comparator< CategoryItemModel > CategoryIDS = new Comparator< CategoryItemModel >() {
        public int compare( final CategoryItemModel x, final CategoryItemModel y ) {
            final String xid = x.getId().toUpperCase();
            final String yid = y.getId().toUpperCase();
            // descending order, case-insensitive
            return yid.compareTo( xid );
        }
    };

    public String getCategory_name() {
        return category_name;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public String getWallpaper_count() {
        return wallpaper_count;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    public void setWallpaper_count(String wallpaper_count) {
        this.wallpaper_count = wallpaper_count;
    }
}
