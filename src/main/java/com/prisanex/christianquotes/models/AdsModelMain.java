/*
 * Gson target for an ads response: a status flag and one nested AdsModelSub read from the "data"
 * key.
 */
package com.prisanex.christianquotes.models;

import com.google.gson.annotations.SerializedName;

public class AdsModelMain {

    @SerializedName("status")
    private boolean status;

    /**
     * Stays null when the response has no "data" key, and status likewise stays false.
     */
    @SerializedName("data")
    private AdsModelSub dataModel = null;

    public AdsModelSub getDataModel() {
        return dataModel;
    }

    public boolean isStatus() {
        return status;
    }

    public void setDataModel(AdsModelSub dataModel) {
        this.dataModel = dataModel;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
