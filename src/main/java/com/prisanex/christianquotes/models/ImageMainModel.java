/*
 * Gson target for an image list response: a status flag, a wallpaper_count and the ImageModel list
 * under "data".
 */
package com.prisanex.christianquotes.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ImageMainModel {
    @SerializedName("status")
    private boolean status;

    /**
     * Held as an int, so a missing key reads 0; it is stored apart from data and is not checked
     * against the list's size.
     */
    @SerializedName("wallpaper_count")
    private int wallpaper_count;

    @SerializedName("data")
    private List<ImageModel> data = null;

    public List<ImageModel> getData() {
        return data;
    }

    public int getWallpaper_count() {
        return wallpaper_count;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(List<ImageModel> data) {
        this.data = data;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setWallpaper_count(int wallpaper_count) {
        this.wallpaper_count = wallpaper_count;
    }
}
