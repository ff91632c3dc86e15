/*
 * Lets the user edit the settings that this screen and the home screen share through one
 * preferences file. TV_IP is kept as a string, Connection_Index and TVModel_Index as positions in
 * CONNECTION_MODE_DATA and TVModel.TV_MODELS, and Vibrate and Rotation as booleans. init loads
 * each stored value into the views. Each row click opens a DialogUtility dialog whose
 * positive-button callback saves the choice, updates the field and refreshes the label. Checkbox
 * changes are committed at once. A separate interstitial is requested on create, shown as soon as
 * it loads, and shown again on back if loaded.
 */
package com.tv.remote.controletv.tv;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class SettingsActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener
{
    /**
     * Order matters here, because the stored Connection_Index is a position in this array and
     * reordering would change what saved values mean.
     */
    private final String[] CONNECTION_MODE_DATA = {
            "IR Port",
            "IR Blaster",
            "WiFi"
    };

    private InterstitialAd mInterstitialAd;
    private AdView mGoogleAdView;
    private AdRequest adRequest;

    private SharedPreferences preferences;
    private TextView tvTvIpValue, tvConnectionMode, tvModel;
    private CheckBox chkRoatation, chkVibrate;

    private String ipValue;
    /**
     * Mirror the stored indices and are passed to the pickers as the preselected row.
     */
    private int currentModeIndex, currentTvModelIndex;

    private int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);


        init();
        initInterstatial();
    }

    private void loadAdView()
    {
        mGoogleAdView = findViewById(R.id.adView);
        MobileAds.initialize(this, "");

        mGoogleAdView.setFocusable(false);
        AdRequest adRequest = new AdRequest.Builder().build();
        mGoogleAdView.loadAd(adRequest);
    }

    private void init()
    {
        preferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        // Null when no address was ever saved, in which case the label below falls back to the
        // subtitle string.
        ipValue = preferences.getString("TV_IP", null);
        // Both indices default to 0, which is the first connection mode and the first TV model.
        currentModeIndex = preferences.getInt("Connection_Index", 0);
        currentTvModelIndex = preferences.getInt("TVModel_Index", 0);

        tvTvIpValue = findViewById(R.id.tv_ip_sub_title);
        tvConnectionMode = findViewById(R.id.tv_connection_mode_sub_title);
        tvModel = findViewById(R.id.tv_model_sub_title);

        chkRoatation = findViewById(R.id.chk_rotation);
        chkVibrate = findViewById(R.id.chk_vibrate);

        findViewById(R.id.rl_tv_ip).setOnClickListener(this);
        findViewById(R.id.rl_tv_model).setOnClickListener(this);
        findViewById(R.id.rl_connection_mode).setOnClickListener(this);

        // Stored indices are used directly, so a saved value outside an array's range throws
        // ArrayIndexOutOfBoundsException here.
        tvConnectionMode.setText(CONNECTION_MODE_DATA[currentModeIndex]);
        tvModel.setText(TVModel.TV_MODELS[currentTvModelIndex]);

        // An address of only spaces, such as "  ", trims to length 0 and shows the subtitle text
        // instead.
        if (ipValue != null && ipValue.trim().length() > 0)
            tvTvIpValue.setText(ipValue);
        else
            tvTvIpValue.setText(getText(R.string.setting_tv_ip_sub_title));

        final boolean isVibrate = preferences.getBoolean("Vibrate", false);
        final boolean isRotationDisabled = preferences.getBoolean("Rotation", false);

        chkVibrate.setChecked(isVibrate);
        chkRoatation.setChecked(isRotationDisabled);

        // Listeners are attached after the stored states are applied, so setting those states does
        // not call onCheckedChanged and rewrite the same values.
        chkRoatation.setOnCheckedChangeListener(this);
        chkVibrate.setOnCheckedChangeListener(this);

        loadAdView();
    }

    private void initInterstatial()
    {
        mInterstitialAd = new InterstitialAd(this);

        adRequest = new AdRequest.Builder().build();

        mInterstitialAd.setAdUnitId(AppUtility.SETTING_INTERSTATIAL_PLACEMENT_ID);
        mInterstitialAd.loadAd(adRequest);

        // The listener shows the ad as soon as it loads, so it can appear over this screen without
        // any user action.
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();
                if (mInterstitialAd != null && mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.show();
                }
            }
        });
    }

    private void showIPAddressDialog()
    {
        // The banner is hidden while the address dialog is open. The callback makes it visible
        // again before checking which button was pressed.
        mGoogleAdView.setVisibility(View.GONE);
        DialogUtility.showIPDialog(this, null, "TV IP Address", "OK", "CANCEL", ipValue, new DialogUtility.IDialogButtonClickListener()
        {
            @Override
            public void onButtonClick(int buttonIndex, String value)
            {

                mGoogleAdView.setVisibility(View.VISIBLE);

                // 1 is the positive button
                if (buttonIndex == 1)
                {
                    // The value is kept and saved even when blank, and the same blank check used
                    // in init then shows the subtitle text.
                    ipValue = value;
                    if (ipValue != null && ipValue.trim().length() > 0)
                    {
                        tvTvIpValue.setText(ipValue);
                    } else
                        tvTvIpValue.setText(getText(R.string.setting_tv_ip_sub_title));

                    preferences.edit().putString("TV_IP", ipValue).commit();
                }
            }
        });
    }

    private void showConnectionModeDialog()
    {
        DialogUtility.showConnectionModeDialog(this, "Select Connection Mode", "CANCEL", CONNECTION_MODE_DATA, currentModeIndex, new DialogUtility.IDialogButtonClickListener()
        {
            @Override
            public void onButtonClick(int buttonIndex, String returnValue)
            {
                if (buttonIndex == 1)
                {
                    // returnValue carries the chosen position as decimal text, for example "2" for
                    // WiFi. Text that is not a number would make Integer.valueOf throw
                    // NumberFormatException.
                    preferences.edit().putInt("Connection_Index", Integer.valueOf(returnValue)).commit();
                    // Kept in step, so reopening the dialog preselects the new choice.
                    currentModeIndex = Integer.valueOf(returnValue);
                    tvConnectionMode.setText(CONNECTION_MODE_DATA[Integer.valueOf(returnValue)]);
                }
            }
        });
    }

    private void showTvModelDialog()
    {
        // Reuses the connection-mode picker with the model labels, so TVModel_Index holds a
        // position in TVModel.TV_MODELS.
        DialogUtility.showConnectionModeDialog(this, "Select TV Model", "CANCEL", TVModel.TV_MODELS, currentTvModelIndex, new DialogUtility.IDialogButtonClickListener()
        {
            @Override
            public void onButtonClick(int buttonIndex, String returnValue)
            {
                if (buttonIndex == 1)
                {
                    preferences.edit().putInt("TVModel_Index", Integer.valueOf(returnValue)).commit();
                    currentTvModelIndex = Integer.valueOf(returnValue);
                    tvModel.setText(TVModel.TV_MODELS[Integer.valueOf(returnValue)]);
                }
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // The ad, if loaded, is shown before super.onBackPressed finishes this screen, and
        // HomeActivity picks up the new flags in its onResume.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded())
            mInterstitialAd.show();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v)
    {
        // Only the three setting rows register this listener, and any other id falls through the
        // switch unhandled.
        switch (v.getId())
        {
            case R.id.rl_connection_mode:
                showConnectionModeDialog();
                break;

            case R.id.rl_tv_ip:
                showIPAddressDialog();
                break;

            case R.id.rl_tv_model:
                showTvModelDialog();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        switch (buttonView.getId())
        {
            case R.id.chk_vibrate:
                // Each change is committed synchronously, so HomeActivity reads the new value on
                // its next onResume.
                preferences.edit().putBoolean("Vibrate", isChecked).commit();
                break;

            case R.id.chk_rotation:
                preferences.edit().putBoolean("Rotation", isChecked).commit();
                break;
        }
    }
}
