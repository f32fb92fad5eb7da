package com.jallavan.neww.finpaypro.stub;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Recharge, status, transaction and complaint reports, booking a complaint, and the commission list. */
class ReportRoutes {

    /** stubs/data/seed.json's "commission": each package's rate for each operator. */
    static class Seed {
        List<Rate> commission;
    }

    static class Rate {
        String pakage, operatorCode, operatorname, type, margintype;
        double packcomm_comm;
    }

    static final String NO_RECORD = "No Record Availble";

    static void register(StubServer server) {
        Store store = server.store;
        List<Rate> rates = store.seed(Seed.class).commission;

        // the full report is paged; the status report and the searches send status, number and/or dates
        server.route("RechargeReport", (account, fields) -> {
            String status = fields.get("status");
            String number = fields.containsKey("MobileNo") ? fields.get("MobileNo") : fields.get("Mobileno");
            long from, to;
            try {
                from = day(fields.get("Formdate"), 0);
                to = day(fields.get("todate"), 1);
            } catch (ParseException e) {
                return StubServer.answer("1", "Invalid date, use MM/dd/yyyy");
            }
            List<Store.Recharge> found = new ArrayList<>();
            for (Store.Recharge r : newestFirst(store, account)) {
                if ((status == null || status.isEmpty() || status.equalsIgnoreCase(r.status))
                        && (number == null || number.isEmpty() || number.equals(r.number))
                        && r.time >= from && r.time < to) {
                    found.add(r);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Recharge r : page(found, fields)) {
                rows.add(row("Date", date(r.time), "TranscationID", r.txnid, "MobileNO", r.number,
                        "RechargeID", store.recharges.indexOf(r) + 1, "OrignalOperatorId", r.operatorCode,
                        "Operator", r.operatorName, "Amount", money(r.amount), "Status", r.status, "Medium", "App"));
            }
            return report(rows);
        });

        server.route("TransactionReport", (account, fields) -> {
            List<Store.Entry> entries = new ArrayList<>();
            for (Store.Entry e : store.ledger) {
                if (e.mobile.equals(account.mobile)) {
                    entries.add(0, e);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Entry e : page(entries, fields)) {
                rows.add(row("Date", date(e.time), "TranscationID", String.valueOf(e.id), "Type", e.type,
                        "OpneningBalance", money(e.opening), "CreditAmount", money(Math.max(e.amount, 0)),
                        "DebitAmount", money(Math.max(-e.amount, 0)), "ClosingAmount", money(e.closing)));
            }
            return report(rows);
        });

        server.route("BookComplain", (account, fields) -> {
            String remark = fields.get("Remark");
            Store.Recharge recharge = null;
            for (Store.Recharge r : store.recharges) {
                if (r.txnid.equals(fields.get("Txnid")) && r.mobile.equals(account.mobile)) {
                    recharge = r;
                }
            }
            if (recharge == null) {
                return booked("1", "3", "No such transaction");
            }
            if (remark == null || remark.trim().isEmpty()) {
                return booked("1", "3", "Please give remark!");
            }
            if (recharge.complaint != null) {
                return booked("1", "2", "Already complain done");
            }
            recharge.complaint = remark.trim();
            return booked("0", "1", "Complaint booked for " + recharge.txnid);
        });

        server.route("ComplainList", (account, fields) -> {
            List<Store.Recharge> complained = new ArrayList<>();
            for (Store.Recharge r : newestFirst(store, account)) {
                if (r.complaint != null) {
                    complained.add(r);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Recharge r : page(complained, fields)) {
                rows.add(row("Date", date(r.time), "TransactionID", r.txnid, "ComplainID", String.valueOf(store.recharges.indexOf(r) + 1),
                        "MobileNo", r.number, "Amount", money(r.amount), "Remark", r.complaint, "Status", r.status,
                        "Massage", "", "ComplainStatus", "Pending"));
            }
            return report(rows);
        });

        server.route("Commission", (account, fields) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Rate rate : rates) {
                if (rate.pakage.equals(account.pakage)) {
                    list.add(row("type", rate.type, "operatorname", rate.operatorname,
                            "margintype", rate.margintype, "packcomm_comm", rate.packcomm_comm));
                }
            }
            Map<String, Object> answer = StubServer.answer("0", list.isEmpty() ? NO_RECORD : "Success");
            answer.put("Commissionlist", list);
            return answer;
        });
    }

    /** The account's recharges, newest first (the later of two at the same time first). */
    private static List<Store.Recharge> newestFirst(Store store, Store.Account account) {
        List<Store.Recharge> list = new ArrayList<>();
        for (Store.Recharge r : store.recharges) {
            if (r.mobile.equals(account.mobile)) {
                list.add(0, r);
            }
        }
        list.sort(Comparator.comparingLong((Store.Recharge r) -> r.time).reversed());
        return list;
    }

    /** One page when PageNumber is sent (PageSize rows, 10 if not sent), else the whole list. */
    private static <T> List<T> page(List<T> list, Map<String, String> fields) {
        if (fields.get("PageNumber") == null) {
            return list;
        }
        int size = fields.get("PageSize") == null ? 10 : Integer.parseInt(fields.get("PageSize"));
        int first = Math.max(Integer.parseInt(fields.get("PageNumber")) - 1, 0) * size;
        return first >= list.size() ? Collections.emptyList() : list.subList(first, Math.min(first + size, list.size()));
    }

    /** The start of the day a date (as the app sends it, M/d/yyyy) names, plus some days; no date: no bound. */
    private static long day(String date, int plusDays) throws ParseException {
        if (date == null || date.isEmpty()) {
            return plusDays == 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
        SimpleDateFormat format = new SimpleDateFormat("M/d/yyyy", Locale.US);
        format.setLenient(false);
        Calendar day = Calendar.getInstance();
        day.setTime(format.parse(date));
        day.add(Calendar.DATE, plusDays);
        return day.getTimeInMillis();
    }

    private static Map<String, Object> report(List<Map<String, Object>> rows) {
        if (rows.isEmpty()) {
            return StubServer.answer("0", NO_RECORD);
        }
        Map<String, Object> answer = StubServer.answer("0", "Success");
        answer.put("REPORT", rows);
        return answer;
    }

    private static Map<String, Object> booked(String error, String statusCode, String message) {
        Map<String, Object> answer = StubServer.answer(error, message);
        answer.put("STATUSCODE", statusCode);
        return answer;
    }

    private static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    static String date(long time) {
        return new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US).format(time);
    }

    static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
