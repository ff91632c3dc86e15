/*
 * Runs the main remote screen. onCreate loads a banner and an interstitial ad, opens the
 * preferences file and, while FirstLaunch is still true, asks the user to rate the app. Every
 * resume rereads the Rotation and Vibrate flags that SettingsActivity writes to the same file, so
 * changes made there apply on return. Layout buttons go through buttonClick, which vibrates if
 * enabled, opens the numeric keypad sheet for one button and counts the other buttons toward
 * showing the interstitial. The menu offers rating, settings and a five-second search dialog that
 * ends with a not-connected toast.
 */
package com.tv.remote.controletv.tv;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class HomeActivity extends AppCompatActivity
{
    /**
     * Opened in init under the app name, which is the same file SettingsActivity reads and writes,
     * so both screens see one set of keys.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Cached in onResume and read on each button tap, so a change made in settings takes effect
     * only after this screen resumes.
     */
    private boolean isVibrate;

    private AdRequest adRequest;
    private InterstitialAd mInterstitialAd;
    private AdView mGoogleAdView;
    private ProgressDialog progressDialog;
    private Vibrator vibrator;

    // for interstitial ads
    private int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_remote);
        init();

        // FirstLaunch defaults to true and is set false only when the rate dialog's positive
        // button is pressed, so declining brings the dialog back on every new creation of this
        // screen.
        boolean isFirstTime = sharedPreferences.getBoolean("FirstLaunch", true);

        if (isFirstTime)
            showRateDialog(getString(R.string.rate_alert));
    }

    private void init()
    {
        mGoogleAdView = findViewById(R.id.adView);
        MobileAds.initialize(this, "");

        sharedPreferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);


        mInterstitialAd = new InterstitialAd(this);
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.setAdUnitId(AppUtility.HOME_INTERSTATIAL_PLACEMENT_ID);
        // Loading starts here so the ad may be ready by the first counted tap; buttonClick shows
        // it only if isLoaded is true.
        mInterstitialAd.loadAd(adRequest);

        loadAdView();
    }

    private void loadAdView()
    {
        mGoogleAdView.setFocusable(false);
        AdRequest adRequest = new AdRequest.Builder().build();
        mGoogleAdView.loadAd(adRequest);
    }


    @Override
    protected void onResume()
    {
        // When Rotation is true, the screen is locked to portrait; when it is false, orientation
        // is handed back to the system. Both flags default to false when their keys are missing.
        boolean isRotationDisabled = sharedPreferences.getBoolean("Rotation", false);
        isVibrate = sharedPreferences.getBoolean("Vibrate", false);

        if (isRotationDisabled)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        super.onResume();
    }

    @Override
    protected void onDestroy()
    {
        // A search still running ends with the screen, so its dialog window does not leak.
        if (progressDialog != null)
            progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.action_rate:
                launchAppStoreToRate();
                break;
            case R.id.action_tv_search:

                if (progressDialog == null)
                    progressDialog = DialogUtility.showSimpleProgressDialog(this, "Searching for TV...");

                // While the dialog is up, another search tap does nothing, so only one timer is
                // pending for each showing.
                if (!progressDialog.isShowing())
                {
                    progressDialog.show();

                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // If the dialog was already dismissed, for example by onDestroy, the
                            // timer ends silently and no toast appears.
                            if (progressDialog != null && progressDialog.isShowing())
                            {
                                progressDialog.dismiss();
                                Toast.makeText(HomeActivity.this, "Not Connected! Check the connection mode.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, 5000);
                }
                break;

            case R.id.action_setting:
                Intent intentSettings = new Intent(this, SettingsActivity.class);
                startActivity(intentSettings);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void launchAppStoreToRate()
    {
        // The market scheme opens this package's store listing. If no app can handle it,
        // startActivity throws ActivityNotFoundException, which is caught below to show a toast
        // instead.
        final Uri uri = Uri.parse("market://details?id=" + getPackageName());
        final Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);

        try
        {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e)
        {
            Toast.makeText(this, "Google play app not found!", Toast.LENGTH_LONG).show();

        }
    }

    private void showNumericKeyPad()
    {
        NumericBottomSheet bottomSheet = new NumericBottomSheet();
        bottomSheet.show(getSupportFragmentManager(), NumericBottomSheet.class.getName());
    }

    public void buttonClick(View view)
    {
        // Both the stored preference and device support are required, and the 50 ms pulse is fired
        // from its own thread.
        if (isVibrate && vibrator.hasVibrator())
        {
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    vibrator.vibrate(50);
                }
            }).start();
        }

        if (view.getId() == R.id.btn_numeric)
        {
            showNumericKeyPad();
        } else
        {
            // A show is tried only when count is 0 or 100. That is the first non-numeric tap after
            // creation. Once an ad has shown, count is reset to 0 and then incremented to 1, so
            // the next try comes on the hundredth tap after that.
            if (count == 0 || count == 100)
            {
                if (mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.show();
                    count = 0;
                    // A shown interstitial is not reused, so a new one is built and starts loading
                    // for the next turn.
                    adRequest = new AdRequest.Builder().build();
                    mInterstitialAd = new InterstitialAd(this);
                    mInterstitialAd.setAdUnitId(AppUtility.HOME_INTERSTATIAL_PLACEMENT_ID);
                    mInterstitialAd.loadAd(adRequest);
                }
            }

            count++;
        }

    }

    private void showRateDialog(String message)
    {
        DialogUtility.showInteractiveAlertDialog(this, message, "Help This App", "YES", "NO", new DialogUtility.IDialogButtonClickListener()
        {
            @Override
            public void onButtonClick(int buttonIndex, String returnValue)
            {
                // 1 is the positive button
                if (buttonIndex == 1)
                {
                    launchAppStoreToRate();
                    // commit writes synchronously. The flag is cleared only here, so answering NO
                    // leaves it true.
                    sharedPreferences.edit().putBoolean("FirstLaunch", false).commit();
                }
            }
        });
    }
}
