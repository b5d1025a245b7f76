/*
 * Holds one row record that Gson fills from JSON by matching each field to its exact,
 * case-sensitive @SerializedName key, with an accessor pair for every field. All values except
 * groups are Strings, so flags, IDs and dates come through as text that callers must compare or
 * parse.
 */
package com.belmevio.the.digital.india.crm.bespoke.api.util.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RowResponseData {

    /**
     * A key absent from the JSON leaves its field null, so every getter here can return null.
     */
    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("NAME")
    @Expose
    private String nAME;
    @SerializedName("COMPANY")
    @Expose
    private String cOMPANY;
    @SerializedName("VAT_NUMBER")
    @Expose
    private String vATNUMBER;
    @SerializedName("CONTACT_NUMBER")
    @Expose
    private String cONTACTNUMBER;
    @SerializedName("PHONE")
    @Expose
    private String pHONE;
    @SerializedName("EMAIL")
    @Expose
    private String eMAIL;
    @SerializedName("WEBSITE")
    @Expose
    private String wEBSITE;
    @SerializedName("ADDRESS")
    @Expose
    private String aDDRESS;
    @SerializedName("CITY")
    @Expose
    private String cITY;
    @SerializedName("STATE")
    @Expose
    private String sTATE;
    @SerializedName("ZIPCODE")
    @Expose
    private String zIPCODE;
    @SerializedName("COUNTRY")
    @Expose
    private String cOUNTRY;
    /**
     * ACTIVE and DELETED are kept as raw strings. A JSON true arrives as the text "true" and 1 as
     * "1", so compare against the exact form the server sends.
     */
    @SerializedName("ACTIVE")
    @Expose
    private String aCTIVE;
    @SerializedName("DELETED")
    @Expose
    private String dELETED;
    @SerializedName("VENDOR_ID")
    @Expose
    private String vENDORID;
    @SerializedName("STAFF_ID")
    @Expose
    private String sTAFFID;
    @SerializedName("DATE_ADDED")
    @Expose
    private String dATEADDED;
    /**
     * This key is lowercase, unlike the others, and matching is case-sensitive. Because the field
     * is typed as Object, Gson picks the runtime type from the JSON: an array gives an ArrayList,
     * an object gives a LinkedTreeMap and a number gives a Double. For example, [1] yields a list
     * holding 1.0.
     */
    @SerializedName("groups")
    @Expose
    private Object groups;

    public String getiD() {
        return iD;
    }

    /**
     * Setters change only this object. Gson writes fields directly by reflection and never calls
     * them.
     */
    public void setiD(String iD) {
        this.iD = iD;
    }

    public String getnAME() {
        return nAME;
    }

    public void setnAME(String nAME) {
        this.nAME = nAME;
    }

    public String getcOMPANY() {
        return cOMPANY;
    }

    public void setcOMPANY(String cOMPANY) {
        this.cOMPANY = cOMPANY;
    }

    public String getvATNUMBER() {
        return vATNUMBER;
    }

    public void setvATNUMBER(String vATNUMBER) {
        this.vATNUMBER = vATNUMBER;
    }

    public String getcONTACTNUMBER() {
        return cONTACTNUMBER;
    }

    public void setcONTACTNUMBER(String cONTACTNUMBER) {
        this.cONTACTNUMBER = cONTACTNUMBER;
    }

    public String getpHONE() {
        return pHONE;
    }

    public void setpHONE(String pHONE) {
        this.pHONE = pHONE;
    }

    public String geteMAIL() {
        return eMAIL;
    }

    public void seteMAIL(String eMAIL) {
        this.eMAIL = eMAIL;
    }

    public String getwEBSITE() {
        return wEBSITE;
    }

    public void setwEBSITE(String wEBSITE) {
        this.wEBSITE = wEBSITE;
    }

    public String getaDDRESS() {
        return aDDRESS;
    }

    public void setaDDRESS(String aDDRESS) {
        this.aDDRESS = aDDRESS;
    }

    public String getcITY() {
        return cITY;
    }

    public void setcITY(String cITY) {
        this.cITY = cITY;
    }

    public String getsTATE() {
        return sTATE;
    }

    public void setsTATE(String sTATE) {
        this.sTATE = sTATE;
    }

    public String getzIPCODE() {
        return zIPCODE;
    }

    public void setzIPCODE(String zIPCODE) {
        this.zIPCODE = zIPCODE;
    }

    public String getcOUNTRY() {
        return cOUNTRY;
    }

    public void setcOUNTRY(String cOUNTRY) {
        this.cOUNTRY = cOUNTRY;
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

    public String getvENDORID() {
        return vENDORID;
    }

    public void setvENDORID(String vENDORID) {
        this.vENDORID = vENDORID;
    }

    public String getsTAFFID() {
        return sTAFFID;
    }

    public void setsTAFFID(String sTAFFID) {
        this.sTAFFID = sTAFFID;
    }

    public String getdATEADDED() {
        return dATEADDED;
    }

    public void setdATEADDED(String dATEADDED) {
        this.dATEADDED = dATEADDED;
    }

    /**
     * Returns whatever structure Gson built, or null if the key was absent. A cast to a specific
     * list or map type fails with ClassCastException when the JSON shape differs.
     */
    public Object getGroups() {
        return groups;
    }

    /**
     * Gson writes whatever is stored here back out according to its runtime type.
     */
    public void setGroups(Object groups) {
        this.groups = groups;
    }

}
