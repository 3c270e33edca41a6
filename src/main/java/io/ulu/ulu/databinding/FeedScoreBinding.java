/*
 * Binds the feed_score layout, whose root is a CardView, to nineteen typed fields. Eighteen come
 * from id lookups, and cv is simply the root itself. inflate builds the view tree and calls bind.
 * bind stops at the first missing id and throws; otherwise it passes everything to the private
 * constructor, after which getRoot and the public fields are ready for use.
 */
package io.ulu.ulu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import io.ulu.ulu.R;
import io.ulu.ulu.views.CustomGauge;

public final class FeedScoreBinding implements ViewBinding {
  /**
   * Always the same object as cv, because bind passes the root for both constructor arguments.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Never looked up by id; bind takes the root view, so this field exists even if the layout gives
   * its root no cv id.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final ImageView feedIcon;

  @NonNull
  public final ImageView feedScoreImage;

  /**
   * gauge and miniGauge are both CustomGauge; each lookup casts to that type, so another view
   * class under these ids throws ClassCastException.
   */
  @NonNull
  public final CustomGauge gauge;

  /**
   * A Guideline is itself a View, so findViewById returns it like any other child, and a missing
   * one fails the bind the same way.
   */
  @NonNull
  public final Guideline halfGuide;

  @NonNull
  public final CustomGauge miniGauge;

  @NonNull
  public final TextView miniScore;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreChange;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView scoreTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView tripLabel;

  @NonNull
  public final TextView trips;

  @NonNull
  public final TextView yourScoreText;

  /**
   * Private; only bind constructs instances, and only after every lookup has returned non-null.
   */
  private FeedScoreBinding(@NonNull CardView rootView, @NonNull CardView cv,
      @NonNull TextView date, @NonNull TextView distance, @NonNull TextView distanceLabel,
      @NonNull ImageView feedIcon, @NonNull ImageView feedScoreImage,
      @NonNull CustomGauge gauge, @NonNull Guideline halfGuide, @NonNull CustomGauge miniGauge,
      @NonNull TextView miniScore, @NonNull TextView score, @NonNull TextView scoreChange,
      @NonNull TextView scoreText, @NonNull TextView scoreTitle, @NonNull TextView time,
      @NonNull TextView timeLabel, @NonNull TextView tripLabel, @NonNull TextView trips,
      @NonNull TextView yourScoreText) {
    this.rootView = rootView;
    this.cv = cv;
    this.date = date;
    this.distance = distance;
    this.distanceLabel = distanceLabel;
    this.feedIcon = feedIcon;
    this.feedScoreImage = feedScoreImage;
    this.gauge = gauge;
    this.halfGuide = halfGuide;
    this.miniGauge = miniGauge;
    this.miniScore = miniScore;
    this.score = score;
    this.scoreChange = scoreChange;
    this.scoreText = scoreText;
    this.scoreTitle = scoreTitle;
    this.time = time;
    this.timeLabel = timeLabel;
    this.tripLabel = tripLabel;
    this.trips = trips;
    this.yourScoreText = yourScoreText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root, the same reference as cv.
    return rootView;
  }

  @NonNull
  public static FeedScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is left without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching so that root stays the inflated CardView rather than the
    // parent. The parent is still passed so it can supply layout params.
    View root = inflater.inflate(R.layout.feed_score, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from here skips the constructor call and lands on the throw, with id left at the
    // lookup that failed.
    missingId: {
      // Cast before any lookup, so a root that is not a CardView throws ClassCastException at
      // once, ahead of any missing-child report, unlike FeedPsrightBinding, which casts last.
      CardView cv = (CardView) rootView;

      // Lookups run in this fixed order, and the first null stops the bind; if date is missing,
      // later ids such as score are never examined.
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distance_label;
      TextView distanceLabel = rootView.findViewById(id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.id.feed_icon;
      ImageView feedIcon = rootView.findViewById(id);
      if (feedIcon == null) {
        break missingId;
      }

      id = R.id.feed_score_image;
      ImageView feedScoreImage = rootView.findViewById(id);
      if (feedScoreImage == null) {
        break missingId;
      }

      id = R.id.gauge;
      CustomGauge gauge = rootView.findViewById(id);
      if (gauge == null) {
        break missingId;
      }

      id = R.id.half_guide;
      Guideline halfGuide = rootView.findViewById(id);
      if (halfGuide == null) {
        break missingId;
      }

      id = R.id.mini_gauge;
      CustomGauge miniGauge = rootView.findViewById(id);
      if (miniGauge == null) {
        break missingId;
      }

      id = R.id.mini_score;
      TextView miniScore = rootView.findViewById(id);
      if (miniScore == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_change;
      TextView scoreChange = rootView.findViewById(id);
      if (scoreChange == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.score_title;
      TextView scoreTitle = rootView.findViewById(id);
      if (scoreTitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_label;
      TextView timeLabel = rootView.findViewById(id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.trip_label;
      TextView tripLabel = rootView.findViewById(id);
      if (tripLabel == null) {
        break missingId;
      }

      id = R.id.trips;
      TextView trips = rootView.findViewById(id);
      if (trips == null) {
        break missingId;
      }

      id = R.id.your_score_text;
      TextView yourScoreText = rootView.findViewById(id);
      if (yourScoreText == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the cast into cv above already succeeded
      // on the same object.
      return new FeedScoreBinding((CardView) rootView, cv, date, distance, distanceLabel, feedIcon,
          feedScoreImage, gauge, halfGuide, miniGauge, miniScore, score, scoreChange, scoreText,
          scoreTitle, time, timeLabel, tripLabel, trips, yourScoreText);
    }
    // For example, if only mini_score is missing, the eight lookups before it succeed, id holds
    // R.id.mini_score, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
