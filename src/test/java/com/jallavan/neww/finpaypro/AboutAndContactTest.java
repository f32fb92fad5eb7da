/*
 * Robolectric tests of the about and contact screens against the per-test server. Two tests open
 * each screen through Home's menu and compare its fields with the texts the server serves. A third
 * checks that a 500 reply leaves About_Us empty without a crash.
 */
package com.jallavan.neww.finpaypro;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutAndContactTest extends AppTestBase {

    /**
     * Logs in as the retailer, taps the menu item on Home, and builds the screen from the intent
     * Home started. It then waits until the view with id filled has text, the sign that the
     * server's answer has been applied.
     */
    private <T extends Activity> T fromMenu(int item, Class<T> screen, int filled) {
        loginAs(RETAILER);
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        shadowOf(home).clickMenuItem(item);
        T activity = Robolectric.buildActivity(screen, started(home, screen)).setup().get();
        waitFor(() -> text(activity, filled).length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutUsShowsTheServersTextsAndTheVersion() {
        About_Us about = fromMenu(R.id.menu_about_us, About_Us.class, R.id.titlevalue);
        assertEquals("FinPayPro Services", text(about, R.id.titlevalue));
        assertEquals("FinPayPro lets agents recharge phones and DTH, pay bills and send money to any bank account from one wallet.",
                text(about, R.id.aboutusdata));
        assertEquals("version code  1.1", text(about, R.id.login));
    }

    @Test
    public void contactUsShowsTheServersTextsAndDialsItsNumber() {
        ContactUs contact = fromMenu(R.id.menu_contact_us, ContactUs.class, R.id.companyname);
        assertEquals("9876500100", text(contact, R.id.customersupport));
        assertEquals("support@finpaypro.test", text(contact, R.id.supportemaile));
        assertEquals("12 Park Street, Kolkata 700016", text(contact, R.id.address));
        assertEquals("finpaypro.support", text(contact, R.id.hangeoutid));

        // The call button must dial the support number shown above, as an ACTION_DIAL intent with
        // a tel: URI.
        contact.findViewById(R.id.calldata).performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9876500100", dial.getData().toString());
    }

    @Test
    public void aServerErrorOnAboutUsLeavesTheScreenUp() {
        // The screen is opened directly here, not from the menu. answered waits past the request,
        // so a late reply would already have landed.
        server.failing.put("AboutUs", 500);
        About_Us about = Robolectric.buildActivity(About_Us.class).setup().get();
        answered("AboutUs");
        assertEquals("", text(about, R.id.titlevalue));
    }
}
