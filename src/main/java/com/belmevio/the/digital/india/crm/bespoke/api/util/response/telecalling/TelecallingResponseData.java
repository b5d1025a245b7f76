package com.belmevio.the.digital.india.crm.bespoke.api.util.response.telecalling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level telecalling record. It holds flat upper-case keys for the record itself and lower-case
 * keys for the lookup lists. Gson matches keys case-sensitively, so "countries" and "COUNTRY" are
 * different entries.
 */
public class TelecallingResponseData {

    @SerializedName("ID")
    @Expose
    private String id;
    /**
     * STATUS and SOURCE are single strings, filled independently of the statuss and sources lists
     * below.
     */
    @SerializedName("STATUS")
    @Expose
    private String status;
    @SerializedName("SOURCE")
    @Expose
    private String source;
    @SerializedName("ASSIGNED_STAFF_ID")
    @Expose
    private String assignedStaffId;
    /**
     * TAGS is kept as one string, and nothing in this class splits it.
     */
    @SerializedName("TAGS")
    @Expose
    private String tags;
    @SerializedName("NAME")
    @Expose
    private String name;
    @SerializedName("POSITION")
    @Expose
    private String position;
    @SerializedName("EMAIL")
    @Expose
    private String email;
    @SerializedName("WEBSITE")
    @Expose
    private String website;
    @SerializedName("PHONE")
    @Expose
    private String phone;
    @SerializedName("COMPANY")
    @Expose
    private String company;
    @SerializedName("ADDRESS")
    @Expose
    private String address;
    @SerializedName("CITY")
    @Expose
    private String city;
    @SerializedName("STATE")
    @Expose
    private String state;
    @SerializedName("ZIPCODE")
    @Expose
    private String zipcode;
    /**
     * COUNTRY is a single String, filled independently of the countries list. Nothing here links
     * the two or looks the value up in the list.
     */
    @SerializedName("COUNTRY")
    @Expose
    private String country;
    @SerializedName("DESCRIPTION")
    @Expose
    private String description;
    /**
     * The DATE_ fields are raw text, and this class does no parsing or time zone handling. Callers
     * parse them in whatever format the server sends.
     */
    @SerializedName("DATE_CONTRACTED")
    @Expose
    private String dateContracted;
    @SerializedName("DATE_ADDED")
    @Expose
    private String dateAdded;
    @SerializedName("DATE_ASSIGNED")
    @Expose
    private String dateAssigned;
    @SerializedName("ACTIVE")
    @Expose
    private String active;
    @SerializedName("DELETED")
    @Expose
    private String deleted;
    @SerializedName("IS_CONVERTED")
    @Expose
    private String isConverted;
    @SerializedName("VENDOR_ID")
    @Expose
    private String vendorId;
    /**
     * The list fields start as null and stay null when their key is absent, while an empty JSON
     * array gives an empty list. Callers need to handle both cases before iterating.
     */
    @SerializedName("countries")
    @Expose
    private List<TelecallingResponseCountry> countries = null;
    @SerializedName("sources")
    @Expose
    private List<TelecallingResponseSource> sources = null;
    /**
     * statuss has no element class, so Gson builds generic values by default. A JSON object
     * becomes a Map (LinkedTreeMap), a number becomes a Double and text becomes a String, so check
     * an element's type before casting it.
     */
    @SerializedName("statuss")
    @Expose
    private List<Object> statuss = null;
    @SerializedName("staffs")
    @Expose
    private List<TelecallingResponseStaff> staffs = null;
    @SerializedName("customfields")
    @Expose
    private List<TelecallingResponseCustomfield> customfields = null;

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
     * The status
     */
    public String getsTATUS() {
        return status;
    }

    /**
     *
     * @param status
     * The STATUS
     */
    public void setsTATUS(String status) {
        this.status = status;
    }

    /**
     *
     * @return
     * The source
     */
    public String getsOURCE() {
        return source;
    }

    /**
     *
     * @param source
     * The SOURCE
     */
    public void setsOURCE(String source) {
        this.source = source;
    }

    /**
     *
     * @return
     * The assignedStaffId
     */
    public String getaSSIGNEDSTAFFID() {
        return assignedStaffId;
    }

