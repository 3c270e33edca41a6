/*
 * Renders a mixed feed of trips, parking sessions, fuel events, external posts, conversations,
 * weekly scores and a compose card in a RecyclerView. getItemViewType maps each item's
 * displayClass string to an integer type, onCreateViewHolder inflates the matching layout and
 * ButterKnife-bound holder, and onBindViewHolder fills that holder from the FeedResponse at the
 * same position. The backing list is replaced by updateFeed or grown by appendToFeed, and binding
 * the last item notifies onBottomReachedListener with that item's sortTimeAt. Card taps post
 * events on GlobalBus and save the tapped position under "lastFeedPosition" in the Paper store,
 * which also supplies the stored permissions and user.
 */
package io.ulu.ulu.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.squareup.picasso.Picasso

import io.paperdb.Paper
import io.ulu.ulu.Application
import io.ulu.ulu.R
import io.ulu.ulu.events.Events
import io.ulu.ulu.events.GlobalBus
import io.ulu.ulu.network.FeedResponse
import io.ulu.ulu.network.Permissions
import io.ulu.ulu.network.User
import io.ulu.ulu.views.CustomGauge
import io.ulu.ulu.views.IconView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.joda.time.DateTime

import timber.log.Timber

/**
 * Holders are recycled across positions, so each bind branch resets listeners and visibilities it
 * may have changed for an earlier item before applying the current one.
 */
