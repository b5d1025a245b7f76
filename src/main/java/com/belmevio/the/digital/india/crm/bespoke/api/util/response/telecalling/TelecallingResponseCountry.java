package com.belmevio.the.digital.india.crm.bespoke.api.util.response.telecalling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TelecallingResponseCountry {

    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("CODE")
    @Expose
    private String code;
    @SerializedName("NAME")
    @Expose
    private String name;
    @SerializedName("ACTIVE")
    @Expose
    private String active;
    /**
     * ACTIVE and DELETED are kept as text. A JSON 1 and a JSON "1" both arrive as the string "1",
     * so compare them with equals, not ==.
     */
    @SerializedName("DELETED")
    @Expose
    private String deleted;

    /**
     *
     * @return
     * The iD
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
     * The code
     */
    public String getcODE() {
        return code;
    }

    /**
     *
     * @param code
     * The CODE
     */
    public void setcODE(String code) {
        this.code = code;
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

}
