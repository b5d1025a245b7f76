/*
 * Holds one custom lead field as plain strings, each with a getter and setter and no checks or
 * conversion. The leads adapter reads only ID, FIELD_TYPE, FIELD_NAME and FIELD_VALUES: the type
 * picks which input group a row shows, the name labels it, the values feed its spinner options,
 * and the ID keys the answer stored in HmLeadsActivity's ID and SELECTED_VALUE lists.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.Custom;

public class Model_custom_fields_leads {

        /**
         * Compared with equals against the entries of HmLeadsActivity.ID, so two fields sharing an
         * ID would read and write the same answer pair.
         */
        private String ID;
        private String BELONGS_TO;
        private String TABLE_NAME;
        /**
         * Must be non-null, since the adapter calls equals on it. Matching is exact and
         * case-sensitive against radio, multiselect, select, datepicker, text and number; any
         * other value leaves all six of those groups hidden.
         */
        private String FIELD_TYPE;
        private String FIELD_NAME;
        /**
         * Read only for select and multiselect rows, where it must be non-null; options are split
         * on CRLF alone, so "A\r\nB" gives A with id 1 and B with id 2.
         */
        private String FIELD_VALUES;
        private String SIZE_CLASS;
        private String SLUG;
        private String IS_REQUIRED;
        private String DISABLED;
        private String ORDER_INDEX;
        private String VENDOR_ID;
        private String ACTIVE;
        private String DELETED;

        public String getID() {
                return ID;
        }

        public String getBELONGS_TO() {
                return BELONGS_TO;
        }

        public String getTABLE_NAME() {
                return TABLE_NAME;
        }

        public String getFIELD_TYPE() {
                return FIELD_TYPE;
        }

        public String getFIELD_NAME() {
                return FIELD_NAME;
        }

        public String getFIELD_VALUES() {
                return FIELD_VALUES;
        }

        public String getSIZE_CLASS() {
                return SIZE_CLASS;
        }

        public String getSLUG() {
                return SLUG;
        }

        public String getIS_REQUIRED() {
                return IS_REQUIRED;
        }

        public String getDISABLED() {
                return DISABLED;
        }

        public String getORDER_INDEX() {
                return ORDER_INDEX;
        }

        public String getVENDOR_ID() {
                return VENDOR_ID;
        }

        public String getACTIVE() {
                return ACTIVE;
        }

        public String getDELETED() {
                return DELETED;
        }

        public void setID(String ID) {
                this.ID = ID;
        }

        public void setBELONGS_TO(String BELONGS_TO) {
                this.BELONGS_TO = BELONGS_TO;
        }

        public void setTABLE_NAME(String TABLE_NAME) {
                this.TABLE_NAME = TABLE_NAME;
        }

        public void setFIELD_TYPE(String FIELD_TYPE) {
                this.FIELD_TYPE = FIELD_TYPE;
        }

        public void setFIELD_NAME(String FIELD_NAME) {
                this.FIELD_NAME = FIELD_NAME;
        }

        public void setFIELD_VALUES(String FIELD_VALUES) {
                this.FIELD_VALUES = FIELD_VALUES;
        }

        public void setSIZE_CLASS(String SIZE_CLASS) {
                this.SIZE_CLASS = SIZE_CLASS;
        }

        public void setSLUG(String SLUG) {
                this.SLUG = SLUG;
        }

        public void setIS_REQUIRED(String IS_REQUIRED) {
                this.IS_REQUIRED = IS_REQUIRED;
        }

        public void setDISABLED(String DISABLED) {
                this.DISABLED = DISABLED;
        }

        public void setORDER_INDEX(String ORDER_INDEX) {
                this.ORDER_INDEX = ORDER_INDEX;
        }

        public void setVENDOR_ID(String VENDOR_ID) {
                this.VENDOR_ID = VENDOR_ID;
        }

        public void setACTIVE(String ACTIVE) {
                this.ACTIVE = ACTIVE;
        }

        public void setDELETED(String DELETED) {
                this.DELETED = DELETED;
        }
}
