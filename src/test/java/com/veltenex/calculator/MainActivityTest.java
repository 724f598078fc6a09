/*
 * Robolectric tests for the calculator activity: each test builds it with start, then acts through
 * real clicks and reads back the display, button drawables, dialogs, started intents, preferences,
 * clipboard and notifications. The activity field is set only by start, so every helper that reads
 * it needs start first, and preferences seeded before start are what the new activity sees. Dialog
 * checks first run the main looper so posted dialogs are showing, and checkOffer strings these
 * helpers into the whole offer chain. No test needs a network: the ad and review classes used here
 * finish their work at once.
 */
package com.veltenex.calculator;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String PRO = "https://links.example/pro";
    private MainActivity activity;

    @Before
    public void setUp() {
        //the click sound must be known to the shadow, or MediaPlayer.create gives null
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.veltenex.calculator/" + R.raw.imagev3),
                new ShadowMediaPlayer.MediaInfo());
    }

    private void start() {
        // setup drives the activity through create, start, resume and visible, so its first
        // dialogs and ad loads have already been posted.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String press(int... ids) {
        for (int id : ids) {
            // performClick runs the click listener at once, so the text read below already holds
            // the effect of every id.
            activity.findViewById(id).performClick();
        }
        return ((TextView) activity.findViewById(R.id.text)).getText().toString();
    }

    private int image(int id) {
        // getCreatedFromResId gives the resource the drawable was inflated from, which lets tests
        // compare against R.drawable ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int background(int id) {
        View view = activity.findViewById(id);
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private SharedPreferences prefs() {
        // The same file is seeded before start and read after, so both sides must use this name.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.example.calculator", Context.MODE_PRIVATE);
    }

    //the dialog on top, showing with this title
    private AlertDialog dialog(String title) {
        // Dialogs may be shown from posted work; idling first makes the latest dialog the one just
        // shown.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        return dialog;
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Button handlers may post the next dialog or an intent, so the looper is idled before the
        // caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertOpened(String link) {
        // getNextStartedActivity removes the intent it returns, so each call checks a fresh launch
        // and a second check of the same link needs a second start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
    }

    //the PRO offer: download opens the PRO link; the promo code leads through subscribe and verify to a code that is copied
    private void checkOffer(Runnable show, String offer, String free, String verify, String code) {
        show.run();
        click(dialog(offer), BUTTON_POSITIVE);
        assertOpened(PRO);
        // Shown again because the positive click dismissed the offer; in the chain below the
        // negative button leads to the free dialog.
        show.run();
        click(dialog(offer), BUTTON_NEGATIVE);
        click(dialog(free), BUTTON_POSITIVE);
        assertOpened(activity.masterLink);
        click(dialog(verify), BUTTON_POSITIVE);
        AlertDialog codeDialog = dialog(code);
        String promo = ((TextView) codeDialog.findViewById(android.R.id.message)).getText().toString();
        // Passing promo as the message makes a failed match print the code that was shown.
        assertTrue(promo, promo.matches("PROMO_CODE_[1-7]"));
        click(codeDialog, BUTTON_POSITIVE);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(promo, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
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
        // Percent divides by 100: 7.5 becomes 0.075.
        assertEquals("0.075", press(R.id.percent));
        assertEquals("0", press(R.id.clear));
        //a small result in exponent form only changes its sign
        assertEquals("-1.0E-4", press(R.id.one, R.id.divide, R.id.one, R.id.zero, R.id.zero, R.id.zero, R.id.zero,
                R.id.equal, R.id.negative));
    }

    @Test
    public void chainsOperatorsAndHighlightsThePressedOne() {
        start();
        assertEquals("3", press(R.id.one, R.id.two, R.id.plus, R.id.three));
        // An operator first computes the pending one: 12 + 3 gives 15 when multiply is pressed.
        assertEquals("15", press(R.id.multiply));
        assertEquals(R.drawable.sign_clicked, background(R.id.multiply));
        assertEquals(R.drawable.multiplytwo, image(R.id.multiply));
        assertEquals(R.drawable.sign_buttons, background(R.id.plus));
        assertEquals(R.drawable.plus, image(R.id.plus));
        // Chain continues: 15 * 4 = 60, then 60 - 2 = 58, 58 / 2 = 29, and finally 29 + 0.5 =
        // 29.5.
        assertEquals("60", press(R.id.four, R.id.minus));
        assertEquals(R.drawable.minus2, image(R.id.minus));
        assertEquals("58", press(R.id.two, R.id.divide));
        assertEquals(R.drawable.d2, image(R.id.divide));
        assertEquals("29", press(R.id.two, R.id.plus));
        assertEquals(R.drawable.plus2, image(R.id.plus));
        //a decimal point right after an operator starts the second number
        assertEquals("0.5", press(R.id.decimal, R.id.five));
        assertEquals("29.5", press(R.id.equal));
    }

    @Test
    public void equalsDropsWholeZeroAndCutsLongResults() {
        start();
        assertEquals("8", press(R.id.five, R.id.plus, R.id.three, R.id.equal));
        // 1 / 3 is cut to eleven characters, 0.333333333.
        assertEquals("0.333333333", press(R.id.clear, R.id.one, R.id.divide, R.id.three, R.id.equal));
        // After a cut result the display size reads 30.
        assertEquals(30f, ((TextView) activity.findViewById(R.id.text)).getTextSize(), 0f);
        //whole results past ten million keep their exponent, also when cut
        assertEquals("1.2186984E7", press(R.id.clear, R.id.one, R.id.two, R.id.three, R.id.four, R.id.multiply,
                R.id.nine, R.id.eight, R.id.seven, R.id.six, R.id.equal));
        // 12345 * 12345 = 152399025, shown as 1.52399025E8 and cut to eleven characters,
        // 1.5239902E8.
        assertEquals("1.5239902E8", press(R.id.clear, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five,
                R.id.multiply, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.equal));
        assertEquals("1.5239912E8", press(R.id.plus, R.id.one, R.id.zero, R.id.zero, R.id.equal));
        //a digit or decimal point after a result starts a new number
        assertEquals("2", press(R.id.two));
        // 2 + 1 = 3, then the decimal point starts 0.5 in place of the result.
        assertEquals("0.5", press(R.id.plus, R.id.one, R.id.equal, R.id.decimal, R.id.five));
    }

    @Test
    public void firstStartShowsFlipTipAndStoresPreferences() {
        start();
        AlertDialog tip = dialog(activity.getString(R.string.flipphonetitle));
        click(tip, BUTTON_POSITIVE);
        assertFalse(tip.isShowing());
        // Both flags default to true here, so reading false proves the activity wrote them.
        assertFalse(prefs().getBoolean("firstrun", true));
        assertFalse(prefs().getBoolean("dontshow", true));
    }

    @Test
    public void laterStartOffersProWithItsWholeChain() {
        // commit writes at once, so the activity built by start reads these values and takes the
        // later-start path.
        prefs().edit().putBoolean("firstrun", false).putBoolean("dontshow", false).commit();
        checkOffer(new Runnable() {
            @Override
            public void run() {
                // Each run builds a new activity, so the second offer comes from a fresh start and
                // the field points at the latest one.
                start();
            }
        }, "Download iPhone Calculator PRO", "Free Promo Code", "Verify Subscription", "Free Promo Code");
    }

    @Test
    public void closedInterstitialAsksAboutAdsAndReloads() {
        start();
        // Equal shows the interstitial; its show clears loaded and calls onAdClosed right away,
        // which leads to the dialog.
        press(R.id.equal);
        AlertDialog hateAds = dialog(activity.getString(R.string.hateadstitle));
        // Still loaded after show proves the close handler loaded a new ad.
        assertTrue(activity.interstitialAd.isLoaded());
        click(hateAds, BUTTON_POSITIVE);
        assertOpened(PRO);
        press(R.id.equal);
        hateAds = dialog(activity.getString(R.string.hateadstitle));
        click(hateAds, BUTTON_NEGATIVE);
        assertFalse(hateAds.isShowing());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeButtonsOfferProAndOpenItLater() {
        start();
        for (int id : new int[] {R.id.seven, R.id.plus, R.id.main}) {
            // In landscape the buttons and the main view leave the display at 0 and show the
            // get-pro dialog instead.
            assertEquals("0", press(id));
            dialog(activity.getString(R.string.getprotitle)).dismiss();
        }
        // No launch happens while the dialogs are only dismissed.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The link opens only after a delay; advancing the clock 2250 ms runs that delayed launch.
        ShadowLooper.idleMainLooper(2250, TimeUnit.MILLISECONDS);
        assertOpened(PRO);
    }

    @Test
    @Config(qualifiers = "land")
    public void getProDialogLeadsToDownloadAndPromoCode() {
        start();
        checkOffer(new Runnable() {
            @Override
            public void run() {
                // Any landscape button shows the offer; one is used to reopen it.
                press(R.id.one);
            }
        }, activity.getString(R.string.getprotitle), activity.getString(R.string.freetext),
                activity.getString(R.string.verify), activity.getString(R.string.freetitle));
    }

    @Test
    public void notificationIsPostedOnItsChannel() {
        start();
        Intent intent = new Intent(activity, MainActivity.class);
        activity.notification("Result ready", intent);
        List<Notification> posted = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("M_CH_ID", notification.getChannelId());
        assertEquals(activity.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Result ready", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // filterEquals compares action, data, type, component and categories, not extras.
        assertTrue(intent.filterEquals(shadowOf(notification.contentIntent).getSavedIntent()));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void convertsDpToPixelsByDensity() {
        // xhdpi has density 2, so 10 dp gives 20 px.
        assertEquals(20f, MainActivity.convertDpToPixel(10f, RuntimeEnvironment.getApplication()), 0f);
    }
}
