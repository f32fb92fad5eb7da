/*
 * Robolectric tests of adding a member package. A logged-in distributor opens the add screen from
 * Home's menu, picks from the two type entries on offer, names the package and submits. The result
 * is read back through Add_User, whose package list comes from the server: a successful add shows
 * there as a third entry, and a failed one leaves two. Other tests cover a duplicate name and the
 * device address the add screen reports.
 */
package com.jallavan.neww.finpaypro;

import android.widget.EditText;
import android.widget.Spinner;

import java.net.InetAddress;
import java.net.NetworkInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PackagesTest extends WalletTestBase {

    /** Adds a package through Home's menu, as the logged-in user does. */
    private void add(String name) {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.menu_add_package);
        // started returns the intent Home fired for AddPakage. Building the activity from it gives
        // the screen the same extras a real menu tap would.
        AddPakage activity = Robolectric.buildActivity(AddPakage.class, started(home, AddPakage.class)).setup().get();
        Spinner type = activity.findViewById(R.id.user_spinner2);
        assertEquals("a Distributor makes Retailer packages only", 2, type.getCount());
        // Position 1 is the second of the spinner's two entries.
        type.setSelection(1);
        ((EditText) activity.findViewById(R.id.name)).setText(name);
        activity.findViewById(R.id.submit).performClick();
    }

    @Test
    public void addedPackageIsOfferedWhenAddingAMember() {
        loginAs(DISTRIBUTOR);
        add("Retailer Silver");
        confirm("Package added successfully");

        Add_User activity = Robolectric.buildActivity(Add_User.class).setup().get();
        // The distributor has two packages before this test, and the new one follows them: index
        // 2, with id "3".
        waitFor(() -> activity.bankDetaleMenus.size() == 3);
        assertEquals(3, ((Spinner) activity.findViewById(R.id.selcetbank)).getCount());
        assertEquals("Retailer Silver", activity.bankDetaleMenus.get(2).getBankname());
        assertEquals("3", activity.bankDetaleMenus.get(2).getId());
    }

    @Test
    public void aPackageNameIsUsedOnce() {
        loginAs(DISTRIBUTOR);
        add("retailer gold");
        // The name is already taken, so the server's refusal arrives as a toast that names it.
        waitFor(() -> "Package retailer gold already exists".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedAnswerAddsNoPackage() {
        loginAs(DISTRIBUTOR);
        server.failing.put("AddPackage", 500);
        add("Retailer Silver");
        answered("AddPackage");

        // The failure is cleared so Add_User can load. Its list staying at two shows that the
        // failed add stored nothing.
        server.failing.remove("AddPackage");
        Add_User activity = Robolectric.buildActivity(Add_User.class).setup().get();
        waitFor(() -> activity.bankDetaleMenus.size() == 2);
    }

    @Test
    public void theDevicesOwnAddressIsReported() throws Exception {
        AddPakage activity = Robolectric.buildActivity(AddPakage.class).setup().get();
        // NetworkInterface.getByInetAddress returns null when no interface holds the address, so
        // this passes only if the reported IP is one of the host's own.
        assertNotNull(NetworkInterface.getByInetAddress(InetAddress.getByName(activity.getLocalIpAddress())));
    }
}
