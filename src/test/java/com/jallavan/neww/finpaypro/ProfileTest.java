/*
 * Robolectric tests of the profile screen. It loads the logged-in account from the server, shows
 * mobile, email, name and user type, and saves an edited name back. open waits for the mobile
 * number to appear, which marks the load as done. The tests check a save reaching the store and
 * going on to Home, a blank name being refused, and failed load or save answers leaving the screen
 * and the store as they were.
 */
package com.jallavan.neww.finpaypro;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestBase {

    private Profile open(Intent intent) {
        Profile profile = Robolectric.buildActivity(Profile.class, intent).setup().get();
        // Only the profile answer fills the mobile number, so a non-empty value means the fields
        // have loaded.
        waitFor(() -> text(profile, R.id.mobilenumber).length() > 0);
        return profile;
    }

    private static String text(Profile profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    @Test
    public void homesMenuShowsTheAccountAndANewNameIsStoredAndShown() {
        loginAs(RETAILER);
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.menu_profile);
        Profile profile = open(started(home, Profile.class));
        assertEquals(RETAILER, text(profile, R.id.mobilenumber));
        assertEquals("sita@finpaypro.test", text(profile, R.id.emaileid));
        assertEquals("Sita Retailer", text(profile, R.id.name));
        assertEquals("Retailer", text(profile, R.id.usertype));

        ((EditText) profile.findViewById(R.id.name)).setText("Sita Devi");
        profile.findViewById(R.id.savedata).performClick();
        // A successful save goes on to Home. After that, both the store and a newly opened profile
        // show the new name.
        started(profile, Home.class);
        assertEquals("Sita Devi", server.store.account(RETAILER).name);
        assertEquals("Sita Devi", text(open(new Intent()), R.id.name));
    }

    @Test
    public void anEmptyNameIsRefusedWithTheServersMessage() {
        loginAs(DISTRIBUTOR);
        Profile profile = open(new Intent());
        ((EditText) profile.findViewById(R.id.name)).setText(" ");
        profile.findViewById(R.id.savedata).performClick();
        waitFor(() -> "Please enter your name".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Ravi Distributor", server.store.account(DISTRIBUTOR).name);
    }

    @Test
    public void aServerErrorOnLoadingLeavesTheScreenUp() {
        loginAs(RETAILER);
        server.failing.put("Userprofile", 500);
        // Built directly rather than through open, whose wait for a mobile number would never end
        // when the load fails.
        Profile profile = Robolectric.buildActivity(Profile.class).setup().get();
        answered("Userprofile");
        assertEquals("", text(profile, R.id.mobilenumber));
    }

    @Test
    public void aServerErrorOnSavingLeavesTheScreenUp() {
        loginAs(RETAILER);
        server.failing.put("UpdateUserprofile", 500);
        Profile profile = open(new Intent());
        ((EditText) profile.findViewById(R.id.name)).setText("Sita Devi");
        profile.findViewById(R.id.savedata).performClick();
        answered("UpdateUserprofile");
        // The failed save leaves the stored name at its old value.
        assertEquals("Sita Retailer", server.store.account(RETAILER).name);
    }
}