    /**
     *
     * @param assignedStaffId
     * The ASSIGNED_STAFF_ID
     */
    public void setaSSIGNEDSTAFFID(String assignedStaffId) {
        this.assignedStaffId = assignedStaffId;
    }

    /**
     *
     * @return
     * The tags
     */
    public String gettAGS() {
        return tags;
    }

    /**
     *
     * @param tags
     * The TAGS
     */
    public void settAGS(String tags) {
        this.tags = tags;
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

    /**
     *
     * @return
     * The position
     */
    public String getpOSITION() {
        return position;
    }

    /**
     *
     * @param position
     * The POSITION
     */
    public void setpOSITION(String position) {
        this.position = position;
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
     * The website
     */
    public String getwEBSITE() {
        return website;
    }

    /**
     *
     * @param website
     * The WEBSITE
     */
    public void setwEBSITE(String website) {
        this.website = website;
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
     * The address
     */
    public String getaDDRESS() {
        return address;
    }

    /**
     *
     * @param address
     * The ADDRESS
     */
    public void setaDDRESS(String address) {
        this.address = address;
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
     * The state
     */
    public String getsTATE() {
        return state;
    }

    /**
     *
     * @param state
     * The STATE
     */
    public void setsTATE(String state) {
        this.state = state;
    }

    /**
     *
     * @return
     * The zipcode
     */
    public String getzIPCODE() {
        return zipcode;
    }

    /**
     *
     * @param zipcode
     * The ZIPCODE
     */
    public void setzIPCODE(String zipcode) {
        this.zipcode = zipcode;
    }

    /**
     *
     * @return
     * The country
     */
    public String getcOUNTRY() {
        return country;
    }

    /**
     *
     * @param country
     * The COUNTRY
     */
    public void setcOUNTRY(String country) {
        this.country = country;
    }

    /**
     *
     * @return
     * The description
     */
    public String getdESCRIPTION() {
        return description;
    }

    /**
     *
     * @param description
     * The DESCRIPTION
     */
    public void setdESCRIPTION(String description) {
        this.description = description;
    }

    /**
     *
     * @return
     * The dateContracted
     */
    public String getdATECONTRACTED() {
        return dateContracted;
    }

    /**
     *
     * @param dateContracted
     * The DATE_CONTRACTED
     */
    public void setdATECONTRACTED(String dateContracted) {
        this.dateContracted = dateContracted;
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
     * The dateAssigned
     */
    public String getdATEASSIGNED() {
        return dateAssigned;
    }

    /**
     *
     * @param dateAssigned
     * The DATE_ASSIGNED
     */
    public void setdATEASSIGNED(String dateAssigned) {
        this.dateAssigned = dateAssigned;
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
     * The isConverted
     */
    public String getiSCONVERTED() {
        return isConverted;
    }

    /**
     *
     * @param isConverted
     * The IS_CONVERTED
     */
    public void setiSCONVERTED(String isConverted) {
        this.isConverted = isConverted;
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
     * The countries
     */
    public List<TelecallingResponseCountry> getCountries() {
        return countries;
    }

    /**
     *
     * @param countries
     * The countries
     */
    public void setCountries(List<TelecallingResponseCountry> countries) {
        this.countries = countries;
    }

    /**
     *
     * @return
     * The sources
     */
    public List<TelecallingResponseSource> getSources() {
        return sources;
    }

    /**
     *
     * @param sources
     * The sources
     */
    public void setSources(List<TelecallingResponseSource> sources) {
        this.sources = sources;
    }

    /**
     *
     * @return
     * The statuss
     */
    public List<Object> getStatuss() {
        return statuss;
    }

    /**
     *
     * @param statuss
     * The statuss
     */
    public void setStatuss(List<Object> statuss) {
        this.statuss = statuss;
    }

    /**
     *
     * @return
     * The staffs
     */
    public List<TelecallingResponseStaff> getStaffs() {
        return staffs;
    }

    /**
     *
     * @param staffs
     * The staffs
     */
    public void setStaffs(List<TelecallingResponseStaff> staffs) {
        this.staffs = staffs;
    }

    /**
     *
     * @return
     * The customfields
     */
    public List<TelecallingResponseCustomfield> getCustomfields() {
        return customfields;
    }

    /**
     *
     * @param customfields
     * The customfields
     */
    public void setCustomfields(List<TelecallingResponseCustomfield> customfields) {
        this.customfields = customfields;
    }

}
