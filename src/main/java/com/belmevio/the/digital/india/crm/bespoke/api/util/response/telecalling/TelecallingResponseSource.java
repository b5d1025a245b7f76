package com.belmevio.the.digital.india.crm.bespoke.api.util.response.telecalling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the sources list in TelecallingResponseData. Every key is upper-case and matched
 * case-sensitively by Gson, and a missing key leaves its field null.
 */
public class TelecallingResponseSource {

    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("TITLE")
    @Expose
    private String title;
    @SerializedName("ACTIVE")
    @Expose
    private String active;
    @SerializedName("DELETED")
    @Expose
    private String deleted;
    @SerializedName("VENDOR_ID")
    @Expose
    private String vendorId;
    /**
     * IS_DEFAULT and IS_HIDDEN are strings, not booleans. A JSON true arrives as "true" and a JSON
     * 1 as "1", so tests must compare against the exact text the server sends.
     */
    @SerializedName("IS_DEFAULT")
    @Expose
    private String isDefault;
    @SerializedName("IS_HIDDEN")
    @Expose
    private String isHidden;

    /**
     *
     * @return
     * The id
     */
    public String getiD() {
        return id;
    }

    /**
     *
     * @param id
     * The ID
     */
    public void setiD(String id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The title
     */
    public String gettITLE() {
        return title;
    }

    /**
     *
     * @param title
     * The TITLE
     */
    public void settITLE(String title) {
        this.title = title;
    }

    /**
     *
     * @return
     * The active
     */
    public String getaCTIVE() {
        return active;
    }

    /**
     *
     * @param active
     * The ACTIVE
     */
    public void setaCTIVE(String active) {
        this.active = active;
    }

    /**
     *
     * @return
     * The deleted
     */
    public String getdELETED() {
        return deleted;
    }

    /**
     *
     * @param deleted
     * The DELETED
     */
    public void setdELETED(String deleted) {
        this.deleted = deleted;
    }

    /**
     *
     * @return
     * The vendorId
     */
    public String getvENDORID() {
        return vendorId;
    }

    /**
     *
     * @param vendorId
     * The VENDOR_ID
     */
    public void setvENDORID(String vendorId) {
        this.vendorId = vendorId;
    }

    /**
     *
     * @return
     * The isDefault
     */
    public String getiSDEFAULT() {
        return isDefault;
    }

    /**
     *
     * @param isDefault
     * The IS_DEFAULT
     */
    public void setiSDEFAULT(String isDefault) {
        this.isDefault = isDefault;
    }

    /**
     *
     * @return
     * The isHidden
     */
    public String getiSHIDDEN() {
        return isHidden;
    }

    /**
     *
     * @param isHidden
     * The IS_HIDDEN
     */
    public void setiSHIDDEN(String isHidden) {
        this.isHidden = isHidden;
    }

}
