/*
 * Shows driving competition standings in a full-screen dialog: the top three scores, the user's
 * score, place and change, and the group average, for either the last period or the overall total.
 * Each resume and each tap on a filter button runs fetchCompetition. It first reads a cached
 * "competition" entry from Paper storage, and if there is none it asks the network API using the
 * stored access token. Both paths end in parseScores, which reads the checked radio button to pick
 * a period and writes gauges, texts, colors and visibility through the view binding.
 */
package io.ulu.ulu.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import io.paperdb.Paper
import io.ulu.ulu.R
import io.ulu.ulu.databinding.FragmentCompetitionBinding
import io.ulu.ulu.network.CompetitionPeriod
import io.ulu.ulu.network.CompetitionResults
import io.ulu.ulu.network.DrivingCompetitionResultsResponse
import io.ulu.ulu.network.NetService
import io.ulu.ulu.util.Utils
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class CompetitionFragment : DialogFragment(), View.OnClickListener {
    //region Variables
    private var _binding: FragmentCompetitionBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding, so only view-lifecycle code and
     * guarded callbacks may use it.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onViewCreated and dereferenced with !! in fetchCompetition, which is safe to
     * call only after the view has been created, as onResume is.
     */
    private var api: NetService.Api? = null

    // Used for refreshing competition variable on filter change
    private var competition: CompetitionResults? = null

    private var mCallbacks: Callbacks? = null

    //endregion
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment machinery attaches the returned root
        // itself.
        _binding = FragmentCompetitionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        api = Utils.api
        binding.toolbar.setNavigationIcon(R.drawable.ic_menu_icon)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding.toolbar)
        binding.toolbar.title = getString(R.string.competition)
        // Opens the host's navigation drawer and then closes this dialog; each step has its own
        // try, so a failure to find or open the drawer still lets dismiss run.
        binding.toolbar.setNavigationOnClickListener {
            try {
                val drawer = activity!!.findViewById<DrawerLayout>(R.id.drawer_layout)
                drawer.openDrawer(GravityCompat.START)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Hide Competition
            try {
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Default search checks to last period results and listens for changes
        binding.topFilter.check(R.id.competition_last_period)
        // A RadioButton toggles its checked state before its click listener runs, so the refetch
        // in onClick sees the newly selected filter.
        binding.competitionLastPeriod.setOnClickListener(this)
        binding.competitionTotal.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the dialog redraws from cache or network.
        fetchCompetition()
    }

    private fun fetchCompetition() {
        // Yields null when nothing has been stored under "competition", which sends control to the
        // network branch.
        competition = Paper.book().read("competition", null)

        // need to fetch if empty
        if (competition == null) {
            val accessToken: String? = Paper.book().read("accessToken")

            // Get AccessToken for invoking the API
            val params: Map<String, String> = Utils.standardQuery
            val call: Call<DrivingCompetitionResultsResponse> = api!!.fetchDrivingCompetitionResults("Token token=$accessToken", params)
            Timber.d(call.request().toString())
            // Retrofit runs the request asynchronously and on Android delivers these callbacks on
            // the main thread, so they may touch views.
            call.enqueue(object : Callback<DrivingCompetitionResultsResponse> {
                override fun onResponse(
                    call: Call<DrivingCompetitionResultsResponse>,
                    response: Response<DrivingCompetitionResultsResponse>
                ) {
                    // The response can arrive after the fragment is detached; returning early
                    // keeps binding and context from being read then.
                    if (!isAdded) return
                    if (response.isSuccessful) {
                        // A missing body or missing results leaves competition null, and then
                        // nothing is drawn.
                        competition = response.body()?.results
                        // Debug by printing json to logcat
                        Timber.d(Utils.gsonWithNulls.toJson(competition)) // print out result json


                        if (competition != null) {
                            parseScores(competition!!)
                        }
                    } else {
                        try {
                            // Reading the error body can throw IOException, which is only logged.
                            Timber.d(response.errorBody()!!.string())
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                // Network failures are only logged; the views keep whatever they showed before.
                override fun onFailure(call: Call<DrivingCompetitionResultsResponse>, t: Throwable) {
                    t.printStackTrace()
                }
            })
        } else if (competition != null) {
            parseScores(competition!!)
        }
    }

    /**
     * Fills every section from the period chosen by the filter, and each section handles a missing
     * value on its own.
     */
    private fun parseScores(competition: CompetitionResults) {
        // Any other id, including no selection, gives a null period, so every section below takes
        // its empty branch.
        val selectedPeriod: CompetitionPeriod? = when (binding.topFilter.checkedRadioButtonId) {
            R.id.competition_last_period -> competition.lastPeriod
            R.id.competition_total -> competition.totalStandings
            else -> null
        }

        // top3 places
        if (selectedPeriod?.top3?.firstScore != null) {
            val score: Int = selectedPeriod.top3!!.firstScore!!
            binding.gauge1.setValue(score, 100)
            binding.driverScore.text = if (score > 0) score.toString() else "N/A"
        } else {
            binding.gauge1.setValue(0, 100)
            binding.driverScore.text = ""
        }
        if (selectedPeriod?.top3?.secondScore != null) {
            val score: Int = selectedPeriod.top3!!.secondScore!!
            binding.gauge2.setValue(score, 100)
            binding.driverScore2.text = if (score > 0) score.toString() else "N/A"
        } else {
            binding.gauge2.setValue(0, 100)
            binding.driverScore2.text = ""
        }
        if (selectedPeriod?.top3?.thirdScore != null) {
            val score: Int = selectedPeriod.top3!!.thirdScore!!
            binding.gauge3.setValue(score, 100)
            binding.driverScore3.text = if (score > 0) score.toString() else "N/A"
        } else {
            binding.gauge3.setValue(0, 100)
            binding.driverScore3.text = ""
        }

        // Driver current score
        if (selectedPeriod?.user?.score != null) {
            if (selectedPeriod?.user?.score != null) {
                val score: Int = selectedPeriod.user!!.score!!
                binding.comparisonScore.setValue(score, 100)
                binding.comparisonScoreText.text = score.toString()
            }

            // Compared to previous score
            if (selectedPeriod?.user?.scoreChange != null) {
                val change: Int = selectedPeriod.user!!.scoreChange!!
                // The color follows the sign of the change: -5 shows "-5 %" in red, 0 shows "0 %"
                // in blue, and 12 shows "12 %" in green.
                binding.comparisonPercent.text = "$change %"
                if (change > 0) {
                    binding.comparisonPercent.setTextColor(
                            ContextCompat.getColor(
                                    context!!,
                                    R.color.green
                            )
                    )
                } else if (change == 0) {
                    binding.comparisonPercent.setTextColor(
                            ContextCompat.getColor(
                                    context!!,
                                    R.color.blue
                            )
                    )
                } else {
                    binding.comparisonPercent.setTextColor(
                            ContextCompat.getColor(
                                    context!!,
                                    R.color.red
                            )
                    )
                }
            } else {
                binding.comparisonPercent.text = "N/A"
            }
        } else {
            binding.comparisonPercent.text = "N/A"
        }

        // This user's place
        if (selectedPeriod?.user?.place != null) {
            val place: Int = selectedPeriod.user!!.place!!
            // When place is null, yourPlace shows "N/A".
            binding.yourPlace.text = place.toString()
        } else {
            binding.yourPlace.text = "N/A"
        }

        // group results
        if (selectedPeriod?.group?.score != null) {
            val score: Int = selectedPeriod.group!!.score!!
            binding.averageScore.setValue(score, 100)
            binding.averageGroupScoreText.text = score.toString()
        }
        // % change
        if (selectedPeriod?.group?.change != null) {
            val change: Int = selectedPeriod.group!!.change!!
            binding.averageGroupPercent.text = "$change %"
            if (change > 0) {
                binding.averageGroupPercent.setTextColor(ContextCompat.getColor(context!!, R.color.green))
            } else if (change == 0) {
                binding.averageGroupPercent.setTextColor(ContextCompat.getColor(context!!, R.color.blue))
            } else {
                binding.averageGroupPercent.setTextColor(ContextCompat.getColor(context!!, R.color.red))
            }
        }

        // Toggle displays if data is missing
        if (binding.topFilter.checkedRadioButtonId == R.id.competition_last_period) {
            if (selectedPeriod?.user?.score != null) {
                binding.noResultsMessage.visibility = View.GONE
                binding.userGroup.visibility = View.VISIBLE
            } else {
                binding.noResultsMessage.visibility = View.VISIBLE
                binding.noResultsMessage.text = competition.noResultsMessage
                binding.userGroup.visibility = View.GONE
            }
        } else {
            binding.noResultsMessage.visibility = View.GONE
            binding.userGroup.visibility = View.VISIBLE
        }
        // All four group widgets are hidden or shown together, based only on whether a group score
        // exists.
        if (selectedPeriod?.group?.score == null) {
            binding.averageGroupText.visibility = View.GONE
            binding.averageGroupScoreText.visibility = View.GONE
            binding.averageGroupPercent.visibility = View.GONE
            binding.averageScore.visibility = View.GONE
        } else {
            binding.averageGroupText.visibility = View.VISIBLE
            binding.averageGroupScoreText.visibility = View.VISIBLE
            binding.averageGroupPercent.visibility = View.VISIBLE
            binding.averageScore.visibility = View.VISIBLE
        }

        // hide % changes if it's total results
        if (binding.topFilter.checkedRadioButtonId == R.id.competition_total) {
            binding.comparisonPercent.visibility = View.GONE
            binding.averageGroupPercent.visibility = View.GONE
        } else {
            binding.comparisonPercent.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog window is built, so it takes effect with no title bar
        // and the Material theme.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Both filter buttons rerun fetchCompetition, which redraws from the cached results
            // when they exist and otherwise fetches them again.
            R.id.competition_last_period, R.id.competition_total -> fetchCompetition()
        }
    }

    //region Native callbacks
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.switch_group -> {
            }
        }
    }

    //endregion
    //region Interface
    interface Callbacks {
        fun setScoresVisible()
        fun popLastFragment()
    }
}
