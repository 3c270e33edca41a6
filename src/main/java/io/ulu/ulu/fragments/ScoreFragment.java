/*
 * Shows a driver's score for one period as a dialog fragment with no frame: total, daily, weekly
 * or monthly. On resume, getScores takes the ScoresNew stored in Paper under "scoresNew"; when
 * nothing is stored, it requests the scores from the API for the default vehicle. parseScores
 * picks the PeriodScores for scoreGroup and copies the current and previous values into fields,
 * and updateValues draws those fields on gauges, labels and a per-category list. The period radio
 * buttons change scoreGroup and parse the held scores again without a new request.
 */
package io.ulu.ulu.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.paperdb.Paper;
import io.ulu.ulu.R;
import io.ulu.ulu.network.CommonTripScore;
import io.ulu.ulu.network.Current;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.PeriodScores;
import io.ulu.ulu.network.Previous;
import io.ulu.ulu.network.ScoreResponse;
import io.ulu.ulu.network.ScoresNew;
import io.ulu.ulu.util.Utils;
import io.ulu.ulu.util.ViewUtils;
import io.ulu.ulu.views.Animations;
import io.ulu.ulu.views.CustomGauge;
import io.ulu.ulu.views.IconView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ScoreFragment extends DialogFragment implements View.OnClickListener {
    /**
     * These views are found by id in onCreateView rather than by annotation.
     */
    private TextView driver_score, distance, duration, count_trips, details;
    private CustomGauge gauge1, gauge2;
    @BindView(R.id.scores_list)
    RecyclerView scoresList;
    @BindView(R.id.score_total)
    RadioButton scoreTotal;
    @BindView(R.id.score_daily)
    RadioButton scoreDaily;
    @BindView(R.id.score_weekly)
    RadioButton scoreWeekly;
    @BindView(R.id.score_monthly)
    RadioButton scoreMonthly;
    @BindView(R.id.score_icon)
    ImageView scoreIcon;
    @BindView(R.id.score_text)
    TextView scoreText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.comparison_text)
    TextView comparisonText;
    @BindView(R.id.comparison_score)
    CustomGauge comparisonScore;
    @BindView(R.id.comparison_score_text)
    TextView comparisonScoreText;
    @BindView(R.id.comparison_percent)
    TextView comparisonPercent;

    /**
     * Holds string resource ids for the star labels 1 to 5, filled in onCreate. A rating of n
     * reads index n - 1 in ViewHolder.bind.
     */
    List<Integer> stars = new ArrayList<>();

    /**
     * updateValues shows (int) (tripScore * 100), so 0.857 is shown as 85.
     */
    private double tripScore;
    /**
     * updateValues divides these as whole numbers: distance / 1000 and duration / 3600. So 12500
     * is shown as 12 and 7000 as 1.
     */
    private long tripDistance;
    private long tripDuration;
    /**
     * A rating of 1 to 5 picks the icon and label in updateValues. Any other value shows the
     * no-data text.
     */
    private Long tripStars;
    private int tripCount;
    private List<CommonTripScore> commonTripScores;
    /**
     * Holds the last scores loaded, from Paper or from the network. Period button taps parse this
     * object again.
     */
    private ScoresNew scores;

    /**
     * Both strings go to Color.parseColor. When no previous period is available, previousColor
     * takes tripColor.
     */
    private String tripColor;
    private String previousColor;
    private String previousMessage;
    private NetService.Api api;
    private Unbinder unbinder;
    private Context context;
    private Callbacks mCallbacks;
    /**
     * The period key is "total", "daily", "weekly" or "monthly". It is set to "total" in onCreate
     * and picks both the PeriodScores and the period word.
     */
    private String scoreGroup;
    /**
     * Holds the change against the previous period as a fraction. It is 0 when the value is
     * missing or cannot be parsed.
     */
    private double previousDifference;
    private double previousScore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_score, container, false);
        ButterKnife.bind(this, view);
        // Tells the host activity that scores are on screen. mCallbacks is set in onAttach, which
        // runs before this method.
        mCallbacks.setScoresVisible();
        gauge1 = view.findViewById(R.id.gauge1);
        // The gauges start at 600 and 800 of 1000 until updateValues redraws them on a scale of
        // 100.
        gauge1.setValue(600, 1000);

        gauge2 = view.findViewById(R.id.gauge2);
        gauge2.setValue(800, 1000);

        gauge1.setOnClickListener(this);
        driver_score = view.findViewById(R.id.driver_score);
        distance = view.findViewById(R.id.distance);
        duration = view.findViewById(R.id.duration);
        count_trips = view.findViewById(R.id.count_trips);
        details = view.findViewById(R.id.details);

        // getScores needs api, and it runs from onResume, after this assignment.
        api = Utils.getApi();
        // The Unbinder returned here is the one released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initValues();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Makes the toolbar the activity's action bar. This cast requires the host to be an
        // AppCompatActivity.
        toolbar.setNavigationIcon(R.drawable.ic_menu_icon);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.scores));

        // Opens the host's drawer from the start edge, then dismisses this dialog. Each step has
        // its own try, so a failure in the first still lets dismiss run.
        toolbar.setNavigationOnClickListener(v -> {
            try {
                ((DrawerLayout) getActivity().findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scores are loaded again each time the fragment resumes.
        getScores();
    }

    private void getScores() {
        Timber.tag("score").d("getScores: ");
        // Stored scores take priority. The network is asked only when nothing is stored under
        // "scoresNew", and the response is not written to Paper here.
        scores = Paper.book().read("scoresNew", null);
        if (scores == null) {
            String accessToken = Paper.book().read("accessToken");
            Map<String, String> q = Utils.getStandardQuery();
            // The API expects the auth header in the form "Token token=" followed by the stored
            // access token.
            String authToken = "Token token=" + accessToken;
            // The vehicle id defaults to 0 when none is stored.
            Long vehicleId = Paper.book().read("defaultVehicle", 0L);
            Call<ScoreResponse> scoreCall = api.getScoresNew(authToken, vehicleId, q);
            Timber.d(scoreCall.request().toString());
            // enqueue returns at once and calls back later. So for network data, parseScores runs
            // after getScores has returned.
            scoreCall.enqueue(new Callback<ScoreResponse>() {
                @Override
                public void onResponse(Call<ScoreResponse> call, Response<ScoreResponse> response) {
                    // An unsuccessful response only logs its error body; the screen keeps what it
                    // last drew.
                    if (response.isSuccessful()) {
                        scores = response.body().getScores();
                        Timber.d(Utils.getGson().toJson(scores));
                        if (scores != null) {
                            Timber.w("scores not null");
                            parseScores(scores);
                        }
                    } else {
                        try {
                            Timber.d(response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ScoreResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });

        } else {
            parseScores(scores);
        }
        // This runs right after the Paper read or the request start. If the monthly current score
        // is present, the view switches to monthly. Any exception is only logged, for example when
        // scores is still null while a request is pending, and the current group stays as it was.
        try {
            if (scores.getMonthly().getCurrent().getScore() != null) {
                selectMonthly();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseScores(ScoresNew scores) {
        // Any exception in this method is logged and hides details, and updateValues is skipped.
        // The screen then keeps its last drawn values, though some fields may already hold new
        // ones.
        try {
            PeriodScores periodScore;

            // Any key other than the three named ones, including "total", uses the total scores.
            switch (scoreGroup) {
                case "daily":
                    periodScore = scores.getDaily();
                    Timber.tag("daily").d(Utils.getGson().toJson(periodScore));
                    break;
                case "weekly":
                    periodScore = scores.getWeekly();
                    Timber.tag("weekly").d(Utils.getGson().toJson(periodScore));
                    break;
                case "monthly":
                    periodScore = scores.getMonthly();
                    Timber.tag("monthly").d(Utils.getGson().toJson(periodScore));
                    break;
                default:
                    periodScore = scores.getTotal();

            }

            Current current = periodScore.getCurrent();
            Previous previous = periodScore.getPrevious();

            // When the current period is unavailable, the numbers are zeroed and the list is
            // emptied, but tripColor keeps its last value.
            if (current.isAvailable()) {
                tripDistance = current.getDistance();
                tripDuration = current.getDuration();
                tripCount = current.getTripNo().intValue();
                tripScore = Double.parseDouble(current.getScore());
                tripColor = current.getColor();
                tripStars = current.getStars();
                commonTripScores = current.getCommonTripScores();
            } else {
                tripDistance = 0;
                tripDuration = 0;
                tripCount = 0;
                tripScore = 0;
                tripStars = 0L;
                commonTripScores = new ArrayList<>();
            }
            // A missing or unparseable difference becomes 0.0 here instead of ending the whole
            // parse.
            try {
                previousDifference = Double.parseDouble(periodScore.getScoreDifference());
            } catch (Exception e) {
                previousDifference = 0.0;
            }


            // When the previous period is available, its description fills details, or details is
            // hidden when there is no description.
            if (previous.isAvailable()) {
                previousScore = Double.parseDouble(previous.getScore());
                previousMessage = "";
                previousColor = previous.getColor();
                if (previous.getDescription() != null) {
                    details.setText(previous.getDescription());
                    ViewUtils.showView(details);
                } else {
                    ViewUtils.hideView(details);
                }
            } else {
                // With no previous period, the score and difference are zeroed, so updateValues
                // hides the comparison gauge. The period's message becomes the text updateValues
                // shows instead.
                previousScore = 0;
                previousDifference = 0;
                previousMessage = "";
                previousMessage = previous.getMessage();
                previousColor = tripColor;
                ViewUtils.hideView(details);
            }

            updateValues();

        } catch (Exception e) {
            e.printStackTrace();
            ViewUtils.hideView(details);
        }
    }

    /**
     * Draws the loaded fields. tripColor and previousColor must be null or strings that
     * Color.parseColor accepts.
     */
    private void updateValues() {
        // For example, tripScore 0.734 gives 73, which is drawn on gauge1 out of 100.
        int score = (int) (tripScore * 100);
        // A null color falls back to gray. A string that Color.parseColor rejects throws, and
        // parseScores catches it.
        int color = tripColor != null ? Color.parseColor(tripColor) : ContextCompat.getColor(context, R.color.gray);


        // The comparison color falls back to the current color when previousColor is null.
        int previous = previousColor != null ? Color.parseColor(previousColor) : color;

        driver_score.setText(String.format("%d", score));
        driver_score.setTextColor(color);
        gauge1.setValue(score, 100);
        gauge2.setValue(100, 100);
        gauge1.setPointColor(color);
        driver_score.setTextColor(color);
        distance.setText(tripDistance / 1000 + "");
        // tripDuration / 3600 is whole-number division done before the Double wrap, so 5400 is
        // shown as 1.
        duration.setText(new Double(tripDuration / 3600).intValue() + "");
        count_trips.setText(tripCount + "");

        // Stars 1 and 2 both show road pirate, 3 shows wannabe, 4 shows ok and 5 shows best in
        // class.
        if (tripStars == 1) {
            scoreIcon.setImageResource(R.drawable.ic_feed_score_road_pirate);
            scoreText.setText(context.getString(R.string.road_pirate));
        } else if (tripStars == 2) {
            scoreIcon.setImageResource(R.drawable.ic_feed_score_road_pirate);
            scoreText.setText(context.getString(R.string.road_pirate));
        } else if (tripStars == 3) {
            scoreIcon.setImageResource(R.drawable.ic_feed_score_wannabe);
            scoreText.setText(context.getString(R.string.wannabe));
        } else if (tripStars == 4) {
            scoreIcon.setImageResource(R.drawable.ic_feed_score_ok_flip);
            scoreText.setText(context.getString(R.string.ok));
        } else if (tripStars == 5) {
            scoreIcon.setImageResource(R.drawable.ic_feed_score_best);
            scoreText.setText(context.getString(R.string.best_in_class));
        } else {
            scoreIcon.setImageResource(R.drawable.transparent_circle);
            scoreText.setText(context.getString(R.string.no_data));

        }


        String period;
        // The period word fills the comparison label. "total" falls to the literal "period", and
        // the label is hidden for total further down.
        switch (scoreGroup) {
            case "daily":
                period = getString(R.string.day);
                break;
            case "weekly":
                period = getString(R.string.week);
                break;
            case "monthly":
                period = getString(R.string.month);
                break;
            default:
                period = "period";
                break;
        }
        comparisonText.setText(getString(R.string.your_score_previous_period, period));
        // The comparison shows only for a positive previous score. For example, previousScore 0.75
        // and previousDifference -0.1 give 75 and "-10%". A difference that truncates to 0 leaves
        // the percent empty.
        if (previousScore > 0) {
            int s = (int) (previousScore * 100);
            int p = (int) (previousDifference * 100);
            comparisonScore.setValue(s, 100);
            comparisonScore.setPointColor(previous);
            comparisonScoreText.setText(String.format("%d", s));
            comparisonScoreText.setTextColor(previous);

            if (p > 0) {
                comparisonPercent.setText("+" + p + "%");
                comparisonPercent.setTextColor(previous);
            } else if (p < 0) {
                comparisonPercent.setText("-" + Math.abs(p) + "%");
                comparisonPercent.setTextColor(previous);
            } else {
                comparisonPercent.setText("");
            }
            ViewUtils.showView(comparisonScore, comparisonPercent, comparisonText, comparisonScoreText);

        } else {
            ViewUtils.hideView(comparisonScore, comparisonPercent, comparisonText, comparisonScoreText);
        }

        // A non-empty message replaces the percent text in dark gray and shows the label and
        // percent again.
        if (previousMessage.length() > 0) {
            comparisonPercent.setText(previousMessage);
            comparisonPercent.setTextColor(ContextCompat.getColor(context, R.color.gray_dark));
            ViewUtils.showView(comparisonText, comparisonPercent);
        }
        // For total, the label and percent are hidden whatever the steps above did. The comparison
        // gauge and its score text still follow previousScore.
        if (scoreGroup.equals("total")) {
            ViewUtils.hideView(comparisonText, comparisonPercent);
        }
        // A new adapter is built on each update. The expanded state therefore lives in the
        // CommonTripScore objects, not in the adapter.
        ScoresAdapter scoresAdapter = new ScoresAdapter(commonTripScores);
        scoresList.setAdapter(scoresAdapter);
    }

    /**
     * Lists the per-category scores; tapping a row opens or closes its description.
     */
    private class ScoresAdapter extends RecyclerView.Adapter<ViewHolder> {

        private final List<CommonTripScore> detailedScores;

        public ScoresAdapter(List<CommonTripScore> detailedScores) {
            this.detailedScores = detailedScores;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_scores_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final CommonTripScore detailedScore = detailedScores.get(position);
            holder.bind(detailedScore);
            // A tap flips the item's expanded flag and rebinds only that row, at the position
            // captured when it was bound.
            holder.scoreWrapper.setOnClickListener(view -> {
                detailedScore.setExpanded(!detailedScore.isExpanded());
                notifyItemChanged(position);

            });
        }

        @Override
        public int getItemCount() {
            return detailedScores.size();
        }
    }

    /**
     * Its fields are filled by ScoreFragment$ViewHolder_ViewBinding through ButterKnife.bind in
     * the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.score_title)
        TextView scoreTitle;
        @BindView(R.id.score_level)
        TextView scoreLevel;
        @BindView(R.id.iconView2)
        IconView iconView2;
        @BindView(R.id.score_description)
        TextView scoreDescription;
        @BindView(R.id.score_wrapper)
        ConstraintLayout scoreWrapper;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The description shows only when the item is expanded, and the arrow turns to match. A
         * rating of n > 0 reads stars.get(n - 1), so 3 gives the stars_3 string; 0 or less clears
         * the level. The level color comes from the item's color string.
         */
        public void bind(CommonTripScore detailedScore) {
            final boolean expanded = detailedScore.isExpanded();
            scoreDescription.setVisibility(expanded ? View.VISIBLE : View.GONE);
            scoreTitle.setText(detailedScore.getName());
            scoreDescription.setText(detailedScore.getDescription());
            if (detailedScore.getStars().intValue() > 0) {
                String level = getResources().getString(stars.get(detailedScore.getStars().intValue() - 1));
                scoreLevel.setText(level);
            } else {
                scoreLevel.setText("");
            }

            scoreLevel.setTextColor(Color.parseColor(detailedScore.getColor()));
            Animations.toggleArrow(iconView2, expanded);

        }
    }

    /**
     * Zeroes the score, distance and duration before any scores are parsed.
     */
    private void initValues() {
        tripScore = 0;
        tripDistance = 0;
        tripDuration = 0;
    }

    /**
     * Maps a rating code to a text color: -1 is gray with small text, 3 orange, 4 blue, 5 green,
     * and anything else red. The long is cast to int before the switch.
     */
    private void setColor(TextView textView, long color) {
        Timber.d(color + "");
        switch ((int) color) {
            case -1:
                textView.setTextColor(getResources().getColor(R.color.gray));
                textView.setTextSize(getResources().getDimension(R.dimen.textSmall));
                break;
            case 3:
                textView.setTextColor(getResources().getColor(R.color.orange));
                break;
            case 4:
                textView.setTextColor(getResources().getColor(R.color.blue));
                break;
            case 5:
                textView.setTextColor(getResources().getColor(R.color.green));
                break;

            default:
                textView.setTextColor(getResources().getColor(R.color.red));
                break;

        }
    }

    /**
     * Keeps the context for string and color lookups. Attaching fails with a ClassCastException
     * unless the host implements Callbacks.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            mCallbacks = (Callbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement ScoresCallback.");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a frameless Material dialog style. The stars list must be filled in order 1 to 5
        // because bind reads it by rating minus one.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Material);
        stars.add(R.string.stars_1);
        stars.add(R.string.stars_2);
        stars.add(R.string.stars_3);
        stars.add(R.string.stars_4);
        stars.add(R.string.stars_5);
        scoreGroup = "total";
    }


    /**
     * gauge1's listener lands here, so taps on it have no effect.
     */
    @Override
    public void onClick(View v) {

    }


    /**
     * Checks the tapped button, stores its period key and redraws from the held scores. No request
     * is made.
     */
    @OnClick({R.id.score_total, R.id.score_daily, R.id.score_weekly, R.id.score_monthly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.score_total:
                scoreTotal.setChecked(true);
                scoreGroup = "total";
                parseScores(scores);
                break;
            case R.id.score_daily:
                scoreDaily.setChecked(true);
                scoreGroup = "daily";
                parseScores(scores);
                break;
            case R.id.score_weekly:
                scoreWeekly.setChecked(true);
                scoreGroup = "weekly";
                parseScores(scores);
                break;
            case R.id.score_monthly:
                scoreMonthly.setChecked(true);
                scoreGroup = "monthly";
                parseScores(scores);
                break;
        }
    }

    /**
     * Called from getScores when a monthly current score exists.
     */
    private void selectMonthly() {
        scoreMonthly.setChecked(true);
        scoreGroup = "monthly";
        parseScores(scores);
    }

    @Override
    public void onDestroyView() {
        // The bound views are released before the superclass tears down the view.
        gauge1 = null;
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * The host activity must implement this; onCreateView calls setScoresVisible.
     */
    public interface Callbacks {
        void setScoresVisible();

        void popLastFragment();
    }

}
