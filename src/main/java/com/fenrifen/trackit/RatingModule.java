/*
 * Runs the Play Core in-app review flow for JavaScript, settling a single promise kept in a field.
 * requestRating stores the promise, then either sendError rejects it or
 * onCompleteRatingRequestFlow resolves it; both clear the field before settling, so each stored
 * promise settles at most once. A second requestRating before the first finishes overwrites the
 * field, and the earlier promise never settles. On completion the current time in milliseconds is
 * saved as a string in the Activity's preferences under SUCCESS_KEY.
 */
package com.fenrifen.trackit;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class RatingModule extends ReactContextBaseJavaModule {
  private static final String MODULE_NAME = "RatingModule";
  private static final String E_ACTIVITY_DOES_NOT_EXIST = "ACTIVITY_DOES_NOT_EXIST";
  private static final String E_FAILED_TO_REQUEST_RATING = "FAILED_TO_REQUEST_RATING";
  /**
   * The one pending request; null when nothing is outstanding.
   */
  private Promise promise;
  private static final String SUCCESS_KEY = "com.fenrifen.trackit.RatedFULL#INI";

  RatingModule(ReactApplicationContext context) {
    super(context);
  }

  @Override
  public String getName() {
    return MODULE_NAME;
  }

  /**
   * A preference write that throws is swallowed, so the promise still resolves after the flow
   * ends.
   */
  private void onCompleteRatingRequestFlow(Activity activity) {
    try {
      SharedPreferences sharedPreferences = activity.getPreferences(Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putString(SUCCESS_KEY, String.valueOf(System.currentTimeMillis()));
      editor.apply();
    } catch (Exception e) {
      new StringBuilder().append("Exception: ").append(e.getMessage());
    }
    // Copied to a local and cleared before resolving, so a later callback finds null and cannot
    // settle the same promise twice.
    Promise promise = this.promise;
    if (promise != null) {
      this.promise = null;
      promise.resolve(null);
    }
  }

  private void sendError(String code, String error) {
    sendError(code, error, null);
  }

  private void sendError(String code, String error, Exception e) {
    Promise promise = this.promise;
    if (promise != null) {
      this.promise = null;
      promise.reject(code, error, e);
    }
  }

  @ReactMethod
  public void requestRating(Promise promise) {
    this.promise = promise;

    final Activity activity = getCurrentActivity();
    if (activity == null) {
      sendError(E_ACTIVITY_DOES_NOT_EXIST, "Current activity does not exist");
      return;
    }

    try {
      final ReviewManager manager = ReviewManagerFactory.create(getReactApplicationContext());
      Task<ReviewInfo> request = manager.requestReviewFlow();
      request.addOnCompleteListener(task -> {
        if (task.isSuccessful()) {
          ReviewInfo reviewInfo = task.getResult();
          Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
          // This listener runs whether the flow succeeds or fails and resolves either way; the
          // review API does not report whether a review was actually left.
          flow.addOnCompleteListener(flowTask -> onCompleteRatingRequestFlow(activity));
        } else {
          // Rejects with the task's exception attached so JavaScript receives the underlying
          // cause.
          sendError(E_FAILED_TO_REQUEST_RATING,"Requesting Info Failed", task.getException());
        }
      });
    } catch (Exception e) {
      new StringBuilder().append("Exception: General ").append(e.getMessage());
      // Synchronous failures reject with only the message, not the exception object.
      sendError(E_FAILED_TO_REQUEST_RATING, e.getMessage());
    }
  }

}
