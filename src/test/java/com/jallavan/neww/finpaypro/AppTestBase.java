package com.jallavan.neww.finpaypro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallavan.neww.finpaypro.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts a fresh stand-in server for each test and points the app's Api setting at it. */
public abstract class AppTestBase {
    public static final String DISTRIBUTOR = "9876500001", DISTRIBUTOR_PASSWORD = "dist@123";
    public static final String RETAILER = "9876500002", RETAILER_PASSWORD = "ret@123";

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // A new server for each test, so no accounts or tokens carry over between tests.
        server = new StubServer(0);
        // Set before any screen is built, so its requests go to this server.
        Api.BASE_URL = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in as the app does (the token in "tokenvalue", the type in "usertype") without the login screen. */
    protected String loginAs(String mobile) {
        // Same preference files and keys that the screens read, e.g. "token" in "tokenvalue".
        String token = server.store.login(server.store.account(mobile));
        Context context = RuntimeEnvironment.getApplication();
        // commit writes the value synchronously, so it is in place before the screen reads it.
        context.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).edit().putString("token", token).commit();
        context.getSharedPreferences("usertype", Context.MODE_PRIVATE).edit()
                .putString("user", server.store.account(mobile).type).commit();
        return token;
    }

    /** Runs the main looper until the condition holds (the server's answers arrive there). */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten seconds of wall time; after that the test fails.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            // The server's answers are posted to the main looper, which runs here only when idled.
            ShadowLooper.idleMainLooper();
            try {
                // Sleeps so the server thread can answer between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One last idle, so work queued by the answer itself also runs.
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the server has been sent the path, and a little past it, so its late answer reaches the app. */
    protected void answered(String path) {
        // The key appears once the request reaches the server; the answer may still be on its way.
        waitFor(() -> server.requests.containsKey(path));
        // Another 500 ms of looping so the reply is handled before any assertion.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The message of the alert dialog shown last, once one (not a "Please wait..." one) shows. */
    protected static String alertMessage() {
        // ProgressDialog is an AlertDialog, so without this check the "Please wait..." dialog
        // would be taken.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }

    /** The intent with which the given activity starts the screen, once it does (others it starts are passed over). */
    protected static Intent started(Activity activity, Class<?> screen) {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            // getNextStartedActivity consumes each intent, so any passed over here are gone for
            // later calls.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** The text of the snackbar the screen shows, once it shows; then lets it go, so it blocks no later one. */
    protected static String snackbar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Up to 100 × 100 ms of looper time for the snackbar to appear, then as much again for it
        // to go.
        for (int i = 0; i < 100 && decor.findViewById(R.id.snackbar_text) == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        String text = ((TextView) decor.findViewById(R.id.snackbar_text)).getText().toString();
        for (int i = 0; i < 100 && decor.findViewById(R.id.snackbar_text) != null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return text;
    }

    /** The list's row at the position, laid out, once the list has arrived; null past its end. */
    protected static View row(RecyclerView recycler, int position) {
        waitFor(() -> recycler.getAdapter() != null);
        // A fixed 1080×5000 layout. Without measure and layout, no view holders are bound and the
        // lookup finds none.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 5000);
        // Only rows laid out within the 5000 px height have a holder.
        return position < recycler.getAdapter().getItemCount() ? recycler.findViewHolderForAdapterPosition(position).itemView : null;
    }
}
