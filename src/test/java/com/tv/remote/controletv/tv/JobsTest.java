package com.tv.remote.controletv.tv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One test a job of JOBS.md, in its order, run through the activities as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest
{
    @Test
    public void splashNextOpensHomeAndFinishes()
    {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.findViewById(R.id.iv_image_icon).getAnimation().hasStarted());

        splash.findViewById(R.id.btn_next).performClick();

        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
