package com.jallavan.neww.finpaypro.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Operators, number series, plans, R-offers, DTH details, recharges and bill payments. */
class RechargeRoutes {
    static final List<String> RECHARGE = Arrays.asList("PREPAID", "POSTPAID", "DTH");

    static class Operator {
        String code, name, service, billFetch, placeholder, minlength, maxlength;
    }

    static class Series {
        String prefix, operator, code, circle, circleCode;
    }

    static class Plan {
        String operator, circle, type, rs, desc, validity;
    }

    static class Offer {
        String operator, price, ofrtext;
    }

    static class DthCustomer {
        String operator, number, name, rmn, address, district, city, state, pin;
        double balance, monthly;
    }

    static class Bill {
        String operator, account, name, billno, billdate, duedate;
        double amount;
    }

    static class Data {
        List<Operator> operators;
        List<Series> series;
        List<Map<String, String>> circles;
        List<Plan> plans;
        List<Offer> roffers;
        List<DthCustomer> dthCustomers;
        List<Bill> bills;
    }

    static void register(StubServer server) {
        Store store = server.store;
        Data data = store.seed(Data.class);

        server.route("Operator", (account, fields) -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (Operator op : data.operators) {
                if (op.service.equalsIgnoreCase(fields.get("mode"))) {
                    list.add(map("opcodenew", op.code, "operatorname", op.name, "operator_img", "/images/" + op.code + ".png"));
                }
            }
            if (list.isEmpty()) {
                return StubServer.answer("1", "No operators for " + fields.get("mode"));
            }
            Map<String, Object> answer = StubServer.answer("0", "Stock Available");
            answer.put("Operator", list);
            return answer;
        });
        server.route("OperatorFetch", fields -> {
            String number = fields.get("Mobileno");
            Series series = series(data, number);
            String status = !isMobile(number) ? "2" : series == null ? "3" : "1";
            String message = status.equals("2") ? "Invalid mobile number" : status.equals("3") ? "Operator not found" : "Success";
            Map<String, Object> answer = StubServer.answer("0", message);
            answer.put("STATUS", status);
            answer.put("Message", message);
            answer.put("Mobile", number);
            if (status.equals("1")) {
                answer.put("Operator", series.operator);
                answer.put("Circle", series.circle);
                answer.put("CircleCode", series.circleCode);
            }
            return answer;
        });
        server.route("PlanCircleCode", fields -> {
            Map<String, Object> answer = StubServer.answer("0", "Success");
            answer.put("error", "0");
            answer.put("DATA", data.circles);
            return answer;
        });
        server.route("Operatorplan", fields -> {
            Map<String, List<Map<String, String>>> tabs = new LinkedHashMap<>();
            for (Plan plan : data.plans) {
                if (plan.operator.equals(fields.get("operatorcode")) && plan.circle.equals(fields.get("cricle"))) {
                    tabs.computeIfAbsent(plan.type, type -> new ArrayList<>())
                            .add(map("rs", plan.rs, "desc", plan.desc, "validity", plan.validity));
                }
            }
            if (tabs.isEmpty()) {
                return StubServer.answer("1", "No plans for this operator in this circle");
            }
            Map<String, Object> answer = StubServer.answer("0", "Success");
            answer.put("RDATA", tabs);
            return answer;
        });
        server.route("RofferCheck", fields -> {
            String number = fields.get("mobileno");
            Operator op = operator(data, fields.get("opcode"));
            Series series = series(data, number);
            List<Map<String, String>> offers = new ArrayList<>();
            for (Offer offer : data.roffers) {
                if (op != null && offer.operator.equals(op.code)) {
                    offers.add(map("price", offer.price, "ofrtext", offer.ofrtext));
                }
            }
            Map<String, Object> answer;
            if (!isMobile(number) || op == null) {
                answer = roffer("2", "Invalid mobile number or operator");
            } else if (series != null && !series.code.equals(op.code)) {
                answer = roffer("2", number + " is not a " + op.name + " number");
            } else if (offers.isEmpty()) {
                answer = roffer("3", "No offers for " + op.name);
            } else {
                answer = roffer("1", "Success");
                answer.put("RDATA", offers);
            }
            answer.put("MOBILENO", number);
            return answer;
        });
        server.route("DTHINFOCheck", fields -> {
            for (DthCustomer customer : data.dthCustomers) {
                if (customer.operator.equals(fields.get("Opcode")) && customer.number.equals(fields.get("mobile_no"))) {
                    double balance = customer.balance + paid(store, customer.operator, customer.number);
                    long days = (long) (balance / (customer.monthly / 30));
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("Name", customer.name);
                    info.put("VC", customer.number);
                    info.put("Rmn", customer.rmn);
                    info.put("Balance", rupees(balance));
                    info.put("Monthly", rupees(customer.monthly));
                    info.put("Next Recharge Date", new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                            .format(System.currentTimeMillis() + days * 86400000L));
                    info.put("Address", customer.address);
                    info.put("District", customer.district);
                    info.put("City", customer.city);
                    info.put("State", customer.state);
                    info.put("PIN Code", customer.pin);
                    Map<String, Object> answer = StubServer.answer("0", "Success");
                    answer.put("DATA", info);
                    return answer;
                }
            }
            return StubServer.answer("1", "No customer found for DTH number " + fields.get("mobile_no"));
        });
        server.route("RechargeCall", (account, fields) -> {
            Operator op = operator(data, fields.get("Operatorcode"));
            String number = fields.get("Rechargenumber");
            double amount = amount(fields.get("RCAmount"));
            if (op == null || !RECHARGE.contains(op.service)) {
                return StubServer.answer("1", "Invalid operator");
            }
            if (number == null || number.isEmpty() || (!op.service.equals("DTH") && !isMobile(number))) {
                return StubServer.answer("1", "Invalid number");
            }
            if (amount <= 0) {
                return StubServer.answer("1", "Invalid amount");
            }
            String circle = fields.get("Crcle");
            if (circle == null || circle.equals("0")) {
                Series series = series(data, number);
                circle = series == null ? "" : series.circleCode;
            }
            Store.Recharge recharge = pay(store, account, op, number, circle, amount);
            if (recharge == null) {
                return StubServer.answer("1", "Recharge failed: insufficient wallet balance");
            }
            Map<String, Object> answer = StubServer.answer("0",
                    "Recharge of ₹" + rupees(amount) + " to " + number + " is successful. Txn ID " + recharge.txnid);
            answer.put("STATUS", recharge.status);
            return answer;
        });
        server.route("BillInfo", (account, fields) -> {
            Operator op = operator(data, fields.get("Opcode"));
            if (op == null || RECHARGE.contains(op.service)) {
                return StubServer.answer("1", "Bill payment is not available for this operator");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("is_down", "0");
            info.put("is_tup", "0");
            info.put("bill_fetch", op.billFetch);
            info.put("service_provider", op.name);
            info.put("payment_mode", "Cash");
            info.put("payment_channel", "AGT");
            info.put("parameter", Arrays.asList(map("placeholdername", op.placeholder, "minlength", op.minlength, "maxlength", op.maxlength)));
            Map<String, Object> answer = StubServer.answer("0", "Success");
            answer.put("BillInfo", info);
            return answer;
        });
        server.route("BillFetchinfo", (account, fields) -> {
            Bill bill = bill(data, fields.get("Opcode"), fields.get("Accountno"));
            if (bill == null) {
                return StubServer.answer("1", "No bill found for " + fields.get("Accountno"));
            }
            Map<String, Object> answer = StubServer.answer("0", "Success");
            answer.put("BillFecth", map("Customername", bill.name, "DueAmt", rupees(Math.max(0, bill.amount - paid(store, bill.operator, bill.account))),
                    "Duedate", bill.duedate, "Billno", bill.billno, "Billdate", bill.billdate));
            return answer;
        });
        server.route("BillPay", (account, fields) -> {
            Operator op = operator(data, fields.get("Opcode"));
            String number = fields.get("Accountno");
            double amount = amount(fields.get("Amt"));
            if (op == null || RECHARGE.contains(op.service)) {
                return StubServer.answer("2", "Invalid operator");
            }
            if (number == null || number.length() < Integer.parseInt(op.minlength) || number.length() > Integer.parseInt(op.maxlength)) {
                return StubServer.answer("2", "Invalid " + op.placeholder);
            }
            if (!isMobile(fields.get("Customerno"))) {
                return StubServer.answer("2", "Invalid customer mobile number");
            }
            if (amount <= 0) {
                return StubServer.answer("2", "Invalid amount");
            }
            Store.Recharge payment = pay(store, account, op, number, "", amount);
            if (payment == null) {
                return StubServer.answer("2", "Bill payment failed: insufficient wallet balance");
            }
            Map<String, Object> answer = StubServer.answer("0",
                    "Bill of ₹" + rupees(amount) + " paid for " + number + ". Txn ID " + payment.txnid);
            answer.put("STATUS", "SUCCESS");
            return answer;
        });
    }

