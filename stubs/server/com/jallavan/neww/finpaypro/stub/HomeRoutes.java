/*
 * The notice, slides and commission rates are read from the store's seed at registration.
 * DashboardHome takes the opening balance from the account's first ledger entry since local
 * midnight, or the current balance if none; each successful recharge adds every rate for the
 * account's package and its operator, as a percent of the amount or a flat sum.
 */
package com.jallavan.neww.finpaypro.stub;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The dashboard (today's figures: top-ups from the ledger; sums and commission from the recharges) and the banner slides. */
class HomeRoutes {

    static class Data {
        String notice;
        List<String> slides;
    }

    static void register(StubServer server) {
        Store store = server.store;
        Data data = store.seed(Data.class);
        List<ReportRoutes.Rate> rates = store.seed(ReportRoutes.Seed.class).commission;
        server.route("DashboardHome", (account, fields) -> {
            long today = startOfToday();
            double opening = account.balance, commission = 0, topup = 0;
            boolean first = true;
            for (Store.Entry entry : store.ledger) {
                if (!entry.mobile.equals(account.mobile) || entry.time < today) {
                    continue;
                }
                if (first) {
                    opening = entry.opening;
                    first = false;
                }
                if (entry.amount > 0) {
                    topup += entry.amount;
                }
            }
            Map<String, Double> sums = new LinkedHashMap<>();
            for (String status : new String[]{"Success", "Processing", "Failed", "Refunded"}) {
                sums.put(status, 0.0);
            }
            for (Store.Recharge recharge : store.recharges) {
                if (recharge.mobile.equals(account.mobile) && recharge.time >= today && sums.containsKey(recharge.status)) {
                    sums.put(recharge.status, sums.get(recharge.status) + recharge.amount);
                    for (ReportRoutes.Rate rate : rates) {
                        if (recharge.status.equals("Success") && rate.pakage.equals(account.pakage) && rate.operatorCode.equals(recharge.operatorCode)) {
                            commission += rate.margintype.equals("Percent") ? recharge.amount * rate.packcomm_comm / 100 : rate.packcomm_comm;
                        }
                    }
                }
            }
            List<Map<String, Object>> todayData = new ArrayList<>();
            for (Map.Entry<String, Double> sum : sums.entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Status", sum.getKey());
                row.put("Amt", sum.getValue());
                todayData.add(row);
            }
            Map<String, Object> answer = StubServer.answer("0", "Success");
            answer.put("Commission", ReportRoutes.money(commission));
            answer.put("OpeningBalance", ReportRoutes.money(opening));
            answer.put("ClosingBalance", ReportRoutes.money(account.balance));
            answer.put("TopUpAmount", ReportRoutes.money(topup));
            answer.put("Notification", data.notice);
            answer.put("TodayData", todayData);
            return answer;
        });
        server.route("AppSlider", fields -> {
            List<Map<String, Object>> slides = new ArrayList<>();
            for (String path : data.slides) {
                Map<String, Object> slide = new LinkedHashMap<>();
                slide.put("Imagepath", path);
                slides.add(slide);
            }
            Map<String, Object> answer = StubServer.answer("0", "Success");
            answer.put("CircleList", slides);
            return answer;
        });
    }

    static long startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
