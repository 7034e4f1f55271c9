package com.prisanex.christianquotes.models;

import x9.b_2;

/**
 * Pairs a status flag with one AdsModelSub; dataModel is null until set.
 */
public class AdsModelMain {

    @b_2("status")
    private boolean status;

    @b_2("data")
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
