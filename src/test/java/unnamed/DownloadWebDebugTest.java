/*
 * Robolectric tests for the app's debug panel, its web page screen and JavaScript bridge, the
 * update check and download path, and several small helpers. They run against real Android views,
 * a local loopback HTTP server or a temp file. Asynchronous tests rely on await, which drains the
 * main looper and sleeps in turns until a condition holds. View lookups go through find, which
 * walks a view tree for views of one type. Each test builds its own activity or server, and every
 * server is stopped in a finally block.
 */
package unnamed;

import org.robolectric.shadows.ShadowNetworkInfo;
import android.net.NetworkInfo;
import android.net.ConnectivityManager;
import android.content.Context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.syvetor.web.view.BaseWebView;
import com.talratra.guang.pack.activity.YGSdkWebActivity;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.List;

import wendu.dsbridge.DWebView;

/** Part download-web-debug: debug panel, web page screen, update rule. */
@RunWith(RobolectricTestRunner.class)
public class DownloadWebDebugTest {

    /**
     * Runs before each test, so Utils always refers to the Application of the test now running.
     */
    @Before
    public void setUp() {
        // one Application per process in the app; here each test has its own, so point blankj's Utils at it
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Shows a dialog holding two debug models, then enters an amount in the edit model twice: a
     * valid value is stored, and an invalid one leaves the stored value unchanged.
     */
    @Test
    public void debugPanelListsModelsAndAnItemChangeReachesItsHandler() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DebugDialog dialog = DebugModelSource.with(activity)
                .addModel(InformationDisplay.createDebugModel(activity))
                .addModel(InformationEdit.createDebugModel(activity))
                .show();
        assertTrue(dialog.isShowing());
        // With TextView.class, find keeps only views whose class is exactly TextView, so buttons
        // and edit fields are not counted; two headers means one per model.
        List<TextView> headers = find(dialog.findViewById(android.R.id.content), TextView.class);
        assertEquals(2, headers.size());

        headers.get(1).performClick(); // expands the edit model
        // The search runs again after the click, so a field that the expansion added is found; the
        // first EditText is taken as the amount.
        EditText amount = find(dialog.findViewById(android.R.id.content), EditText.class).get(0);
        amount.setText("8.5");
        // Every button in the content is clicked, because the test does not single out which one
        // submits the value.
        for (Button b : find(dialog.findViewById(android.R.id.content), Button.class)) {
            b.performClick();
        }
        assertEquals("8.5", InformationEdit.getRewardAmount());

        amount.setText("not a number"); // the handler refuses it: the stored amount stays
        for (Button b : find(dialog.findViewById(android.R.id.content), Button.class)) {
            b.performClick();
        }
        assertEquals("8.5", InformationEdit.getRewardAmount());
    }

