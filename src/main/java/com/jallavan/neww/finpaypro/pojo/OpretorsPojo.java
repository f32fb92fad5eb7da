/*
 * Holds a list of operators together with the error, status code and message that came with it.
 * Each OperatorBean carries a code, a display name and an image file name, as the sample below
 * shows. The class only stores what it is given.
 */
package com.jallavan.neww.finpaypro.pojo;

import java.util.List;

public class OpretorsPojo {

    /**
     * ERROR : 0
     * STATUSCODE : -1
     * MESSAGE : Stock Available
     * Operator : [{"opcodenew":"AIRMO","operatorname":"AIRCEL","operator_img":"aircel.png"}]
     */

    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    /**
     * Null until set. The getter returns this same list object rather than a copy.
     */
    private List<OperatorBean> Operator;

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

    public List<OperatorBean> getOperator() {
        return Operator;
    }

    public void setOperator(List<OperatorBean> Operator) {
        this.Operator = Operator;
    }

    public static class OperatorBean {
        /**
         * opcodenew : AIRMO
         * operatorname : AIRCEL
         * operator_img : aircel.png
         */

        private String opcodenew;
        private String operatorname;
        private String operator_img;

        /**
         * Declaring this constructor removes the implicit no-argument one, so code that builds a
         * bean must pass all three values in this order. Nothing is checked, so nulls are stored
         * as given.
         */
        public OperatorBean(String opcodenew, String operatorname, String operator_img) {
            this.opcodenew = opcodenew;
            this.operatorname = operatorname;
            this.operator_img = operator_img;
        }

        public String getOpcodenew() {
            return opcodenew;
        }

        public void setOpcodenew(String opcodenew) {
            this.opcodenew = opcodenew;
        }

        public String getOperatorname() {
            return operatorname;
        }

        public void setOperatorname(String operatorname) {
            this.operatorname = operatorname;
        }

        public String getOperator_img() {
            return operator_img;
        }

        public void setOperator_img(String operator_img) {
            this.operator_img = operator_img;
        }
    }
}
