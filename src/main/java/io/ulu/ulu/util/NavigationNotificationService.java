/*
 * Runs a long-lived service that shows a draggable floating overlay and an ongoing notification
 * while navigation is active. onStartCommand inflates the overlay, posts the first notification
 * and attaches the view only when the app may draw over other apps. Bus handlers registered in
 * onCreate then detach the overlay while an activity is in focus, attach it again when focus is
 * lost, and push message text into both the overlay label and the notification. mWindowManager,
 * mChatHeadView and overdraw_message are shared by all these paths, so handlers that run before
 * onStartCommand find null views and either skip them or land in their catch blocks. onDestroy
 * detaches the view, cancels the notification and unregisters from the bus.
 */
package io.ulu.ulu.util;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import io.paperdb.Paper;
import io.ulu.ulu.Application;
import io.ulu.ulu.MainActivity;
import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class NavigationNotificationService extends Service {

    /**
     * Set whenever a handler attaches or repositions the overlay; it stays null if onStartCommand
     * found no overlay permission and no bus handler has run yet.
     */
    private WindowManager mWindowManager;
    /**
     * Root of the inflated navigation_overlay layout; replaced on each onStartCommand and reused
     * by the bus handlers to detach, attach again and reposition the same view.
     */
    private View mChatHeadView;
    /**
     * Label for the latest bus message; hidden whenever its text is empty.
     */
    private TextView overdraw_message;
    private static final String TAG = "NavigationNotification";

    public NavigationNotificationService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.tag(TAG).d("onStartCommand");
        //Inflate the chat head layout we created
        Timber.tag(TAG).d("created");
        // onStartCommand can run again on the same instance, so an overlay that is already
        // attached is removed before a new one replaces it; removal errors, such as the view not
        // being attached, are only logged.
        if (mChatHeadView != null && mWindowManager != null) {
            try {
                mWindowManager.removeView(mChatHeadView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mChatHeadView = LayoutInflater.from(this).inflate(R.layout.navigation_overlay, null);
        //Add the view to the window.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // With BOTTOM|RIGHT gravity, x and y are pixel offsets from the right and bottom screen
        // edges, so the overlay starts flush right and 200 px above the bottom.
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        params.x = 0;
        params.y = 200;

        // The notification is posted whether or not the overlay can be shown, so navigation state
        // stays visible in the notification shade.
        sendNotification(Application.appName, "Navgiation started");

        // Settings.canDrawOverlays exists only from Android M, so older devices also take the
        // no-overlay branch; mWindowManager is not assigned in that branch.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !Settings.canDrawOverlays(NavigationNotificationService.this)) {
            // no overlay permission, the overlay cannot be shown
            Timber.d("should turn on fallback");
        } else {
            //Add the view to the window
            mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            // Attachment failures are only logged, leaving the service running with a detached
            // view.
            try {
                mWindowManager.addView(mChatHeadView, params);

            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        //The chat head Close Button.
        ImageView mCloseButton = mChatHeadView.findViewById(R.id.close_btn);

        // Stopping the service triggers onDestroy, which removes the view and the notification.
        mCloseButton.setOnClickListener(view -> stopSelf());

        overdraw_message = mChatHeadView.findViewById(R.id.overdraw_message);
        // A newly inflated label holds only the layout's text, so it starts hidden unless the
        // layout supplies some.
        if(overdraw_message.getText().length() < 1) {
            ViewUtils.hideView(overdraw_message);
        }else {
            ViewUtils.showView(overdraw_message);
        }
        ImageView chatHeadImage = mChatHeadView.findViewById(R.id.chat_head_profile_iv);
        //Drag and move chat head using user's touch action.

        chatHeadImage.setOnTouchListener(new View.OnTouchListener() {
            private int lastAction;
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;
            public long lastTouchDown;
            // Treated as milliseconds in ACTION_UP: a press shorter than 200 ms counts as a tap.
            private int CLICK_ACTION_THRESHOLD = 200;

            private boolean isAClick(float startX, float endX, float startY, float endY) {
                float differenceX = Math.abs(initialTouchX - endX);
                float differenceY = Math.abs(initialTouchY - endY);
                return !(differenceX > CLICK_ACTION_THRESHOLD || differenceY > CLICK_ACTION_THRESHOLD);
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // ACTION_DOWN records both the window offset and the raw screen position of
                    // the finger so ACTION_MOVE can measure the drag against them; returning true
                    // claims the gesture so the later events arrive here.
                    case MotionEvent.ACTION_DOWN:
                        //remember the initial position.
                        initialX = params.x;
                        initialY = params.y;

                        //get the touch location
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        lastAction = event.getAction();
                        lastTouchDown = System.currentTimeMillis();
                        return true;
                    // Tap detection uses elapsed time only, not distance: a 150 ms press opens
                    // MainActivity even after a drag, a 250 ms press does not.
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                    // service context.
                    case MotionEvent.ACTION_UP:
                        //A short press counts as a click and opens the app.
                        if (System.currentTimeMillis() - lastTouchDown < CLICK_ACTION_THRESHOLD) {
                            Intent intent = new Intent(NavigationNotificationService.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                        lastAction = event.getAction();
                        return true;
                    // Offsets are subtracted because gravity anchors the window to the right and
                    // bottom: with initialX 0, initialTouchX 500 and rawX 400, params.x becomes
                    // 100, moving the overlay 100 px left of the right edge; dragging upward
                    // raises params.y the same way.
                    case MotionEvent.ACTION_MOVE:
                        //Calculate the X and Y coordinates of the view.
                        params.x = initialX + (int) (initialTouchX - event.getRawX());
                        params.y = initialY + (int) (initialTouchY - event.getRawY());
                        //Update the layout with new X & Y coordinates
                        mWindowManager.updateViewLayout(mChatHeadView, params);
                        lastAction = event.getAction();
                        return true;
                }
                return false;
            }
        });
        // START_STICKY asks the system to recreate the service after killing it; onStartCommand
        // then runs again, possibly with a null intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // When the app's task is swiped away, a one-shot alarm restarts this service 5000 ms later
        // on the elapsed-realtime clock, waking the device if needed.
        Intent restartService = new Intent(getApplicationContext(),
                NavigationNotificationService.class);
        PendingIntent restartServicePI = PendingIntent.getService(
                this, 1, restartService,
                PendingIntent.FLAG_ONE_SHOT);

        //Restart the service once it has been killed
        AlarmManager alarmService = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmService.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 5000, restartServicePI);

        Timber.tag(TAG).d("task removed");

        //calling the super class onTaskRemoved()
        super.onTaskRemoved(rootIntent);

    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Registering here, before onStartCommand, lets bus events reach the service for its whole
        // lifetime; onDestroy unregisters to match.
        GlobalBus.getBus().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each cleanup step has its own try block, so a failed view removal, for example when
        // mWindowManager was never assigned, still lets the notification be cancelled and the bus
        // unregistered.
        try {
            if (mChatHeadView != null) mWindowManager.removeView(mChatHeadView);
        }catch (Exception e) {
            e.printStackTrace();
        }
        try {
            cancelNotification();
        }catch (Exception e) {
            e.printStackTrace();
        }
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Subscribe
    public void onApproachingParkzone(Events.ApproachingParkzone event) {
        Timber.tag(TAG).d("approaching parkzone");
        onMessageReceived(new Events.MessageEvent("Approaching parkzone, do you want to park?"));
        Paper.book().write("showNavigateToCheapestParking", true);
    }

    @Subscribe
    public void onActivityInFocus(Events.ActivityInFocus event) {
        Timber.tag(TAG).d("activity in focus");
        try {
            if (mChatHeadView != null) mWindowManager.removeView(mChatHeadView);
        }catch (Exception e) {
        }
    }

    @Subscribe
    public void onActivityOutOfFocus(Events.ActivityOutOfFocus event) {
        Timber.tag(TAG).d("activity ouf ot focus");

        try {
            //add the floating view to the windowmanager and display it

            final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            params.x = 0;
            params.y = 200;
            mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            mWindowManager.addView(mChatHeadView, params);

            if(overdraw_message.getText().length() < 1) {
                ViewUtils.hideView(overdraw_message);
            }else {
                ViewUtils.showView(overdraw_message);
            }
            updateNotification("updated notification");
            // Only the no-permission case is logged; neither branch changes the overlay.
            if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !Settings.canDrawOverlays(NavigationNotificationService.this))) {
                // no need if permission
            } else {
                Timber.d("should turn on fallback");
            }
        } catch(Exception e) {

        }
    }

    @Subscribe
    public void onMessageReceived(Events.MessageEvent event) {
        Timber.d("message received " + event.getMessage());
        try {
            overdraw_message.setText(event.getMessage());
            if(event.getMessage().length() < 1) {
                ViewUtils.hideView(overdraw_message);
            }else {
                ViewUtils.showView(overdraw_message);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        try {
            updateNotification(event.getMessage());
        } catch(Exception e) {
            e.printStackTrace();
        }
        try {
            final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            params.x = 0;
            // The layout is reset to the bottom-right corner at x 0 and y 201, so a message moves
            // a dragged overlay back; updateViewLayout throws if the view is not attached, and
            // that error is only logged.
            params.y = 201;
            mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            mWindowManager.updateViewLayout(mChatHeadView, params);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a minimal notification with only an icon, a timestamp and the given text, on the
     * channel that sendNotification creates; it shares that notification's id, so it replaces the
     * existing notification instead of adding a second one.
     */
    private void updateNotification(String message) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String CHANNEL_ID = this.getString(R.string.default_notification_channel_id);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                                    .setWhen(System.currentTimeMillis())
                                    .setSmallIcon(R.drawable.ic_launcher)
                                    .setContentText(message)
                                    .build();
        // The shared id 64438 ties this method, sendNotification and cancelNotification to a
        // single notification slot.
        notificationManager.notify(64438, notification);
    }
    private void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(64438);
    }

    private void sendNotification(String messageTitle, String messageBody) {
        sendNotification(messageTitle, messageBody, 2, true);
    }

    private void sendNotification(String messageTitle, String messageBody, int importance, boolean autocancel) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes any activities above an existing MainActivity in its task when the
        // notification is tapped.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets the tap intent be used only once; request code 0 is the same on every
        // call.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Since android Oreo notification channel is needed.
        String CHANNEL_ID = this.getString(R.string.default_notification_channel_id);
        String appName = Application.appName;
        // Channels exist only from Android O; creating one again with the same id only updates its
        // name and description, so repeating this on each start is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, appName + " Notifications", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(appName + " Sticky notification");
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Bitmap launcherIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        RoundedBitmapDrawable roundedIcon = RoundedBitmapDrawableFactory.create(getResources(), launcherIcon);
        // The radius is half the larger side, so a square icon becomes a circle: a 192 x 192
        // bitmap gets radius 96. The rounded drawable is painted into a fresh ARGB_8888 bitmap
        // because setLargeIcon takes a Bitmap.
        roundedIcon.setCornerRadius(Math.max(launcherIcon.getWidth(), launcherIcon.getHeight()) / 2.0f);
        Bitmap rounded = Bitmap.createBitmap(launcherIcon.getWidth(), launcherIcon.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rounded);
        roundedIcon.setBounds(0, 0, launcherIcon.getWidth(), launcherIcon.getHeight());
        roundedIcon.draw(canvas);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setWhen(System.currentTimeMillis())
                        .setTicker(Application.appName)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setLargeIcon(rounded)
                        .setContentTitle(messageTitle)
                        .setContentText(messageBody)
                        .setAutoCancel(autocancel)
                        .setSound(defaultSoundUri)
                        .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setContentIntent(pendingIntent);


        Notification notification = notificationBuilder.build();
        // These flags mark the notification as ongoing and keep clear-all from removing it.
        notification.flags |= Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;

        notificationManager.notify(64438, notification);
    }

    /**
     * Gesture listener that reports every single tap as handled.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }
}
