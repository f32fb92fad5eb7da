/*
 * Holds a contact-details reply: three status strings and a list of DetailsBean entries, each with
 * company, support, phone, web, address, image and hangout text. It is a plain holder with no
 * logic. Values go in through the setters or a reflection-based mapper and come back unchanged
 * through the getters. No mapping annotations are present, so any such mapper matches keys to the
 * field names exactly as written, including their case.
 */
package com.jallavan.neww.finpaypro.pojo;

import java.util.List;

public class ContactPojo {

    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    /**
     * Null until set. The getter hands back this same list object, so a caller that adds or
     * removes entries changes what every other holder of this object sees.
     */
    private List<DetailsBean> Details;

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public String getSTATUSCODE() {
        return STATUSCODE;
    }

    public void setSTATUSCODE(String STATUSCODE) {
        this.STATUSCODE = STATUSCODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public List<DetailsBean> getDetails() {
        return Details;
    }

    public void setDetails(List<DetailsBean> Details) {
        this.Details = Details;
    }

    /**
     * Static nested, so it can be created without a ContactPojo. Renaming a field such as phon or
     * webdetail changes the key that a name-based mapper looks for.
     */
    public static class DetailsBean {

        private String CompanyName;
        private String supportId;
        private String phon;
        private String webdetail;
        private String officeAddress;
        private String Image;
        private String HangoutId;

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getSupportId() {
            return supportId;
        }

        public void setSupportId(String supportId) {
            this.supportId = supportId;
        }

        public String getPhon() {
            return phon;
        }

        public void setPhon(String phon) {
            this.phon = phon;
        }

        public String getWebdetail() {
            return webdetail;
        }

        public void setWebdetail(String webdetail) {
            this.webdetail = webdetail;
        }

        public String getOfficeAddress() {
            return officeAddress;
        }

        public void setOfficeAddress(String officeAddress) {
            this.officeAddress = officeAddress;
        }

        public String getHangoutId() {
            return HangoutId;
        }

        public void setHangoutId(String HangoutId) {
            this.HangoutId = HangoutId;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }
    }
}
