/*
 * Holds an about-us response: ERROR and MESSAGE strings and a Details list whose entries carry a
 * company name, about text and logo string.
 */
package com.jallavan.neww.finpaypro.pojo;

import java.util.List;

public class AboutUsPojo {

    private String ERROR;
    private String MESSAGE;
    private List<DetailsBean> Details;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    /**
     * Null when the field was never filled; callers must check before indexing.
     */
    public List<DetailsBean> getDetails() {
        return Details;
    }

    public static class DetailsBean {

        private String CompanyName;
        private String Aboutus;
        private String Logo;

        public String getCompanyName() {
            return CompanyName;
        }

        public String getAboutus() {
            return Aboutus;
        }

        public String getLogo() {
            return Logo;
        }
    }
}
