/*
 * Gson target for a category list response: a status flag and the CategoryItemModel list under
 * "data". The list stays null, not empty, when that key is absent.
 */
package com.prisanex.christianquotes.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CategoryModel {

    @SerializedName("status")
    private boolean status;

    @SerializedName("data")
    private List<CategoryItemModel> data = null;


    public List<CategoryItemModel> getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(List<CategoryItemModel> data) {
        this.data = data;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
