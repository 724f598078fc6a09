// Stand-in for Play Core's ReviewInfo (not served here): the token of one review flow.
package com.google.android.play.core.review;

public class ReviewInfo {
}
