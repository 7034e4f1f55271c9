/*
 * Holds the ad and app settings object that AdsModelMain reads from its "data" key. Each private
 * field is bound by SerializedName to the JSON key of the same name, and plain getters and setters
 * expose it. Apart from app_version, every value is kept as a raw String, so the add_status flag,
 * the admob and fb values and the links are neither parsed nor checked here.
 */
package com.prisanex.christianquotes.models;

import com.google.gson.annotations.SerializedName;

public class AdsModelSub {

    /**
     * Kept as a String rather than a boolean, so callers must compare its text themselves; a
     * missing key leaves it null.
     */
    @SerializedName("add_status")
    private String add_status;

    /**
     * The admob values for the banner, appid, full screen, native and reward keys follow; any
     * absent key leaves its field null.
     */
    @SerializedName("admob_add_banner")
    private String admob_add_banner;

    @SerializedName("admob_appid")
    private String admob_appid;

    @SerializedName("admob_full_screen")
    private String admob_full_screen;

    @SerializedName("admob_native")
    private String admob_native;

    @SerializedName("admob_reward")
    private String admob_reward;

    /**
     * The only numeric field: Gson fills it from the "app_version" key, and it reads 0 when the
     * key is missing.
     */
    @SerializedName("app_version")
    private int app_version;

    @SerializedName("developer_acc_link")
    private String developer_acc_link;

    /**
     * The fb_ fields mirror the admob ones and add a rectangle banner key; they are stored
     * separately, and nothing here makes one set replace the other.
     */
    @SerializedName("fb_add_banner")
    private String fb_add_banner;

    @SerializedName("fb_full_screen")
    private String fb_full_screen;

    @SerializedName("fb_native")
    private String fb_native;

    @SerializedName("fb_rectangle_banner")
    private String fb_rectangle_banner;

    @SerializedName("fb_reward")
    private String fb_reward;

    /**
     * The id is held as text, not as a number.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("package_name")
    private String package_name;

    /**
     * The link fields are stored as given; nothing here validates them as URLs.
     */
    @SerializedName("privacy_policy_link")
    private String privacy_policy_link;

    @SerializedName("samsung_developer_acc_link")
    private String samsung_developer_acc_link;

    @SerializedName("title")
    private String title;


    public String getAdd_status() {
        return add_status;
    }

    public String getAdmob_add_banner() {
        return admob_add_banner;
    }

    public String getAdmob_appid() {
        return admob_appid;
    }

    public String getAdmob_full_screen() {
        return admob_full_screen;
    }

    public String getAdmob_native() {
        return admob_native;
    }

    public String getAdmob_reward() {
        return admob_reward;
    }

    /**
     * Returns the primitive, so callers cannot tell a missing key from a server value of 0.
     */
    public int getApp_version() {
        return app_version;
    }

    public String getDeveloper_acc_link() {
        return developer_acc_link;
    }

    public String getFb_add_banner() {
        return fb_add_banner;
    }

    public String getFb_full_screen() {
        return fb_full_screen;
    }

    public String getFb_native() {
        return fb_native;
    }

    public String getFb_rectangle_banner() {
        return fb_rectangle_banner;
    }

    public String getFb_reward() {
        return fb_reward;
    }

    public String getId() {
        return id;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getPrivacy_policy_link() {
        return privacy_policy_link;
    }

    public String getSamsung_developer_acc_link() {
        return samsung_developer_acc_link;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The setters replace values without checks; a null is stored as is and the matching getter
     * later returns it.
     */
    public void setAdd_status(String add_status) {
        this.add_status = add_status;
    }

    public void setAdmob_add_banner(String admob_add_banner) {
        this.admob_add_banner = admob_add_banner;
    }

    public void setAdmob_appid(String admob_appid) {
        this.admob_appid = admob_appid;
    }

    public void setAdmob_full_screen(String admob_full_screen) {
        this.admob_full_screen = admob_full_screen;
    }

    public void setAdmob_native(String admob_native) {
        this.admob_native = admob_native;
    }

    public void setAdmob_reward(String admob_reward) {
        this.admob_reward = admob_reward;
    }

    public void setApp_version(int app_version) {
        this.app_version = app_version;
    }

    public void setDeveloper_acc_link(String developer_acc_link) {
        this.developer_acc_link = developer_acc_link;
    }

    public void setFb_add_banner(String fb_add_banner) {
        this.fb_add_banner = fb_add_banner;
    }

    public void setFb_full_screen(String fb_full_screen) {
        this.fb_full_screen = fb_full_screen;
    }

    public void setFb_native(String fb_native) {
        this.fb_native = fb_native;
    }

    public void setFb_rectangle_banner(String fb_rectangle_banner) {
        this.fb_rectangle_banner = fb_rectangle_banner;
    }

    public void setFb_reward(String fb_reward) {
        this.fb_reward = fb_reward;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPrivacy_policy_link(String privacy_policy_link) {
        this.privacy_policy_link = privacy_policy_link;
    }

    public void setSamsung_developer_acc_link(String samsung_developer_acc_link) {
        this.samsung_developer_acc_link = samsung_developer_acc_link;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
