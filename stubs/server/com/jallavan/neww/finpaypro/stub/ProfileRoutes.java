package com.jallavan.neww.finpaypro.stub;

import java.util.List;
import java.util.Map;

/** The account's profile and password, and the about-us and contact texts. */
class ProfileRoutes {

    /** The seed file's "aboutUs" and "contact" sections, each as the app's Details list. */
    static class Texts {
        List<Map<String, String>> aboutUs, contact;
    }

    static void register(StubServer server) {
        Texts texts = server.store.seed(Texts.class);
        server.route("Userprofile", (account, fields) -> {
            Map<String, Object> answer = StubServer.answer("0", "Profile");
            answer.put("MOBILENUMBER", account.mobile);
            answer.put("EMAIL", account.email);
            answer.put("USERNAME", account.name);
            answer.put("DOB", account.dob);
            return answer;
        });
        server.route("UpdateUserprofile", (account, fields) -> {
            String name = fields.getOrDefault("UserName", "").trim();
            if (name.isEmpty()) {
                return StubServer.answer("1", "Please enter your name");
            }
            account.name = name;
            return StubServer.answer("0", "Profile updated");
        });
        server.route("Changepassword", (account, fields) -> {
            String password = fields.getOrDefault("Newpass", "");
            if (password.isEmpty()) {
                return StubServer.answer("1", "Please enter the new password");
            }
            account.password = password;
            return StubServer.answer("0", "Password changed successfully");
        });
        // The app sends no token for these two (About_Us and ContactUs pass ""): the texts are public.
        server.route("AboutUs", fields -> {
            Map<String, Object> answer = StubServer.answer("0", "About us");
            answer.put("Details", texts.aboutUs);
            return answer;
        });
        server.route("Contact", fields -> {
            Map<String, Object> answer = StubServer.answer("0", "Contact");
            answer.put("Details", texts.contact);
            return answer;
        });
    }
}
