/*
 * Background job that runs only when a stored flag is set: it collects high-accuracy location
 * fixes for about 45 seconds, then posts them once to the server for the stored vehicle.
 * onStartJob sets up a fused location callback that appends fixes to a list, and a Timer whose
 * ticks are forwarded through a Handler to the main thread. The fourth tick cancels the timer and
 * calls sendLocationToServer, which clears the flag and sends the fixes. On either response it
 * removes location updates and finishes the job without rescheduling. Location callbacks and tick
 * handling both run on the main thread, so the list is not touched concurrently.
 */
package io.ulu.ulu.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.ActivityCompat;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import io.paperdb.Paper;
import io.ulu.ulu.models.Position;
import io.ulu.ulu.network.DriverIdResponse;
import io.ulu.ulu.network.DriverLocationObj;
import io.ulu.ulu.network.LatLngTs;
import io.ulu.ulu.network.NetService;
import io.ulu.ulu.network.Vehicle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class DriverIDService extends JobService {
    /**
     * Static, so shared across service instances; the handler cancels it, which is why startTimer
     * must cope with a cancelled timer.
     */
    private static Timer timer = new Timer();
    private ArrayList<Position> locations;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;
    private LocationRequest mLocationRequest;
    private Position currentPosition;
    private Integer tickCount;
    private Vehicle vehicle;
    private NetService.Api api;
    private JobParameters jobParams;

    private void startTimer() {
        // Scheduling on a cancelled Timer throws IllegalStateException, as after a previous run
        // cancelled the shared timer, so the catch replaces it; the first tick fires at once
        // (delay 0).
        try {
            if (timer != null)
                timer.scheduleAtFixedRate(new TickTask(), 0, 15000);//schedule the timer, to wake up every 15 seconds
        } catch (Exception e) {
            timer = new Timer();//recreate new
            timer.scheduleAtFixedRate(new TickTask(), 0, 15000);//schedule the timer, to wake up every 15 seconds
        }
    }

    private void sendLocationToServer() {
        try {
            String token = "Token token=" + Paper.book().read("accessToken");
            Map<String, String> query = Utils.getStandardQuery();
            List<LatLngTs> entries = new ArrayList<>();
            // Each entry is stamped with the sending time, not the time its fix was taken.
            for (int i = 0; i < locations.size(); i++) {
                Position position = locations.get(i);
                LatLngTs entry = new LatLngTs(position.getLatitude(),
                        position.getLongitude(), System.currentTimeMillis());
                entries.add(entry);
            }
            // With no fixes collected, e.g. without location permission, the last stored position
            // is sent instead; if none is stored the exception is swallowed and an empty list is
            // sent.
            if (locations.size() == 0) {
                try {
                    currentPosition = Paper.book().read("currentPosition");
                    LatLngTs posNow = new LatLngTs(currentPosition.getLatitude(),
                            currentPosition.getLongitude(), System.currentTimeMillis());
                    entries.add(posNow);
                } catch (Exception e) {
                }
            }

            DriverLocationObj body = new DriverLocationObj();
            body.setDriverLocation(entries);


            // A vehicle id stored under driverIDvehicleID overrides the vehicle read at job start;
            // both callbacks delete that key, so later runs fall back to the vehicle.
            Long id = Paper.book().read("driverIDvehicleID", vehicle.getId());
            // Clearing the flag before the request makes later job starts finish at once, whatever
            // the outcome of this request.
            Paper.book().write("shouldGetDriverID", false);
            Timber.d(Utils.getGson().toJson(body));
            api.sendDriverLocation(token, String.valueOf(id), query, body).enqueue(new Callback<DriverIdResponse>() {
                // Success and failure are handled the same way: the key is dropped and the job
                // ends without rescheduling.
                @Override
                public void onResponse(Call<DriverIdResponse> call, Response<DriverIdResponse> response) {

                    Timber.d("success");
                    Paper.book().delete("driverIDvehicleID");
                    finishJob();
                    stopSelf();
                    onDestroy();
                }

                @Override
                public void onFailure(Call<DriverIdResponse> call, Throwable t) {
                    Timber.d("failure");
                    Paper.book().delete("driverIDvehicleID");
                    finishJob();
                    stopSelf();
                    onDestroy();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the client, callback and parameters set in onStartJob's flag branch; false tells the
     * dispatcher not to reschedule.
     */
    private void finishJob() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        jobFinished(jobParams, false);
    }

    private void onLocationFound(Location location) {
        Timber.d(location.toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.i("Service destroyed");

    }

    private void startLocationUpdates() {
        // Without either permission no updates are requested, so the list stays empty and
        // sendLocationToServer uses the stored fallback.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // A null Looper delivers callbacks on the calling thread, the same main thread that
        // handles ticks.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null /* Looper */);
    }

    @Override
    public boolean onStartJob(JobParameters job) {
        Timber.i("Service started");
        // When the flag is false the job is finished at once and nothing else is set up.
        if (Paper.book().read("shouldGetDriverID", false)) {
            api = Utils.getProductionApi();
            jobParams = job;

            locations = new ArrayList<>();
            tickCount = 0;
            // The timer starts before the client and callback exist, but its first tick reaches
            // handleMessage through the main-thread queue only after onStartJob returns, when all
            // fields are set.
            startTimer();
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getApplicationContext());
            prepareLocationCallback();
            createLocationRequest();

            startLocationUpdates();
            vehicle = Paper.book().read("vehicle");
        } else {
            jobFinished(job, false);
        }
        // True tells the dispatcher the work continues asynchronously until jobFinished is called.
        return true;
    }

    protected void createLocationRequest() {
        Timber.wtf("createlocaionrequest");
        mLocationRequest = new LocationRequest();
        // Updates about every 5 s, or as often as every 1 s when fixes are available sooner.
        mLocationRequest.setInterval(5000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    }

    private void prepareLocationCallback() {
        Timber.wtf("prepare location callback");
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                Timber.wtf("on location callback");
                if (locationResult == null) {
                    Timber.wtf("location result null");
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        Timber.wtf("on location not null");
                        // Arguments are passed longitude first; every fix is appended, so the list
                        // grows over the whole window.
                        currentPosition = Position.fromCoordinates(location.getLongitude(), location.getLatitude());
                        Timber.wtf("c " + currentPosition.toString());
                        locations.add(currentPosition);
                    }
                }
            }
        };
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        try {
            // Guarded because the client is null if the job stops without the flag branch having
            // run; returning true asks for a retry.
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    private class TickTask extends TimerTask {
        public void run() {
            // Runs on the Timer thread; posting to the handler moves counting and sending onto the
            // main thread, and handleMessage ignores the message code and reads the field.
            handler.sendEmptyMessage(tickCount);
        }
    }

    // After the fourth tick the collected locations are sent to the server
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message m) {
            Timber.d("finisehd " + String.valueOf(tickCount));
            tickCount++;
            // Ticks at 0, 15, 30 and 45 s raise the count to 1, 2, 3 and 4, so the send happens
            // about 45 s after the job starts.
            if (tickCount > 3) {
                timer.cancel();
                Timber.d("this should be last one");
                sendLocationToServer();
            }

        }
    };


}
