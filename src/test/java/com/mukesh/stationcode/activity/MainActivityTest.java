/*
 * Checks the home screen's info, share, rate and more buttons by reading the intent each click
 * starts. Info is opened and settled, and its web view and header colour are read. The other three
 * only compare the started intent's action and text or data.
 */
package com.mukesh.stationcode.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.mukesh.stationcode.AppTest;
import com.mukesh.stationcode.R;
import com.mukesh.stationcode.other.utilHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {
    /**
     * The store page of this app's package, which both share and rate are expected to use.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.mukesh.stationcode";

    @Test
    public void infoOpensThePrivacyPolicyUnderTheThemedHeader() throws Exception {
        infoActivity info = open(click(home(), R.id.info));
        // The info screen is expected to load its page as an HTML string, and the shadow keeps the
        // last string it loaded.
        String page = shadowOf((WebView) info.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<h2>Privacy Policy</h2>"));
        // No theme colour has been saved in this test, so the header is expected to use the
        // default colour.
        assertEquals(utilHelper.DEFAULT_COLOR, headerColor(info));
    }

    @Test
    public void shareOffersTheSharingTextAndTheStoreLink() {
        MainActivity home = home();
        Intent chooser = click(home, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the sharing_text string, a newline, and then the store page.
        assertEquals(home.getString(R.string.sharing_text) + "\n" + STORE_PAGE,
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStorePageOfThisApp() {
        Intent view = click(home(), R.id.rate);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(STORE_PAGE, view.getDataString());
    }

    @Test
    public void moreOpensTheDevelopersStorePage() {
        MainActivity home = home();
        Intent view = click(home, R.id.more);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The developer page is built from the more_apps string resource.
        assertEquals("https://play.google.com/store/apps/developer?id=" + home.getString(R.string.more_apps),
                view.getDataString());
    }
}
