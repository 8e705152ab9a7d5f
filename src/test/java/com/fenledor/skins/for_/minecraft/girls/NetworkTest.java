/*
 * Runs the app's network paths against a loopback HTTP server that starts fresh for each test on a
 * free port. /feed returns the RSS fixture and counts hits, /a redirects to /b, which redirects to
 * a market: link, /plain answers 200 with no body, and any other path gets the server's 404. Loads
 * run off the main thread, so tests poll with await and idle Robolectric's main looper to let
 * posted UI updates run. Other tests route the catalog request through the JVM proxy settings,
 * replay package broadcasts to the manifest's receivers and trigger the fullscreen ad retry.
 */
package com.fenledor.skins.for_.minecraft.girls;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenledor.skins.for_.minecraft.girls.activities.MainActivity;
import com.fenledor.skins.for_.minecraft.girls.analytics.AnalyticsHelper;
import com.fenledor.skins.for_.minecraft.girls.fragmets.RssFragment;
import com.fenledor.skins.for_.minecraft.girls.sharedpreferences.SharedPrefs;
import com.fenledor.skins.for_.minecraft.girls.utils.RedirectURL;
import com.fenledor.skins.for_.minecraft.girls.utils.RequestTask;
import com.fenledor.skins.for_.minecraft.girls.utils.SDKUtils;
import com.inappertising.ads.Interstitial;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import catalog.CatalogServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private HttpServer server;
    private String base;
    /**
     * The server's thread increments it while the test thread reads it, hence atomic; exact counts
     * tell a first load from a reload and show when no request was made.
     */
    private final AtomicInteger feedHits = new AtomicInteger();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        // Port 0 lets the OS pick a free port and backlog 0 means the system default; binding to
        // loopback keeps the server off other interfaces.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Read by a path relative to the working directory, so tests must run from the project
        // root; the bytes are read once and sent on every hit.
        final byte[] feed = Files.readAllBytes(Paths.get("src/test/resources/feed.xml"));
        server.createContext("/feed", exchange -> {
            feedHits.incrementAndGet();
            // The content length is given up front, which is why the whole file is held in memory.
            exchange.sendResponseHeaders(200, feed.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(feed);
            }
        });
        redirect("/a", base + "/b");
        redirect("/b", "market://details?id=com.example.game");
        server.createContext("/plain", exchange -> {
            // A length of -1 tells HttpServer there is no body, so close alone ends the exchange.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    /**
     * Answers 302 with the given Location and no body; pointing /a at /b gives a two-hop chain.
     */
    private void redirect(String path, String location) {
        server.createContext(path, exchange -> {
            exchange.getResponseHeaders().add("Location", location);
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
    }

    @After
    public void stop() {
        // stop(0) closes the server at once without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Polls every 25 ms up to 400 times, about 10 seconds, and stops as soon as the condition
     * holds; the final assert evaluates the condition once more so that a timeout fails the test.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Idles the main looper first so callbacks posted by the loading thread have run. It then
     * needs exactly `hits` requests, two rows (the fixture's two entries) and a visible parent; an
     * extra request or appended rows keep it false.
     */
    private boolean loaded(ListView list, int hits) {
        shadowOf(getMainLooper()).idle();
        return feedHits.get() == hits && list.getAdapter().getCount() == 2 && list.getParent() instanceof View
                && ((View) list.getParent()).getVisibility() == View.VISIBLE;
    }

    /**
     * Puts the RSS fragment for this server's feed into the container, and idles so the fragment
     * transaction commits before the fragment is looked up.
     */
    private RssFragment showFeed(MainActivity activity) {
        activity.changeFragment("", true, "rss", base + "/feed");
        shadowOf(getMainLooper()).idle();
        return (RssFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void feedIsListedItsEntriesOpenAndPullReloads() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RssFragment feed = showFeed(activity);
        final ListView list = feed.getView().findViewById(android.R.id.list);
        await(() -> loaded(list, 1));
        // Builds the row for position 1, the second entry, the same way the list would.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Second post", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        // Position and id are both 1; the click is expected to start a view of that entry's link.
        list.performItemClick(row, 1, 1);
        assertEquals("http://feed.test/second", shadowOf(activity).getNextStartedActivity().getDataString());

        // Acts as pull-to-refresh: the wait needs a second hit but still two rows, so a reload
        // must replace the list rather than append to it.
        feed.onRefresh();
        await(() -> loaded(list, 2));
    }

    @Test
    public void offlineShowsTheMessageAndItsTapRetries() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network info is kept for restoring later; setting null makes the app see
        // no active network.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View screen = showFeed(activity).getView();
        View message = screen.findViewById(R.id.Message);
        assertEquals(View.VISIBLE, message.getVisibility());
        // A tap while offline must not send a request.
        message.performClick();
        assertEquals(0, feedHits.get());

        // Back online, the same tap retries, and once the list has loaded the message is hidden.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        message.performClick();
        await(() -> loaded((ListView) screen.findViewById(android.R.id.list), 1));
        assertEquals(View.GONE, message.getVisibility());
    }

    @Test
    public void failedLoadShowsTheMessage() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // No handler exists for /missing, so the server answers 404 and the load fails.
        activity.changeFragment("", true, "rss", base + "/missing");
        shadowOf(getMainLooper()).idle();
        View message = activity.findViewById(R.id.Message);
        // Visibility changes arrive as main-looper posts, so each poll idles before it checks.
        await(() -> {
            shadowOf(getMainLooper()).idle();
            return message.getVisibility() == View.VISIBLE;
        });
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void catalogDownloadGoesThroughTheProxySetting() throws Exception {
        CatalogServer catalog = new CatalogServer(0, Paths.get("stubs/catalog/files"));
        // The standard JVM proxy properties send plain HTTP through the catalog server, so the
        // task's URLs stay as written and the server answers by path.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(catalog.getPort()));
        try {
            // result is static and shared by every task, so it is reset first; otherwise await
            // could see a value left by an earlier run.
            RequestTask.result = null;
            new RequestTask(context).execute();
            await(() -> RequestTask.result != null);
            // The expected body is the file under the served folder that matches the requested
            // path.
            assertEquals(new String(Files.readAllBytes(Paths.get("stubs/catalog/files/cb2/minecraft.json")),
                    StandardCharsets.UTF_8), RequestTask.result);
        } finally {
            // System properties are JVM-wide; clearing them in finally stops later tests from
            // proxying to a stopped server, even when an assert fails.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            catalog.stop();
        }
    }

    @Test
    public void redirectsAreFollowedToTheMarketLink() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RedirectURL redirect = new RedirectURL();
        // The chain goes /a, then /b, then the market: link, where the helper is expected to stop.
        redirect.exec(activity, base + "/a");
        // A non-idle main looper means the result has been posted back to the main thread.
        await(() -> !shadowOf(getMainLooper()).isIdle());
        assertEquals("market://details?id=com.example.game", redirect.getResultUrl());

        // Drains the first redirect's posts so the next await can't pass on a leftover one.
        shadowOf(getMainLooper()).idle();
        RedirectURL plain = new RedirectURL();
        plain.exec(activity, base + "/plain");
        await(() -> !shadowOf(getMainLooper()).isIdle());
        // A 200 without a Location header ends the chain at the URL given.
        assertEquals(base + "/plain", plain.getResultUrl());
    }

    /**
     * Does what the system does with a package broadcast: each receiver that the manifest's filters
     * match is made and handed the intent. Robolectric's own delivery ignores the filters' data.
     */
    private void broadcast(String action, String packageName) throws Exception {
        // The package: data is what the manifest filters match on; queryBroadcastReceivers
        // resolves them, and each receiver is made by reflection, so it needs a public no-argument
        // constructor.
        Intent intent = new Intent(action, Uri.parse("package:" + packageName));
        for (ResolveInfo receiver : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(context, intent);
        }
    }

    @Test
    public void recordedInstallsAreTrackedOnce() throws Exception {
        SharedPrefs prefs = new SharedPrefs(context);
        // Only these two packages are recorded: one as an ordinary install, one as a promo
        // install.
        prefs.setPackages4Install("com.example.game", true);
        prefs.setPackages4InstallPromo("com.example.promo", true);
        // Worked case: four broadcasts give two events. The repeated game broadcast logs nothing
        // the second time, the unrecorded package logs nothing, and the promo package logs
        // PROMO_INSTALL.
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.game");
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.game");
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.other");
        broadcast(Intent.ACTION_PACKAGE_INSTALL, "com.example.promo");
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("ModernTracker");
        assertEquals(2, events.size());
        // Each message is the event name, a space, then the toString of the app-wall parameter
        // map.
        assertEquals("INSTALL " + AnalyticsHelper.constructParamsAppWall(context), events.get(0).msg);
        assertEquals("PROMO_INSTALL " + AnalyticsHelper.constructParamsAppWall(context), events.get(1).msg);
    }

    @Test
    public void failedFullscreenAdIsPreloadedAgainAfterThirtySeconds() {
        Robolectric.setupActivity(MainActivity.class);
        // The listener is read from a private static field; MainActivity is set up first so that
        // the field holds it.
        Interstitial.InterstitialListener loader = ReflectionHelpers.getStaticField(SDKUtils.class, "loader");
        // Drops the logs from the startup preload so only the retry is counted.
        ShadowLog.clear();
        loader.onAdReadyFailed(null);
        // Worked case: at 29 s nothing is logged yet, and one more second, 30 in all, must bring
        // the preload call.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertTrue(ShadowLog.getLogsForTag("SDKManager").isEmpty());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowLog.getLogsForTag("SDKManager").get(0).msg.startsWith("preloadFullscreenAd"));
    }
}
