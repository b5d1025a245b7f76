package com.belmevio.the.digital.india.crm.bespoke.api.util.response.telecalling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the staffs list in TelecallingResponseData. Every value is kept as a string, and a
 * missing key leaves its field null.
 */
public class TelecallingResponseStaff {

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
     * HOURLY_RATE is text, so parse it (for example with BigDecimal) before any arithmetic.
     * Joining the strings "10" and "5" gives "105", not 15.
     */
    @SerializedName("HOURLY_RATE")
    @Expose
    private String hourlyRate;
    @SerializedName("PHONE")
    @Expose
    private String phone;
    /**
     * The SOCIAL_ fields and EMAIL_SIG are free text, passed through exactly as received.
     */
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
    /**
     * ID_PROOF and PROFILE_IMAGE hold the received strings only. This class neither fetches nor
     * checks whatever they refer to.
     */
    @SerializedName("ID_PROOF")
    @Expose
    private String idProof;
    /**
     * PERMISSION is one string, and nothing in this class splits or checks it.
     */
    @SerializedName("PERMISSION")
    @Expose
    private String permission;
    /**
     * DATE_ADDED is raw text with no parsing here, so it keeps whatever format the server sends.
     */
    @SerializedName("DATE_ADDED")
    @Expose
    private String dateAdded;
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
    @SerializedName("VENDOR_ID")
    @Expose
    private String vendorId;
    /**
     * NAME is its own key, separate from FIRST_NAME and LAST_NAME. Setting either name part never
     * updates it, so the three can disagree.
     */
    @SerializedName("NAME")
    @Expose
    private String name;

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
     * The firstName
     */
    public String getfIRSTNAME() {
        return firstName;
    }

    /**
     *
     * @param firstName
     * The FIRST_NAME
     */
    public void setfIRSTNAME(String firstName) {
        this.firstName = firstName;
    }

    /**
     *
     * @return
     * The lastName
     */
    public String getlASTNAME() {
        return lastName;
    }

    /**
     *
     * @param lastName
     * The LAST_NAME
     */
    public void setlASTNAME(String lastName) {
        this.lastName = lastName;
    }

    /**
     *
     * @return
     * The email
     */
    public String geteMAIL() {
        return email;
    }

    /**
     *
     * @param email
     * The EMAIL
     */
    public void seteMAIL(String email) {
        this.email = email;
    }

    /**
     *
     * @return
     * The hourlyRate
     */
    public String gethOURLYRATE() {
        return hourlyRate;
    }

    /**
     *
     * @param hourlyRate
     * The HOURLY_RATE
     */
    public void sethOURLYRATE(String hourlyRate) {
        this.hourlyRate = hourlyRate;
    }

    /**
     *
     * @return
     * The phone
     */
    public String getpHONE() {
        return phone;
    }

    /**
     *
     * @param phone
     * The PHONE
     */
    public void setpHONE(String phone) {
        this.phone = phone;
    }

    /**
     *
     * @return
     * The socialFacebook
     */
    public String getsOCIALFACEBOOK() {
        return socialFacebook;
    }

    /**
     *
     * @param socialFacebook
     * The SOCIAL_FACEBOOK
     */
    public void setsOCIALFACEBOOK(String socialFacebook) {
        this.socialFacebook = socialFacebook;
    }

    /**
     *
     * @return
     * The socialLinkedin
     */
    public String getsOCIALLINKEDIN() {
        return socialLinkedin;
    }

    /**
     *
     * @param socialLinkedin
     * The SOCIAL_LINKEDIN
     */
    public void setsOCIALLINKEDIN(String socialLinkedin) {
        this.socialLinkedin = socialLinkedin;
    }

    /**
     *
     * @return
     * The socialSkype
     */
    public String getsOCIALSKYPE() {
        return socialSkype;
    }

    /**
     *
     * @param socialSkype
     * The SOCIAL_SKYPE
     */
    public void setsOCIALSKYPE(String socialSkype) {
        this.socialSkype = socialSkype;
    }

    /**
     *
     * @return
     * The emailSig
     */
    public String geteMAILSIG() {
        return emailSig;
    }

    /**
     *
     * @param emailSig
     * The EMAIL_SIG
     */
    public void seteMAILSIG(String emailSig) {
        this.emailSig = emailSig;
    }

    /**
     *
     * @return
     * The password
     */
    public String getpASSWORD() {
        return password;
    }

    /**
     *
     * @param password
     * The PASSWORD
     */
    public void setpASSWORD(String password) {
        this.password = password;
    }

    /**
     *
     * @return
     * The city
     */
    public String getcITY() {
        return city;
    }

    /**
     *
     * @param city
     * The CITY
     */
    public void setcITY(String city) {
        this.city = city;
    }

    /**
     *
     * @return
     * The idProof
     */
    public String getiDPROOF() {
        return idProof;
    }

    /**
     *
     * @param idProof
     * The ID_PROOF
     */
    public void setiDPROOF(String idProof) {
        this.idProof = idProof;
    }

    /**
     *
     * @return
     * The permission
     */
    public String getpERMISSION() {
        return permission;
    }

    /**
     *
     * @param permission
     * The PERMISSION
     */
    public void setpERMISSION(String permission) {
        this.permission = permission;
    }

    /**
     *
     * @return
     * The dateAdded
     */
    public String getdATEADDED() {
        return dateAdded;
    }

    /**
     *
     * @param dateAdded
     * The DATE_ADDED
     */
    public void setdATEADDED(String dateAdded) {
        this.dateAdded = dateAdded;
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
     * The profileImage
     */
    public String getpROFILEIMAGE() {
        return profileImage;
    }

    /**
     *
     * @param profileImage
     * The PROFILE_IMAGE
     */
    public void setpROFILEIMAGE(String profileImage) {
        this.profileImage = profileImage;
    }

    /**
     *
     * @return
     * The staffType
     */
    public String getsTAFFTYPE() {
        return staffType;
    }

    /**
     *
     * @param staffType
     * The STAFF_TYPE
     */
    public void setsTAFFTYPE(String staffType) {
        this.staffType = staffType;
    }

    /**
     *
     * @return
     * The company
     */
    public String getcOMPANY() {
        return company;
    }

    /**
     *
     * @param company
     * The COMPANY
     */
    public void setcOMPANY(String company) {
        this.company = company;
    }

    /**
     *
     * @return
     * The otherDetails
     */
    public String getoTHERDETAILS() {
        return otherDetails;
    }

    /**
     *
     * @param otherDetails
     * The OTHER_DETAILS
     */
    public void setoTHERDETAILS(String otherDetails) {
        this.otherDetails = otherDetails;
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
     * The name
     */
    public String getnAME() {
        return name;
    }

    /**
     *
     * @param name
     * The NAME
     */
    public void setnAME(String name) {
        this.name = name;
    }

}
