/*
 * Maps one staff entry, as found in the staffs list of DataStaff, from JSON keys onto String
 * fields through Gson. It reads the same uppercase keys as StaffEditDataResponse plus NAME, so one
 * payload can fill either type. The two are separate classes, though, and neither converts to the
 * other. All values stay as text, and the getters and setters store and return them unchanged.
 */
package com.belmevio.the.digital.india.crm.bespoke.api.util.response.staffEdit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StaffResponse {
    @SerializedName("ID")
    @Expose
    private String id;
    /**
     * NAME is separate from FIRST_NAME and LAST_NAME and nothing here builds it from them, so if
     * the server omits NAME, getnAME returns null even when both parts are set.
     */
    @SerializedName("NAME")
    @Expose
    private String name;
    @SerializedName("FIRST_NAME")
    @Expose
    private String firstName;
    @SerializedName("LAST_NAME")
    @Expose
    private String lastName;
    @SerializedName("EMAIL")
    @Expose
    private String email;
    /**
     * Kept as text; a JSON number is stored in its written form, so 12.50 stays "12.50", and the
     * caller must parse it before any arithmetic.
     */
    @SerializedName("HOURLY_RATE")
    @Expose
    private String hourlyRate;
    @SerializedName("PHONE")
    @Expose
    private String phone;
    @SerializedName("SOCIAL_FACEBOOK")
    @Expose
    private String socialFacebook;
    @SerializedName("SOCIAL_LINKEDIN")
    @Expose
    private String socialLinkedin;
    @SerializedName("SOCIAL_SKYPE")
    @Expose
    private String socialSkype;
    @SerializedName("EMAIL_SIG")
    @Expose
    private String emailSig;
    /**
     * Read and written like every other field, so serializing a StaffResponse with Gson emits it
     * under PASSWORD.
     */
    @SerializedName("PASSWORD")
    @Expose
    private String password;
    @SerializedName("CITY")
    @Expose
    private String city;
    @SerializedName("ID_PROOF")
    @Expose
    private String idProof;
    @SerializedName("PERMISSION")
    @Expose
    private String permission;
    /**
     * The date text is not parsed, so sorting staff by this value sorts strings; that matches date
     * order only if the server sends a fixed-width, year-first format.
     */
    @SerializedName("DATE_ADDED")
    @Expose
    private String dateAdded;
    /**
     * A text flag to compare as a string, since a JSON true becomes "true" and a JSON 1 becomes
     * "1".
     */
    @SerializedName("ACTIVE")
    @Expose
    private String active;
    @SerializedName("DELETED")
    @Expose
    private String deleted;
    @SerializedName("PROFILE_IMAGE")
    @Expose
    private String profileImage;
    @SerializedName("STAFF_TYPE")
    @Expose
    private String staffType;
    @SerializedName("COMPANY")
    @Expose
    private String company;
    @SerializedName("OTHER_DETAILS")
    @Expose
    private String otherDetails;
    /**
     * A missing key leaves any of these fields null rather than empty, so string comparisons
     * should start from a constant or check for null first.
     */
    @SerializedName("VENDOR_ID")
    @Expose
    private String vendorId;

    public String getiD() {
        return id;
    }

    public void setiD(String id) {
        this.id = id;
    }

    public String getfIRSTNAME() {
        return firstName;
    }

    public void setfIRSTNAME(String firstName) {
        this.firstName = firstName;
    }

    public String getlASTNAME() {
        return lastName;
    }

    public void setlASTNAME(String lastName) {
        this.lastName = lastName;
    }

    public String geteMAIL() {
        return email;
    }

    public void seteMAIL(String email) {
        this.email = email;
    }

    public String gethOURLYRATE() {
        return hourlyRate;
    }

    public void sethOURLYRATE(String hourlyRate) {
        this.hourlyRate = hourlyRate;
    }

    public String getpHONE() {
        return phone;
    }

    public void setpHONE(String phone) {
        this.phone = phone;
    }

    public String getsOCIALFACEBOOK() {
        return socialFacebook;
    }

    public void setsOCIALFACEBOOK(String socialFacebook) {
        this.socialFacebook = socialFacebook;
    }

    public String getsOCIALLINKEDIN() {
        return socialLinkedin;
    }

    public void setsOCIALLINKEDIN(String socialLinkedin) {
        this.socialLinkedin = socialLinkedin;
    }

    public String getsOCIALSKYPE() {
        return socialSkype;
    }

    public void setsOCIALSKYPE(String socialSkype) {
        this.socialSkype = socialSkype;
    }

    public String geteMAILSIG() {
        return emailSig;
    }

    public void seteMAILSIG(String emailSig) {
        this.emailSig = emailSig;
    }

    public String getpASSWORD() {
        return password;
    }

    public void setpASSWORD(String password) {
        this.password = password;
    }

    public String getcITY() {
        return city;
    }

    public void setcITY(String city) {
        this.city = city;
    }

    public String getiDPROOF() {
        return idProof;
    }

    public void setiDPROOF(String idProof) {
        this.idProof = idProof;
    }

    public String getpERMISSION() {
        return permission;
    }

    public void setpERMISSION(String permission) {
        this.permission = permission;
    }

    public String getdATEADDED() {
        return dateAdded;
    }

    public void setdATEADDED(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getaCTIVE() {
        return active;
    }

    public void setaCTIVE(String active) {
        this.active = active;
    }

    public String getdELETED() {
        return deleted;
    }

    public void setdELETED(String deleted) {
        this.deleted = deleted;
    }

    public String getpROFILEIMAGE() {
        return profileImage;
    }

    public void setpROFILEIMAGE(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getsTAFFTYPE() {
        return staffType;
    }

    public void setsTAFFTYPE(String staffType) {
        this.staffType = staffType;
    }

    public String getcOMPANY() {
        return company;
    }

    public void setcOMPANY(String company) {
        this.company = company;
    }

    public String getoTHERDETAILS() {
        return otherDetails;
    }

    public void setoTHERDETAILS(String otherDetails) {
        this.otherDetails = otherDetails;
    }

    public String getvENDORID() {
        return vendorId;
    }

    public void setvENDORID(String vendorId) {
        this.vendorId = vendorId;
    }

    /**
     * Comes last among the accessors although its field is second; this order has no effect on
     * JSON mapping, which Gson drives from the field annotations.
     */
    public String getnAME() {
        return name;
    }

    public void setnAME(String name) {
        this.name = name;
    }
}
