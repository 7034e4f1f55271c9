/*
 * Describes one image as Gson reads it, with separate image and thumb values plus the auther,
 * licence, sources and tag text, all as Strings. Because it is Serializable, instances can pass
 * through standard Java object serialization.
 */
package com.prisanex.christianquotes.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * cat_id and update_at carry no SerializedName annotation, unlike the other fields, so they keep whatever the
 * setters put in.
 */
public class ImageModel implements Serializable {

    @SerializedName("auther")
    private String auther;

    /**
     * Without an annotation, Gson with default naming takes the key from the field name, "cat_id".
     */
    private String cat_id;

    @SerializedName("id")
    private String id;

    @SerializedName("image")
    private String image;

    @SerializedName("licence")
    private String licence;

    @SerializedName("sources")
    private String sources;

    @SerializedName("tag")
    private String tag;

    /**
     * The thumb and image keys are independent; nothing here derives one from the other, so either
     * may be null while the other is set.
     */
    @SerializedName("thumb")
    private String thumb;

    /**
     * As with cat_id, under default naming the key is the field name itself.
     */
    private String update_at;

    public String getAuther() {
        return auther;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLicence() {
        return licence;
    }

    public String getSources() {
        return sources;
    }

    public String getTag() {
        return tag;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public void setAuther(String auther) {
        this.auther = auther;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public void setSources(String sources) {
        this.sources = sources;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }
}
