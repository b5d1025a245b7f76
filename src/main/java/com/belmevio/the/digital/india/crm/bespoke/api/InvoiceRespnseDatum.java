/*
 * Holds one invoice record that Gson fills from JSON by matching each field to the exact,
 * case-sensitive key in its @SerializedName. @Expose only matters when the Gson instance is built
 * to exclude fields that lack it. Most values arrive as Strings, including amounts and dates, so
 * callers must parse them. The status entries are nested as a list of their own element type.
 */
package com.belmevio.the.digital.india.crm.bespoke.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceRespnseDatum {
    /**
     * Boxed Integer, so a missing key leaves null, and unboxing that null throws. Gson also
     * accepts a quoted number such as "3" here, but a fractional value such as 3.5 fails the
     * parse.
     */
    @SerializedName("index")
    @Expose
    private Integer index;

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    @SerializedName("ID")
    @Expose
    private String iD;

    public String getiD() {
        return iD;
    }

    public void setiD(String iD) {
        this.iD = iD;
    }

    @SerializedName("INVOICE_ID")
    @Expose
    private String iNVOICEID;

    public String getiNVOICEID() {
        return iNVOICEID;
    }

    public void setiNVOICEID(String iNVOICEID) {
        this.iNVOICEID = iNVOICEID;
    }

    /**
     * A JSON number lands here as its text, so 150 becomes "150", and any sum needs explicit
     * parsing first.
     */
    @SerializedName("AMOUNT")
    @Expose
    private String aMOUNT;

    public String getaMOUNT() {
        return aMOUNT;
    }

    public void setaMOUNT(String aMOUNT) {
        this.aMOUNT = aMOUNT;
    }

    @SerializedName("TAX_AMT")
    @Expose
    private String tAXAMT;

    public String gettAXAMT() {
        return tAXAMT;
    }

    public void settAXAMT(String tAXAMT) {
        this.tAXAMT = tAXAMT;
    }

    @SerializedName("INVOICE_DATE")
    @Expose
    private String iNVOICEDATE;

    public String getiNVOICEDATE() {
        return iNVOICEDATE;
    }

    public void setiNVOICEDATE(String iNVOICEDATE) {
        this.iNVOICEDATE = iNVOICEDATE;
    }

    @SerializedName("CUSTOMER_NAME")
    @Expose
    private String cUSTOMERNAME;

    public String getcUSTOMERNAME() {
        return cUSTOMERNAME;
    }

    public void setcUSTOMERNAME(String cUSTOMERNAME) {
        this.cUSTOMERNAME = cUSTOMERNAME;
    }

    @SerializedName("TAGS")
    @Expose
    private String tAGS;

    public String gettAGS() {
        return tAGS;
    }

    public void settAGS(String tAGS) {
        this.tAGS = tAGS;
    }


    @SerializedName("DUE_DATE")
    @Expose
    private String dUEDATE;

    public String getdUEDATE() {
        return dUEDATE;
    }

    public void setdUEDATE(String dUEDATE) {
        this.dUEDATE = dUEDATE;
    }

    /**
     * Stays null rather than empty when the key is absent, so iterate only after a null check.
     */
    @SerializedName("STATUS_LIST")
    @Expose
    private List<STATUSLIST> sTATUSLIST = null;

    public List<STATUSLIST> getsTATUSLIST() {
        return sTATUSLIST;
    }

    public void setsTATUSLIST(List<STATUSLIST> sTATUSLIST) {
        this.sTATUSLIST = sTATUSLIST;
    }

    @SerializedName("TOTAL_PAID")
    @Expose
    private String tOTALPAID;

    public String gettOTALPAID() {
        return tOTALPAID;
    }

    public void settOTALPAID(String tOTALPAID) {
        this.tOTALPAID = tOTALPAID;
    }


}
