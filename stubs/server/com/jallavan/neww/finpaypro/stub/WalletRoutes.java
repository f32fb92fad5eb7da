package com.jallavan.neww.finpaypro.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Wallet: the account's banks, payment requests to the upline (approve / cancel), credit and debit of members, the member list. */
class WalletRoutes {

    /** One bank account of an app account; its fields are the BANKLIST keys. */
    static class Bank {
        int Bankid;
        String mobile, Bank_name, IFSC, Holder_name, account_id;
    }

    /** A request for money into the wallet of {@code mobile}, sent to the account {@code to} (or "Admin"). */
    static class Request {
        int id;
        long time;
        String mobile, to, requestTo, mode, bank, reference, status;
        double amount;
    }

    /** A credit or debit of a member's wallet by its upline. */
    static class Transfer {
        long time;
        String by, member, kind, type;
        double amount, balance;
    }

    static class Seed {
        List<Bank> bankAccounts = new ArrayList<>();
        List<Request> walletRequests = new ArrayList<>();
    }

    static void register(StubServer server) {
        Store store = server.store;
        Seed seed = store.seed(Seed.class);
        List<Bank> banks = seed.bankAccounts;
        List<Request> requests = seed.walletRequests;
        List<Transfer> transfers = new ArrayList<>();

        server.route("BankDetails", (account, fields) -> {
            List<Bank> list = new ArrayList<>();
            for (Bank bank : banks) {
                if (bank.mobile.equals(account.mobile)) {
                    list.add(bank);
                }
            }
            return list("BANKLIST", list);
        });
        server.route("ADDBANK", (account, fields) -> {
            Bank bank = new Bank();
            bank.Bankid = banks.isEmpty() ? 1 : banks.get(banks.size() - 1).Bankid + 1;
            bank.mobile = account.mobile;
            if (!fill(bank, fields)) {
                return StubServer.answer("1", "Please fill all the bank details");
            }
            banks.add(bank);
            return StubServer.answer("0", "Bank added successfully");
        });
        server.route("UpdateBank", (account, fields) -> {
            Bank bank = bank(banks, account, fields.get("id"));
            if (bank == null) {
                return StubServer.answer("1", "Bank not found");
            }
            if (!fill(bank, fields)) {
                return StubServer.answer("1", "Please fill all the bank details");
            }
            return StubServer.answer("0", "Bank updated successfully");
        });
        server.route("deletebank", (account, fields) -> {
            Bank bank = bank(banks, account, fields.get("id"));
            if (bank == null) {
                return StubServer.answer("1", "Bank not found");
            }
            banks.remove(bank);
            return StubServer.answer("0", "Bank deleted successfully");
        });

        server.route("WalletRequst", (account, fields) -> {
            String requestTo = fields.getOrDefault("RequestTo", "");
            double amount = amount(fields.get("Amount"));
            String to = requestTo.equals("Admin") ? "Admin" : upline(store, account, requestTo);
            if (to == null) {
                return StubServer.answer("1", "No " + requestTo + " above your account");
            }
            if (amount <= 0) {
                return StubServer.answer("1", "Please enter a valid amount");
            }
            Request request = new Request();
            request.id = requests.isEmpty() ? 1 : requests.get(requests.size() - 1).id + 1;
            request.time = System.currentTimeMillis();
            request.mobile = account.mobile;
            request.to = to;
            request.requestTo = requestTo;
            request.amount = amount;
            request.mode = fields.get("Mode");
            Bank bank = bank(banks, account, fields.get("Bankid"));
            request.bank = bank == null ? "" : bank.Bank_name;
            request.reference = fields.get("RefrenceNo");
            request.status = "PENDING";
            requests.add(request);
            return StubServer.answer("0", "Payment request of " + ReportRoutes.money(amount) + " sent to " + requestTo);
        });
        server.route("FundRequestList", (account, fields) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Request request : requests) {
                if (request.mobile.equals(account.mobile)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("ID", request.id);
                    row.put("Request_time", date(request.time));
                    row.put("MemberType", request.requestTo);
                    row.put("Amount", ReportRoutes.money(request.amount));
                    row.put("Paymentmode", request.mode);
                    row.put("Bank", request.bank);
                    row.put("Referenceno", request.reference);
                    row.put("Status_type", request.status);
                    list.add(0, row);
                }
            }
            return list("FUNDLIST", list);
        });
        server.route("WalletRequestTOme", (account, fields) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Request request : requests) {
                if (request.to.equals(account.mobile)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("Request_Id", request.id);
                    row.put("Request_Time", date(request.time));
                    row.put("Agent_ID", request.mobile);
                    row.put("AgentName", store.account(request.mobile).name);
                    row.put("Amount", ReportRoutes.money(request.amount));
                    row.put("Payment_Mode", request.mode);
                    row.put("Reference_No", request.reference);
                    row.put("Wallet_Status", request.status);
                    list.add(0, row);
                }
            }
            return list("WALRQLISTFORME", list);
        });
        server.route("WalletRequestUpdate", (account, fields) -> {
            Request request = null;
            for (Request r : requests) {
                if (String.valueOf(r.id).equals(fields.get("WalletReqID")) && r.to.equals(account.mobile)) {
                    request = r;
                }
            }
            if (request == null) {
                return StubServer.answer("1", "Request not found");
            }
            if (!request.status.equals("PENDING")) {
                return StubServer.answer("1", "This request is already " + request.status);
            }
            String status = fields.getOrDefault("Status", "");
            if (status.equals("Reject")) {
                request.status = "CANCEL";
                return StubServer.answer("0", "Request cancelled");
            }
            if (!status.equals("Accept")) {
                return StubServer.answer("1", "Invalid status");
            }
            Store.Account requester = store.account(request.mobile);
            if (!store.move(account, -request.amount, "WALLET REQUEST", "Request of " + requester.mobile + " approved")) {
                return StubServer.answer("1", "insufficient Balance!");
            }
            store.move(requester, request.amount, "WALLET REQUEST", "Request approved by " + account.mobile);
            request.status = "APPROVE";
            return StubServer.answer("0", "Request approved, " + ReportRoutes.money(request.amount) + " credited to " + requester.name);
        });

        server.route("MEMBERLIST", (account, fields) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Account member : store.accounts) {
                if (account.mobile.equals(member.parent)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("Agent_id", member.mobile);
                    row.put("Agent_name", member.name);
                    row.put("Agent_email", member.email);
                    row.put("Agent_regmobile", member.mobile);
                    row.put("Type", member.type);
                    row.put("Agent_status", member.active ? "1" : "0");
                    row.put("Balance", ReportRoutes.money(member.balance));
                    list.add(row);
                }
            }
            return list("MEMBERLIST", list);
        });
        server.route("newWalletTopup", (account, fields) -> transfer(store, transfers, account, fields, "CREDIT"));
        server.route("newWalletTopupdebit", (account, fields) -> transfer(store, transfers, account, fields, "DEBIT"));
        server.route("CreditList", (account, fields) -> transfers(store, transfers, account, "CREDIT", "CREDITLIST"));
        server.route("DebitList", (account, fields) -> transfers(store, transfers, account, "DEBIT", "DEBITLIST"));
    }

    /** Credit moves the amount from the account's wallet to its member's, debit from the member's to the account's. */
    private static Map<String, Object> transfer(Store store, List<Transfer> transfers, Store.Account account, Map<String, String> fields, String kind) {
        Store.Account member = store.account(fields.get("Agent_id"));
        double amount = amount(fields.get("Amount"));
        if (member == null || !account.mobile.equals(member.parent)) {
            return StubServer.answer("1", "Member not found");
        }
        if (amount <= 0) {
            return StubServer.answer("1", "Please enter a valid amount");
        }
        boolean credit = kind.equals("CREDIT");
        Store.Account from = credit ? account : member, to = credit ? member : account;
        if (!store.move(from, -amount, kind, kind + " to " + to.mobile)) {
            return StubServer.answer("0", "insufficient Balance!");
        }
        store.move(to, amount, kind, kind + " from " + from.mobile);
        Transfer transfer = new Transfer();
        transfer.time = System.currentTimeMillis();
        transfer.by = account.mobile;
        transfer.member = member.mobile;
        transfer.kind = kind;
        transfer.type = fields.get("transfertype");
        transfer.amount = amount;
        transfer.balance = member.balance;
        transfers.add(transfer);
        return StubServer.answer("0", ReportRoutes.money(amount) + (credit ? " credited to " : " debited from ") + member.name);
    }

    private static Map<String, Object> transfers(Store store, List<Transfer> transfers, Store.Account account, String kind, String key) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Transfer transfer : transfers) {
            if (transfer.by.equals(account.mobile) && transfer.kind.equals(kind)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("UserName", store.account(transfer.member).name);
                row.put("Txn_Date", date(transfer.time));
                row.put("Status", "Success");
                row.put("Mobile_No", transfer.member);
                row.put("Amount", ReportRoutes.money(transfer.amount));
                row.put("Txn_Type", transfer.type);
                row.put("Balance", ReportRoutes.money(transfer.balance));
                list.add(0, row);
            }
        }
        return list(key, list);
    }

    private static Map<String, Object> list(String key, List<?> list) {
        if (list.isEmpty()) {
            return StubServer.answer("0", "No Record Availble");
        }
        Map<String, Object> answer = StubServer.answer("0", "Success");
        answer.put(key, list);
        return answer;
    }

    private static boolean fill(Bank bank, Map<String, String> fields) {
        String[] values = {fields.get("BankName"), fields.get("AccountNumber"), fields.get("IFSC"), fields.get("AccountHolderName")};
        for (String value : values) {
            if (value == null || value.trim().isEmpty()) {
                return false;
            }
        }
        bank.Bank_name = values[0];
        bank.account_id = values[1];
        bank.IFSC = values[2];
        bank.Holder_name = values[3];
        return true;
    }

    private static Bank bank(List<Bank> banks, Store.Account account, String id) {
        for (Bank bank : banks) {
            if (String.valueOf(bank.Bankid).equals(id) && bank.mobile.equals(account.mobile)) {
                return bank;
            }
        }
        return null;
    }

    /** The nearest account of the given type above this one, or null. */
    private static String upline(Store store, Store.Account account, String type) {
        for (Store.Account up = store.account(account.parent); up != null; up = store.account(up.parent)) {
            if (up.type.equals(type)) {
                return up.mobile;
            }
        }
        return null;
    }

    private static double amount(String text) {
        try {
            double amount = Double.parseDouble(text);
            return Double.isNaN(amount) || Double.isInfinite(amount) ? -1 : amount;
        } catch (RuntimeException e) {
            return -1;
        }
    }


    private static String date(long time) {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date(time));
    }
}
