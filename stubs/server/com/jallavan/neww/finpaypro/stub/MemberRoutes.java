/*
 * The package list comes from the store's seed and is shared by the routes: AddPackage numbers a
 * new one after the last id (1 when empty) and refuses a name its owner already has, ignoring
 * case. Addmember stores an inactive Retailer under the calling Distributor and sends an OTP; its
 * package is the caller's type-3 package whose id is PackageId, else the first such.
 * Addmemberotpsend resends that OTP and AddmemberActivecheck checks it, each only for the caller's
 * own inactive members.
 */
package com.jallavan.neww.finpaypro.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Members: a Distributor's packages, adding a Retailer under it (inactive until the OTP sent to it is given), activating it. */
class MemberRoutes {

    /** A package an account offers its members (Store.Account.pakage is its id); type "3" for Retailers, "4" for Distributors. */
    static class Package {
        int id;
        String owner, name, type;
    }

    static class Seed {
        List<Package> packages = new ArrayList<>();
    }

    static void register(StubServer server) {
        Store store = server.store;
        List<Package> packages = store.seed(Seed.class).packages;

        server.route("AddPackage", (account, fields) -> {
            String name = fields.getOrDefault("PackageName", "").trim(), type = fields.get("PackageType");
            if (name.isEmpty() || !("3".equals(type) || "4".equals(type))) {
                return StubServer.answer("1", "Please give the package's name and type");
            }
            for (Package known : packages) {
                if (known.owner.equals(account.mobile) && known.name.equalsIgnoreCase(name)) {
                    return StubServer.answer("1", "Package " + name + " already exists");
                }
            }
            Package added = new Package();
            added.id = packages.isEmpty() ? 1 : packages.get(packages.size() - 1).id + 1;
            added.owner = account.mobile;
            added.name = name;
            added.type = type;
            packages.add(added);
            return StubServer.answer("0", "Package added successfully");
        });
        server.route("PackageList", (account, fields) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Package known : packages) {
                if (known.owner.equals(account.mobile)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("Package ID", known.id);
                    row.put("Package Name", known.name);
                    list.add(row);
                }
            }
            if (list.isEmpty()) {
                return StubServer.answer("0", "No Record Availble");
            }
            Map<String, Object> answer = StubServer.answer("0", "Success");
            answer.put("REPORT", list);
            return answer;
        });

        server.route("Addmember", (account, fields) -> {
            String name = fields.getOrDefault("Name", "").trim(), mobile = fields.getOrDefault("Mobileno", "");
            String email = fields.getOrDefault("Email", ""), password = fields.getOrDefault("Password", "");
            if (!account.type.equals("Distributor")) {
                return StubServer.answer("1", "Only a Distributor can add members");
            }
            if (name.isEmpty() || !mobile.matches("\\d{10}") || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || password.length() < 6) {
                return StubServer.answer("1", "Please give a name, a 10-digit mobile number, a valid email and a password of at least 6 characters");
            }
            if (store.account(mobile) != null) {
                return StubServer.answer("1", "This mobile number is already registered");
            }
            Store.Account member = new Store.Account();
            member.mobile = mobile;
            member.name = name;
            member.email = email;
            member.password = password;
            member.type = "Retailer";
            member.parent = account.mobile;
            member.active = false;
            String chosen = fields.getOrDefault("PackageId", "");
            for (Package known : packages) {
                if (known.owner.equals(account.mobile) && known.type.equals("3")
                        && (member.pakage == null || String.valueOf(known.id).equals(chosen))) {
                    member.pakage = String.valueOf(known.id);
                }
            }
            store.accounts.add(member);
            store.sendOtp(mobile);
            Map<String, Object> answer = StubServer.answer("0", "OTP sent to " + mobile);
            answer.put("STATUSCODE", "0");
            return answer;
        });
        server.route("Addmemberotpsend", (account, fields) -> {
            Store.Account member = store.account(fields.get("Mobileno"));
            if (member == null || !account.mobile.equals(member.parent) || member.active) {
                return StubServer.answer("1", "No inactive member with this mobile number");
            }
            store.sendOtp(member.mobile);
            return StubServer.answer("0", "OTP sent to " + member.mobile);
        });
        server.route("AddmemberActivecheck", (account, fields) -> {
            Store.Account member = store.account(fields.get("Mobileno"));
            if (member == null || !account.mobile.equals(member.parent) || member.active) {
                return StubServer.answer("1", "No inactive member with this mobile number");
            }
            if (!store.checkOtp(member.mobile, fields.get("otp"))) {
                return StubServer.answer("1", "Invalid OTP");
            }
            member.active = true;
            return StubServer.answer("0", member.name + " is now active");
        });
    }
}
