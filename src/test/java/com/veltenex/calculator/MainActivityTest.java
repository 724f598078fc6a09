package com.veltenex.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        //the click sound must be known to the shadow, or MediaPlayer.create gives null
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.veltenex.calculator/" + R.raw.imagev3),
                new ShadowMediaPlayer.MediaInfo());
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String press(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
        return ((TextView) activity.findViewById(R.id.text)).getText().toString();
    }

    private int image(int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int background(int id) {
        View view = activity.findViewById(id);
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void startShowsZeroAndLoadsBothAds() {
        start();
        assertEquals("0", press());
        assertTrue(activity.adView.isLoaded());
        assertTrue(activity.interstitialAd.isLoaded());
    }

    @Test
    public void typesDigitsDecimalNegativePercentAndClears() {
        start();
        assertEquals("7", press(R.id.zero, R.id.seven));
        assertEquals("7.5", press(R.id.decimal, R.id.five, R.id.decimal));
        assertEquals("-7.5", press(R.id.negative));
        assertEquals("7.5", press(R.id.negative));
        assertEquals("0.075", press(R.id.percent));
        assertEquals("0", press(R.id.clear));
    }

    @Test
    public void chainsOperatorsAndHighlightsThePressedOne() {
        start();
        assertEquals("3", press(R.id.one, R.id.two, R.id.plus, R.id.three));
        assertEquals("15", press(R.id.multiply));
        assertEquals(R.drawable.sign_clicked, background(R.id.multiply));
        assertEquals(R.drawable.multiplytwo, image(R.id.multiply));
        assertEquals(R.drawable.sign_buttons, background(R.id.plus));
        assertEquals(R.drawable.plus, image(R.id.plus));
        assertEquals("60", press(R.id.four, R.id.minus));
        assertEquals(R.drawable.minus2, image(R.id.minus));
        assertEquals("58", press(R.id.two, R.id.divide));
        assertEquals(R.drawable.d2, image(R.id.divide));
        assertEquals("29", press(R.id.two, R.id.plus));
        assertEquals(R.drawable.plus2, image(R.id.plus));
    }

    @Test
    public void equalsDropsWholeZeroAndCutsLongResults() {
        start();
        assertEquals("8", press(R.id.five, R.id.plus, R.id.three, R.id.equal));
        assertEquals("0.333333333", press(R.id.clear, R.id.one, R.id.divide, R.id.three, R.id.equal));
        assertEquals(30f, ((TextView) activity.findViewById(R.id.text)).getTextSize(), 0f);
    }
}
