/*
 * Holds one lead record that Gson fills from JSON by matching each field to its exact,
 * case-sensitive @SerializedName key. Scalar values are all Strings, and two nested lists carry
 * the lead's groups and its custom field entries, each element read as its own type. Absent keys
 * leave fields null, including both lists, which start as null rather than empty.
 */
package com.belmevio.the.digital.india.crm.bespoke.api.util.response.leads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeadResponseData {

    /**
     * These upper-case keys differ from the lower-case groups and customfields keys below. JSON
     * that uses a different case leaves the field null.
     */
    @SerializedName("ID")
    @Expose
    private String iD;
    /**
     * STATUS and SOURCE are raw strings, and nothing here maps them to fixed values, so any text
     * the server sends is accepted.
     */
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    @SerializedName("SOURCE")
    @Expose
    private String sOURCE;
    /**
     * Kept as text, so comparing it with a numeric staff id needs a conversion, e.g.
     * "12".equals(String.valueOf(12)).
     */
    @SerializedName("ASSIGNED_STAFF_ID")
    @Expose
    private String aSSIGNEDSTAFFID;
    @SerializedName("TAGS")
    @Expose
    private String tAGS;
    @SerializedName("NAME")
    @Expose
    private String nAME;
    @SerializedName("POSITION")
    @Expose
    private String pOSITION;
    @SerializedName("EMAIL")
    @Expose
    private String eMAIL;
    @SerializedName("WEBSITE")
    @Expose
    private String wEBSITE;
    @SerializedName("PHONE")
    @Expose
    private String pHONE;
    @SerializedName("COMPANY")
    @Expose
    private String cOMPANY;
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
    @SerializedName("DESCRIPTION")
    @Expose
    private String dESCRIPTION;
    /**
     * Every date key arrives as a raw string, and no date format is applied here, so parsing and
     * any time zone choice fall to the caller.
     */
    @SerializedName("DATE_CONTRACTED")
    @Expose
    private String dATECONTRACTED;
    @SerializedName("DATE_ADDED")
    @Expose
    private String dATEADDED;
    @SerializedName("DATE_ASSIGNED")
    @Expose
    private String dATEASSIGNED;
    /**
     * A JSON true becomes "true" and 1 becomes "1", so flag checks must match the exact text sent.
     */
    @SerializedName("ACTIVE")
    @Expose
    private String aCTIVE;
    @SerializedName("DELETED")
    @Expose
    private String dELETED;
    /**
     * Read as text like the other flags; no boolean conversion happens here.
     */
    @SerializedName("CONVERT_TO_CUSTOMER")
    @Expose
    private String cONVERTTOCUSTOMER;
    @SerializedName("VENDOR_ID")
    @Expose
    private String vENDORID;
    @SerializedName("IVR_LOG_ID")
    @Expose
    private String iVRLOGID;
    /**
     * Null when the key is absent and empty when the JSON sends []. A JSON object in place of an
     * array makes Gson fail the whole parse with a JsonSyntaxException.
     */
    @SerializedName("groups")
    @Expose
    private List<LeadResponseGroup> groups = null;
    /**
     * Each JSON object in the array becomes a LeadResponseCustomfield, in array order; check for
     * null before looping.
     */
    @SerializedName("customfields")
    @Expose
    private List<LeadResponseCustomfield> customfields = null;

    /**
     * Gson sets fields by reflection, so getter and setter names play no part in parsing.
     */
    public String getiD() {
        return iD;
    }

    public void setiD(String iD) {
        this.iD = iD;
    }

    public String getsTATUS() {
        return sTATUS;
    }

    public void setsTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    public String getsOURCE() {
        return sOURCE;
    }

    public void setsOURCE(String sOURCE) {
        this.sOURCE = sOURCE;
    }

    public String getaSSIGNEDSTAFFID() {
        return aSSIGNEDSTAFFID;
    }

    public void setaSSIGNEDSTAFFID(String aSSIGNEDSTAFFID) {
        this.aSSIGNEDSTAFFID = aSSIGNEDSTAFFID;
    }

    public String gettAGS() {
        return tAGS;
    }

    public void settAGS(String tAGS) {
        this.tAGS = tAGS;
    }

    public String getnAME() {
        return nAME;
    }

    public void setnAME(String nAME) {
        this.nAME = nAME;
    }

    public String getpOSITION() {
        return pOSITION;
    }

    public void setpOSITION(String pOSITION) {
        this.pOSITION = pOSITION;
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

    public String getpHONE() {
        return pHONE;
    }

    public void setpHONE(String pHONE) {
        this.pHONE = pHONE;
    }

    public String getcOMPANY() {
        return cOMPANY;
    }

    public void setcOMPANY(String cOMPANY) {
        this.cOMPANY = cOMPANY;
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

    public String getdESCRIPTION() {
        return dESCRIPTION;
    }

    public void setdESCRIPTION(String dESCRIPTION) {
        this.dESCRIPTION = dESCRIPTION;
    }

    public String getdATECONTRACTED() {
        return dATECONTRACTED;
    }

    public void setdATECONTRACTED(String dATECONTRACTED) {
        this.dATECONTRACTED = dATECONTRACTED;
    }

    public String getdATEADDED() {
        return dATEADDED;
    }

    public void setdATEADDED(String dATEADDED) {
        this.dATEADDED = dATEADDED;
    }

    public String getdATEASSIGNED() {
        return dATEASSIGNED;
    }

    public void setdATEASSIGNED(String dATEASSIGNED) {
        this.dATEASSIGNED = dATEASSIGNED;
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

    public String getcONVERTTOCUSTOMER() {
        return cONVERTTOCUSTOMER;
    }

    public void setcONVERTTOCUSTOMER(String cONVERTTOCUSTOMER) {
        this.cONVERTTOCUSTOMER = cONVERTTOCUSTOMER;
    }

    public String getvENDORID() {
        return vENDORID;
    }

    public void setvENDORID(String vENDORID) {
        this.vENDORID = vENDORID;
    }

    public String getiVRLOGID() {
        return iVRLOGID;
    }

    public void setiVRLOGID(String iVRLOGID) {
        this.iVRLOGID = iVRLOGID;
    }

    /**
     * Returns the list Gson built, not a copy, so changes made through it alter this object's
     * state.
     */
    public List<LeadResponseGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<LeadResponseGroup> groups) {
        this.groups = groups;
    }

    public List<LeadResponseCustomfield> getCustomfields() {
        return customfields;
    }

    /**
     * Stores the given reference as it is, so later changes to that list show through
     * getCustomfields.
     */
    public void setCustomfields(List<LeadResponseCustomfield> customfields) {
        this.customfields = customfields;
    }

}
