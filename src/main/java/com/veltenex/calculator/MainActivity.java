/*
 * Runs a one-screen calculator whose buttons act differently by orientation. In portrait, every
 * press updates a small state machine kept in fields: the display text, firstNum, the operator
 * code in type, art and iteration. Digits build the display, an operator either records itself or
 * first folds the pending operation into the display, and equal finishes the pending operation and
 * resets the state. In landscape, every button instead opens the pro-version dialog chain and
 * schedules the pro link to open. calculatorView resizes or trims the display after most changes,
 * and resetColors clears operator highlighting. SharedPreferences flags written in onResume decide
 * which dialogs later launches show, and closing the interstitial ad leads to a purchase prompt
 * and a review request.
 */
package com.veltenex.calculator;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Random;

/**
 * All calculator state lives in instance fields that the anonymous listeners built in onCreate
 * share, so each handler sees what earlier presses left behind. onCreate reads nothing from
 * savedInstanceState, so a new instance starts from the field initial values.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Digit, sign, decimal and clear buttons. In portrait they edit the display or the state. In
     * landscape each one only opens the pro dialog and plays the sound.
     */
    Button zero,one,two,three,four,five,six,seven,eight,nine,negative,decimal,clear;
    /**
     * Operator image buttons. Their background and image are swapped to mark the pending operator,
     * and the resetColors overloads put them back.
     */
    ImageView plus,minus,multiply,divide,equal,percent;
    /**
     * The display, whose text is also the working operand. Handlers re-read it with
     * Double.parseDouble whenever they need a number, so it has to hold parseable text when an
     * operator, equal or percent is pressed; otherwise parseDouble throws NumberFormatException.
     */
    TextView text;
    /**
     * firstNum is the stored left operand, and 0 means nothing is pending: the operator and equal
     * handlers test firstNum against 0 to choose their path. secondNum is the right operand,
     * captured from the display when equal is pressed.
     */
    public double firstNum,secondNum;
    /**
     * art is set true by every operator press. While it is true, a digit press clears the operator
     * highlight and, if iteration is 1, moves the display into firstNum before starting the new
     * number. Clear and a completed equal set it back to false.
     */
    public boolean art = false;
    /**
     * iteration is 1 when the next digit must replace the display instead of extending it, which
     * happens after an operator press or an equal result. The first digit or decimal of a new
     * number sets it back to 0.
     */
    public int iteration = 0;
    /**
     * Holds the pending operator code: "m", "p", "d" or "mi", set by multiply, plus, divide and
     * minus. It stays null until an operator is pressed. firstNum only becomes non-zero while art
     * is true, and only operator presses set art, so type is always set when a handler calls
     * type.equals.
     */
    public String type;
    /**
     * Recomputed from the display on each negative press, so it reflects the sign actually shown,
     * not a stored one.
     */
    public boolean negativeNum = false;
    /**
     * String kept alongside the display by digit, operator, equal and negative handlers. The
     * arithmetic itself always re-parses the display text rather than this field.
     */
    String value;
    /**
     * Banner ad, looked up and loaded only in the portrait branch, so it stays null in landscape.
     */
    AdView adView;
    // external libraries
    private GestureDetector mDetector;
    /**
     * Created and loaded in both orientations, and shown from the equal handler in portrait.
     */
    InterstitialAd interstitialAd;
    Button main;

    //premium app code
    SharedPreferences prefs = null;
    /**
     * One player made from a raw resource is shared by every button, so all presses in both
     * orientations play the same clip.
     */
    MediaPlayer mPlayer;
    FirebaseFirestore db;
    /**
     * Built in onCreate from the application context. hateAds declares its own local manager
     * rather than using this field.
     */
    ReviewManager manager;
    /**
     * Opened by the subscribe button in both pro dialog chains.
     */
    String masterLink = "https://links.example/video";

    /**
     * Inflates the layout, creates the shared objects, starts the interstitial, then checks
     * orientation once to decide how every button is wired. Because the check runs only here,
     * switching between calculating and promoting needs onCreate to run again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById below, or every lookup would return
        // null.
        setContentView(R.layout.activity_main);
        //button sound
        mPlayer = MediaPlayer.create(this, R.raw.imagev3);
        //main button outside of calculator
        main = findViewById(R.id.main);
        //gesture detector
        mDetector = new GestureDetector(this,new MyGestureListener());

        //check first run
        prefs = getSharedPreferences("com.example.calculator", MODE_PRIVATE);

        //setup in app review
        manager = ReviewManagerFactory.create(getApplicationContext());

        //all numbers
        one = findViewById(R.id.one);
        two = findViewById(R.id.two);
        three = findViewById(R.id.three);
        four = findViewById(R.id.four);
        five = findViewById(R.id.five);
        six = findViewById(R.id.six);
        seven = findViewById(R.id.seven);
        eight = findViewById(R.id.eight);
        nine = findViewById(R.id.nine);
        zero = findViewById(R.id.zero);
        //all foundational buttons
        clear = findViewById(R.id.clear);
        percent = findViewById(R.id.percent);
        decimal = findViewById(R.id.decimal);

        //arithmetic buttons
        equal = findViewById(R.id.equal);
        negative = findViewById(R.id.negative);
        multiply = findViewById(R.id.multiply);
        divide = findViewById(R.id.divide);
        plus = findViewById(R.id.plus);
        minus = findViewById(R.id.minus);

        //text views
        text = findViewById(R.id.text);

        //ads
        interstitialAd = new InterstitialAd(getApplicationContext());
        // The unit id is set before loadAd, because the ad request needs to know which unit to
        // fill.
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // On close, the listener shows the hateAds prompt and loads a new ad right away, so a
        // later equal press has a fresh one to show. The listener is attached in both
        // orientations, but only the portrait equal handler calls show().
        interstitialAd.setAdListener(new AdListener(){
            public void onAdClosed(){
                hateAds();
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        //landscape: every button promotes the pro version
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Every handler in this branch does the same two things: show the pro dialog and play
            // the sound. No landscape press reaches the calculator state, and each press schedules
            // one more delayed link launch through getProVersion.
            main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getProVersion runs before the sound starts, so the dialog is built on the
                    // same click that plays the clip.
                    getProVersion();
                    mPlayer.start();
                }
            });

            //one button - click
           one.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                  getProVersion();
                  mPlayer.start();
               }
           });

            //two button - click
            two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getProVersion();
                    mPlayer.start();
                }
            });

            //three button - click
            three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getProVersion();
                    mPlayer.start();
                }
            });

            //four button - click
            four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getProVersion();
                    mPlayer.start();
                }
            });

            //five button - click
            five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getProVersion();
                    mPlayer.start();
                }
            });

            //six button - click
            six.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getProVersion();
                    mPlayer.start();
                }
            });

            //seven button - click
            seven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getProVersion();
                    mPlayer.start();
                }
            });

            //eight button - click
            eight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getProVersion();
                    mPlayer.start();
                }
            });

            //nine button - click
            nine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getProVersion();
                    mPlayer.start();
                }
            });

            //zero button - click
            zero.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getProVersion();
                    mPlayer.start();
                }
            });

            //clear button update
            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getProVersion();
                    mPlayer.start();
                }
            });

            //decimal button
            decimal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getProVersion();
                    mPlayer.start();
                }
            });

            //percent button
            percent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getProVersion();
                    mPlayer.start();
                }
            });

            //multiply button
            multiply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getProVersion();
                    mPlayer.start();
                }
            });

            //plus button
            plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getProVersion();
                    mPlayer.start();
                }
            });

            //minus button
            minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getProVersion();
                    mPlayer.start();
                }
            });

            //divide button
            divide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getProVersion();
                    mPlayer.start();
                }
            });

            //equal button
            equal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getProVersion();
                    mPlayer.start();
                }
            });

            //negative button
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getProVersion();
                    mPlayer.start();
                }
            });
        } else {
            // firstrun defaults to true and onResume runs after onCreate, so the first launch sees
            // true here and shows the rotate hint. onResume then writes false, and later launches
            // skip it.
            if(prefs.getBoolean("firstrun", true)) {
                flipPhone();
            }
            //deal with pro version
            if(!prefs.getBoolean("dontshow", true)) {
                getProVersionNonInvasive();
            }
            //ads
            MobileAds.initialize(this,"YOUR_ADMOB_APP_ID");
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            //one button - click
            one.setOnClickListener(new View.OnClickListener() {
                // Shared steps for every digit key, shown here for 1: play the sound, decide
                // whether the display is a fresh number or is being extended, append the digit,
                // then resize. The other digit handlers differ only in the digit they append.
                @Override
                public void onClick(View view) {
                    mPlayer.start();
                    // After an operator, iteration is 1, so the display still shows the left
                    // operand. It is saved into firstNum and cleared before the digit goes in.
                    // Example: 5, +, 1 leaves firstNum 5 and shows "1".
                    if (art) {
                        resetColors();
                        if(iteration == 1){
                            firstNum = Double.parseDouble(text.getText().toString());
                            text.setText("");
                            iteration = 0;
                        }
                        //multiple digits -- concat with 0s -- or if there are 0s at start, get rid of them!
                        text.append(1 + "");
                        value += "1";
                    } else {
                        // A lone "0" or a finished result (iteration 1 after equal) is replaced
                        // instead of extended. "0" then 1 shows "1", and after an equal that shows
                        // 8, pressing 1 shows "1".
                        if (text.getText().toString().equals("0") || iteration == 1) {
                            text.setText("");
                            iteration = 0;
                        }
                        //multiple digits -- concat with 0s -- or if there are 0s at start, get rid of them!
                        text.append(1 + "");
                        value += "1";
                    }
                    // Runs after each digit, so an entry longer than 11 characters is trimmed back
                    // to 11 at once. It also shrinks the font from 7 characters on.
                    calculatorView(text);

                }
            });

            //two button - click
            two.setOnClickListener(new View.OnClickListener() {
                // Same steps as the 1 handler, appending 2.
                @Override
                public void onClick(View view) {
                    mPlayer.start();
                    if (art) {
                        resetColors();
                        if(iteration == 1){
                            firstNum = Double.parseDouble(text.getText().toString());
                            text.setText("");
                            iteration = 0;
                        }
                        //multiple digits -- concat with 0s -- or if there are 0s at start, get rid of them!
                        text.append(2 + "");
                        value += "2";
                    } else {
                        if (text.getText().toString().equals("0") || iteration == 1) {
                            text.setText("");
                            iteration = 0;
                        }
                        //multiple digits -- concat with 0s -- or if there are 0s at start, get rid of them!
                        text.append(2 + "");
                        value += "2";
                    }
                    calculatorView(text);
                }
            });

            //three button - click
            three.setOnClickListener(new View.OnClickListener() {
                // Same steps as the 1 handler, appending 3. A digit typed after an operator also
                // removes the operator highlight through resetColors.
                @Override
                public void onClick(View view) {
                    mPlayer.start();
                    if (art) {
                        resetColors();
                        if(iteration == 1){
                            firstNum = Double.parseDouble(text.getText().toString());
                            text.setText("");
                            iteration = 0;
                        }
                        //multiple digits -- concat with 0s -- or if there are 0s at start, get rid of them!
                        text.append(3 + "");
                        value += "3";
                    } else {
                        if (text.getText().toString().equals("0") || iteration == 1) {
                            text.setText("");
                            iteration = 0;
                        }
                        //multiple digits -- concat with 0s -- or if there are 0s at start, get rid of them!
                        text.append(3 + "");
                        value += "3";
                    }
                    calculatorView(text);
                }
            });

            //four button - click
            four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPlayer.start();
                    if (art) {
                        resetColors();
                        if(iteration == 1){
                            firstNum = Double.parseDouble(text.getText().toString());
                            text.setText("");
                            iteration = 0;
                        }
                        //multiple digits -- concat with 0s -- or if there are 0s at start, get rid of them!
                        text.append(4 + "");
                        value += "4";
                    } else {
                        if (text.getText().toString().equals("0") || iteration == 1) {
                            text.setText("");
                            iteration = 0;
                        }
                        //multiple digits -- concat with 0s -- or if there are 0s at start, get rid of them!
                        text.append(4 + "");
                        value += "4";
                    }
                    calculatorView(text);
                }
            });

            //five button - click
            five.setOnClickListener(new View.OnClickListener() {
                // Same steps as the 1 handler, appending 5.
                @Override
                public void onClick(View view) {
                    mPlayer.start();
                    if (art) {
                        resetColors();
                        if(iteration == 1){
                            firstNum = Double.parseDouble(text.getText().toString());
                            text.setText("");
                            iteration = 0;
                        }
                        //multiple digits -- concat with 0s -- or if there are 0s at start, get rid of them!
                        text.append(5 + "");
                        value += "5";
                    } else {
                        if (text.getText().toString().equals("0") || iteration == 1) {
                            text.setText("");
                            iteration = 0;
                        }
                        //multiple digits -- concat with 0s -- or if there are 0s at start, get rid of them!
                        text.append(5 + "");
                        value += "5";
                    }
                    calculatorView(text);
                }
            });

            //six button - click
            six.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPlayer.start();
                    if (art) {
                        resetColors();
                        if(iteration == 1){
                            firstNum = Double.parseDouble(text.getText().toString());
                            text.setText("");
                            iteration = 0;
                        }
                        //multiple digits -- concat with 0s -- or if there are 0s at start, get rid of them!
                        text.append(6 + "");
                        value += "6";
                    } else {
                        if (text.getText().toString().equals("0") || iteration == 1) {
                            text.setText("");
                            iteration = 0;
                        }
                        //multiple digits -- concat with 0s -- or if there are 0s at start, get rid of them!
                        text.append(6 + "");
                        value += "6";
                    }
                    calculatorView(text);
                }
            });

            //seven button - click
            seven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPlayer.start();
                    if (art) {
                        resetColors();
                        if(iteration == 1){
                            firstNum = Double.parseDouble(text.getText().toString());
                            text.setText("");
                            iteration = 0;
                        }
                        //multiple digits -- concat with 0s -- or if there are 0s at start, get rid of them!
                        text.append(7 + "");
                        value += "7";
                    } else {
                        if (text.getText().toString().equals("0") || iteration == 1) {
                            text.setText("");
                            iteration = 0;
                        }
                        //multiple digits -- concat with 0s -- or if there are 0s at start, get rid of them!
                        text.append(7 + "");
                        value += "7";
                    }
                    calculatorView(text);
                }
            });

            //eight button - click
            eight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPlayer.start();
                    if (art) {
                        resetColors();
                        if(iteration == 1){
                            firstNum = Double.parseDouble(text.getText().toString());
                            text.setText("");
                            iteration = 0;
                        }
                        //multiple digits -- concat with 0s -- or if there are 0s at start, get rid of them!
                        text.append(8 + "");
                        value += "8";
                    } else {
                        if (text.getText().toString().equals("0") || iteration == 1) {
                            text.setText("");
                            iteration = 0;
                        }
                        //multiple digits -- concat with 0s -- or if there are 0s at start, get rid of them!
                        text.append(8 + "");
                        value += "8";
                    }
                    calculatorView(text);
                }
            });

            //nine button - click
            nine.setOnClickListener(new View.OnClickListener() {
                // Same steps as the 1 handler, appending 9.
                @Override
                public void onClick(View view) {
                    mPlayer.start();
                    if (art) {
                        resetColors();
                        if(iteration == 1){
                            firstNum = Double.parseDouble(text.getText().toString());
                            text.setText("");
                            iteration = 0;
                        }
                        //multiple digits -- concat with 0s -- or if there are 0s at start, get rid of them!
                        text.append(9 + "");
                        value += "9";
                    } else {
                        if (text.getText().toString().equals("0") || iteration == 1) {
                            text.setText("");
                            iteration = 0;
                        }
                        //multiple digits -- concat with 0s -- or if there are 0s at start, get rid of them!
                        text.append(9 + "");
                        value += "9";
                    }
                    calculatorView(text);
                }
            });

            //zero button - click
            zero.setOnClickListener(new View.OnClickListener() {
                // Same steps with 0. Because a lone "0" is cleared before appending, pressing 0 on
                // "0" still shows "0", so leading zeros never build up.
                @Override
                public void onClick(View view) {
                    mPlayer.start();
                    if (art) {
                        resetColors();
                        if(iteration == 1){
                            firstNum = Double.parseDouble(text.getText().toString());
                            text.setText("");
                            iteration = 0;
                        }
                        //multiple digits -- concat with 0s -- or if there are 0s at start, get rid of them!
                        text.append(0 + "");
                        value += "0";
                    } else {
                        if (text.getText().toString().equals("0") || iteration == 1) {
                            text.setText("");
                            iteration = 0;
                        }
                        //multiple digits -- concat with 0s -- or if there are 0s at start, get rid of them!
                        text.append(0 + "");
                        value += "0";
                    }
                    calculatorView(text);
                }
            });

            //clear button update
            clear.setOnClickListener(new View.OnClickListener() {
                // Returns to the start state: display "0", no pending operand, iteration 0, no
                // highlight. type keeps its old code, and the next operator takes the first-press
                // path because firstNum is 0.
                @Override
                public void onClick(View view) {
                    mPlayer.start();
                    resetColors();
                    art = false;
                    text.setText(0+"");
                    value = "0";
                    iteration = 0;
                    firstNum = 0;
                    calculatorView(text);
                }
            });

            //decimal update
            decimal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPlayer.start();
                    // iteration 1 means the display still holds the previous operand or result, so
                    // the point starts a fresh "0." entry. If an operator is pending (art), the
                    // old display is saved as firstNum first, the same step a digit takes.
                    if(iteration == 1){
                        //a new number starts after an operator or a result
                        if(art){
                            firstNum = Double.parseDouble(text.getText().toString());
                        }
                        text.setText("0.");
                        iteration = 0;
                    } else if(text.getText().toString().equals("0")){
                        text.setText("0.");
                    } else if(!text.getText().toString().contains(".")) {
                        text.append(".");
                        value += ".";
                    }
                }
            });

            //percent update
            percent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPlayer.start();
                    // Divides the shown value by 100 in place: "50" becomes "0.5", and "500"
                    // becomes "5.0" because this path does not strip ".0". firstNum and type are
                    // untouched, and no resize runs.
                    double number = Double.parseDouble(text.getText().toString());
                    number = number/100;
                    text.setText(number+"");

                }
            });

            //multiply update
            multiply.setOnClickListener(new View.OnClickListener() {
                // Shared pattern of all four operator handlers, shown for multiply. With nothing
                // pending it only highlights itself and records its code. Otherwise it first
                // evaluates the pending operation with the display as right operand, shows the
                // result, then becomes the new pending operator.
                @Override
                public void onClick(View view) {
                    // iteration is zeroed first so each branch can raise it to exactly 1, marking
                    // that the next digit starts the right operand.
                    iteration = 0;
                    // This overload clears the other operators' highlight. For multiply it also
                    // sets art to false, which each branch below sets back to true.
                    resetColors(multiply);
                    mPlayer.start();
                    // A zero firstNum means no left operand is stored yet. The display is not read
                    // here; the next digit saves it into firstNum because iteration is 1 and art
                    // is true.
                    if(firstNum == 0){
                        //getting first num and saving it to clear
                        multiply.setBackgroundResource(R.drawable.sign_clicked);
                        multiply.setImageResource(R.drawable.multiplytwo);
                        type = "m";
                        iteration++;
                        art = true;
                    } else {
                        //means it is now 2nd number
                        //action to be taken is depending if nums r whole or double
                        if(type.equals("m")){
                            iteration++;
                            // % 1 == 0 detects a whole result, so "\\.0$" can drop the ".0" that
                            // String.valueOf adds. 2.5 × 4 shows "10", while 2.5 × 3 stays "7.5".
                            // Results of 1e7 or more print in exponent form, such as "1.5E7",
                            // which the pattern leaves unchanged.
                            if(firstNum * Double.parseDouble(text.getText().toString()) % 1 == 0) {
                                text.setText(String.valueOf(firstNum * Double.parseDouble(text.getText().toString())).replaceAll("\\.0$", ""));
                            } else {
                                text.setText(String.valueOf(firstNum * Double.parseDouble(text.getText().toString())));
                            }
                            value = String.valueOf(firstNum * Double.parseDouble(text.getText().toString()));
                            // Resizing right after the result matters, because a trimmed display
                            // is what the next digit saves into firstNum. The shortened value is
                            // what later steps compute with.
                            calculatorView(text);
                            multiply.setBackgroundResource(R.drawable.sign_clicked);
                            multiply.setImageResource(R.drawable.multiplytwo);
                            type = "m";
                            art = true;
                        }else if(type.equals("p")){
                            iteration++;
                            //to see which, either substring multi portion, or not depending on if it is divisible by 1 or not
                            if((firstNum + Double.parseDouble(text.getText().toString())) % 1 == 0){
                                text.setText(String.valueOf(firstNum + Double.parseDouble(text.getText().toString())).replaceAll("\\.0$", ""));
                            } else {
                                text.setText(String.valueOf(firstNum + Double.parseDouble(text.getText().toString())));
                            }
                            value = String.valueOf(firstNum + Double.parseDouble(text.getText().toString()));
                            calculatorView(text);
                            multiply.setBackgroundResource(R.drawable.sign_clicked);
                            multiply.setImageResource(R.drawable.multiplytwo);
                            type = "m";
                            art = true;
                        } else if(type.equals("d")){
                            iteration++;
                            //to see which, either substring multi portion, or not depending on if it is divisible by 1 or not
                            if((firstNum / Double.parseDouble(text.getText().toString())) % 1 == 0){
                                text.setText(String.valueOf(firstNum / Double.parseDouble(text.getText().toString())).replaceAll("\\.0$", ""));
                            } else {
                                text.setText(String.valueOf(firstNum / Double.parseDouble(text.getText().toString())));
                            }
                            value = String.valueOf(firstNum / Double.parseDouble(text.getText().toString()));
                            calculatorView(text);
                            multiply.setBackgroundResource(R.drawable.sign_clicked);
                            multiply.setImageResource(R.drawable.multiplytwo);
                            type = "m";
                            art = true;
                        } else if(type.equals("mi")){
                            iteration++;
                            //to see which, either substring multi portion, or not depending on if it is divisible by 1 or not
                            if((firstNum - Double.parseDouble(text.getText().toString())) % 1 == 0){
                                text.setText(String.valueOf(firstNum - Double.parseDouble(text.getText().toString())).replaceAll("\\.0$", ""));
                            } else {
                                text.setText(String.valueOf(firstNum - Double.parseDouble(text.getText().toString())));
                            }
                            value = String.valueOf(firstNum - Double.parseDouble(text.getText().toString()));
                            calculatorView(text);
                            multiply.setBackgroundResource(R.drawable.sign_clicked);
                            multiply.setImageResource(R.drawable.multiplytwo);
                            type = "m";
                            art = true;
                        }
                    }
                }
            });

            //plus button
            plus.setOnClickListener(new View.OnClickListener() {
                // Same pattern as multiply, with code "p". Here the sound starts before the state
                // is reset, which only shifts the timing of the clip.
                @Override
                public void onClick(View view) {
                    mPlayer.start();
                    iteration = 0;
                    resetColors(plus);
                    // First plus with nothing pending: highlight and record "p". For 5 +, the 5
                    // stays on screen until the next digit moves it into firstNum.
                    if(firstNum == 0){
                        //getting first num and saving it to clear
                        iteration++;
                        plus.setBackgroundResource(R.drawable.sign_clicked);
                        plus.setImageResource(R.drawable.plus2);
                        type = "p";
                        art = true;
                    } else {
                        //means it is now 2nd number
                        //action to be taken is depending if nums r whole or double
                        if(type.equals("p")){
                            iteration++;
                            //to see which, either substring multi portion, or not depending on if it is divisible by 1 or not
                            if((firstNum + Double.parseDouble(text.getText().toString())) % 1 == 0){
                                text.setText(String.valueOf(firstNum + Double.parseDouble(text.getText().toString())).replaceAll("\\.0$", ""));
                            } else {
                                text.setText(String.valueOf(firstNum + Double.parseDouble(text.getText().toString())));
                            }
                            value = String.valueOf(firstNum + Double.parseDouble(text.getText().toString()));
                            calculatorView(text);
                            plus.setBackgroundResource(R.drawable.sign_clicked);
                            plus.setImageResource(R.drawable.plus2);
                            type = "p";
                            art = true;
                        } else if(type.equals("m")){
                            iteration++;
                            //to see which, either substring multi portion, or not depending on if it is divisible by 1 or not
                            if(firstNum * Double.parseDouble(text.getText().toString()) % 1 == 0) {
                                text.setText(String.valueOf(firstNum * Double.parseDouble(text.getText().toString())).replaceAll("\\.0$", ""));
                            } else {
                                text.setText(String.valueOf(firstNum * Double.parseDouble(text.getText().toString())));
                            }
                            value = String.valueOf(firstNum * Double.parseDouble(text.getText().toString()));
                            calculatorView(text);
                            plus.setBackgroundResource(R.drawable.sign_clicked);
                            plus.setImageResource(R.drawable.plus2);
                            type = "p";
                            art = true;
                        }else if(type.equals("d")){
                            iteration++;
                            //to see which, either substring multi portion, or not depending on if it is divisible by 1 or not
                            if((firstNum / Double.parseDouble(text.getText().toString())) % 1 == 0){
                                text.setText(String.valueOf(firstNum / Double.parseDouble(text.getText().toString())).replaceAll("\\.0$", ""));
                            } else {
                                text.setText(String.valueOf(firstNum / Double.parseDouble(text.getText().toString())));
                            }
                            value = String.valueOf(firstNum / Double.parseDouble(text.getText().toString()));
                            calculatorView(text);
                            plus.setBackgroundResource(R.drawable.sign_clicked);
                            plus.setImageResource(R.drawable.plus2);
                            type = "p";
                            art = true;
                        } else if(type.equals("mi")){
                            iteration ++;
                            if((firstNum - Double.parseDouble(text.getText().toString())) % 1 == 0){
                                text.setText(String.valueOf(firstNum - Double.parseDouble(text.getText().toString())).replaceAll("\\.0$", ""));
                            } else {
                                text.setText(String.valueOf(firstNum - Double.parseDouble(text.getText().toString())));
                            }
                            value = String.valueOf(firstNum - Double.parseDouble(text.getText().toString()));
                            calculatorView(text);
                            plus.setBackgroundResource(R.drawable.sign_clicked);
                            plus.setImageResource(R.drawable.plus2);
                            type = "p";
                            art = true;
                        }
                    }
                }
            });

            //minus button
            minus.setOnClickListener(new View.OnClickListener() {
                // Same pattern with code "mi". The left operand is always firstNum and the right
                // is the display, so 9 − 4 − shows 5.
                @Override
                public void onClick(View view) {
                    mPlayer.start();
                    iteration = 0;
                    resetColors(minus);
                    // As with the other operators, a result that is exactly 0 puts firstNum back
                    // to 0 on the next digit. That digit is then treated as a first operand.
                    if(firstNum == 0){
                        //getting first num and saving it to clear
                        iteration++;
                        minus.setBackgroundResource(R.drawable.sign_clicked);
                        minus.setImageResource(R.drawable.minus2);
                        type = "mi";
                        art = true;
                    } else {
                        //means it is now 2nd number
                        //action to be taken is depending if nums r whole or double
                        if(type.equals("mi")){
                            iteration ++;
                            if((firstNum - Double.parseDouble(text.getText().toString())) % 1 == 0){
                                text.setText(String.valueOf(firstNum - Double.parseDouble(text.getText().toString())).replaceAll("\\.0$", ""));
                            } else {
                                text.setText(String.valueOf(firstNum - Double.parseDouble(text.getText().toString())));
                            }
                            value = String.valueOf(firstNum - Double.parseDouble(text.getText().toString()));
                            calculatorView(text);
                            minus.setBackgroundResource(R.drawable.sign_clicked);
                            minus.setImageResource(R.drawable.minus2);
                            type = "mi";
                            art = true;
                        }else if(type.equals("m")){
                            iteration++;
                            //to see which, either substring multi portion, or not depending on if it is divisible by 1 or not
                            if(firstNum * Double.parseDouble(text.getText().toString()) % 1 == 0) {
                                text.setText(String.valueOf(firstNum * Double.parseDouble(text.getText().toString())).replaceAll("\\.0$", ""));
                            } else {
                                text.setText(String.valueOf(firstNum * Double.parseDouble(text.getText().toString())));
                            }
                            value = String.valueOf(firstNum * Double.parseDouble(text.getText().toString()));
                            calculatorView(text);
                            minus.setBackgroundResource(R.drawable.sign_clicked);
                            minus.setImageResource(R.drawable.minus2);
                            type = "mi";
                            art = true;
                        }else if(type.equals("p")){
                            iteration++;
                            //to see which, either substring multi portion, or not depending on if it is divisible by 1 or not
                            if((firstNum + Double.parseDouble(text.getText().toString())) % 1 == 0){
                                text.setText(String.valueOf(firstNum + Double.parseDouble(text.getText().toString())).replaceAll("\\.0$", ""));
                            } else {
                                text.setText(String.valueOf(firstNum + Double.parseDouble(text.getText().toString())));
                            }
                            value = String.valueOf(firstNum + Double.parseDouble(text.getText().toString()));
                            calculatorView(text);
                            minus.setBackgroundResource(R.drawable.sign_clicked);
                            minus.setImageResource(R.drawable.minus2);
                            type = "mi";
                            art = true;
                        }else if(type.equals("d")){
                            iteration++;
                            //to see which, either substring multi portion, or not depending on if it is divisible by 1 or not
                            if((firstNum / Double.parseDouble(text.getText().toString())) % 1 == 0){
                                text.setText(String.valueOf(firstNum / Double.parseDouble(text.getText().toString())).replaceAll("\\.0$", ""));
                            } else {
                                text.setText(String.valueOf(firstNum / Double.parseDouble(text.getText().toString())));
                            }
                            value = String.valueOf(firstNum / Double.parseDouble(text.getText().toString()));
                            calculatorView(text);
                            minus.setBackgroundResource(R.drawable.sign_clicked);
                            minus.setImageResource(R.drawable.minus2);
                            type = "mi";
                            art = true;
                        }
                    }
                }
            });

            //divide button
            divide.setOnClickListener(new View.OnClickListener() {
                // Same pattern with code "d". The result is written to the display and resized the
                // same way as the other operators.
                @Override
                public void onClick(View view) {
                    mPlayer.start();
                    iteration = 0;
                    resetColors(divide);
                    // First divide with nothing pending: only highlight and record "d". No
                    // division happens until a second operator or equal.
                    if(firstNum == 0){
                        //getting first num and saving it to clear
                        iteration++;
                        divide.setBackgroundResource(R.drawable.sign_clicked);
                        divide.setImageResource(R.drawable.d2);
                        type = "d";
                        art = true;
                    } else {
                        //means it is now 2nd number
                        //action to be taken is depending if nums r whole or double
                        if(type.equals("mi")){
                            iteration ++;
                            //to see which, either substring multi portion, or not depending on if it is divisible by 1 or not
                            if((firstNum - Double.parseDouble(text.getText().toString())) % 1 == 0){
                                text.setText(String.valueOf(firstNum - Double.parseDouble(text.getText().toString())).replaceAll("\\.0$", ""));
                            } else {
                                text.setText(String.valueOf(firstNum - Double.parseDouble(text.getText().toString())));
                            }
                            calculatorView(text);
                            divide.setBackgroundResource(R.drawable.sign_clicked);
                            divide.setImageResource(R.drawable.d2);
                            type = "d";
                            art = true;
                        }else if(type.equals("m")){
                            iteration ++;
                            //to see which, either substring multi portion, or not depending on if it is divisible by 1 or not
                            if(firstNum * Double.parseDouble(text.getText().toString()) % 1 == 0) {
                                text.setText(String.valueOf(firstNum * Double.parseDouble(text.getText().toString())).replaceAll("\\.0$", ""));
                            } else {
                                text.setText(String.valueOf(firstNum * Double.parseDouble(text.getText().toString())));
                            }
                            calculatorView(text);
                            divide.setBackgroundResource(R.drawable.sign_clicked);
                            divide.setImageResource(R.drawable.d2);
                            type = "d";
                            art = true;
                        }else if(type.equals("p")){
                            iteration ++;
                            //to see which, either substring multi portion, or not depending on if it is divisible by 1 or not
                            if((firstNum + Double.parseDouble(text.getText().toString())) % 1 == 0){
                                text.setText(String.valueOf(firstNum + Double.parseDouble(text.getText().toString())).replaceAll("\\.0$", ""));
                            } else {
                                text.setText(String.valueOf(firstNum + Double.parseDouble(text.getText().toString())));
                            }
                            calculatorView(text);
                            divide.setBackgroundResource(R.drawable.sign_clicked);
                            divide.setImageResource(R.drawable.d2);
                            type = "d";
                            art = true;
                        }else if(type.equals("d")){
                            // 12 ÷ 4 ÷ shows 3 and keeps "d" pending, so the next number divides
                            // 3.
                            iteration ++;
                            //to see which, either substring multi portion, or not depending on if it is divisible by 1 or not
                            if((firstNum / Double.parseDouble(text.getText().toString())) % 1 == 0){
                                text.setText(String.valueOf(firstNum / Double.parseDouble(text.getText().toString())).replaceAll("\\.0$", ""));
                            } else {
                                text.setText(String.valueOf(firstNum / Double.parseDouble(text.getText().toString())));
                            }
                            calculatorView(text);
                            divide.setBackgroundResource(R.drawable.sign_clicked);
                            divide.setImageResource(R.drawable.d2);
                            type = "d";
                            art = true;
                        }
                    }
                }
            });

            //equal button
            equal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPlayer.start();
                    // The right operand is captured before the ad call, so it comes from the
                    // display as the user left it.
                    secondNum = Double.parseDouble(text.getText().toString());
                    // show() is called on every press. The isLoaded test then picks one of two
                    // branches with the same arithmetic, so the result shown does not depend on
                    // whether an ad was ready.
                    interstitialAd.show();
                    if (interstitialAd.isLoaded()) {
                        // With firstNum 0 (no operator pending, or a zero left operand), equal
                        // changes nothing on screen beyond the ad. Trace: 5, +, 3, = gives
                        // firstNum 5, secondNum 3, type "p", and 8.0 % 1 == 0, so it shows "8".
                        if (firstNum != 0) {
                            //now it will have value
                            if (type.equals("m")) {
                                // The whole-number test re-reads the display, which still equals
                                // secondNum here, so the test and the shown result use the same
                                // operands.
                                if (firstNum * Double.parseDouble(text.getText().toString()) % 1 == 0) {
                                    text.setText(String.valueOf(firstNum * secondNum).replaceAll("\\.0$", ""));
                                    value = String.valueOf(firstNum * secondNum);
                                } else {
                                    text.setText(String.valueOf(firstNum * secondNum));
                                }
                            } else if (type.equals("p")) {
                                if ((firstNum + Double.parseDouble(text.getText().toString())) % 1 == 0) {
                                    text.setText(String.valueOf(firstNum + secondNum).replaceAll("\\.0$", ""));
                                    value = String.valueOf(firstNum + secondNum);
                                } else {
                                    text.setText(String.valueOf(firstNum + secondNum));
                                }
                            } else if (type.equals("mi")) {
                                if ((firstNum - Double.parseDouble(text.getText().toString())) % 1 == 0) {
                                    text.setText(String.valueOf(firstNum - secondNum).replaceAll("\\.0$", ""));
                                    value = String.valueOf(firstNum - secondNum);
                                } else {
                                    text.setText(String.valueOf(firstNum - secondNum));
                                }
                            } else if (type.equals("d")) {
                                if ((firstNum / Double.parseDouble(text.getText().toString())) % 1 == 0) {
                                    text.setText(String.valueOf(firstNum / secondNum).replaceAll("\\.0$", ""));
                                    value = String.valueOf(firstNum / secondNum);
                                } else {
                                    text.setText(String.valueOf(firstNum / secondNum));
                                }
                            }
                            // Resizing happens before the state reset, so a long result such as 10
                            // ÷ 3 is trimmed to 11 characters right away.
                            calculatorView(text);
                            // This reset ends the calculation: another = does nothing, and a digit
                            // replaces the result. Pressing + instead takes the first-press path,
                            // and the next digit saves the shown result as firstNum, so after "8",
                            // pressing + 2 = gives 10.
                            art = false;
                            firstNum = 0;
                            //the next digit starts a new number
                            iteration = 1;
                        }
                    } else {
                        // Same evaluation and reset as the loaded-ad branch, run when isLoaded
                        // returns false.
                        if (firstNum != 0) {
                            //now it will have value
                            if (type.equals("m")) {
                                if (firstNum * Double.parseDouble(text.getText().toString()) % 1 == 0) {
                                    text.setText(String.valueOf(firstNum * secondNum).replaceAll("\\.0$", ""));
                                    value = String.valueOf(firstNum * secondNum);
                                } else {
                                    text.setText(String.valueOf(firstNum * secondNum));
                                }
                            } else if (type.equals("p")) {
                                if ((firstNum + Double.parseDouble(text.getText().toString())) % 1 == 0) {
                                    text.setText(String.valueOf(firstNum + secondNum).replaceAll("\\.0$", ""));
                                    value = String.valueOf(firstNum + secondNum);
                                } else {
                                    text.setText(String.valueOf(firstNum + secondNum));
                                }
                            } else if (type.equals("mi")) {
                                if ((firstNum - Double.parseDouble(text.getText().toString())) % 1 == 0) {
                                    text.setText(String.valueOf(firstNum - secondNum).replaceAll("\\.0$", ""));
                                    value = String.valueOf(firstNum - secondNum);
                                } else {
                                    text.setText(String.valueOf(firstNum - secondNum));
                                }
                            } else if (type.equals("d")) {
                                if ((firstNum / Double.parseDouble(text.getText().toString())) % 1 == 0) {
                                    text.setText(String.valueOf(firstNum / secondNum).replaceAll("\\.0$", ""));
                                    value = String.valueOf(firstNum / secondNum);
                                } else {
                                    text.setText(String.valueOf(firstNum / secondNum));
                                }
                            }
                            calculatorView(text);
                            art = false;
                            firstNum = 0;
                            //the next digit starts a new number
                            iteration = 1;
                        }
                    }
                }
            });

            //negative button
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPlayer.start();
                    // The sign is read from the display on each press, so it stays correct after
                    // results, clears and percent.
                    if(text.getText().toString().startsWith("-")){
                        negativeNum = true;
                    } else {
                        negativeNum = false;
                    }
                    // A lone "0" is never signed: "12" becomes "-12", "-12" becomes "12", and "0"
                    // stays "0". No resize runs, so adding the sign to an 11-character number
                    // leaves 12 characters until the next resize.
                    if(!text.getText().toString().equals("0")){
                        if(!negativeNum){
                            text.setText("-"+text.getText().toString());
                            value = "-"+text.getText().toString();
                        } else {
                            text.setText(text.getText().toString().substring(1));
                            value = text.getText().toString().substring(1);
                        }
                    }
                }
            });
        }
    }

    /**
     * Sets the display size from the text length. Landscape always uses 40sp. Portrait uses 75sp
     * up to 6 characters, then 70, 60, 50 and 40sp for 7 to 10, and 30sp from 11 on. Beyond 11
     * characters the text is also cut back.
     */
    private void calculatorView(TextView t){
        int length = t.getText().toString().length();
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP,40);
        } else {
            if (length == 7) {
                t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 70);
            } else if (length == 8) {
                t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60);
            } else if (length == 9) {
                t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
            } else if (length == 10) {
                t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
            } else if (length == 11) {
                t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            } else if (length > 11) {
                t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                String shown = t.getText().toString();
                //a long number in exponent form keeps its exponent
                String exponent = shown.contains("E") ? shown.substring(shown.indexOf("E")) : "";
                shown = shown.substring(0, 11 - exponent.length()) + exponent;
                t.setText(shown);
            } else {
                t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 75);
            }
        }
    }

    /**
     * Clears the highlight from all four operators and restores equal's background. Digit presses
     * after an operator and clear call it, so an operator stays highlighted only until its right
     * operand begins.
     */
    private void resetColors(){
        equal.setBackgroundResource(R.drawable.sign_buttons);
        plus.setBackgroundResource(R.drawable.sign_buttons);
        plus.setImageResource(R.drawable.plus);
        minus.setBackgroundResource(R.drawable.sign_buttons);
        minus.setImageResource(R.drawable.minus);
        divide.setBackgroundResource(R.drawable.sign_buttons);
        divide.setImageResource(R.drawable.divide);
        multiply.setBackgroundResource(R.drawable.sign_buttons);
        multiply.setImageResource(R.drawable.multiply);
    }

    /**
     * Clears every operator except the one passed in, so the caller's own highlight, set right
     * after, is not reset first. Equal's background is reset in the four operator cases. A view
     * that matches none of the five changes nothing.
     */
    private void resetColors(View view){
        if(view.equals(equal)){
            plus.setBackgroundResource(R.drawable.sign_buttons);
            plus.setImageResource(R.drawable.plus);
            minus.setBackgroundResource(R.drawable.sign_buttons);
            minus.setImageResource(R.drawable.minus);
            divide.setBackgroundResource(R.drawable.sign_buttons);
            divide.setImageResource(R.drawable.divide);
            multiply.setBackgroundResource(R.drawable.sign_buttons);
            multiply.setImageResource(R.drawable.multiply);
        }else
        if(view.equals(plus)){
            equal.setBackgroundResource(R.drawable.sign_buttons);
            minus.setBackgroundResource(R.drawable.sign_buttons);
            minus.setImageResource(R.drawable.minus);
            divide.setBackgroundResource(R.drawable.sign_buttons);
            divide.setImageResource(R.drawable.divide);
            multiply.setBackgroundResource(R.drawable.sign_buttons);
            multiply.setImageResource(R.drawable.multiply);
        } else
        if(view.equals(minus)){
            equal.setBackgroundResource(R.drawable.sign_buttons);
            plus.setBackgroundResource(R.drawable.sign_buttons);
            plus.setImageResource(R.drawable.plus);
            divide.setBackgroundResource(R.drawable.sign_buttons);
            divide.setImageResource(R.drawable.divide);
            multiply.setBackgroundResource(R.drawable.sign_buttons);
            multiply.setImageResource(R.drawable.multiply);
        } else
        if(view.equals(divide)){
            equal.setBackgroundResource(R.drawable.sign_buttons);
            plus.setBackgroundResource(R.drawable.sign_buttons);
            plus.setImageResource(R.drawable.plus);
            minus.setBackgroundResource(R.drawable.sign_buttons);
            minus.setImageResource(R.drawable.minus);
            multiply.setBackgroundResource(R.drawable.sign_buttons);
            multiply.setImageResource(R.drawable.multiply);
        } else
        if(view.equals(multiply)){
            equal.setBackgroundResource(R.drawable.sign_buttons);
            plus.setBackgroundResource(R.drawable.sign_buttons);
            plus.setImageResource(R.drawable.plus);
            minus.setBackgroundResource(R.drawable.sign_buttons);
            minus.setImageResource(R.drawable.minus);
            divide.setBackgroundResource(R.drawable.sign_buttons);
            divide.setImageResource(R.drawable.divide);
            // Only the multiply case clears art here. The multiply handler sets it true again in
            // both of its branches.
            art = false;
        }
    }

    private void showMessage(String msg){
       // Uses the application context, so the toast does not depend on this activity's window.
       Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_LONG).show();
    }

    /**
     * Scales by densityDpi over the 160 dpi default density: 10dp at 480 dpi gives 30px. It is
     * static, so any Context can supply the display metrics.
     */
    public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    private void getProVersion(){
        // Posted on a Handler for the current thread's looper, so the pro link opens 2250 ms later
        // whatever the user does with the dialog. Each call posts its own launch, so three
        // landscape presses open it three times.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://links.example/pro"));
                startActivity(i);
            }
        },2250);
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setCancelable(true);
        builder.setTitle(R.string.getprotitle);
        builder.setMessage(R.string.getpro);
        builder.setIcon(R.drawable.pro);
        // The positive button also opens the pro link at once, separately from the delayed launch
        // above.
        builder.setPositiveButton(R.string.downloadprotext, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://links.example/pro"));
                startActivity(i);
            }
        });
        // The negative button starts a chain of dialogs, each shown from the previous one's
        // button: subscribe, then verify, then the code dialog. Cancelling any of them ends the
        // chain.
        builder.setNegativeButton(R.string.getfreepromocodetext, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AlertDialog.Builder subscribe = new AlertDialog.Builder(MainActivity.this);
                subscribe.setCancelable(true);
                subscribe.setTitle(R.string.freetext);
                subscribe.setMessage(R.string.neural);
                subscribe.setIcon(R.drawable.pro);
                subscribe.setPositiveButton(R.string.sub, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The subscribe button opens masterLink and shows the verify dialog in the
                        // same tap. The verify button goes straight to the code dialog, with no
                        // state passed between steps.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(masterLink));
                        startActivity(i);
                        AlertDialog.Builder verify = new AlertDialog.Builder(MainActivity.this);
                        verify.setCancelable(true);
                        verify.setTitle(R.string.verify);
                        verify.setMessage(R.string.enjoy);
                        verify.setIcon(R.drawable.pro);
                        verify.setPositiveButton(R.string.v, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //verified now give code
                                AlertDialog.Builder codebuilder = new AlertDialog.Builder(MainActivity.this);
                                codebuilder.setCancelable(true);
                                //static promotional codes
                                ArrayList<String> codes = new ArrayList<>();
                                codes.add("PROMO_CODE_1");
                                codes.add("PROMO_CODE_2");
                                codes.add("PROMO_CODE_3");
                                codes.add("PROMO_CODE_4");
                                codes.add("PROMO_CODE_5");
                                codes.add("PROMO_CODE_6");
                                codes.add("PROMO_CODE_7");
                                codebuilder.setTitle(R.string.freetitle);
                                // getRandomNumber(0,6) is inclusive at both ends, giving indexes 0
                                // to 6 for the seven entries. Changing the list size needs the
                                // upper bound changed too, or get() can go out of range.
                                String generatedCode = codes.get(getRandomNumber(0,6));
                                codebuilder.setMessage(generatedCode);
                                codebuilder.setIcon(R.drawable.pro);
                                codebuilder.setPositiveButton(R.string.copy, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //copy code to clipboard
                                        ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                                        // generatedCode is effectively final, which lets this
                                        // inner listener capture it. The first argument to
                                        // newPlainText is only the clip's label.
                                        ClipData copiedCode = ClipData.newPlainText("Code Copied",generatedCode);
                                        clipboard.setPrimaryClip(copiedCode);
                                    }
                                });
                                codebuilder.show();
                            }
                        });
                        verify.show();
                    }
                });
                subscribe.show();
            }
        });
        builder.show();
    }

    /**
     * Same dialog chain as getProVersion, with literal strings in place of string resources. The
     * delayed runnable has an empty body, so here the link opens only when a button is tapped.
     */
    private void getProVersionNonInvasive(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        },2250);
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setCancelable(true);
        builder.setTitle("Download iPhone Calculator PRO");
        builder.setMessage("Enjoy the full iPhone calculator experience with 30+ arithmetic calculations and NO ADS. A 100% replica experience of the iOS 13 calculator experience, with no ads!");
        builder.setIcon(R.drawable.pro);
        builder.setPositiveButton("Download Pro", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://links.example/pro"));
                startActivity(i);
            }
        });
        builder.setNegativeButton("Get Free Promo Code", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AlertDialog.Builder subscribe = new AlertDialog.Builder(MainActivity.this);
                subscribe.setCancelable(true);
                subscribe.setTitle("Free Promo Code");
                subscribe.setMessage("Enjoy the full iPhone calculator for free! All you have to do is subscribe to Sample Channel youtube channel!");
                subscribe.setIcon(R.drawable.pro);
                subscribe.setPositiveButton("Subscribe", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(masterLink));
                        startActivity(i);
                        AlertDialog.Builder verify = new AlertDialog.Builder(MainActivity.this);
                        verify.setCancelable(true);
                        verify.setTitle("Verify Subscription");
                        verify.setMessage("Enjoy the full iPhone calculator for free! Verify channel subscription!!");
                        verify.setIcon(R.drawable.pro);
                        verify.setPositiveButton("Verify", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //verified now give code
                                AlertDialog.Builder codebuilder = new AlertDialog.Builder(MainActivity.this);
                                codebuilder.setCancelable(true);
                                //static promotional codes
                                ArrayList<String> codes = new ArrayList<>();
                                codes.add("PROMO_CODE_1");
                                codes.add("PROMO_CODE_2");
                                codes.add("PROMO_CODE_3");
                                codes.add("PROMO_CODE_4");
                                codes.add("PROMO_CODE_5");
                                codes.add("PROMO_CODE_6");
                                codes.add("PROMO_CODE_7");
                                codebuilder.setTitle("Free Promo Code");
                                // Same inclusive 0 to 6 range over the seven entries as in
                                // getProVersion.
                                String generatedCode = codes.get(getRandomNumber(0,6));
                                codebuilder.setMessage(generatedCode);
                                codebuilder.setIcon(R.drawable.pro);
                                codebuilder.setPositiveButton("Copy to Clipboard", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //copy code to clipboard
                                        ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                                        ClipData copiedCode = ClipData.newPlainText("Code Copied",generatedCode);
                                        // Copying replaces whatever was on the clipboard before.
                                        clipboard.setPrimaryClip(copiedCode);
                                    }
                                });
                                codebuilder.show();
                            }
                        });
                        verify.show();
                    }
                });
                subscribe.show();
            }
        });
        builder.show();
    }

    /**
     * Rotate hint shown on the first portrait launch, decided by the firstrun flag in onCreate. OK
     * only dismisses it.
     */
    private void flipPhone(){
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.flipphonetitle));
        builder.setMessage(getString(R.string.flipphone));
        builder.setIcon(R.drawable.flip);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Called from the interstitial's close listener: shows the purchase prompt, then requests an
     * in-app review. The dialog is shown before the review request starts.
     */
    private void hateAds(){
        AlertDialog.Builder hateads = new AlertDialog.Builder(MainActivity.this);
        hateads.setCancelable(true);
        hateads.setTitle(getString(R.string.hateadstitle));
        hateads.setMessage(getString(R.string.hateads));
        hateads.setIcon(R.drawable.pro);
        hateads.setPositiveButton(R.string.purchasetext, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://links.example/pro"));
                startActivity(i);
            }
        });
        hateads.setNegativeButton(R.string.continuetext, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        hateads.show();
        // This local FakeReviewManager hides the manager field, so the request goes through Play
        // Core's testing manager instead of the one created in onCreate.
        ReviewManager manager = new FakeReviewManager(getApplicationContext());
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // launchReviewFlow runs only when the request succeeds. A failed request is dropped
        // without a message.
        request.addOnCompleteListener(task -> {
            if(task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                manager.launchReviewFlow(MainActivity.this,reviewInfo);
            }
        });
    }

    /**
     * Runs after onCreate on every start, and the firstrun test makes these writes happen only
     * once. Each edit commits synchronously, and clearing dontshow turns the pro dialog on for
     * later portrait launches.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(prefs.getBoolean("firstrun", true)) {
            prefs.edit().putBoolean("firstrun", false).commit();
            prefs.edit().putBoolean("dontshow", false).commit();
        }
    }

    /**
     * Posts a notification that opens the given intent when tapped and then dismisses itself
     * through auto-cancel. The fixed id 0 makes each call replace the notification from the
     * previous call.
     */
    public void notification(String txt, Intent intent){

        final String MULTI_CHANNEL = "M_CH_ID";
        //intent to open when the notification is pressed
        PendingIntent pendingIntent = PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(getApplicationContext(),MULTI_CHANNEL);
        Uri sound =  RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notifyBuilder.setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(txt)
                .setAutoCancel(true)
                .setSound(sound)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setContentIntent(pendingIntent);
        NotificationManager notifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from Android O on. Creating a channel whose id already exists adds no
        // second channel, so calling this before every notify reuses M_CH_ID.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            String description = "Channel human readable title";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(MULTI_CHANNEL,description,importance);
            notifyManager.createNotificationChannel(mChannel);
        }
        notifyManager.notify(0,notifyBuilder.build());

    }

    /**
     * Returns a value in [min, max] inclusive: nextInt(max - min + 1) gives 0 to max - min, then
     * min is added, so (0,6) yields 0 to 6. If max is below min, the bound is 0 or less and
     * nextInt throws IllegalArgumentException.
     */
    private int getRandomNumber(int min, int max) {
        return new Random().nextInt((max - min) + 1) + min;
    }

    //gesture listener for mDetector
    class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
    }
}
