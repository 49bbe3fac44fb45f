package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UtilStoresTest {

    @Test
    public void preferenceWritesWaitForCommitOrFlush() {
        PreferenceStore store = PreferenceStore.getInstance(AppHelper.getApplication());
        store.putString("k", "v");
        assertNull(store.getString("k", null));
        PreferenceStore.flushPreferences();
        assertEquals("v", PreferenceStore.get(AppHelper.getApplication()).getString("k", null));

        Set<String> ids = store.getStringSet("ids", new HashSet<>());
        ids.add("a");
        store.putStringSet("ids", ids);
        store.commit();
        ids.add("b");
        assertEquals(1, store.getStringSet("ids", null).size());
    }

    @Test
    public void dayStringsCountSignedDays() {
        assertEquals(3, DateUtils3.daysBetween("2026-03-01", "2026-02-26"));
        assertEquals(-3, DateUtils3.daysBetween("2026-02-26", "2026-03-01"));
        assertEquals(-1, DateUtils3.daysBetween("", "2026-03-01"));
    }

    @Test
    public void orderedJsonKeepsKeyOrder() throws Exception {
        String json = "{\"b\":1,\"a\":[true,\"x\\\"y\"],\"c\":{\"d\":2.5}}";
        assertEquals(json, new JsonObject(json).toString());
    }

    /** The server's day runs from 16:00 to 16:00 UTC (midnight in UTC+8). */
    @Test
    public void serverDaysTurnAtSixteenHundredUtc() {
        long day = 20_000L * 24 * 3600_000L, hour = 3600_000L;
        assertTrue(ServerClock.isSameDayWithOffset(day + 16 * hour, day + 24 * hour + 15 * hour));
        assertFalse(ServerClock.isSameDayWithOffset(day + 16 * hour - 1, day + 16 * hour));
        assertTrue(ServerClock.isSameDayWithOffset(day, day + 16 * hour - 1));
    }

    /** The install's id: the creation time in ms and five random digits, made once, then kept. */
    @Test
    public void installIdIsMadeOnceAndKept() {
        String id = AppHelper.loadOrCreateUniqueId();
        assertTrue(id, id.matches("\\d{18}"));
        assertEquals(id, AppHelper.loadOrCreateUniqueId());
    }

    /** Over a two-second period at a frame every 30 ms, both one-second windows' 34 frames count: 34 a second, not half. */
    @Test
    public void aTwoSecondFpsCounterCountsTheFramesOfBothSeconds() {
        FpsCounter counter = new FpsCounter(2);
        long time = 1000;
        while (!counter.onFrame(time)) {
            time += 30;
        }
        assertEquals(34f, counter.getFps(), 0.01f);
    }

    /** A JSON array string is read by the project's own tokener, whose arrays are SafeJsonArrays. */
    @Test
    public void aJsonArrayStringIsReadIntoItsValues() throws Exception {
        SafeJsonArray array = new SafeJsonArray("[1,\"x\",true]");
        assertEquals(3, array.length());
        assertEquals(1, array.getInt(0));
        assertEquals("x", array.getString(1));
        assertTrue(array.getBoolean(2));
    }

    /** A scroll view that can scroll down is scrolled down by the animation, not sideways. */
    @Test
    public void aScrollAnimationScrollsAScrollViewVertically() {
        ScrollView scrollView = new ScrollView(AppHelper.getApplication());
        View child = new View(AppHelper.getApplication());
        child.setMinimumHeight(1000);
        scrollView.addView(child);
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        scrollView.layout(0, 0, 100, 200);
        ValueAnimator animator = ValueAnimator.ofInt(50, 80);
        animator.addUpdateListener(new ScrollAnimator(scrollView).createListener(50));
        animator.setCurrentFraction(1f);
        assertEquals(30, scrollView.getScrollY());
    }

    /** A gradient badge runs from its start colour at the left to its end colour at the right: half-way at its middle. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGradientBadgeIsHalfWayBetweenItsColoursAtItsMiddle() {
        RoundedBackgroundSpan span = new RoundedBackgroundSpan.Builder(40).setTextSize(20).setPaddingX(100)
                .setGradientColors(Color.RED, Color.BLUE).build();
        Bitmap bitmap = Bitmap.createBitmap(400, 40, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        span.draw(new Canvas(bitmap), "ab", 0, 2, 0, 0, 30, 40, paint);
        int middle = bitmap.getPixel(span.getSize(paint, "ab", 0, 2, null) / 2, 2);
        assertEquals(128, Color.red(middle), 24);
        assertEquals(128, Color.blue(middle), 24);
    }

    /** On a window with a translucent status bar, enabling the status bar tint shows the status bar's tint view. */
    @Test
    public void enablingTheStatusBarTintShowsTheStatusBarView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarCompat compat = new StatusBarCompat(activity);
        compat.setStatusBarTintEnabled(true);
        assertEquals(View.VISIBLE, ((View) ReflectionHelpers.getField(compat, "statusBarView")).getVisibility());
    }

    /** A character wider than the wrap width gets a line of its own: the wrap goes on to the next one. */
    @Test
    public void aCharacterWiderThanTheWrapWidthTakesALineOfItsOwn() {
        final TextPaint tenPerChar = new TextPaint() {
            int measured;

            @Override
            public float measureText(String text) {
                assertTrue("the wrap measures without end", ++measured < 100);
                return 10f * text.length();
            }
        };
        TextView view = new TextView(AppHelper.getApplication()) {
            @Override
            public TextPaint getPaint() {
                return tenPerChar;
            }
        };
        TextFormatUtils.setWrappedText(view, "ab", 5);
        assertEquals("a\nb", view.getText().toString());
    }

    /** A task given to execute runs on the task queue's threads. */
    @Test
    public void anExecutedTaskRuns() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        ThreadUtils2.execute(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }

    /** Decoding an image file closes the file it opened: repeated decodes hold no more files open. */
    @Test
    public void decodingAnImageFileClosesTheFile() throws Exception {
        File image = File.createTempFile("image", ".png");
        int before = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 50; i++) {
            ImageUtils.decodeSampledBitmap(image.getPath(), 10, 10);
        }
        assertTrue(new File("/proc/self/fd").list().length < before + 20);
    }
}
