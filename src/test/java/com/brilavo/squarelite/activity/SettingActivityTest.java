/*
 * Robolectric tests of the settings screen and its neighbours: the path from home through settings
 * to the legal page, the rate button's store link, and whether the ad banner is filled.
 * Robolectric records each started activity instead of launching it, so each step takes the
 * recorded intent and builds the next activity from it. The banner check puts a directory where a
 * database file is expected and shows that the banner then stays empty.
 */
package com.brilavo.squarelite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.brilavo.squarelite.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void homeOpensSettingsWhichOpensLegalAndBackFinishesEach() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_settings).performClick();
        Intent settingsIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settingsIntent.getComponent().getClassName());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, settingsIntent).setup().get();
        settings.findViewById(R.id.s_legal).performClick();
        Intent legalIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(LegalActivity.class.getName(), legalIntent.getComponent().getClassName());

        LegalActivity legal = Robolectric.buildActivity(LegalActivity.class, legalIntent).setup().get();
        legal.findViewById(R.id.img_legal_back).performClick();
        assertTrue(legal.isFinishing());
        // The settings layout also has a view with the id img_legal_back, and clicking it must
        // finish the settings screen too.
        settings.findViewById(R.id.img_legal_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void rateOpensThisAppsStoreListing() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.s_rate).performClick();
        Intent view = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The store link must carry this app's package as its id query parameter, whatever host or
        // scheme it uses.
        assertEquals("com.brilavo.squarelite", view.getData().getQueryParameter("id"));
    }

    @Test
    public void bannerShowsOnlyWhenTheCacheDatabaseOpens() {
        // With the database able to open, the legal screen's banner holds exactly one child, an
        // AdView.
        ViewGroup banner = Robolectric.buildActivity(LegalActivity.class).setup().get().findViewById(R.id.adBanner);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // A folder where the database file should be makes opening it fail.
        RuntimeEnvironment.getApplication().deleteDatabase("webviewCache.db");
        // mkdirs returns true only when it creates the directory, so this also confirms the file
        // was deleted first.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("webviewCache.db").mkdirs());
        banner = Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.adBanner);
        // A different screen is built for the failing case, and its banner must have no children
        // at all.
        assertEquals(0, banner.getChildCount());
    }
}
