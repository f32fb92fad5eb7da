/*
 * Holds the reply of an operator lookup for a mobile number: error and status codes, the operator,
 * the circle with its code, and a message. Every value is kept as a string with no parsing or
 * checks. A caller comparing codes must therefore compare text, for example
 * "0".equals(getERROR()).
 */
package com.jallavan.neww.finpaypro.pojo;

public class OpretorFatchPojo {

    /**
     * ERROR : 0
     * STATUS : -1
     * Operator : JIO
     * Circle : Assam
     * CircleCode : AS
     * Message : Success
     */

    private String ERROR;
    private String STATUS;
    /**
     * This key is absent from the sample above, so the field stays null whenever the reply leaves
     * it out.
     */
    private String Mobile;
    private String Operator;
    private String Circle;
    private String CircleCode;
    private String Message;

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getOperator() {
        return Operator;
    }

    public void setOperator(String Operator) {
        this.Operator = Operator;
    }

    public String getCircle() {
        return Circle;
    }

    public void setCircle(String Circle) {
        this.Circle = Circle;
    }

    public String getCircleCode() {
        return CircleCode;
    }

    public void setCircleCode(String CircleCode) {
        this.CircleCode = CircleCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
