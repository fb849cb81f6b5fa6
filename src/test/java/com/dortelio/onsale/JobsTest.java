package com.dortelio.onsale;

import static android.os.Looper.getMainLooper;
import static com.dortelio.onsale.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortelio.onsale.view.MainActivity;
import com.dortelio.onsale.view.MainCateItemActivity;
import com.dortelio.onsale.view.MainItemWithWebViewActivity;
import com.dortelio.onsale.view.MainMallActivity;
import com.dortelio.onsale.view.fragment.LoadMoreListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * One test a job of the app, each from the launcher (or the intent that a tap sends) against the
 * server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private MainActivity activity;
    private LoadMoreListView feed;

    @Before
    public void startApp() throws Exception {
        TestServer.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        feed = activity.findViewById(R.id.loadmore_listView);
        waitFor(() -> rows(feed) == 11);
    }

    @Test
    public void startShowsTheFirstPageOfAllDealsEndingWithAnAd() throws Exception {
        assertEquals("金龙鱼大米 5kg", text(feed, 0, R.id.title));
        assertEquals("第二件半价", text(feed, 0, R.id.detaile));
        assertEquals("京东商城", text(feed, 0, R.id.textview_malltype));
        assertEquals("12-15 09:30", text(feed, 0, R.id.textview_mallTime));
        assertEquals("双十二全场满减", text(feed, 9, R.id.title));
        assertNotNull(row(feed, 10).findViewById(R.id.adView));
        ImageView thumbnail = row(feed, 0).findViewById(R.id.thumbler);
        waitFor(() -> thumbnail.getDrawable() != null);
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPage() throws Exception {
        feed.setSelection(10);
        shadowOf(getMainLooper()).idle();
        feed.onScrollStateChanged(feed, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> rows(feed) == 22);
        assertEquals("雀巢奶粉 900g", text(feed, 11, R.id.title));
        assertNotNull(row(feed, 21).findViewById(R.id.adView));
    }

    @Test
    public void pullToRefreshLoadsTheFirstPageAgain() throws Exception {
        View firstRow = row(feed, 0);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swip_index);
        // The listener that a pull hands the refresh to, as the layout holds it.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(refresh, "mListener");
        listener.onRefresh();
        assertEquals(0, rows(feed));
        // The user scrolls the emptied list while the first page is on its way.
        feed.scrollListBy(feed.getHeight());
        waitFor(() -> rows(feed) == 11 && row(feed, 0) != firstRow);
        assertEquals("金龙鱼大米 5kg", text(feed, 0, R.id.title));
        assertEquals("双十二全场满减", text(feed, 9, R.id.title));
        assertFalse(refresh.isRefreshing());

        // With no network nothing is asked for, and the spinner stops.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        listener.onRefresh();
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void theButtonJumpsBackToTheFirstRow() throws Exception {
        feed.setSelection(10);
        shadowOf(getMainLooper()).idle();
        assertTrue(feed.getFirstVisiblePosition() > 0);
        activity.findViewById(R.id.fabBtn).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, feed.getFirstVisiblePosition());
    }

    @Test
    public void aTapOnADealOpensItsPageAndOtherRowsOpenNothing() throws Exception {
        feed.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainItemWithWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://item.jd.com/1001.html", intent.getStringExtra("urldata"));
        feed.performItemClick(null, 1, 1);
        assertEquals("https://detail.tmall.com/item.htm?id=2002",
                shadowOf(activity).getNextStartedActivity().getStringExtra("urldata"));
        feed.performItemClick(null, 10, 10);
        feed.performItemClick(null, 11, 11);
        assertNull(shadowOf(activity).getNextStartedActivity());

        Activity page = Robolectric.buildActivity(MainItemWithWebViewActivity.class, intent).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        assertEquals("http://item.jd.com/1001.html", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void aCategoryOpensItsOwnDeals() throws Exception {
        Activity screen = open(R.id.button_categories, 11, 3, MainCateItemActivity.class);
        assertEquals("数码产品", ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());
        ListView deals = screen.findViewById(R.id.loadmore_mall_listview);
        waitFor(() -> rows(deals) == 4);
        assertEquals("Kindle 6\" e-reader", text(deals, 0, R.id.title));
        assertEquals("小米充电宝 20000mAh", text(deals, 1, R.id.title));
        assertEquals("罗技无线鼠标", text(deals, 2, R.id.title));
        assertEquals("Amazon", text(deals, 0, R.id.textview_malltype));
    }

    @Test
    public void aStoreOpensItsOwnDeals() throws Exception {
        Activity screen = open(R.id.button_stores, 18, 0, MainMallActivity.class);
        assertEquals("京东商城", ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());
        ListView deals = screen.findViewById(R.id.loadmore_mall_listview);
        waitFor(() -> rows(deals) == 6);
        assertEquals("金龙鱼大米 5kg", text(deals, 0, R.id.title));
        assertEquals("罗技无线鼠标", text(deals, 4, R.id.title));
        for (int i = 0; i < 5; i++) {
            assertEquals("京东商城", text(deals, i, R.id.textview_malltype));
        }
    }

    @Test
    public void aStoreWithNoDealsSaysSo() throws Exception {
        Intent intent = new Intent(activity, MainMallActivity.class).putExtra("mallname", "sasa");
        Robolectric.buildActivity(MainMallActivity.class, intent).setup();
        String message = activity.getString(R.string.no_saleItem_msg);
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Switches the launcher to a list of names, taps one and starts the screen that the tap asks for. */
    private Activity open(int button, int names, int position, Class<? extends Activity> screen) {
        activity.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.malltype_listview);
        assertEquals(names, list.getCount());
        list.performItemClick(null, position, position);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
