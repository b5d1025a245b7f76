/*
 * Carries one staff member's profile as Gson reads it from JSON with uppercase keys: name,
 * contact, social handles, login, permission, status flags and vendor. Every field is a String, so
 * numbers, flags and dates arrive as text, and the caller must do any conversion. It reads the
 * same keys as StaffResponse except NAME, so a NAME key in the JSON is skipped. The accessors read
 * and replace fields with no checks.
 */
package com.belmevio.the.digital.india.crm.bespoke.api.util.response.staffEdit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StaffEditDataResponse {

    @SerializedName("ID")
    @Expose
    private String id;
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
     * Because the field is a String, Gson stores a JSON number such as 250 as the text "250"; any
     * rate calculation must parse it and handle blank or non-numeric text.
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
    @SerializedName("PASSWORD")
    @Expose
    private String password;
    @SerializedName("CITY")
    @Expose
    private String city;
    @SerializedName("ID_PROOF")
    @Expose
    private String idProof;
    /**
     * A single string, so whatever structure the server packs into PERMISSION must be parsed by
     * the caller; this class does not split or check it.
     */
    @SerializedName("PERMISSION")
    @Expose
    private String permission;
    @SerializedName("DATE_ADDED")
    @Expose
    private String dateAdded;
    /**
     * ACTIVE and DELETED are text flags, not booleans, so tests must compare strings; a JSON true
     * is stored as "true".
     */
    @SerializedName("ACTIVE")
    @Expose
    private String active;
    @SerializedName("DELETED")
    @Expose
    private String deleted;
    /**
     * Only the text sent under PROFILE_IMAGE is stored; nothing here loads or checks it.
     */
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
     * Uses the same VENDOR_ID key name as the lead group and DataStaff records, and holds it as
     * text, so any matching across them compares strings.
     */
    @SerializedName("VENDOR_ID")
    @Expose
    private String vendorId;

    /**
     * The accessor names keep the type's odd casing; JSON mapping depends only on the field
     * annotations, so renaming these methods does not change what Gson reads or writes.
     */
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

}
