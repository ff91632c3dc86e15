/*
 * Drives the splash, home and settings activities under Robolectric and checks what a user would
 * see through shadows: started intents, the latest dialog and toast, stored preferences and log
 * lines. The helpers always act on the most recently shown dialog, so each step works on whatever
 * the step before it opened. Interstitials are counted through the InterstitialAd stub's log
 * lines, which appear only when a loaded ad is shown. Time passes by idling the paused main
 * looper, except for vibration, which happens on another thread and is polled.
 */
package com.tv.remote.controletv.tv;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One test a job of the app, run through the activities as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest
{
    /**
     * The exact store URI that the rate prompt's positive button must open.
     */
    private static final String MARKET = "market://details?id=com.tv.remote.controletv.tv";

    private SharedPreferences preferences()
    {
        Context context = RuntimeEnvironment.getApplication();
        // Must name the same preferences file the activities read, or values seeded here would
        // never reach them.
        return context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    private HomeActivity home()
    {
        // Each call builds a new activity and takes it through create to resume, like a fresh
        // launch.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private SettingsActivity settings()
    {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static void idleFor(int seconds)
    {
        // Runs main-looper tasks that fall due within the given time; idleFor(0) runs only those
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static AlertDialog click(int button)
    {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking and then idling lets the dismissal that the button posts, and any work its
        // listener starts, finish before the test asserts.
        dialog.getButton(button).performClick();
        idleFor(0);
        return dialog;
    }

    private static void choose(int item)
    {
        // Taps a row of the single-choice list, which reaches the listener given to
        // setSingleChoiceItems.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
    }

    private static int checkedItem()
    {
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition();
    }

    private static int interstitialsShown()
    {
        // Robolectric clears ShadowLog between tests, so this counts only the ads shown in the
        // current test.
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    private static View key(HomeActivity home)
    {
        // The first child of the numeric button's parent serves as an ordinary remote key; this
        // depends on the layout's child order.
        return ((ViewGroup) home.findViewById(R.id.btn_numeric).getParent()).getChildAt(0);
    }

    private static boolean vibrated(HomeActivity home) throws InterruptedException
    {
        // The key vibrates on a thread of its own.
        for (int wait = 0; wait < 20 && shadowOf(home.getSystemService(Vibrator.class)).getMilliseconds() == 0; wait++)
            Thread.sleep(50);
        // The loop above waits up to 20 × 50 ms = 1 s; exactly 50 ms is the expected pulse, and 0
        // means the key did not vibrate.
        return shadowOf(home.getSystemService(Vibrator.class)).getMilliseconds() == 50;
    }

    @Test
    public void splashNextOpensHomeAndFinishes()
    {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The icon's animation must already be running once setup has finished.
        assertTrue(splash.findViewById(R.id.iv_image_icon).getAnimation().hasStarted());

        splash.findViewById(R.id.btn_next).performClick();

        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void ratePromptShowsOnEveryLaunchUntilYes()
    {
        home();
        assertEquals("Help This App", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
        // Declining keeps the prompt for the next launch.
        Dialog first = click(AlertDialog.BUTTON_NEGATIVE);

        HomeActivity home = home();
        Dialog second = click(AlertDialog.BUTTON_POSITIVE);
        // A different dialog object shows that the second launch built the prompt again.
        assertNotSame(first, second);
        assertEquals(MARKET, shadowOf(home).getNextStartedActivity().getDataString());

        home();
        // After Yes, the third launch builds no prompt, so the latest dialog is still the second
        // one.
        assertSame(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void keyVibratesAndShowsInterstitialOnFirstThenEveryHundredthPress() throws Exception
    {
        // Seeded before home() so that the activity reads it during setup.
        preferences().edit().putBoolean("Vibrate", true).commit();
        HomeActivity home = home();

        key(home).performClick();
        assertTrue(vibrated(home));
        // The interstitial load posted during setup has run by the first press; otherwise nothing
        // would be logged.
        assertEquals(1, interstitialsShown());
        // Presses 2 to 101 are 100 presses. The count stays 1 before each of them and becomes 2
        // only after press 101. idleFor(1) lets the reload posted after each show finish before
        // the next press.
        for (int press = 2; press <= 101; press++)
        {
            assertEquals(1, interstitialsShown());
            idleFor(1);
            key(home).performClick();
        }
        assertEquals(2, interstitialsShown());
    }

    @Test
    public void numericKeyOpensDigitsThatAreRemoteKeys()
    {
        HomeActivity home = home();
        home.findViewById(R.id.btn_numeric).performClick();
        idleFor(0);
        // Found by its class name, so the sheet must be shown with that tag.
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(NumericBottomSheet.class.getName());
        assertTrue(sheet.getDialog().isShowing());
        // Opening the sheet counts as no key press.
        assertEquals(0, interstitialsShown());

        ViewGroup digits = (ViewGroup) sheet.getView();
        assertEquals(10, digits.getChildCount());
        // A digit press counts as a remote key press, so as the first press it shows the
        // interstitial.
        digits.getChildAt(0).performClick();
        assertEquals(1, interstitialsShown());
    }

    @Test
    public void menuRateWithoutStoreShowsToast()
    {
        HomeActivity home = home();
        // With activity checking on, an intent that no activity resolves fails, as on a device
        // without the Play store app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(home).clickMenuItem(R.id.action_rate);
        assertEquals("Google play app not found!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tvSearchEndsNotConnectedAfterFiveSecondsWithoutStackingTimers()
    {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        shadowOf(home).clickMenuItem(R.id.action_tv_search);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The second tap comes at 3 s into the first search.
        idleFor(3);
        shadowOf(home).clickMenuItem(R.id.action_tv_search);
        idleFor(2);
        // At 5 s after the first tap, the first search's timer has closed the dialog, so the
        // second tap did not restart it.
        assertFalse(progress.isShowing());
        assertEquals("Not Connected! Check the connection mode.", ShadowToast.getTextOfLatestToast());

        // A timer from the second tap would close the next search at 8 s.
        shadowOf(home).clickMenuItem(R.id.action_tv_search);
        // The third search started at 5 s. Idling 4 s reaches 9 s, past a timer the second tap
        // might have set for 8 s but before this search's own 5 s.
        idleFor(4);
        // The same progress dialog object is reused for every search.
        assertTrue(progress.isShowing());

        // Leaving the screen mid-search closes the dialog with it.
        controller.destroy();
        assertFalse(progress.isShowing());
    }

    @Test
    public void menuSettingsOpensSettings()
    {
        HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_setting);
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tvIpDialogStoresOnOkAndBlankShowsPlaceholder()
    {
        preferences().edit().putString("TV_IP", "127.0.0.1").commit();
        SettingsActivity settings = settings();
        View banner = settings.findViewById(R.id.adView);
        TextView subTitle = settings.findViewById(R.id.tv_ip_sub_title);

        settings.findViewById(R.id.rl_tv_ip).performClick();
        EditText field = (EditText) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
        assertEquals("127.0.0.1", field.getText().toString());
        // The banner is hidden while the dialog is open and comes back when either button closes
        // it.
        assertEquals(View.GONE, banner.getVisibility());
        field.setText("127.0.0.2");
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Cancel keeps the stored IP and the subtitle, even though the field was edited.
        assertEquals("127.0.0.1", subTitle.getText().toString());

        settings.findViewById(R.id.rl_tv_ip).performClick();
        ((EditText) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView()).setText("  ");
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(settings.getString(R.string.setting_tv_ip_sub_title), subTitle.getText().toString());
        // Whitespace-only input is stored unchanged, but the subtitle falls back to the
        // placeholder.
        assertEquals("  ", preferences().getString("TV_IP", null));
    }

    @Test
    public void connectionModeChoiceIsStoredShownAndCheckedNextTime()
    {
        preferences().edit().putInt("Connection_Index", 1).commit();
        SettingsActivity settings = settings();
        TextView subTitle = settings.findViewById(R.id.tv_connection_mode_sub_title);

        settings.findViewById(R.id.rl_connection_mode).performClick();
        // The seeded index is the checked row when the list opens.
        assertEquals(1, checkedItem());
        click(AlertDialog.BUTTON_NEGATIVE);
        settings.findViewById(R.id.rl_connection_mode).performClick();
        choose(2);
        // A choice closes the list by itself, with no OK button.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Index 2 reads as WiFi in the subtitle.
        assertEquals("WiFi", subTitle.getText().toString());
        assertEquals(2, preferences().getInt("Connection_Index", 0));

        settings.findViewById(R.id.rl_connection_mode).performClick();
        assertEquals(2, checkedItem());
    }

    @Test
    public void tvModelChoiceIsStoredShownAndCheckedNextTime()
    {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.rl_tv_model).performClick();
        choose(5);
        // The subtitle shows the model's name taken from TVModel.TV_MODELS at the chosen index.
        assertEquals(TVModel.TV_MODELS[5], ((TextView) settings.findViewById(R.id.tv_model_sub_title)).getText().toString());
        assertEquals(5, preferences().getInt("TVModel_Index", 0));

        settings.findViewById(R.id.rl_tv_model).performClick();
        assertEquals(5, checkedItem());
    }

    @Test
    public void vibrateAndRotationReachHomeOnResume() throws Exception
    {
        preferences().edit().putBoolean("Vibrate", true).commit();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // With Rotation unset, home requests no orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, home.get().getRequestedOrientation());

        SettingsActivity settings = settings();
        // Home is stopped first, so the settings changes can reach it only through restart and
        // resume.
        home.pause().stop();
        settings.findViewById(R.id.chk_vibrate).performClick();
        settings.findViewById(R.id.chk_rotation).performClick();
        assertFalse(preferences().getBoolean("Vibrate", true));
        assertTrue(preferences().getBoolean("Rotation", false));

        home.restart().resume();
        // Rotation now true means the resumed home requests portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, home.get().getRequestedOrientation());
        key(home.get()).performClick();
        // vibrated() polls the full second here before it reports false.
        assertFalse(vibrated(home.get()));
    }

    @Test
    public void settingsShowsInterstitialOnLoadAndBackCloses()
    {
        SettingsActivity settings = settings();
        // Opening settings shows one interstitial once its load has run.
        assertEquals(1, interstitialsShown());
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }
}
