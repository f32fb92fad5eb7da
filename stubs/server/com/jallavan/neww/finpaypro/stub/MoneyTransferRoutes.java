/*
 * Serves money transfer from the store's seed: remitters registered here join its list, while
 * transfers live in a list made in register and shared by its routes; one counter numbers
 * remitters and beneficiaries, so a first remitter is R1101 and a beneficiary added next B2102.
 * Varifyotp checks the OTP sent to the remitter's mobile, then verifies the remitter when no
 * beneficiary id is given, deletes the beneficiary when RequestNo is DELETE, or verifies it. Both
 * transfer routes end in transfer, which records a Transfer only when store.move succeeds; the
 * monthly limit counts a customer's transfers in the current calendar month.
 */
package com.jallavan.neww.finpaypro.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The bank side of money transfer: remitters (registered and verified by OTP), their beneficiaries
 * (added, verified and deleted by OTP), monthly limits, transfers that debit the agent's wallet,
 * the transfer report, and the direct DMT (account name lookup and transfer, both checked by the agent's PIN).
 */
class MoneyTransferRoutes {

    static class Seed {
        List<Bank> dmtBanks = new ArrayList<>();
        List<BankAccount> dmtAccounts = new ArrayList<>();
        List<Remitter> dmtRemitters = new ArrayList<>();
        Map<String, String> dmtPins = new HashMap<>();
    }

    static class Bank {
        String id, name, ifsc;
    }

    /** An account the stand-in bank knows, with its holder's name. */
    static class BankAccount {
        String bank, account, name;
    }

    static class Remitter {
        String id, mobile, name, pincode, kycstatus = "0";
        boolean verified;
        double limit = 25000;
        List<Beneficiary> beneficiaries = new ArrayList<>();
    }

    static class Beneficiary {
        String id, name, mobile, account, bank, ifsc;
        boolean verified;
    }

    static class Transfer {
        String txnid, agent, customer, beneficiary, bank, status;
        double amount;
        long time;
    }

    static void register(StubServer server) {
        Store store = server.store;
        Seed seed = store.seed(Seed.class);
        List<Transfer> transfers = new ArrayList<>();
        int[] ids = {100}; // new remitters and beneficiaries number on from the seeded ones

        server.route("Searchno", (account, fields) -> {
            String mobile = String.valueOf(fields.get("Mobileno"));
            if (!mobile.matches("\\d{10}")) {
                return StubServer.answer("2", "Please enter a valid 10 digit mobile number");
            }
            Remitter remitter = remitter(seed, mobile);
            if (remitter == null) {
                return StubServer.answer("1", "Remitter not registered, please register");
            }
            double consumed = consumed(transfers, mobile);
            List<Map<String, Object>> beneficiaries = new ArrayList<>();
            for (Beneficiary item : remitter.beneficiaries) {
                beneficiaries.add(map("id", item.id, "name", item.name, "mobile", item.mobile, "account", item.account,
                        "bank", item.bank, "ifsc", item.ifsc, "status", item.verified ? "1" : "0"));
            }
            Map<String, Object> answer = StubServer.answer("0", "Remitter found");
            answer.put("RESPONSE", map("remitter", map("id", remitter.id, "name", remitter.name, "mobile", remitter.mobile,
                    "kycstatus", remitter.kycstatus, "is_verified", remitter.verified ? "1" : "0", "consumedlimit", rupees(consumed),
                    "remaininglimit", rupees(remitter.limit - consumed), "perm_txn_limit", rupees(remitter.limit)),
                    "beneficiary", beneficiaries));
            return answer;
        });
        server.route("Registercustomer", (account, fields) -> {
            String mobile = String.valueOf(fields.get("Mobileno"));
            String first = fields.getOrDefault("FName", "").trim(), last = fields.getOrDefault("LName", "").trim();
            if (!mobile.matches("\\d{10}") || first.isEmpty() || last.isEmpty()) {
                return StubServer.answer("2", "Please enter the mobile number, first and last name");
            }
            if (!String.valueOf(fields.get("Pincode")).matches("\\d{6}")) {
                return StubServer.answer("2", "Please enter a valid 6 digit pincode");
            }
            if (remitter(seed, mobile) != null) {
                return StubServer.answer("1", "Remitter already registered");
            }
            Remitter remitter = new Remitter();
            remitter.id = "R" + (1000 + ++ids[0]);
            remitter.mobile = mobile;
            remitter.name = first + " " + last;
            remitter.pincode = fields.get("Pincode");
            seed.dmtRemitters.add(remitter);
            store.sendOtp(mobile);
            Map<String, Object> answer = StubServer.answer("0", "OTP sent to " + mobile + " to verify the remitter");
            answer.put("MOBILENO", mobile);
            answer.put("REMITTER_ID", remitter.id);
            return answer;
        });
        server.route("Varifyotp", (account, fields) -> {
            Remitter remitter = remitter(seed, fields.get("Mobileno"));
            if (remitter == null || !remitter.id.equals(fields.get("Remitterid"))) {
                return StubServer.answer("2", "Remitter not found");
            }
            String beneficiaryId = fields.getOrDefault("Beneficiaryid", "");
            Beneficiary beneficiary = beneficiary(remitter, beneficiaryId);
            if (!beneficiaryId.isEmpty() && beneficiary == null) {
                return StubServer.answer("2", "Beneficiary not found");
            }
            if (!store.checkOtp(remitter.mobile, fields.get("OTP"))) {
                return StubServer.answer("2", "Invalid OTP");
            }
            if (beneficiary == null) {
                remitter.verified = true;
                return StubServer.answer("0", "Remitter verified successfully");
            }
            if ("DELETE".equals(fields.get("RequestNo"))) {
                remitter.beneficiaries.remove(beneficiary);
                return StubServer.answer("0", "Beneficiary deleted successfully");
            }
            beneficiary.verified = true;
            return StubServer.answer("0", "Beneficiary verified successfully");
        });
        server.route("DMRBankList", (account, fields) -> {
            List<Map<String, Object>> banks = new ArrayList<>();
            for (Bank bank : seed.dmtBanks) {
                banks.add(map("Bank_id", bank.id, "Bank_Name", bank.name, "IFSCCode", bank.ifsc));
            }
            Map<String, Object> answer = StubServer.answer("0", "Bank list");
            answer.put("PinCheck", "0");
            answer.put("BANKLIST", banks);
            return answer;
        });
        server.route("AddnewBenficiary", (account, fields) -> {
            Remitter remitter = remitter(seed, fields.get("remitter_id"));
            if (remitter == null || !remitter.verified) {
                return status(StubServer.answer("1", "Remitter not found or not verified"), "0");
            }
            Bank bank = bank(seed, fields.get("IFSC"));
            String name = fields.getOrDefault("Beneficiaryname", "").trim(), number = fields.getOrDefault("Account_no", "").trim();
            if (bank == null || name.isEmpty() || number.isEmpty()) {
                return status(StubServer.answer("1", "Please select a bank and fill all details"), "0");
            }
            for (Beneficiary beneficiary : remitter.beneficiaries) {
                if (beneficiary.account.equals(number) && beneficiary.ifsc.equals(bank.ifsc)) {
                    return status(StubServer.answer("1", "This beneficiary is already added"), "0");
                }
            }
            Beneficiary beneficiary = new Beneficiary();
            beneficiary.id = "B" + (2000 + ++ids[0]);
            beneficiary.name = name;
            beneficiary.mobile = fields.get("Mobileno");
            beneficiary.account = number;
            beneficiary.bank = bank.name;
            beneficiary.ifsc = bank.ifsc;
            remitter.beneficiaries.add(beneficiary);
            store.sendOtp(remitter.mobile);
            return status(StubServer.answer("0", "Beneficiary added, OTP sent to " + remitter.mobile + " to verify it"), "1");
        });
        server.route("ResendVarifyotp", (account, fields) -> {
            Remitter remitter = remitter(seed, fields.get("Remitterid"));
            Beneficiary beneficiary = remitter == null ? null : beneficiary(remitter, fields.get("Beneficiaryid"));
            if (beneficiary == null) {
                return status(StubServer.answer("1", "Beneficiary not found"), "0");
            }
            store.sendOtp(remitter.mobile);
            return status(StubServer.answer("0", "OTP sent to " + remitter.mobile), "1");
        });
        server.route("DeleteBeneficary", (account, fields) -> {
            Remitter remitter = remitter(seed, fields.get("remitter_id"));
            Beneficiary beneficiary = remitter == null ? null : beneficiary(remitter, fields.get("BenificaryId"));
            if (beneficiary == null) {
                return StubServer.answer("1", "Beneficiary not found");
            }
            store.sendOtp(remitter.mobile);
            return StubServer.answer("0", "OTP sent to " + remitter.mobile + " to confirm the deletion");
        });
        server.route("Moneytrasfer", (account, fields) -> {
            Remitter remitter = remitter(seed, fields.get("Mobileno"));
            Beneficiary beneficiary = remitter == null ? null : beneficiary(remitter, fields.get("Beneficiarycode"));
            if (beneficiary == null || !remitter.verified) {
                return StubServer.answer("1", "Remitter or beneficiary not found");
            }
            if (!beneficiary.verified) {
                return StubServer.answer("1", "Beneficiary is not verified");
            }
            double amount = amount(fields.get("Amount"));
            if (amount <= 0) {
                return StubServer.answer("1", "Please enter a valid amount");
            }
            double consumed = consumed(transfers, remitter.mobile);
            if (amount > remitter.limit - consumed) {
                return StubServer.answer("1", "Monthly limit exceeded, remaining limit ₹" + rupees(remitter.limit - consumed));
            }
            return transfer(store, transfers, account, remitter.mobile, beneficiary.name, beneficiary.account, beneficiary.bank, amount);
        });
        server.route("DMTReport", (account, fields) -> {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            List<Map<String, Object>> report = new ArrayList<>();
            for (Transfer transfer : transfers) {
                if (transfer.agent.equals(account.mobile)) {
                    report.add(0, map("Date", format.format(new Date(transfer.time)), "amount", transfer.amount,
                            "Beneficiary", transfer.beneficiary, "dmrrequesttxnid", transfer.txnid, "dmrbankid", transfer.bank,
                            "statusdes", transfer.status, "cusmobiloeno", transfer.customer));
                }
            }
            if (report.isEmpty()) {
                return StubServer.answer("0", "No Record Availble");
            }
            Map<String, Object> answer = StubServer.answer("0", "Money transfer report");
            answer.put("REPORT", report);
            return answer;
        });
        // AccountVerfy's answers all carry STATUS, which DmtOperator reads first (also for the session check).
        server.route("AccountVerfy", fields -> {
            Store.Account account = store.byToken(fields.get("Tokenid"));
            if (account == null) {
                return name(StubServer.answer("9", "Session expired, please login again"), "9", null);
            }
            String problem = dmtProblem(seed, account, fields.get("Pin"), fields.get("BankID"), fields.get("AccountNo"));
            if (problem != null) {
                return name(StubServer.answer("1", problem), "FAILED", null);
            }
            for (BankAccount known : seed.dmtAccounts) {
                if (known.bank.equals(fields.get("BankID")) && known.account.equals(fields.get("AccountNo"))) {
                    return name(StubServer.answer("0", "Account verified: " + known.name), "SUCCESS", known.name);
                }
            }
            return name(StubServer.answer("1", "No such account at this bank"), "FAILED", null);
        });
        server.route("MoneyCall", (account, fields) -> {
            String problem = dmtProblem(seed, account, fields.get("Pin"), fields.get("BankID"), fields.get("AccountNo"));
            double amount = amount(fields.get("RCAmount"));
            if (problem == null && amount <= 0) {
                problem = "Please enter a valid amount";
            }
            if (problem == null && fields.getOrDefault("BeneficaryName", "").trim().isEmpty()) {
                problem = "Please enter the beneficiary's name";
            }
            if (problem != null) {
                return StubServer.answer("1", problem);
            }
            return transfer(store, transfers, account, fields.get("CustomerNo"), fields.get("BeneficaryName"), fields.get("AccountNo"),
                    bank(seed, fields.get("BankID")).name, amount);
        });
    }

    /** The PIN, bank and account checks of the DMT screen; null when they pass. */
    private static String dmtProblem(Seed seed, Store.Account account, String pin, String bankId, String number) {
        if (pin == null || !pin.equals(seed.dmtPins.get(account.mobile))) {
            return "Invalid PIN";
        }
        if (bank(seed, bankId) == null) {
            return "Please select a bank";
        }
        return number == null || number.trim().isEmpty() ? "Please enter the account number" : null;
    }

    private static Map<String, Object> transfer(Store store, List<Transfer> transfers, Store.Account account, String customer,
                                                String name, String number, String bank, double amount) {
        if (!store.move(account, -amount, "Money Transfer", "To " + name + " A/c " + number + " (" + bank + ")")) {
            return StubServer.answer("1", "Insufficient wallet balance");
        }
        Transfer transfer = new Transfer();
        transfer.txnid = store.txnid();
        transfer.agent = account.mobile;
        transfer.customer = customer;
        transfer.beneficiary = name;
        transfer.bank = bank;
        transfer.amount = amount;
        transfer.status = "SUCCESS";
        transfer.time = System.currentTimeMillis();
        transfers.add(transfer);
        return StubServer.answer("0", "₹" + rupees(amount) + " sent to " + name + " A/c " + number + ", Txn ID " + transfer.txnid);
    }

    /** What a remitter has sent this month. */
    private static double consumed(List<Transfer> transfers, String mobile) {
        double consumed = 0;
        Calendar now = Calendar.getInstance(), then = Calendar.getInstance();
        for (Transfer transfer : transfers) {
            then.setTimeInMillis(transfer.time);
            if (mobile.equals(transfer.customer) && then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                    && then.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
                consumed += transfer.amount;
            }
        }
        return consumed;
    }

    private static Remitter remitter(Seed seed, String mobileOrId) {
        for (Remitter remitter : seed.dmtRemitters) {
            if (remitter.mobile.equals(mobileOrId) || remitter.id.equals(mobileOrId)) {
                return remitter;
            }
        }
        return null;
    }

    /** A bank by its id or IFSC. */
    private static Bank bank(Seed seed, String idOrIfsc) {
        for (Bank bank : seed.dmtBanks) {
            if (bank.id.equals(idOrIfsc) || bank.ifsc.equals(idOrIfsc)) {
                return bank;
            }
        }
        return null;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Beneficiary beneficiary(Remitter remitter, String id) {
        for (Beneficiary beneficiary : remitter.beneficiaries) {
            if (beneficiary.id.equals(id)) {
                return beneficiary;
            }
        }
        return null;
    }

    private static double amount(String text) {
        try {
            double amount = Double.parseDouble(text);
            return Double.isInfinite(amount) || Double.isNaN(amount) ? 0 : amount;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String rupees(double amount) {
        return amount == Math.floor(amount) ? String.valueOf((long) amount) : String.format("%.2f", amount);
    }

    private static Map<String, Object> status(Map<String, Object> answer, String code) {
        answer.put("STATUSCODE", code);
        return answer;
    }

    private static Map<String, Object> name(Map<String, Object> answer, String status, String name) {
        answer.put("STATUS", status);
        answer.put("Name", name);
        return answer;
    }
}
