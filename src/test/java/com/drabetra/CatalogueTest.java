/*
 * Robolectric tests of the catalogue, each starting from MainActivity: the brand grid opens a
 * product list, a product row opens its detail and is added to history, stars toggle favourites,
 * the history tab and history list show and delete viewed products, and search filters by title.
 * Favourites and history are kept in the spUtils preferences as JSON objects under the keys sc and
 * his, each wrapping an array of the same name, and stored reads them back so tests check what was
 * saved. The last test serves a PNG from a local HTTP server to drive MyImageView end to end.
 */
package com.drabetra;

import static com.drabetra.Screens.click;
import static com.drabetra.Screens.follow;
import static com.drabetra.Screens.idle;
import static com.drabetra.Screens.start;
import static com.drabetra.Screens.toast;
import static com.drabetra.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Brands, products, detail, favourites, history and search, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /**
     * Reads the JSON under key and unwraps the array of the same name; a missing key gives an
     * empty array, so a count works before anything is stored.
     */
    static JSONArray stored(String key) throws Exception {
        String json = RuntimeEnvironment.getApplication().getSharedPreferences("spUtils", 0).getString(key, "");
        return json.isEmpty() ? new JSONArray() : new JSONObject(json).getJSONArray(key);
    }

    static ListView list(Activity screen, int id) {
        // Idles first so pending fragment commits and list loads have run before the list is read.
        idle();
        return screen.findViewById(id);
    }

    static View row(Activity screen, int listId, int position) {
        ListView list = list(screen, listId);
        // getChildAt counts only rows on screen, so the position is shifted by the first visible
        // one; a row scrolled out of view comes back as null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static String title(View row) {
        return ((TextView) row.findViewById(R.id.title)).getText().toString();
    }

    static MainActivity main() {
        // Started with no intent; idle lets the brand tab's fragment commit so its grid exists.
        MainActivity main = start(MainActivity.class, null);
        idle();
        return main;
    }

    static GameActivity brand(int position) {
        MainActivity main = main();
        // performItemClick goes through the grid's item listener as a tap would, and follow takes
        // the GameActivity it started.
        shadowOf(list(main, R.id.gv)).performItemClick(position);
        return follow(main, GameActivity.class);
    }

    static MainActivity historyTab() {
        MainActivity main = main();
        click(main, R.id.tab4);
        return main;
    }

    static Search search(String query) {
        MainActivity main = main();
        type(main, R.id.search_text, query);
        click(main, R.id.search_btn);
        return follow(main, Search.class);
    }

    /** Opens a product of brand 1 by tapping its row, which adds it to the history. */
    static VideoPlayActivity openProduct(int position) {
        GameActivity products = brand(0);
        // Tapping the row itself, not the star inside it, opens the detail.
        row(products, R.id.llv, position).performClick();
        return follow(products, VideoPlayActivity.class);
    }

    @Test
    public void brandOpensItsProducts() {
        // Grid position 0 opens 稻香村; position 2 below opens 达利园, so the tapped index, not just the
        // first entry, picks the brand.
        GameActivity daoxiangcun = brand(0);
        assertEquals("北京稻香村攻略", daoxiangcun.getTitle().toString());
        assertEquals(4, list(daoxiangcun, R.id.llv).getCount());
        assertEquals("手撕素肉", title(row(daoxiangcun, R.id.llv, 0)));

        GameActivity dali = brand(2);
        assertEquals("达利园攻略", dali.getTitle().toString());
        assertEquals("达利园面包", title(row(dali, R.id.llv, 0)));
    }

    @Test
    public void productOpensItsDetailAndJoinsHistory() throws Exception {
        VideoPlayActivity detail = openProduct(1);
        assertEquals("香芋卷", detail.getTitle().toString());
        assertEquals("主料：鸡蛋、香芋馅、小麦粉、白砂糖、起酥油\n\n口味：酥松，甜味适中",
                ((TextView) detail.findViewById(R.id.context)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.str)).getText().toString().contains("保质期"));
        // One opened product gives exactly one history entry, holding that product's title.
        assertEquals(1, stored("his").length());
        assertEquals("香芋卷", stored("his").getJSONObject(0).getString("title"));
    }

    /** Favourites the first row, checks the star when the screen opens again, then unfavourites it. */
    private void favouriteAndUnfavourite(Supplier<Activity> open, int listId) throws Exception {
        // open is called anew for each phase, so each star is read from a freshly built screen and
        // its state must come from storage, not from the old view.
        Activity screen = open.get();
        ImageButton star = row(screen, listId, 0).findViewById(R.id.sc);
        // The star's tag holds its state as a string: "0" not a favourite, "1" a favourite.
        assertEquals("0", star.getTag());
        star.performClick();
        assertEquals("收藏成功", toast());
        assertEquals(title(row(screen, listId, 0)), stored("sc").getJSONObject(0).getString("title"));

        screen = open.get();
        star = row(screen, listId, 0).findViewById(R.id.sc);
        assertEquals("1", star.getTag());
        star.performClick();
        // The looper is drained here before the toast is read, so any work posted by the removal
        // has run.
        idle();
        assertEquals("取消成功", toast());
        assertEquals(0, stored("sc").length());

        screen = open.get();
        assertEquals("0", row(screen, listId, 0).findViewById(R.id.sc).getTag());
    }

    @Test
    public void favouritesInProducts() throws Exception {
        favouriteAndUnfavourite(() -> brand(0), R.id.llv);
    }

    @Test
    public void unfavouritingRemovesEveryEntryWithThatTitle() throws Exception {
        // Seeds sc with 手撕素肉 twice around 香芋卷; commit writes at once, before the brand screen
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("spUtils", 0).edit().putString("sc",
                "{\"sc\":[{\"title\":\"手撕素肉\"},{\"title\":\"香芋卷\"},{\"title\":\"手撕素肉\"}]}").commit();
        GameActivity products = brand(0);
        ImageButton star = row(products, R.id.llv, 0).findViewById(R.id.sc);
        assertEquals("1", star.getTag());
        star.performClick();
        assertEquals("取消成功", toast());
        // Both copies of the title go, leaving one of three entries: 香芋卷.
        assertEquals(1, stored("sc").length());
        assertEquals("香芋卷", stored("sc").getJSONObject(0).getString("title"));
    }

    @Test
    public void favouritesInSearch() throws Exception {
        favouriteAndUnfavourite(() -> search("稻香村"), R.id.sgv);
    }

    @Test
    public void favouritesInHistoryTab() throws Exception {
        // The history tab lists only viewed products, so one is opened first to give it a row.
        openProduct(0);
        favouriteAndUnfavourite(CatalogueTest::historyTab, R.id.llv);
    }

    @Test
    public void historyShowsInProductsAndTab() {
        // Id 99 with the name 历史记录 makes GameActivity show the history instead of a brand's
        // products.
        Intent history = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                .putExtra("id", "99").putExtra("name", "历史记录");
        GameActivity empty = start(GameActivity.class, history);
        assertEquals("还没有浏览历史哦~", toast());
        assertEquals(0, list(empty, R.id.llv).getCount());
        // Reset so the tab's toast is checked on its own and can't match the one just shown.
        ShadowToast.reset();
        assertEquals(0, list(historyTab(), R.id.llv).getCount());
        assertEquals("还没有浏览历史哦~", toast());

        // Product 2 of brand 1 is 水果卷; once viewed, both history views list it.
        openProduct(2);
        GameActivity one = start(GameActivity.class, history);
        assertEquals("历史记录", one.getTitle().toString());
        assertEquals("水果卷", title(row(one, R.id.llv, 0)));
        assertEquals("水果卷", title(row(historyTab(), R.id.llv, 0)));
    }

    @Test
    public void longPressDeletesOneHistoryEntry() throws Exception {
        openProduct(0);
        openProduct(1);
        MainActivity tab = historyTab();
        View first = row(tab, R.id.llv, 0);
        long down = SystemClock.uptimeMillis();
        // A down at (1,1) held for a second of looper time before the up passes the long-press
        // timeout, so the row's long-click fires instead of a tap.
        first.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        first.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        // Nothing was started, so the press counted as long and not as a tap on the row.
        assertNull(shadowOf(tab).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Confirming deletes the first row, 手撕素肉 (viewed first), leaving 香芋卷 both on screen and in
        // storage.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, list(tab, R.id.llv).getCount());
        assertEquals("香芋卷", title(row(tab, R.id.llv, 0)));
        assertEquals(1, stored("his").length());
        assertEquals("香芋卷", stored("his").getJSONObject(0).getString("title"));
    }

    @Test
    public void searchFindsTitlesHoldingTheQuery() {
        Search found = search("红豆");
        assertEquals("搜索结果:红豆", found.getTitle().toString());
        ListView results = list(found, R.id.sgv);
        assertTrue(results.getCount() > 0);
        // Every result must contain the query, not just the first.
        for (int i = 0; i < results.getCount(); i++) {
            assertTrue(((Strategy) results.getAdapter().getItem(i)).getTitle().contains("红豆"));
        }
        assertEquals("稻香村红豆烧", title(row(found, R.id.sgv, 0)));

        // A query that no title contains gives an empty list.
        assertEquals(0, list(search("巧克力火锅"), R.id.sgv).getCount());
    }

    @Test
    public void imageViewShowsWhatAServerServes() throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/tp1.png"));
        AtomicInteger served = new AtomicInteger();
        // Port 0 lets the system pick a free loopback port; the handler serves the PNG only at
        // /tp1.png, answers 404 with no body (length -1) elsewhere, and counts each request once
        // its response is written.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/tp1.png");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) {
                    out.write(png);
                }
            }
            served.incrementAndGet();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            MyImageView missing = new MyImageView(RuntimeEnvironment.getApplication());
            MyImageView shown = new MyImageView(RuntimeEnvironment.getApplication());
            missing.setImageURL(base + "/missing.png");
            shown.setImageURL(base + "/tp1.png");
            // Polls up to 100 times 50 ms, about five seconds, until both requests were served and
            // the good image is set, idling each time so the posted setImageBitmap runs.
            for (int i = 0; i < 100 && (served.get() < 2 || shown.getDrawable() == null); i++) {
                Thread.sleep(50);
                idle();
            }
            // One more pause and idle gives the 404 load time to finish, so the null check on
            // missing doesn't pass only because that load hadn't run yet.
            Thread.sleep(200);
            idle();
            // The decoded bitmap's width must match that of tp1.png, 64 pixels.
            assertEquals(64, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
            assertNull(missing.getDrawable());
        } finally {
            // Stopped in finally so a failing assertion still frees the port.
            server.stop(0);
        }
    }
}
