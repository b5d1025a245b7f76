/*
 * Holds one estimate as plain strings, set through setters and read by Adapter_estimates to fill a
 * list row.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.MA_Estimates;

public class Model_estimate {


        public String getFILE_PATH() {
            return FILE_PATH;
        }

        public void setFILE_PATH(String FILE_PATH) {
            this.FILE_PATH = FILE_PATH;
        }

        /**
         * Every value is a String, amounts and ID included, so the adapter can display them with
         * no conversion. The adapter calls equals on FILE_PATH, so it must be set before binding.
         */
        private String ID,FILE_PATH;
        private  String TAGS;
        private  String ESTIMATE_DATE;
        private  String DUE_DATE;
        private  String AMOUNT;
        private  String TAX_AMT;
        private  String CUSTOMER_NAME;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * index is what the row shows in tv_id, while ID is what gets passed to view_estimate.
         */
        private  String index;
        /**
         * An empty title hides the row's status icon, and any other value is shown as the status
         * text; it must not be null when bound.
         */
        private String title;

        public String getIndex() { return index; }

    public String getID() {
        return ID;
    }



    public String getAMOUNT() {
        return AMOUNT;
    }

    public String getTAX_AMT() {
        return TAX_AMT;
    }

    public String getESTIMATE_DATE() {
        return ESTIMATE_DATE;
    }

    public String getCUSTOMER_NAME() {
        return CUSTOMER_NAME;
    }

    public String getTAGS() {
        return TAGS;
    }



    public String getDUE_DATE() {
        return DUE_DATE;
    }

    public void setIndex(String index) {
        this.index = index;
    }


    public void setID(String ID) {
        this.ID = ID;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setTAX_AMT(String TAX_AMT) {
        this.TAX_AMT = TAX_AMT;
    }

    public void setESTIMATE_DATE(String ESTIMATE_DATE) {
        this.ESTIMATE_DATE = ESTIMATE_DATE;
    }

    public void setCUSTOMER_NAME(String CUSTOMER_NAME) {
        this.CUSTOMER_NAME = CUSTOMER_NAME;
    }

    public void setTAGS(String TAGS) {
        this.TAGS = TAGS;
    }



    public void setDUE_DATE(String DUE_DATE) {
        this.DUE_DATE = DUE_DATE;
    }



}