class FeedAdapter(private val context: Context, private var feedResponses: MutableList<FeedResponse>) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Overwritten from the Paper "permissions" entry on every trip bind, so it always reflects the
   * latest stored value rather than a value cached at construction.
   */
  private var permissions: Permissions? = null
  /**
   * Called from onBindViewHolder only when the final position is bound; any exception it throws is
   * swallowed there.
   */
  var onBottomReachedListener: OnBottomReachedListener? = null

  /**
   * Returns the backing list itself, so items added later by appendToFeed also appear in a list
   * obtained earlier.
   */
  fun getCurrentList(): List<FeedResponse> {
    return feedResponses
  }

  /**
   * Builds a new list holding items with no vehicleId plus those whose vehicleId equals the
   * default vehicle; for a default of 7, ids null, 7 and 3 keep the first two.
   */
  private fun filterList(): MutableList<FeedResponse> {
    val filteredList: MutableList<FeedResponse> = mutableListOf()
    val defaultVehicle = Utils.getDefaultVehicle()
    feedResponses.forEach {
      if (it.vehicleId == null) {
        filteredList.add(it)
      } else if (it.vehicleId != null && it.vehicleId == defaultVehicle) {
        filteredList.add(it)
      }
    }
    return filteredList
  }

  /**
   * Replaces the list reference without the vehicle filter that appendToFeed applies, then redraws
   * every row.
   */
  fun updateFeed(feedResponses: MutableList<FeedResponse>) {
    this.feedResponses = feedResponses
    notifyDataSetChanged()
  }

  /**
   * Appends in place with the same vehicle rule as filterList and counts the items it drops.
   */
  fun appendToFeed(appendFeedResponses: MutableList<FeedResponse>) {
    val defaultVehicle = Utils.getDefaultVehicle()
    var skippedCount = 0
    appendFeedResponses.forEach {
      if (it.vehicleId == null) {
        feedResponses.add(it)
      } else if (it.vehicleId != null && it.vehicleId == defaultVehicle) {
        feedResponses.add(it)
      } else {
        skippedCount++
      }
    }
    // When every incoming item was dropped, for example five items all for vehicle 3 while the
    // default is 7, the store gets requestNextFeed = true and the last dropped item's sortTimeAt.
    // An empty input also matches, since 0 == 0: requestNextFeed is written, then index -1 throws
    // and the catch leaves lastFeedObjectSortAt as it was.
    if (skippedCount == appendFeedResponses.size) {
      try {
        Paper.book()
          .write("requestNextFeed", true)
        Paper.book()
          .write(
            "lastFeedObjectSortAt",
            appendFeedResponses[appendFeedResponses.size - 1].sortTimeAt
          )
      } catch (e: Exception) {

      }
    }
    // A full refresh is used rather than a ranged insert notification, so all visible rows are
    // rebound.
    notifyDataSetChanged()
  }

  /**
   * Each view type gets its own layout, and the result is matched back by the cast at the top of
   * each onBindViewHolder branch.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val holder: RecyclerView.ViewHolder
    when (viewType) {
      FEED_TYPE_TRIP -> {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.feed_trip, parent, false)
        holder = TripViewholder(v)
      }
      FEED_TYPE_PARKING -> {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.feed_psright, parent, false)
        holder = PsRightViewholder(v)
      }
      FEED_TYPE_FUEL -> {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.feed_fuel, parent, false)
        holder = FuelViewholder(v)
      }
      // Both conversation types share one holder class and differ only in the inflated layout, so
      // that layout must contain every id the holder binds.
      FEED_TYPE_CONVERSATION -> {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.feed_conversation, parent, false)
        holder = FeedConversationViewHolder(v)
      }
      FEED_TYPE_CONVERSATION_RESPONSE -> {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.feed_conversation_response, parent, false)
        holder = FeedConversationViewHolder(v)
      }
      FEED_TYPE_SCORE -> {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.feed_score, parent, false)
        holder = FeedScoreViewHolder(v)
      }
      FEED_TYPE_MESSAGE -> {
        val v =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.feed_message, parent, false)
        holder = FeedMessageViewHolder(v)
      }
      else -> {
        // FEED_TYPE_FEED reaches this branch, which is also the fallback for any code without its
        // own case.
        val v =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.feed_object, parent, false)
        holder = FeedObjectViewholder(v)
      }
    }
    return holder
  }

  /**
   * The formatters are created on every bind because the duration branches below switch sdfTime to
   * GMT, and a shared instance would carry that zone into the next item's start and stop times.
   */
  @SuppressLint("SimpleDateFormat")
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val res = holder.itemView.context.resources
    // Formats only minutes; the parking branch uses it for durations under one hour.
    val sdfMinuteUnit = SimpleDateFormat("mm")

    val sdfDay = SimpleDateFormat("MMM dd, yyyy")
    val sdfTime = SimpleDateFormat("HH:mm")
    val sdfDate = SimpleDateFormat("HH:mm:ss")

    // The same position is looked up again in getItemViewType below, so the type and the data
    // always come from the same item.
    val response = feedResponses[position]

    val day = DateUtils.parseDate(response.sortTimeAt)
    val stopAt = DateUtils.parseDate(response.stopAt)

    // Paging hook: binding the last row passes its position and sortTimeAt on; a null sortTimeAt
    // fails the !! and the catch skips the notification.
    if (position == feedResponses.size - 1) {
      try {
        onBottomReachedListener?.onBottomReached(position, response.sortTimeAt!!)
      } catch (e: Exception) {
        //ignore
      }
    }
    // Each branch runs inside its own try, so a failure in one field stops the rest of that item's
    // binding but not the app; views bound earlier keep what was set.
    when (getItemViewType(position)) {
      FEED_TYPE_TRIP -> {
        try {
          val tripViewholder = holder as TripViewholder
          tripViewholder.dateField.text = sdfDay.format(day)
          try {
            tripViewholder.privacy.text = Utils.getPrivacyText(context, response.privacy)
            tripViewholder.privacy.setBackgroundColor(
                Utils.getPrivacyColor(
                    context, response.privacy
                )
            )
          } catch (e: Exception) {
          }

          // A vehicle with missing parts still shows as "name (plate)" text, because String.format
          // prints null as "null"; the wrapper is hidden only when formatting throws or there is
          // no vehicle.
          if (response.vehicle != null) {
            try {
              val vehicle = response.vehicle
              tripViewholder.vehicle.text = String.format("%s (%s)", vehicle!!.name, vehicle.licensePlate)
              tripViewholder.vehicleWrap.visibility = View.VISIBLE
            } catch (e: Exception) {
              tripViewholder.vehicleWrap.visibility = View.GONE
            }

          } else {
            tripViewholder.vehicleWrap.visibility = View.GONE
          }
          tripViewholder.startTime.text = sdfTime.format(day)
          tripViewholder.stopTime.text = sdfTime.format(stopAt)

          // A hotspot name of two characters or fewer is treated as absent, so "AB" falls back to
          // the road, place and country address with the placemark icon.
          if (response.startHotspotName == null || response.startHotspotName!!.length <= 2) {
            tripViewholder.startAddress.text =
                String.format(
                    "%s %s %s",
                    Utils.stripUndefined("${response.startRoadName}"),
                    Utils.stripUndefined(response.startRoadPlace), Utils.stripUndefined(response.startRoadCountry)
                )
            tripViewholder.startTimeIcon.text =
                context.getString(R.string.iconview_placemark)
          } else {
            tripViewholder.startAddress.text = response.startHotspotName
            try {
              // Hotspot type 1 gets the house icon, 2 the building icon and anything else, null
              // included, the placemark.
              when (response.startHotspotTypeId) {
                1L -> tripViewholder.startTimeIcon.text = context.getString(R.string.iconview_house)
                2L -> tripViewholder.startTimeIcon.text = context.getString(R.string.iconview_building)
                else -> tripViewholder.startTimeIcon.text =
                    context.getString(R.string.iconview_placemark)
              }
            } catch (e: Exception) {
              tripViewholder.startTimeIcon.text = context.getString(R.string.iconview_placemark)
            }
          }

          // Same rule as the start address, applied to the stop fields.
          if (response.stopHotspotName == null || response.stopHotspotName!!.length <= 2) {
            tripViewholder.stopAddress.text =
                String.format(
                    "%s %s %s",
                    Utils.stripUndefined("${response.stopRoadName}"),
                    Utils.stripUndefined(response.stopRoadPlace), Utils.stripUndefined(response.stopRoadCountry)
                )
            tripViewholder.stopTimeIcon.text =
                context.getString(R.string.iconview_placemark)
          } else {
            tripViewholder.stopAddress.text = response.stopHotspotName
            try {
              when (response.stopHotspotTypeId) {
                1L -> tripViewholder.stopTimeIcon.text = context.getString(R.string.iconview_house)
                2L -> tripViewholder.stopTimeIcon.text = context.getString(R.string.iconview_building)
                else -> tripViewholder.stopTimeIcon.text =
                    context.getString(R.string.iconview_placemark)
              }
            } catch (e: Exception) {
              tripViewholder.stopTimeIcon.text = context.getString(R.string.iconview_placemark)
            }
          }

          // The zone is switched to GMT only after the start and stop times are formatted, so
          // those keep the device zone while the duration in seconds renders as clock time: 5400 s
          // becomes 5,400,000 ms and shows as "01:30".
          try {
            try {
              sdfTime.timeZone = TimeZone.getTimeZone("GMT")
              tripViewholder.duration.text = sdfTime.format(response.duration!! * 1000)
            } catch (e: Exception) {

            }

            // Distance text and unit share the outer try, so a null distance leaves both, and the
            // correction-trip distance, unchanged.
            tripViewholder.distance.text = Utils.getDistance(response.distance!!)
            tripViewholder.distanceUnit.text =
                Utils.getDistanceUnit(context)
            tripViewholder.correctionTripDistance.text = String.format(
                "%s %s", Utils.getDistance(response.distance!!), Utils.getDistanceUnit(context)
            )
          } catch (e: Exception) {
            e.printStackTrace()
          }

          // A null avgSpeed throws here, and the outer catch skips everything below, including the
          // score, privacy and click wiring.
          val avgSpeedFloat = response.avgSpeed!!.toFloat()

          tripViewholder.speed.text = Utils.getSpeed(avgSpeedFloat)
          tripViewholder.speedUnit.text = Utils.getSpeedUnit(
              context
          )

          var showScores = true
          // Missing permissions hide the score; a stored object whose drivingBehaviour is null
          // fails the !! and ends the binding through the outer catch.
          permissions = Paper.book()
              .read("permissions", null)

          if (permissions != null) {
            val accessEcoscore =
              permissions!!.drivingBehaviour!!
            if (accessEcoscore) {
              showScores = true
            } else {
              showScores = false
              ViewUtils.hideView(tripViewholder.score, tripViewholder.circle)
            }
          } else {
            showScores = false
            ViewUtils.hideView(tripViewholder.score, tripViewholder.circle)
          }

          if (showScores) {
            // The score is a fraction scaled to a whole percent and truncated, so 0.734 becomes
            // 73. Below 50 is red, 50–74 orange, and 75 or more green.
            val numberScore = (response.score!!.toFloat() * 100).toInt()
            tripViewholder.score.text = java.lang.String.format("%d", numberScore)
            if (numberScore < 50) {
              tripViewholder.circle.setTextColor(ContextCompat.getColor(context, R.color.red))
            } else if (numberScore < 75) {
              tripViewholder.circle.setTextColor(ContextCompat.getColor(context, R.color.orange))
            } else if (numberScore < 90) {
              tripViewholder.circle.setTextColor(ContextCompat.getColor(context, R.color.green))
            } else if (numberScore >= 90) {
              tripViewholder.circle.setTextColor(ContextCompat.getColor(context, R.color.green))
            }
          }

          // Trips whose privacy is "correction" or "mixed" show only the correction block, and the
          // privacy label loses its listener because a recycled holder may still carry one from an
          // earlier trip.
          if (response.privacy == "correction" || response.privacy == "mixed") {
            ViewUtils.hideView(tripViewholder.historyTrip, tripViewholder.tripStats)
            ViewUtils.showView(tripViewholder.correctionTrip)
            tripViewholder.privacy.setOnClickListener(null)
          } else {
            ViewUtils.showView(tripViewholder.historyTrip, tripViewholder.tripStats)
            ViewUtils.hideView(tripViewholder.correctionTrip)
            // holder.adapterPosition is read when the click happens, so the event gets the row's
            // current position even if items moved after binding.
            tripViewholder.privacy.setOnClickListener {
              GlobalBus.getBus()
                  .post(
                      Events.OpenTripPrivacySwitcher(
                          response.id!!, holder.adapterPosition
                      )
                  )
            }
          }

          // Besides opening the details, the tapped position is stored, using the same
          // "lastFeedPosition" key as every other card type.
          tripViewholder.cv.setOnClickListener {
            GlobalBus.getBus()
                .post(Events.ShowTripDetails(response.id))
            Paper.book()
                .write(
                    "lastFeedPosition", holder.adapterPosition
                )
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }

      }
      // endTime is parsed but not used in the rest of this branch.
      FEED_TYPE_PARKING -> {
        try {
          val endTime = DateUtils.parseDate(response.endTime)
          val psRightViewholder = holder as PsRightViewholder
          psRightViewholder.dateField.text = sdfDay.format(day)
          psRightViewholder.privacy.text = Utils.getPrivacyText(context, response.privacy)
          psRightViewholder.privacy.setBackgroundColor(
              Utils.getPrivacyColor(
                  context, response.privacy
              )
          )

          psRightViewholder.startTime.text = sdfTime.format(day)

          try {
            psRightViewholder.startAddress.text = Utils.stripUndefined("${response.location}")
          } catch (e: Exception) {
            Timber.d(e)
          }

          // The end time is the start plus the duration rounded to whole seconds, formatted with
          // the sdfTime pattern through Joda: start 14:10 and 1830.4 s give "14:40".
          try {
            val startOfEvent = DateTime(day)
            val endOfEvent = startOfEvent.plusSeconds(Math.round(response.duration!!.toFloat()))
            psRightViewholder.stopTime.text = endOfEvent.toString(sdfTime.toPattern())
          } catch (e: Exception) {
            Timber.d(e)
            psRightViewholder.stopTime.text = ""
          }
          // The string template prints a null sellingPointId as "null".
          psRightViewholder.parkZone.text = "${response.sellingPointId}"

          // Up to 3599 s only minutes are shown, so 1800 s reads "30"; from 3600 s on it switches
          // to HH:mm, so 3600 s reads "01:00".
          if (response.duration!! > 3599) {
            sdfTime.timeZone = TimeZone.getTimeZone("GMT")
            psRightViewholder.duration.text = sdfTime.format(response.duration!! * 1000)
          } else {
            sdfMinuteUnit.timeZone = TimeZone.getTimeZone("GMT")
            psRightViewholder.duration.text = sdfMinuteUnit.format(response.duration!! * 1000)
          }

          // Two decimals in the app locale, so 2.5 reads "2,50" under a comma-decimal locale; a
          // null amount leaves the previous text in place.
          try {
            psRightViewholder.price.text = String.format(
                Locale.forLanguageTag(Application.locale), "%.2f", response.amount!!.toDouble()
            )
          } catch (e: Exception) {

          }

          psRightViewholder.cv.setOnClickListener {
            GlobalBus.getBus()
                .post(
                    Events.ShowParkingEventDetails(response.id)
                )
            Paper.book()
                .write(
                    "lastFeedPosition", holder.adapterPosition
                )
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
      FEED_TYPE_FUEL -> {
        try {
          val fuelViewholder = holder as FuelViewholder
          fuelViewholder.dateField.text = sdfDay.format(day)
          fuelViewholder.privacy.text = Utils.getPrivacyText(context, response.privacy)
          fuelViewholder.privacy.setBackgroundColor(
              Utils.getPrivacyColor(
                  context, response.privacy
              )
          )

          fuelViewholder.startTime.text = sdfTime.format(day)
          // "%s" prints a null location as "null" instead of throwing.
          fuelViewholder.startAddress.text = String.format("%s", response.location)
          try {
            try {
              // Nested tries keep a failure in the quantity from stopping the price, and a failure
              // in the price from stopping the rest of this branch.
              fuelViewholder.fuelAmount.text = Utils.roundDecimals("${response.quantity}")
            } catch (e: Exception) {
            }

            fuelViewholder.fuelPrice.text = String.format(
                Locale.forLanguageTag(Application.locale), "%.2f", response.price!!.toDouble()
            )
          } catch (e: Exception) {
          }
          // Shown as delivered, with no rounding, unlike the fuel usage below.
          fuelViewholder.mpg.text = response.averageFuelConsumptionFromLastEvent
          try {
            fuelViewholder.miles.text = Utils.roundDecimals(response.fuelUsageInLiters)
          } catch (e: Exception) {
          }

          fuelViewholder.cv.setOnClickListener {
            GlobalBus.getBus()
                .post(
                    Events.ShowFuelEventDetails(response.id)
                )
            Paper.book()
                .write(
                    "lastFeedPosition", holder.adapterPosition
                )
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
      // Holder comes from the else branch of onCreateViewHolder.
      FEED_TYPE_FEED -> {
        try {
          val feedObjectViewholder = holder as FeedObjectViewholder
          feedObjectViewholder.dateField.text = sdfDay.format(day)
          feedObjectViewholder.author.text = response.author
          // The icon load has its own try, so a failure there still lets the main picture load;
          // both are scaled down to fit their boxes without cropping.
          try {
            try {
              Picasso.get()
                  .load(
                      Uri.parse(
                          response.iconPicture
                      )
                  )
                  .resize(160, 160)
                  .centerInside()
                  .into(feedObjectViewholder.feedIcon)
            } catch (e: Exception) {

            }
            Picasso.get()
                .load(
                    Uri.parse(
                        response.mainPicture
                    )
                )
                .resize(600, 480)
                .centerInside()
                .into(feedObjectViewholder.image)
          } catch (e: Exception) {
          }
          feedObjectViewholder.message.text = response.message
          feedObjectViewholder.link.text = response.link

          // With no link the listener is null, and passing null below also clears any listener
          // left from a recycled item.
          val onClickListener = if (response.link != null) View.OnClickListener {
            val browserIntent = Intent(
                Intent.ACTION_VIEW, Uri.parse(
                response.link
            )
            )
            Paper.book()
                .write("lastFeedPosition", holder.adapterPosition)
            context.startActivity(browserIntent)
          } else null

          // Each level of try lets the fields set before it stay set if a later one fails; a
          // failure in the title skips only the title.
          try {
            try {
              try {
                feedObjectViewholder.linkTitle.text = response.linkTitle
                feedObjectViewholder.linkTitle.setOnClickListener(onClickListener)
              } catch (e: Exception) {
              }

              feedObjectViewholder.linkDescription.text = response.linkDescription
              feedObjectViewholder.linkDescription.setOnClickListener(onClickListener)
            } catch (e: Exception) {
            }

            feedObjectViewholder.linkCaption.text = response.linkCaption
            feedObjectViewholder.linkCaption.setOnClickListener(onClickListener)
          } catch (e: Exception) {
          }

          // Play icon and image listener are reset first because the holder may have last shown a
          // video item.
          ViewUtils.hideView(feedObjectViewholder.play)
          feedObjectViewholder.image.setOnClickListener(null)
          // A null link fails the !! here, and because this is the last step the outer catch only
          // logs it; links of six characters or fewer get no image or video action.
          if (response.link!!.length > 6) {
            try {
              // Video items show the play icon and open videoSourceUrl; any other type opens
              // mainPicture as an image.
              if (response.objectType == "video") {
                ViewUtils.showView(feedObjectViewholder.play)
                feedObjectViewholder.image.setOnClickListener {
                  GlobalBus.getBus()
                      .post(
                          Events.OpenVideo(
                              response.videoSourceUrl
                          )
                      )
                }
              } else {
                feedObjectViewholder.image.setOnClickListener {
                  GlobalBus.getBus()
                      .post(
                          Events.OpenImage(
                              response.mainPicture
                          )
                      )
                }
              }
            } catch (e: Exception) {
            }

          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
      // Holder and binding are shared by both conversation view types; the only difference is the
      // layout chosen in onCreateViewHolder.
      FEED_TYPE_CONVERSATION, FEED_TYPE_CONVERSATION_RESPONSE -> {
        try {
          val feedConversationViewHolder = holder as FeedConversationViewHolder
          // A null unreadCount shows "null" here and then fails the !!, which ends the binding
          // through the outer catch.
          feedConversationViewHolder.number.text = "${response.unreadCount}"
          if (response.unreadCount!! > 0) {
            ViewUtils.showView(feedConversationViewHolder.unread)
          } else {
            ViewUtils.hideView(feedConversationViewHolder.unread)
          }
          // Any text containing "geo:" is replaced by a fixed string instead of being shown raw;
          // without a last message, the first entry of messages is used.
          if (response.lastMessageContent != null) {
            if (response.lastMessageContent!!.contains("geo:")) {
              feedConversationViewHolder.conversationText.text =
                  context.getString(R.string.message_contains_an_address)
            } else {
              feedConversationViewHolder.conversationText.text = response.lastMessageContent
            }
          } else {
            if (response.messages!![0].content!!.contains("geo:")) {
              feedConversationViewHolder.conversationText.text =
                  context.getString(R.string.message_contains_an_address)
            } else {
              feedConversationViewHolder.conversationText.text = response.messages!![0].content
            }
          }
          // Sets the badge again only for positive counts, with the same values as above.
          if (response.unreadCount!! > 0) {
            feedConversationViewHolder.unread.visibility = View.VISIBLE
            feedConversationViewHolder.number.text = "${response.unreadCount}"
          }

          try {
            // Anything but "user" from the first message sender gets gray styling and the launcher
            // icon; the user's own messages are not restyled here, so those colours come from the
            // layout.
            if (response.messages!![0].sender != "user") {
              feedConversationViewHolder.conversationObject.setBackgroundColor(context.getColor(R.color.gray_light))
              feedConversationViewHolder.triangle.setTextColor(context.getColor(R.color.gray_light))
              feedConversationViewHolder.conversationText.setTextColor(context.getColor(R.color.gray_dark))
              feedConversationViewHolder.profilePicture.setImageDrawable(
                  ContextCompat.getDrawable(
                      context, R.drawable.ic_launcher
                  )
              )
            } else {
              try {
                val user = Paper.book()
                    .read<User>("user")
                // A picture value containing "http" is loaded from the network; anything else, or
                // a missing stored user, falls back to or leaves the default drawable.
                if (user.picture!!.contains("http")) {
                  Picasso.get()
                      .load(user.picture)
                      .into(feedConversationViewHolder.profilePicture)
                } else {
                  Picasso.get()
                      .load(
                          R.drawable.ic_profile_large
                      )
                      .into(feedConversationViewHolder.profilePicture)
                }
              } catch (e: Exception) {
              }

            }
          } catch (e: Exception) {
            e.printStackTrace()
            // Reached when messages is null or empty; only the null case retries the styling,
            // using lastMessageSender instead of the first message.
            if (response.messages == null) {
              if (response.lastMessageSender != "user") {
                feedConversationViewHolder.conversationObject.setBackgroundColor(context.getColor(R.color.gray_light))
                feedConversationViewHolder.triangle.setTextColor(context.getColor(R.color.gray_light))
                feedConversationViewHolder.conversationText.setTextColor(context.getColor(R.color.gray_dark))
                feedConversationViewHolder.profilePicture.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_launcher
                    )
                )
              } else {
                try {
                  val user = Paper.book()
                      .read<User>("user")
                  if (user.picture!!.contains("http")) {
                    Picasso.get()
                        .load(user.picture)
                        .into(feedConversationViewHolder.profilePicture)
                  } else {
                    Picasso.get()
                        .load(
                            R.drawable.ic_profile_large
                        )
                        .into(feedConversationViewHolder.profilePicture)
                  }
                } catch (e: Exception) {
                }
              }
            }
          }
          // Milliseconds are zeroed here and on the last-message time, so 10:00:00.120 and
          // 10:00:00.900 compare as equal; a failing parse ends the binding through the outer
          // catch.
          val sortTime = DateTime.parse(response.sortTimeAt)
              .withMillisOfSecond(0)
          try {
            feedConversationViewHolder.firstDate.text = sdfDay.format(day)
          } catch (e : Exception) {
            e.printStackTrace()
            feedConversationViewHolder.firstDate.setText(R.string.unknown_date)
          }
          // Falls back to the sort time both when parsing throws and when it returns null, so
          // dateField is filled in either case.
          var lastMessageDate: Date?
          try {
            lastMessageDate = DateUtils.parseDate(response.lastMessageCreatedAt)
            if(lastMessageDate == null) lastMessageDate = DateUtils.parseDate(response.sortTimeAt)
          }catch (e : Exception) {
            Timber.d("last message time is empty")
            lastMessageDate = DateUtils.parseDate(response.sortTimeAt)
          }
          // Set before the comparison below, which may overwrite it with the sort-time date.
          feedConversationViewHolder.dateField.text = sdfDay.format(lastMessageDate)
          feedConversationViewHolder.cv.setOnClickListener {
            GlobalBus.getBus()
                .post(
                    Events.ShowConversation(response.id)
                )
            Paper.book()
                .write(
                    "lastFeedPosition", holder.adapterPosition
                )
          }

          // With no lastMessageCreatedAt the two times are the same object, so the extra
          // last-message block stays hidden.
          try {
            val lastMessageTime =
              if (response.lastMessageCreatedAt != null) DateTime.parse(
                  response.lastMessageCreatedAt!!
              ).withMillisOfSecond(0)
              else sortTime
            // Differing times show the first message in the main text and the latest one in the
            // extra block, each with its own date.
            if (!sortTime.isEqual(lastMessageTime)) {
              try {
                if (response.lastMessageContent!!.contains("geo:")) {
                  feedConversationViewHolder.lastConversationText.text =
                      context.getString(R.string.message_contains_an_address)
                } else {
                  feedConversationViewHolder.lastConversationText.text = response.lastMessageContent
                }
                feedConversationViewHolder.lastDate.text = sdfDay.format(lastMessageDate)
              } catch (e: Exception) {
                e.printStackTrace()
              }

              try {
                val message = response.messages!![0]
                if (message.content!!.contains("geo:")) {
                  feedConversationViewHolder.conversationText.text =
                      context.getString(R.string.message_contains_an_address)
                } else {
                  feedConversationViewHolder.conversationText.text = message.content
                }
                val date = DateUtils.parseDate(response.sortTimeAt)
                feedConversationViewHolder.dateField.text = sdfDay.format(date)
              } catch (e: Exception) {
              }

              // Shown even if filling the last message failed above, since those steps only log
              // their errors.
              ViewUtils.showView(
                  feedConversationViewHolder.ellipsis,
                  feedConversationViewHolder.lastMessageWrapper
              )
            } else {
              ViewUtils.hideView(
                  feedConversationViewHolder.ellipsis,
                  feedConversationViewHolder.lastMessageWrapper
              )
            }
          } catch (e: Exception) {
            // Any failure in the comparison hides the block, so a recycled holder does not keep an
            // earlier conversation's last message.
            ViewUtils.hideView(
                feedConversationViewHolder.ellipsis,
                feedConversationViewHolder.lastMessageWrapper
            )
          }

        } catch (e: Exception) {
          try {
            e.printStackTrace()
          } catch (e: Exception) {
            e.printStackTrace()
          }

        }
      }
      // One exception anywhere in this branch ends its binding silently, leaving later fields from
      // whatever the holder showed before.
      FEED_TYPE_SCORE -> {
        try {
          val feedScoreViewHolder = holder as FeedScoreViewHolder
          feedScoreViewHolder.dateField.text = sdfDay.format(day)
          // Rounded rather than truncated as in trips, so 0.826 becomes 83.
          val score = Math.round(response.weeklyScore!! * 100).toInt()
          //1-2 road pirate, 3 wannabe, 4 ok, 5 best in class
          val stars = response.stars!!

          // Both colours must parse, or Color.parseColor throws and nothing below this point is
          // bound.
          val color = Color.parseColor(response.color)
          val previousColor = Color.parseColor(response.previousColor)

          val previousScore = Math.round(response.previousWeekScore!! * 100).toInt()
          // Your previous score: ....%

          feedScoreViewHolder.scoreTitle.text = context.getString(R.string.your_weekly_score)

          try {
            try {
              // Integer division by 1000 before formatting, so 12,750 shows as "12".
              if (feedScoreViewHolder.distance != null)
                feedScoreViewHolder.distance.text = String.format(
                    "%d", response.distance!! / 1000
                )
            } catch (e: Exception) {

            }
            // Same GMT trick as the trip duration, turning seconds into an HH:mm string.
            sdfTime.timeZone = TimeZone.getTimeZone("GMT")
            feedScoreViewHolder.time.text = sdfTime.format(response.duration!! * 1000)
          } catch (e: Exception) {

          }

          // A null count prints as "null" through "%d".
          feedScoreViewHolder.trips.text = String.format("%d", response.count)

          // Values outside 1–5, null included once unboxed, show the transparent circle and the
          // no-data text.
          if (stars == 1L) {
            feedScoreViewHolder.feedScoreImage.setImageResource(R.drawable.ic_feed_score_road_pirate)
            feedScoreViewHolder.scoreText.text = context.getString(R.string.road_pirate)
          } else if (stars == 2L) {
            feedScoreViewHolder.feedScoreImage.setImageResource(R.drawable.ic_feed_score_road_pirate)
            feedScoreViewHolder.scoreText.text = context.getString(R.string.road_pirate)
          } else if (stars == 3L) {
            feedScoreViewHolder.feedScoreImage.setImageResource(R.drawable.ic_feed_score_wannabe)
            feedScoreViewHolder.scoreText.text = context.getString(R.string.wannabe)
          } else if (stars == 4L) {
            feedScoreViewHolder.feedScoreImage.setImageResource(R.drawable.ic_feed_score_ok_flip)
            feedScoreViewHolder.scoreText.text = context.getString(R.string.ok)
          } else if (stars == 5L) {
            feedScoreViewHolder.feedScoreImage.setImageResource(R.drawable.ic_feed_score_best)
            feedScoreViewHolder.scoreText.text = context.getString(R.string.best_in_class)
          } else {
            feedScoreViewHolder.feedScoreImage.setImageResource(R.drawable.transparent_circle)
            feedScoreViewHolder.scoreText.text = context.getString(R.string.no_data)
          }

          // The current and previous weeks each have a gauge and number, coloured from their own
          // server-supplied colour; both gauges use a maximum of 100.
          feedScoreViewHolder.gauge.setPointColor(color)
          feedScoreViewHolder.score.setTextColor(color)

          feedScoreViewHolder.miniGauge.setPointColor(previousColor)
          feedScoreViewHolder.miniScore.setTextColor(previousColor)

          feedScoreViewHolder.gauge.setValue(score, 100)
          feedScoreViewHolder.score.text = score.toString()

          feedScoreViewHolder.miniGauge.setValue(previousScore, 100)
          feedScoreViewHolder.miniScore.text = previousScore.toString()

          feedScoreViewHolder.yourScoreText.text = context.getString(R.string.your_score_last_week)

          // The difference is truncated to a whole percent: 0.05 gives "+5%", -0.031 gives "-3%"
          // and anything under one percent either way gives empty text.
          val scoreDiff = (response.scoreDifference!!.toDouble() * 100).toInt()
          if (scoreDiff > 0) {
            feedScoreViewHolder.scoreChange.text = "+" + scoreDiff + "%"
            feedScoreViewHolder.scoreChange.setTextColor(previousColor)
          } else if (scoreDiff < 0) {
            feedScoreViewHolder.scoreChange.text = "-" + (-scoreDiff) + "%"
            feedScoreViewHolder.scoreChange.setTextColor(previousColor)
          } else {
            feedScoreViewHolder.scoreChange.text = ""
          }
        } catch (e: Exception) {

        }

      }
      // Compose card: both taps only post events, and the stored user's picture is loaded the same
      // way as in conversations.
      FEED_TYPE_MESSAGE -> try {
        val feedMessageViewHolder = holder as FeedMessageViewHolder
        try {
          try {
            feedMessageViewHolder.writeMessage.setOnClickListener {
              GlobalBus.getBus()
                  .post(
                      Events.NewFeedMessage()
                  )
            }
            feedMessageViewHolder.profilePicture.setOnClickListener {
              GlobalBus.getBus()
                  .post(
                      Events.SetProfilePicture()
                  )
            }
          } catch (e: Exception) {

          }
          // A missing stored user or picture throws here, leaving the layout's own image; the
          // listeners above are already set by then.
          val user = Paper.book()
              .read<User>("user")
          if (user.picture!!.contains("http")) {
            Picasso.get()
                .load(user.picture)
                .into(feedMessageViewHolder.profilePicture)
          } else {
            Picasso.get()
                .load(R.drawable.ic_profile_large)
                .into(feedMessageViewHolder.profilePicture)
          }
        } catch (e: Exception) {

        }
      } catch (e: Exception) {
        e.printStackTrace()
      }

    }
  }

  /**
   * Maps the server's displayClass onto the view-type codes; an unknown or null class falls
   * through to the trip type.
   */
  override fun getItemViewType(position: Int): Int {
    when (feedResponses[position].displayClass) {
      "Trip" -> return FEED_TYPE_TRIP
      "PsRight" -> return FEED_TYPE_PARKING
      "FuelEvent" -> return FEED_TYPE_FUEL
      "FeedObject" -> return FEED_TYPE_FEED
      "Conversation" -> return try {
        // Only the sender "user" gives the plain conversation type; null or any other sender gives
        // the response type with its own layout.
        when (feedResponses[position].lastMessageSender) {
          "user" -> FEED_TYPE_CONVERSATION
          else -> FEED_TYPE_CONVERSATION_RESPONSE
        }
      } catch (e: Exception) {
        return FEED_TYPE_CONVERSATION
      }
      "Score" -> return FEED_TYPE_SCORE
      "FeedMessage" -> return FEED_TYPE_MESSAGE
    }
    return FEED_TYPE_TRIP
  }

  /**
   * Counts the unfiltered backing list, matching the indices used by getItemViewType and
   * onBindViewHolder.
   */
  override fun getItemCount(): Int {
    return feedResponses.size
  }

  /**
   * Compose-card holder; ButterKnife fills the lateinit fields in init, so they can be used only
   * after construction.
   */
  inner class FeedMessageViewHolder internal constructor(itemView: View) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.profile_picture)
    internal lateinit var profilePicture: ImageView

    @BindView(R.id.write_message)
    internal lateinit var writeMessage: View

    init {
      ButterKnife.bind(this, itemView)
    }
  }

  /**
   * Weekly score holder with a main and a mini gauge; every field is bound by id in init.
   */
  inner class FeedScoreViewHolder internal constructor(itemView: View) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.cv)
    internal lateinit var cv: androidx.cardview.widget.CardView

    @BindView(R.id.gauge)
    internal lateinit var gauge: CustomGauge

    @BindView(R.id.mini_gauge)
    internal lateinit var miniGauge: CustomGauge

    @BindView(R.id.score)
    internal lateinit var score: TextView

    @BindView(R.id.mini_score)
    internal lateinit var miniScore: TextView

    @BindView(R.id.your_score_text)
    internal lateinit var yourScoreText: TextView

    @BindView(R.id.date)
    internal lateinit var dateField: TextView

    @BindView(R.id.time)
    internal lateinit var time: TextView

    @BindView(R.id.distance)
    internal lateinit var distance: TextView

    @BindView(R.id.trips)
    internal lateinit var trips: TextView

    @BindView(R.id.feed_score_image)
    internal lateinit var feedScoreImage: ImageView

    @BindView(R.id.score_title)
    internal lateinit var scoreTitle: TextView

    @BindView(R.id.score_text)
    internal lateinit var scoreText: TextView

    @BindView(R.id.score_change)
    internal lateinit var scoreChange: TextView

    init {
      ButterKnife.bind(this, itemView)
    }
  }

  /**
   * Shared by both conversation layouts, so each id here must exist in both of them or binding
   * fails in init.
   */
  inner class FeedConversationViewHolder internal constructor(itemView: View) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.cv)
    internal lateinit var cv: androidx.cardview.widget.CardView

    @BindView(R.id.date)
    internal lateinit var dateField: TextView

    @BindView(R.id.triangle)
    internal lateinit var triangle: TextView

    @BindView(R.id.number)
    internal lateinit var number: TextView

    @BindView(R.id.unread)
    internal lateinit var unread: androidx.cardview.widget.CardView

    @BindView(R.id.profile_picture)
    internal lateinit var profilePicture: ImageView

    @BindView(R.id.conversation_text)
    internal lateinit var conversationText: TextView

    @BindView(R.id.message)
    internal lateinit var message: TextView

    @BindView(R.id.conversation_object)
    internal lateinit var conversationObject: View

    @BindView(R.id.last_message_wrapper)
    internal lateinit var lastMessageWrapper: View

    @BindView(R.id.last_date)
    internal lateinit var lastDate: TextView

    @BindView(R.id.last_message)
    internal lateinit var lastMessage: TextView

    @BindView(R.id.last_conversation_text)
    internal lateinit var lastConversationText: TextView

    @BindView(R.id.last_profile_picture)
    internal lateinit var lastProfilePicture: ImageView

    @BindView(R.id.ellipsis)
    internal lateinit var ellipsis: View

    @BindView(R.id.firstDate)
    internal lateinit var firstDate: TextView

    init {
      ButterKnife.bind(this, itemView)
    }
  }

  /**
   * Holder for external posts with author, image, link fields and a play overlay.
   */
  inner class FeedObjectViewholder internal constructor(itemView: View) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.cv)
    internal lateinit var cv: androidx.cardview.widget.CardView

    @BindView(R.id.date)
    internal lateinit var dateField: TextView

    @BindView(R.id.play)
    internal lateinit var play: IconView

    @BindView(R.id.feed_icon)
    internal lateinit var feedIcon: ImageView

    @BindView(R.id.author)
    internal lateinit var author: TextView

    @BindView(R.id.message)
    internal lateinit var message: TextView

    @BindView(R.id.image)
    internal lateinit var image: ImageView

    @BindView(R.id.link)
    internal lateinit var link: TextView

    @BindView(R.id.link_title)
    internal lateinit var linkTitle: TextView

    @BindView(R.id.link_description)
    internal lateinit var linkDescription: TextView

    @BindView(R.id.link_caption)
    internal lateinit var linkCaption: TextView

    init {
      ButterKnife.bind(this, itemView)
    }
  }

  /**
   * Holder for fuel entries; type and feedIcon are bound but not set in onBindViewHolder.
   */
  inner class FuelViewholder internal constructor(itemView: View) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.cv)
    internal lateinit var cv: androidx.cardview.widget.CardView

    @BindView(R.id.type)
    internal lateinit var type: TextView

    @BindView(R.id.date)
    internal lateinit var dateField: TextView

    @BindView(R.id.feed_icon)
    internal lateinit var feedIcon: ImageView

    @BindView(R.id.privacy)
    internal lateinit var privacy: TextView

    @BindView(R.id.start_time)
    internal lateinit var startTime: TextView

    @BindView(R.id.start_address)
    internal lateinit var startAddress: TextView

    @BindView(R.id.fuel_amount)
    internal lateinit var fuelAmount: TextView

    @BindView(R.id.fuel_price)
    internal lateinit var fuelPrice: TextView

    @BindView(R.id.mpg)
    internal lateinit var mpg: TextView

    @BindView(R.id.miles)
    internal lateinit var miles: TextView

    init {
      ButterKnife.bind(this, itemView)
    }
  }

  /**
   * Holder for parking entries, filled by the FEED_TYPE_PARKING branch.
   */
  inner class PsRightViewholder internal constructor(itemView: View) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.cv)
    internal lateinit var cv: androidx.cardview.widget.CardView

    @BindView(R.id.date)
    internal lateinit var dateField: TextView

    @BindView(R.id.type)
    internal lateinit var type: TextView

    @BindView(R.id.feed_icon)
    internal lateinit var feedIcon: ImageView

    @BindView(R.id.privacy)
    internal lateinit var privacy: TextView

    @BindView(R.id.start_time)
    internal lateinit var startTime: TextView

    @BindView(R.id.start_address)
    internal lateinit var startAddress: TextView

    @BindView(R.id.park_zone)
    internal lateinit var parkZone: TextView

    @BindView(R.id.duration)
    internal lateinit var duration: TextView

    @BindView(R.id.stop_time)
    internal lateinit var stopTime: TextView

    @BindView(R.id.price)
    internal lateinit var price: TextView

    init {
      ButterKnife.bind(this, itemView)
    }
  }

  /**
   * Holder for trips, with both the normal and the correction blocks, toggled by the privacy
   * value.
   */
  inner class TripViewholder internal constructor(itemView: View) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.cv)
    internal lateinit var cv: androidx.cardview.widget.CardView

    @BindView(R.id.date)
    internal lateinit var dateField: TextView

    @BindView(R.id.feed_icon)
    internal lateinit var feedIcon: IconView

    @BindView(R.id.type)
    internal lateinit var type: TextView

    @BindView(R.id.privacy)
    internal lateinit var privacy: TextView

    @BindView(R.id.vehicle_wrap)
    internal lateinit var vehicleWrap: View

    @BindView(R.id.vehicle)
    internal lateinit var vehicle: TextView

    @BindView(R.id.start_time)
    internal lateinit var startTime: TextView

    @BindView(R.id.stop_time)
    internal lateinit var stopTime: TextView

    @BindView(R.id.circle)
    internal lateinit var circle: IconView

    @BindView(R.id.score)
    internal lateinit var score: TextView

    @BindView(R.id.start_address)
    internal lateinit var startAddress: TextView

    @BindView(R.id.stop_address)
    internal lateinit var stopAddress: TextView

    @BindView(R.id.speed)
    internal lateinit var speed: TextView

    @BindView(R.id.distance)
    internal lateinit var distance: TextView

    @BindView(R.id.unit_speed)
    internal lateinit var speedUnit: TextView

    @BindView(R.id.unit_distance)
    internal lateinit var distanceUnit: TextView

    @BindView(R.id.duration)
    internal lateinit var duration: TextView

    @BindView(R.id.history_trip)
    internal lateinit var historyTrip: View

    @BindView(R.id.correction_trip)
    internal lateinit var correctionTrip: View

    @BindView(R.id.trip_stats)
    internal lateinit var tripStats: LinearLayout

    @BindView(R.id.correction_trip_distance)
    internal lateinit var correctionTripDistance: TextView

    @BindView(R.id.start_time_icon)
    internal lateinit var startTimeIcon: IconView

    @BindView(R.id.stop_time_icon)
    internal lateinit var stopTimeIcon: IconView

    init {
      ButterKnife.bind(this, itemView)
    }
  }

  /**
   * Implemented outside this adapter; lastSortAt is the sortTimeAt of the last item bound.
   */
  interface OnBottomReachedListener {
    fun onBottomReached(position: Int, lastSortAt: String)
  }

  /**
   * Looks up its views with findViewById in init rather than ButterKnife; onCreateViewHolder never
   * creates it.
   */
  inner class ViewHolder internal constructor(itemView: View) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
    var cv: androidx.cardview.widget.CardView

    var date: TextView

    var start_time: TextView

    var stop_time: TextView

    var start_address: TextView

    var stop_address: TextView

    var speed: TextView

    var duration: TextView

    var score: TextView

    var distance: TextView

    var parking_price: TextView

    var parking_duration: TextView

    var parking_duration_unit: TextView

    var parking_address: TextView

    var fuel_address: TextView

    var history_parking: LinearLayout

    var history_trips: LinearLayout

    var trip_stats: LinearLayout

    var time: TextView? = null

    var privacy: TextView

    /**
     * Every id below, parking and fuel ones included, is looked up in a single itemView.
     */
    init {
      cv = itemView.findViewById(R.id.cv)
      date = itemView.findViewById(R.id.date)
      start_time = itemView.findViewById(R.id.start_time)
      stop_time = itemView.findViewById(R.id.stop_time)
      privacy = itemView.findViewById(R.id.privacy)
      start_address = itemView.findViewById(R.id.start_address)
      stop_address = itemView.findViewById(R.id.stop_address)
      speed = itemView.findViewById(R.id.speed)
      duration = itemView.findViewById(R.id.duration)
      score = itemView.findViewById(R.id.score)
      distance = itemView.findViewById(R.id.distance)
      parking_price = itemView.findViewById(R.id.parking_price)
      parking_duration = itemView.findViewById(R.id.parking_duration)
      parking_duration_unit = itemView.findViewById(R.id.parking_duration_unit)
      parking_address = itemView.findViewById(R.id.parking_address)
      fuel_address = itemView.findViewById(R.id.fuel_address)
      history_parking = itemView.findViewById(R.id.history_parking)
      history_trips = itemView.findViewById(R.id.history_trip)
      trip_stats = itemView.findViewById(R.id.trip_stats)
    }
  }

  /**
   * View-type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; they only
   * need to differ from one another.
   */
  companion object {
    private const val TAG = "feedadpater"
    private const val FEED_TYPE_TRIP = 0
    private const val FEED_TYPE_PARKING = 1
    private const val FEED_TYPE_FUEL = 2
    private const val FEED_TYPE_FEED = 3
    private const val FEED_TYPE_CONVERSATION = 4
    private const val FEED_TYPE_CONVERSATION_RESPONSE = 5
    private const val FEED_TYPE_SCORE = 6
    private const val FEED_TYPE_MESSAGE = 99
  }
}