    /**
     * Opens the web screen on a local asset and calls the bridge through reflection, the way page
     * JavaScript would.
     */
    @Test
    public void webPageLoadsInTheBridgeWebViewAndAPageCallReachesTheWebInterface() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YGSdkWebActivity.class)
                .putExtra(YGSdkWebActivity.KEY_URL, "file:///android_asset/page.html");
        Activity activity = Robolectric.buildActivity(YGSdkWebActivity.class, intent).setup().get();
        BaseWebView webView = find(activity.findViewById(android.R.id.content), BaseWebView.class).get(0);
        // The shadow's last loaded URL shows that the activity loaded the URL it was given in the
        // KEY_URL extra.
        assertEquals("file:///android_asset/page.html", shadowOf(webView).getLastLoadedUrl());
        // a page's call goes through the bridge's JS interface to the app's web interface (StepWebInterface)
        Object bridge = shadowOf(webView).getJavascriptInterface(DWebView.BRIDGE_NAME);
        // The push payload is stored first so getPushInfo has something to return; the answer
        // embeds it as a JSON string inside a code 0 envelope, which is why the quotes are
        // escaped.
        PushInfoStore.getInstance().setPushInfo("{\"page\":\"step\"}");
        java.lang.reflect.Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true); // the page side: WebView calls the bridge's @JavascriptInterface method
        String answer = (String) call.invoke(bridge, "getPushInfo", "{\"data\":{}}");
        assertEquals("{\"code\":0,\"data\":\"{\\\"page\\\":\\\"step\\\"}\"}", answer);
        // a widget click's payload is for one page: the next call finds none
        assertEquals("{\"code\":0,\"data\":\"\"}", call.invoke(bridge, "getPushInfo", "{\"data\":{}}"));
    }

    /**
     * Takes one update object through the rule: 30013 is below the installed 30014 and is refused,
     * 30015 is accepted, it is refused once ignored, and accepted again once forced.
     */
    @Test
    public void updateRuleTakesOnlyANewerVersionNotIgnoredUnlessForced() throws Exception {
        // installed versionCode 30014, read through the update library's tracker that the App started
        VersionFilter filter = new VersionFilter();
        AdEvent update = new AdEvent();
        update.setVersionCode(30013);
        assertFalse(filter.accept(update));
        update.setVersionCode(30015);
        assertTrue(filter.accept(update));
        IgnoredVersionStore.addIgnoredVersion(30015);
        assertFalse(filter.accept(update));
        update.setForced(true);
        assertTrue(filter.accept(update));
    }

    @Test
    public void updateCheckShowsTheDialogForANewerVersionAndAFailedDownloadIsReported() throws Exception {
        // installed versionCode 30014; the App started the update library's tracker
        Robolectric.buildActivity(Activity.class).setup();
        // One-element arrays let the server handler read values set after it was created; answer
        // is later switched to test the no-update path.
        final String[] answer = {"30015"};
        final String[] base = new String[1];
        // Port 0 lets the system pick a free loopback port; the real port is read back once the
        // server has started.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Paths ending in .apk get a short body as the download; every other path gets the
            // version JSON, whose url points back at this server.
            byte[] body = (exchange.getRequestURI().getPath().endsWith(".apk") ? "apk bytes"
                    : "{\"versionCode\":" + answer[0] + ",\"versionName\":\"3.0.15\",\"url\":\"" + base[0] + "/app.apk\"}")
                    .getBytes(StandardCharsets.UTF_8);
            // The length passed is the byte count of the UTF-8 body, which is what the header
            // needs.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // base can only be set after start, because the port is known only then; the handler reads
        // it on each request.
        base[0] = "http://localhost:" + server.getAddress().getPort();
        final List<String> checks = new ArrayList<>();
        final List<Throwable> downloadErrors = new ArrayList<>();
        try {
            // the default config's answer parser (UpdateInfoParser) reads the JSON answer
            RequestBuilder builder = RequestBuilder.defaultBuilder().setUrl(base[0] + "/check")
                    .setListener(new Listener2() {
                        // Each callback except onStart records a tag in checks, so await can wait
                        // for the outcome it expects.
                        public void onStart() { }
                        public void onError(Throwable err) { checks.add("error " + err); }
                        public void onData(AdEvent data) { checks.add("ignore"); }
                        public void onComplete() { checks.add("no update"); }
                        public void onUpdate(AdEvent data) { checks.add("update " + data.getVersionCode()); }
                        public void onCancel() { checks.add("cancel"); }
                    })
                    .setCallback(new DownloadCallback2() {
                        public void onStart() { }
                        public void onProgress(long progress, long total) { }
                        public void onError(Throwable throwable) { downloadErrors.add(throwable); }
                        public void onSuccess(File file) { }
                    });
            // The test waits for the tag rather than asserting right after execute, because the
            // result is delivered through callbacks.
            builder.execute();
            await(() -> checks.contains("update 30015"));
            // The most recently shown dialog is taken to be the update dialog.
            AlertDialog updateDialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(updateDialog.isShowing());
            // "update now" starts the download; the hidden temp-file name makes the write fail, which is reported
            updateDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            await(() -> !downloadErrors.isEmpty());
            assertTrue(downloadErrors.get(0) instanceof FileNotFoundException);
            // The download failure brings up another dialog, and its message text is checked.
            AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("是否重新下载？", shadowOf(retry).getMessage().toString());

            answer[0] = "30013"; // an older version: no dialog
            builder.execute();
            await(() -> checks.contains("no update"));
            // Reference equality: no dialog appeared after the retry one, so the older version
            // raised nothing.
            assertTrue(ShadowDialog.getLatestDialog() == retry);
        } finally {
            // Kept in finally so a failed assertion still closes the port; 0 means no grace period
            // for open exchanges.
            server.stop(0);
        }
    }

    /**
     * Polls up to 500 times with a 10 ms sleep, about five seconds in all, then idles once more so
     * callbacks posted after the condition turned true still run. On timeout it returns quietly
     * and the next assertion reports the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first with the root before its children, so get(0) is the first match in tree order.
     */
    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        // For TextView.class only an exact class match counts, which excludes subclasses such as
        // Button and EditText; for any other type, subclasses match.
        if (type.isInstance(root) && (type != TextView.class || root.getClass() == TextView.class)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The update's default rule tells Wi-Fi from other networks: off Wi-Fi it asks through the dialog and holds the install. */
    @Test
    public void updateRuleAsksOffWifiOnly() {
        // The shadow of this service supplies the active network the rule reads.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        AdRule rule = new WifiStateChecker();
        // Tries mobile, then Wi-Fi: handleEvent and isRestricted must both be true on mobile and
        // false on Wi-Fi.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    type, 0, true, NetworkInfo.State.CONNECTED));
            boolean offWifi = type != ConnectivityManager.TYPE_WIFI;
            assertEquals(offWifi, rule.handleEvent(new AdEvent()));
            assertEquals(offWifi, rule.isRestricted());
        }
    }

    /** The web page screen's settings: a file page reaches no other file or origin, an https page runs no plain-http script. */
    @Test
    public void webPageScreenKeepsFilePagesLocalAndMixedContentCompatible() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YGSdkWebActivity.class)
                .putExtra(YGSdkWebActivity.KEY_URL, "file:///android_asset/page.html");
        Activity activity = Robolectric.buildActivity(YGSdkWebActivity.class, intent).setup().get();
        // The settings come from the first BaseWebView found in the screen.
        WebSettings settings = find(activity.findViewById(android.R.id.content), BaseWebView.class).get(0).getSettings();
        assertFalse(settings.getAllowFileAccess());
        assertFalse(settings.getAllowUniversalAccessFromFileURLs());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, settings.getMixedContentMode());
    }

    /** The downloader's connection keeps what it sends apart from what it gets: its request headers, then the answer's. */
    @Test
    public void aDownloadConnectionTellsItsRequestHeadersFromTheResponseHeaders() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Length -1 sends headers with no body, and close ends the exchange so the client sees a
        // complete answer.
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Etag", "\"v1\"");
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            HttpConnection2 connection = new HttpConnection.ConnectionFactory()
                    .create("http://localhost:" + server.getAddress().getPort() + "/app.apk");
            // Request headers are checked before execute, and each name maps to a list of values.
            connection.addHeader("Range", "bytes=0-");
            assertEquals("[bytes=0-]", String.valueOf(connection.getRequestProperties().get("Range")));
            connection.execute();
            assertEquals(200, connection.getResponseCode());
            // The Etag value keeps its quotes and comes back as a one-element list, apart from the
            // Range header sent.
            assertEquals("[\"v1\"]", String.valueOf(connection.getResponseHeaders().get("Etag")));
        } finally {
            server.stop(0);
        }
    }

    /** A list's "load more" footer shows the no-more-data text it was given, and its fail prompt starts with the one given. */
    @Test
    public void aLoadMoreFooterShowsTheTextsItWasGiven() {
        SimpleLoadMoreView2 loadMore = new SimpleLoadMoreView2();
        loadMore.setNoMoreDataText("that's all");
        loadMore.setFailPrompt("no network");
        // Inflated without a parent; convert fills the footer's texts through the view holder.
        View footer = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(loadMore.getLayoutId(), null);
        loadMore.convert(new BaseViewHolder(footer));
        assertEquals("that's all", ((TextView) footer.findViewById(R.id.tv_no_more_data)).getText().toString());
        // startsWith because the shown prompt may carry more text after the one given.
        assertTrue(((TextView) footer.findViewById(R.id.tv_fail_prompt)).getText().toString().startsWith("no network"));
    }

    /** A script check without a script answers false once: the check stops there. */
    @Test
    public void aScriptCheckWithoutAScriptAnswersFalseOnce() {
        List<Boolean> answers = new ArrayList<>();
        // A null script with answers::add as the callback must produce exactly one false.
        WebViewUtils.evaluateJsBoolean(new WebView(RuntimeEnvironment.getApplication()), null, answers::add);
        assertEquals("[false]", answers.toString());
    }

    /** The download file's writer puts the bytes written before a seek where they were written, not at the new place. */
    @Test
    public void aDownloadFileWriterKeepsTheBytesWrittenBeforeASeek() throws Exception {
        File file = File.createTempFile("download", ".apk");
        AdFileWriter writer = new AdFileWriter(file);
        // Writes "abc" at offset 0, seeks back to 0 and writes "X", so the expected content is
        // "Xbc": X replaces the first byte and bc stays.
        writer.write("abc".getBytes(StandardCharsets.UTF_8), 0, 3);
        writer.seek(0);
        writer.write("X".getBytes(StandardCharsets.UTF_8), 0, 1);
        // The writer is closed before the file is read, so the read sees what it wrote.
        writer.close();
        assertEquals("Xbc", new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
