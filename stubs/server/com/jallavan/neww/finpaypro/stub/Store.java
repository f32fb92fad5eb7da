package com.jallavan.neww.finpaypro.stub;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The stand-in server's state: accounts and their wallets, tokens, the OTPs it "sends" by SMS,
 * the wallet ledger and the recharges. Seeded from stubs/data/seed.json; each set of routes reads
 * its own sections of that file through {@link #seed(Class)}.
 */
public class Store {

    public static class Account {
        public String mobile, password, name, email, type, parent, dob, pakage;
        public double balance;
        public boolean active = true;
    }

    /** One wallet movement, as the transaction report lists it. */
    public static class Entry {
        public long id, time;
        public String mobile, type, remark;
        public double opening, amount, closing;
    }

    /** One recharge or bill payment. */
    public static class Recharge {
        public String txnid, mobile, number, operatorCode, operatorName, service, circle, status, complaint;
        public double amount;
        public long time;
    }

    public List<Account> accounts = new ArrayList<>();
    public final transient List<Entry> ledger = new ArrayList<>();
    public final transient List<Recharge> recharges = new ArrayList<>();
    public final transient Map<String, String> otps = new HashMap<>();
    private final transient Map<String, Account> tokens = new HashMap<>();
    private final transient Random random = new Random();
    private transient String seedText;

    public static Store seeded() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            StringBuilder text = new StringBuilder();
            char[] buffer = new char[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                text.append(buffer, 0, n);
            }
            Store store = new Gson().fromJson(text.toString(), Store.class);
            store.seedText = text.toString();
            return store;
        } catch (Exception e) {
            throw new IllegalStateException("stubs/data/seed.json", e);
        }
    }

    /** The seed file read as the given type: the sections one set of routes uses. */
    public <T> T seed(Class<T> type) {
        return new Gson().fromJson(seedText, type);
    }

    public Account account(String mobile) {
        for (Account account : accounts) {
            if (account.mobile.equals(mobile)) {
                return account;
            }
        }
        return null;
    }

    public String login(Account account) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        return token;
    }

    public Account byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public void logout(Account account) {
        tokens.values().removeIf(a -> a == account);
    }

    /** "Sends" an OTP to a mobile number: it is logged, and a test reads it with {@link #otp}. */
    public String sendOtp(String mobile) {
        String otp = String.valueOf(100000 + random.nextInt(900000));
        otps.put(mobile, otp);
        System.out.println("SMS to " + mobile + ": OTP " + otp);
        return otp;
    }

    public String otp(String mobile) {
        return otps.get(mobile);
    }

    /** Checks and uses up the OTP sent to a number. */
    public boolean checkOtp(String mobile, String otp) {
        if (otp == null || !otp.equals(otps.get(mobile))) {
            return false;
        }
        otps.remove(mobile);
        return true;
    }

    /** Moves an amount into (positive) or out of (negative) a wallet and records it; false if the wallet is short. */
    public boolean move(Account account, double amount, String type, String remark) {
        if (account.balance + amount < 0) {
            return false;
        }
        Entry entry = new Entry();
        entry.id = ledger.size() + 1;
        entry.time = System.currentTimeMillis();
        entry.mobile = account.mobile;
        entry.type = type;
        entry.remark = remark;
        entry.opening = account.balance;
        entry.amount = amount;
        account.balance += amount;
        entry.closing = account.balance;
        ledger.add(entry);
        return true;
    }

    private transient long lastTxnid;

    /** A new transaction id, never the same as an earlier one. */
    public String txnid() {
        lastTxnid = Math.max(lastTxnid + 1, System.currentTimeMillis());
        return "TXN" + lastTxnid;
    }
}
