/*
 * Robolectric tests of Add_User, run as the distributor. A member is submitted through the form,
 * activated with the OTP the test server stored for it, then checked in the server's account store
 * and by logging in. Other tests feed the form invalid fields, make chosen server paths answer
 * 500, or send values the server refuses, and check that nothing is created or activated.
 */
package com.jallavan.neww.finpaypro;

import android.widget.EditText;
import android.widget.Spinner;

import com.jallavan.neww.finpaypro.stub.Store;

import java.net.InetAddress;
import java.net.NetworkInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddUserTest extends WalletTestBase {
    /**
     * No account exists for this number before the form succeeds, as eachFormCheckShowsItsMessage
     * asserts after its rejected submits.
     */
    private static final String MEMBER = "9876500003";

    private Add_User activity;

    private void open() {
        loginAs(DISTRIBUTOR);
        // The activity is built and set up first so the user-type spinner exists. Index 2 is then
        // chosen, the entry the tests expect to be stored as type Retailer.
        activity = Robolectric.buildActivity(Add_User.class).setup().get();
        ((Spinner) activity.findViewById(R.id.user_spinner)).setSelection(2);
    }

    private void submit(String name, String mobile, String email, String password) {
        ((EditText) activity.findViewById(R.id.name)).setText(name);
        ((EditText) activity.findViewById(R.id.phone)).setText(mobile);
        ((EditText) activity.findViewById(R.id.emaile)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.submit).performClick();
    }

    /** Adds the member and gives the OTP in the dialog that asks for it. */
    private void addWithOtp(String otp) {
        submit("Asha Retailer", MEMBER, "asha@finpaypro.test", "asha@123");
        // The OTP dialog appears only after the server accepts the member. A null otp means the
        // OTP the server's store issued for MEMBER is used.
        waitFor(() -> activity.open_dialog.isShowing());
        ((EditText) activity.open_dialog.findViewById(R.id.cus_name)).setText(otp == null ? server.store.otp(MEMBER) : otp);
        activity.open_dialog.findViewById(R.id.register_button).performClick();
    }

    private String error(int field) {
        return ((EditText) activity.findViewById(field)).getError().toString();
    }

    @Test
    public void addedMemberIsActivatedByItsOtpAndLogsIn() {
        open();
        addWithOtp(null);
        sweetAlert("Asha Retailer is now active");
        Store.Account member = server.store.account(MEMBER);
        assertTrue(member.active);
        assertEquals(DISTRIBUTOR, member.parent);
        assertEquals("Retailer", member.type);

        // Logging in with the new member's password must reach Home, which proves the account
        // works and not just the store's flag.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(MEMBER);
        ((EditText) login.findViewById(R.id.password)).setText("asha@123");
        login.findViewById(R.id.login).performClick();
        started(login, Home.class);
    }

    @Test
    public void addedMemberGetsThePackageChosenForIt() {
        open();
        Spinner packages = activity.findViewById(R.id.selcetbank);
        // The package list arrives asynchronously. Two entries are expected, and index 1 must map
        // to the id "2" that the server then stores for the member.
        waitFor(() -> packages.getAdapter() != null && packages.getCount() == 2);
        packages.setSelection(1);
        waitFor(() -> "2".equals(activity.selecctbankid));
        addWithOtp(null);
        sweetAlert("Asha Retailer is now active");
        assertEquals("2", server.store.account(MEMBER).pakage);
    }

    @Test
    public void failedAnswersLeaveTheScreenAsItWas() {
        server.failing.put("PackageList", 500);
        open();
        answered("PackageList");

        // Each failing path is armed only for its own step. The 500 on Addmember must not open the
        // OTP dialog. Once that entry is removed, the 500 on AddmemberActivecheck must leave the
        // member inactive.
        server.failing.put("Addmember", 500);
        submit("Asha Retailer", MEMBER, "asha@finpaypro.test", "asha@123");
        answered("Addmember");
        assertFalse(activity.open_dialog.isShowing());

        server.failing.remove("Addmember");
        server.failing.put("AddmemberActivecheck", 500);
        addWithOtp(null);
        answered("AddmemberActivecheck");
        assertFalse(server.store.account(MEMBER).active);
    }

    @Test
    public void eachFormCheckShowsItsMessage() {
        open();
        // Each submit breaks one field and checks that field's message: a blank name, a nine-digit
        // number, an email with no dot, then a five-character password. No account may result.
        submit("", MEMBER, "asha@finpaypro.test", "asha@123");
        assertEquals("Please enter your name", error(R.id.name));
        submit("Asha", "987650000", "asha@finpaypro.test", "asha@123");
        assertEquals("please enter your valid mobile number", error(R.id.phone));
        submit("Asha", MEMBER, "asha@finpaypro", "asha@123");
        assertEquals("please enter your valid email id", error(R.id.emaile));
        submit("Asha", MEMBER, "asha@finpaypro.test", "asha1");
        assertEquals("Please enter min 6 digit passsword ", error(R.id.password));
        assertNull(server.store.account(MEMBER));
    }

    @Test
    public void serversRefusalsShowAsToasts() {
        open();
        // RETAILER already has an account, so the server refuses it. Then "000000" as the OTP is
        // rejected and the member stays inactive.
        submit("Sita", RETAILER, "sita@finpaypro.test", "sita@123");
        waitFor(() -> "This mobile number is already registered".equals(ShadowToast.getTextOfLatestToast()));

        addWithOtp("000000");
        waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.store.account(MEMBER).active);
    }

    @Test
    public void theDevicesOwnAddressIsReported() throws Exception {
        open();
        // getByInetAddress returns null unless some local interface owns the reported address.
        assertNotNull(NetworkInterface.getByInetAddress(InetAddress.getByName(activity.getLocalIpAddress())));
    }
}
