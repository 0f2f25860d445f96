/*
 * Checks, without the backend that the AppTest subclasses start, that the about screen, built with
 * a default intent, shows 1.0 in its version view as its layout sets it.
 */
package com.velrenia.duduxiaohao;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.velrenia.duduxiaohao.ui.activity.AboutusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void aboutScreenShowsTheAppVersionFromItsLayout() {
        AboutusActivity about = Robolectric.buildActivity(AboutusActivity.class).setup().get();
        assertEquals("1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }
}