    /** Debits the agent's wallet and records the recharge or bill payment; null if the wallet is short. */
    static Store.Recharge pay(Store store, Store.Account account, Operator op, String number, String circle, double amount) {
        if (!store.move(account, -amount, "Recharge", op.service + " " + op.name + " " + number)) {
            return null;
        }
        Store.Recharge recharge = new Store.Recharge();
        recharge.txnid = store.txnid();
        recharge.mobile = account.mobile;
        recharge.number = number;
        recharge.operatorCode = op.code;
        recharge.operatorName = op.name;
        recharge.service = op.service;
        recharge.circle = circle;
        recharge.status = "Success";
        recharge.amount = amount;
        recharge.time = System.currentTimeMillis();
        store.recharges.add(recharge);
        return recharge;
    }

    /** What has been paid successfully to an operator for a number or account. */
    static double paid(Store store, String operator, String number) {
        double sum = 0;
        for (Store.Recharge recharge : store.recharges) {
            if (recharge.operatorCode.equals(operator) && recharge.number.equals(number) && recharge.status.equals("Success")) {
                sum += recharge.amount;
            }
        }
        return sum;
    }

    static Operator operator(Data data, String code) {
        for (Operator op : data.operators) {
            if (op.code.equals(code)) {
                return op;
            }
        }
        return null;
    }

    static Series series(Data data, String number) {
        for (Series series : data.series) {
            if (number != null && number.startsWith(series.prefix)) {
                return series;
            }
        }
        return null;
    }

    static Bill bill(Data data, String operator, String account) {
        for (Bill bill : data.bills) {
            if (bill.operator.equals(operator) && bill.account.equalsIgnoreCase(account)) {
                return bill;
            }
        }
        return null;
    }

    static Map<String, Object> roffer(String status, String message) {
        Map<String, Object> answer = StubServer.answer("0", message);
        answer.put("STATUS", status);
        return answer;
    }

    static boolean isMobile(String number) {
        return number != null && number.matches("\\d{10}");
    }

    static double amount(String text) {
        return text != null && text.matches("\\d+(\\.\\d{1,2})?") ? Double.parseDouble(text) : -1;
    }

    static String rupees(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format(Locale.ENGLISH, "%.2f", amount);
    }

    static Map<String, String> map(String... keysAndValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
