/*
 * Shows the launch screen. The app icon scales up from nothing over one second and a banner ad
 * loads. The Next button starts HomeActivity and finishes this activity, so pressing back from the
 * home screen does not return here.
 */
package com.tv.remote.controletv.tv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SplashActivity extends AppCompatActivity
{
    private ImageView imgAppIcon;
    private Button btnNext;
    private AdView mGoogleAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        imgAppIcon =  findViewById(R.id.iv_image_icon);
        btnNext = findViewById(R.id.btn_next);
        mGoogleAdView = findViewById(R.id.adView);
        // Grows the icon from zero to 120% of its size about its centre.
        scaleView(imgAppIcon, 0, 1.2f);

        btnNext.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                SplashActivity.this.finish();
            }
        });
        loadAdView();
    }

    public void scaleView(View v, float startScale, float endScale)
    {
        // Only the Y scale comes from the parameters, while X always runs from 0 to 1.2, so the
        // call in onCreate scales both axes alike.
        Animation anim = new ScaleAnimation(
                0f, 1.2f, // Start and end values for the X axis scaling
                startScale, endScale, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        anim.setFillAfter(true); // Needed to keep the result of the animation
        anim.setDuration(1000);
        v.startAnimation(anim);
    }

    private void loadAdView()
    {
        mGoogleAdView.setFocusable(false);
        AdRequest adRequest = new AdRequest.Builder().build();
        mGoogleAdView.loadAd(adRequest);
    }
}
