/*
 * Holds one entry of a lead's customfields list as Gson reads it from JSON, with one String field
 * per exact, case-sensitive key. Numeric and flag values therefore arrive as text, and callers
 * must parse them. Any key missing from the JSON leaves its field null.
 */
package com.belmevio.the.digital.india.crm.bespoke.api.util.response.leads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeadResponseCustomfield {

    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("BELONGS_TO")
    @Expose
    private String bELONGSTO;
    @SerializedName("TABLE_NAME")
    @Expose
    private String tABLENAME;
    @SerializedName("FIELD_TYPE")
    @Expose
    private String fIELDTYPE;
    @SerializedName("FIELD_NAME")
    @Expose
    private String fIELDNAME;
    @SerializedName("FIELD_VALUES")
    @Expose
    private String fIELDVALUES;
    @SerializedName("SIZE_CLASS")
    @Expose
    private String sIZECLASS;
    @SerializedName("SLUG")
    @Expose
    private String sLUG;
    /**
     * A JSON true arrives as "true" and 1 as "1", so flag checks must match the exact text the
     * server sends.
     */
    @SerializedName("IS_REQUIRED")
    @Expose
    private String iSREQUIRED;
    @SerializedName("DISABLED")
    @Expose
    private String dISABLED;
    /**
     * ORDER_INDEX is text, so sorting it as a String puts "10" before "2"; convert to a number
     * first.
     */
    @SerializedName("ORDER_INDEX")
    @Expose
    private String oRDERINDEX;
    @SerializedName("VENDOR_ID")
    @Expose
    private String vENDORID;
    @SerializedName("ACTIVE")
    @Expose
    private String aCTIVE;
    @SerializedName("DELETED")
    @Expose
    private String dELETED;
    /**
     * FIELD_VALUES and FIELD_VALUE are distinct keys that differ by one letter. Each fills only
     * its own field, so mixing them up silently yields null.
     */
    @SerializedName("FIELD_VALUE")
    @Expose
    private String fIELDVALUE;


    /**
     * Gson sets fields directly by reflection, so these accessors serve app code only, and their
     * names do not affect parsing.
     */
    public String getiD() {
        return iD;
    }

    public void setiD(String iD) {
        this.iD = iD;
    }

    public String getbELONGSTO() {
        return bELONGSTO;
    }

    public void setbELONGSTO(String bELONGSTO) {
        this.bELONGSTO = bELONGSTO;
    }

    public String gettABLENAME() {
        return tABLENAME;
    }

    public void settABLENAME(String tABLENAME) {
        this.tABLENAME = tABLENAME;
    }

    public String getfIELDTYPE() {
        return fIELDTYPE;
    }

    public void setfIELDTYPE(String fIELDTYPE) {
        this.fIELDTYPE = fIELDTYPE;
    }

    public String getfIELDNAME() {
        return fIELDNAME;
    }

    public void setfIELDNAME(String fIELDNAME) {
        this.fIELDNAME = fIELDNAME;
    }

    public String getfIELDVALUES() {
        return fIELDVALUES;
    }

    public void setfIELDVALUES(String fIELDVALUES) {
        this.fIELDVALUES = fIELDVALUES;
    }

    public String getsIZECLASS() {
        return sIZECLASS;
    }

    public void setsIZECLASS(String sIZECLASS) {
        this.sIZECLASS = sIZECLASS;
    }

    public String getsLUG() {
        return sLUG;
    }

    public void setsLUG(String sLUG) {
        this.sLUG = sLUG;
    }

    public String getiSREQUIRED() {
        return iSREQUIRED;
    }

    public void setiSREQUIRED(String iSREQUIRED) {
        this.iSREQUIRED = iSREQUIRED;
    }

    public String getdISABLED() {
        return dISABLED;
    }

    public void setdISABLED(String dISABLED) {
        this.dISABLED = dISABLED;
    }

    public String getoRDERINDEX() {
        return oRDERINDEX;
    }

    public void setoRDERINDEX(String oRDERINDEX) {
        this.oRDERINDEX = oRDERINDEX;
    }

    public String getvENDORID() {
        return vENDORID;
    }

    public void setvENDORID(String vENDORID) {
        this.vENDORID = vENDORID;
    }

    public String getaCTIVE() {
        return aCTIVE;
    }

    public void setaCTIVE(String aCTIVE) {
        this.aCTIVE = aCTIVE;
    }

    public String getdELETED() {
        return dELETED;
    }

    public void setdELETED(String dELETED) {
        this.dELETED = dELETED;
    }

    /**
     * Null when the key is absent or sent as JSON null.
     */
    public String getfIELDVALUE() {
        return fIELDVALUE;
    }

    public void setfIELDVALUE(String fIELDVALUE) {
        this.fIELDVALUE = fIELDVALUE;
    }



}
