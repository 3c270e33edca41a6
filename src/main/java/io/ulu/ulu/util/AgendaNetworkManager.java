/*
 * Uploads device calendar events to the API over a three-week window, from Monday 00:00:00 of last
 * week to Sunday 23:59:59 of next week. Events come from AgendaHelper.getEventsInBetween and are
 * sent in one upsert call with "from", "to" and delete_events=true. When the context is an
 * AgendaJobService, its listener's onFinished is called, and every outcome posts
 * Events.RefreshAgenda on the global bus.
 */
package io.ulu.ulu.util;

import android.content.Context;

import io.paperdb.Paper;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.agenda.AgendaModelObj;
import io.ulu.ulu.network.agenda.AgendaMultipleResponse;
import io.ulu.ulu.network.agenda.AgendaUpsertBody;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Handles synchronization events (agendas) to the API.
 */
public class AgendaNetworkManager {

    private static final String TAG = "io.ulu.ulu.util.AgendaNetworkManager";

    public static void synchronizeToApi(Context context) {

        // Semanal logic:
        // - Always starts with Monday or beginning of the week
        // - Always ends with Sunday or the last day of the week

        Calendar cal = Calendar.getInstance();
        // Monday as the first day makes the DAY_OF_WEEK set below snap to the Monday of the same
        // week.
        cal.setFirstDayOfWeek(Calendar.MONDAY);

        cal.setTime(new Date());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        // Going back one week and then to Monday makes the start Monday 00:00:00 of last week;
        // milliseconds keep their current value.
        cal.add(Calendar.WEEK_OF_YEAR, -1);
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        Date start = cal.getTime();

        // Adding two weeks lands on next week's Monday, and the 6 days added below reach Sunday
        // 23:59:59. For example, on a Wednesday the window is last week's Monday through next
        // week's Sunday.
        cal.add(Calendar.WEEK_OF_YEAR, 2);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.add(Calendar.DATE, 6);

        Date end = cal.getTime();

        String strStart = AgendaHelper.getDateAsString(start);
        String strEnd = AgendaHelper.getDateAsString(end);

        // Gather all events of the selected calendars within the range
        List<AgendaModelObj> list = AgendaHelper.getEventsInBetween(context, start, end);
        // This block does not return, so the request below is still sent with the empty list and
        // the callback calls onFinished again.
        if (list.size() == 0) {
            Timber.tag(TAG).d("synchronizeToApi, list.size = 0");
            Timber.tag(TAG).d(context.toString());
            if (context instanceof AgendaJobService)
                ((AgendaJobService) context).getAgendaSynchronizationListener().onFinished();
        }
        Timber.tag(TAG).d("synchronizeToApi, list.size = %s", list.size());
        AgendaUpsertBody agendaUpsertBody = new AgendaUpsertBody();
        agendaUpsertBody.setAgendaEvents(list);

        NetService.Api api = Utils.getApi();
        // The auth value has the form "Token token=<access token>", with the token read from Paper
        // storage.
        String token = "Token token=" + Paper.book().read("accessToken");

        // Request query
        Map<String, String> params = new HashMap<>();
        params.put("from", strStart);
        params.put("to", strEnd);
        // The window bounds are sent as local-time strings without an offset, alongside
        // delete_events=true.
        params.put("delete_events", "true");

        Timber.tag(TAG).d(Utils.getGson().toJson(agendaUpsertBody));
        // enqueue runs the call off the caller's thread, and Retrofit on Android delivers the
        // callbacks on the main thread.
        api.upsertAgendaEvent(token, params, agendaUpsertBody).enqueue(new Callback<AgendaMultipleResponse>() {
            @Override
            public void onResponse(Call<AgendaMultipleResponse> call, Response<AgendaMultipleResponse> response) {
                Timber.tag(TAG).d(context.toString());
                if (context instanceof AgendaJobService)
                    ((AgendaJobService) context).getAgendaSynchronizationListener().onFinished();
                // Any HTTP response, including an error status, arrives here, and subscribers
                // refresh either way.
                GlobalBus.getBus().post(new Events.RefreshAgenda());
            }

            @Override
            public void onFailure(Call<AgendaMultipleResponse> call, Throwable t) {
                Timber.tag(TAG).d(context.toString());
                if (context instanceof AgendaJobService)
                    ((AgendaJobService) context).getAgendaSynchronizationListener().onFinished();
                // Network or conversion failures end the same way as a response, so subscribers
                // refresh even when nothing was saved.
                GlobalBus.getBus().post(new Events.RefreshAgenda());
            }
        });
    }
}
