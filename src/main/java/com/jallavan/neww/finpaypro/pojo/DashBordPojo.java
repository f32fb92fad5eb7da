/*
 * Holds a dashboard response: status strings, commission, opening and closing balances,
 * notification and top-up amount as Strings, plus a TodayData list.
 */
package com.jallavan.neww.finpaypro.pojo;

import java.util.List;

public class DashBordPojo {

    private String ERROR;
    private String MESSAGE;
    private String Commission;
    private String OpeningBalance;
    private String ClosingBalance;
    private String Notification;
    private String TopUpAmount;
    private List<TodayDataBean> TodayData;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public String getCommission() {
        return Commission;
    }

    public String getOpeningBalance() {
        return OpeningBalance;
    }

    public String getClosingBalance() {
        return ClosingBalance;
    }

    public String getNotification() {
        return Notification;
    }

    public String getTopUpAmount() {
        return TopUpAmount;
    }

    public List<TodayDataBean> getTodayData() {
        return TodayData;
    }

    /**
     * Each entry pairs a Status string with Amt, which unlike the other amounts here is a double,
     * so totals over TodayData need no parsing; an unset Amt is 0.0, the Java default.
     */
    public static class TodayDataBean {
        private String Status;
        private double Amt;

        public String getStatus() {
            return Status;
        }

        public double getAmt() {
            return Amt;
        }
    }
}
