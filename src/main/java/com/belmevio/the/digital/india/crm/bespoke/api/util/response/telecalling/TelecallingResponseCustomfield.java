package com.belmevio.the.digital.india.crm.bespoke.api.util.response.telecalling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One custom field row. Every value is a String whatever its JSON type. Gson turns a JSON number
 * or boolean into its text, and a missing key into null.
 */
public class TelecallingResponseCustomfield {

    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("BELONGS_TO")
    @Expose
    private String belongsTo;
    @SerializedName("TABLE_NAME")
    @Expose
    private String tableName;
    @SerializedName("FIELD_TYPE")
    @Expose
    private String fieldType;
    @SerializedName("FIELD_NAME")
    @Expose
    private String fieldName;
    /**
     * FIELD_VALUES and FIELD_VALUE are separate keys that differ by one letter. Each fills only
     * its own field, and nothing here copies one into the other.
     */
    @SerializedName("FIELD_VALUES")
    @Expose
    private String fieldValues;
    @SerializedName("SIZE_CLASS")
    @Expose
    private String sizeClass;
    @SerializedName("SLUG")
    @Expose
    private String slug;
    /**
     * IS_REQUIRED and DISABLED are strings, not booleans. A JSON true arrives as "true" and a JSON
     * 1 as "1", so a check has to match the exact text the server sends.
     */
    @SerializedName("IS_REQUIRED")
    @Expose
    private String isRequired;
    @SerializedName("DISABLED")
    @Expose
    private String disabled;
    /**
     * ORDER_INDEX is text, so sorting on it compares characters and "10" sorts before "2". Parse
     * it to a number first when ordering fields.
     */
    @SerializedName("ORDER_INDEX")
    @Expose
    private String orderIndex;
    @SerializedName("VENDOR_ID")
    @Expose
    private String vendorId;
    @SerializedName("ACTIVE")
    @Expose
    private String active;
    @SerializedName("DELETED")
    @Expose
    private String deleted;
    @SerializedName("FIELD_VALUE")
    @Expose
    private String fieldValue;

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
     * The belongsTo
     */
    public String getbELONGSTO() {
        return belongsTo;
    }

    /**
     *
     * @param belongsTo
     * The BELONGS_TO
     */
    public void setbELONGSTO(String belongsTo) {
        this.belongsTo = belongsTo;
    }

    /**
     *
     * @return
     * The tableName
     */
    public String gettABLENAME() {
        return tableName;
    }

    /**
     *
     * @param tableName
     * The TABLE_NAME
     */
    public void settABLENAME(String tableName) {
        this.tableName = tableName;
    }

    /**
     *
     * @return
     * The fieldType
     */
    public String getfIELDTYPE() {
        return fieldType;
    }

    /**
     *
     * @param fieldType
     * The FIELD_TYPE
     */
    public void setfIELDTYPE(String fieldType) {
        this.fieldType = fieldType;
    }

    /**
     *
     * @return
     * The fieldName
     */
    public String getfIELDNAME() {
        return fieldName;
    }

    /**
     *
     * @param fieldName
     * The FIELD_NAME
     */
    public void setfIELDNAME(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     *
     * @return
     * The fieldValues
     */
    public String getfIELDVALUES() {
        return fieldValues;
    }

    /**
     *
     * @param fieldValues
     * The FIELD_VALUES
     */
    public void setfIELDVALUES(String fieldValues) {
        this.fieldValues = fieldValues;
    }

    /**
     *
     * @return
     * The sizeClass
     */
    public String getsIZECLASS() {
        return sizeClass;
    }

    /**
     *
     * @param sizeClass
     * The SIZE_CLASS
     */
    public void setsIZECLASS(String sizeClass) {
        this.sizeClass = sizeClass;
    }

    /**
     *
     * @return
     * The slug
     */
    public String getsLUG() {
        return slug;
    }

    /**
     *
     * @param slug
     * The SLUG
     */
    public void setsLUG(String slug) {
        this.slug = slug;
    }

    /**
     *
     * @return
     * The isRequired
     */
    public String getiSREQUIRED() {
        return isRequired;
    }

    /**
     *
     * @param isRequired
     * The IS_REQUIRED
     */
    public void setiSREQUIRED(String isRequired) {
        this.isRequired = isRequired;
    }

    /**
     *
     * @return
     * The disabled
     */
    public String getdISABLED() {
        return disabled;
    }

    /**
     *
     * @param disabled
     * The DISABLED
     */
    public void setdISABLED(String disabled) {
        this.disabled = disabled;
    }

    /**
     *
     * @return
     * The orderIndex
     */
    public String getoRDERINDEX() {
        return orderIndex;
    }

    /**
     *
     * @param orderIndex
     * The ORDER_INDEX
     */
    public void setoRDERINDEX(String orderIndex) {
        this.orderIndex = orderIndex;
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
     * The fieldValue
     */
    public String getfIELDVALUE() {
        return fieldValue;
    }

    /**
     *
     * @param fieldValue
     * The FIELD_VALUE
     */
    public void setfIELDVALUE(String fieldValue) {
        this.fieldValue = fieldValue;
    }

}
