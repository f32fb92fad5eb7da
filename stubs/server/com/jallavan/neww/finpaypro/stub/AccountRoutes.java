/*
 * Registers four routes that work on the server's shared Store: OTP request and sign-up refuse a
 * registered mobile, sign-up needs the OTP sent earlier, and a passing login returns the account
 * type and a token.
 */
package com.jallavan.neww.finpaypro.stub;

import java.util.Map;

/** Log in, sign up with an OTP, forgot password. */
class AccountRoutes {

    static void register(StubServer server) {
        Store store = server.store;
        server.route("Login", fields -> {
            Store.Account account = store.account(fields.get("Name"));
            if (account == null || !account.password.equals(fields.get("Pass"))) {
                return StubServer.answer("1", "Invalid mobile number or password");
            }
            if (!account.active) {
                return StubServer.answer("4", "Your account is not active yet");
            }
            Map<String, Object> answer = StubServer.answer("0", "Login successful");
            answer.put("USERTYPE", account.type);
            answer.put("TOKENID", store.login(account));
            return answer;
        });
        server.route("OTPRequest", fields -> {
            String mobile = fields.get("Mobileno");
            if (store.account(mobile) != null) {
                return StubServer.answer("1", "This mobile number is already registered");
            }
            store.sendOtp(mobile);
            return StubServer.answer("0", "OTP sent to " + mobile);
        });
        server.route("RegisterUser", fields -> {
            String mobile = fields.get("Mobileno");
            if (store.account(mobile) != null) {
                return StubServer.answer("1", "This mobile number is already registered");
            }
            if (!store.checkOtp(mobile, fields.get("OTP"))) {
                return StubServer.answer("1", "Invalid OTP");
            }
            Store.Account account = new Store.Account();
            account.mobile = mobile;
            account.email = fields.get("Email");
            account.name = fields.get("Name");
            account.password = fields.get("Password");
            account.dob = fields.get("DOB");
            account.type = "Retailer";
            store.accounts.add(account);
            return StubServer.answer("0", "Registration successful, please login");
        });
        server.route("ForgotPass", fields -> {
            Store.Account account = store.account(fields.get("Mobileno"));
            if (account == null) {
                return StubServer.answer("1", "This mobile number is not registered");
            }
            System.out.println("SMS to " + account.mobile + ": your password is " + account.password);
            return StubServer.answer("0", "Your password has been sent to " + account.mobile);
        });
    }
}
