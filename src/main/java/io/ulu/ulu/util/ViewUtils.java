/*
 * Helpers for the map screen and for common view chores. Parking points become Google Map markers
 * whose icons are bitmaps drawn from inflated price-label views, and a separate marker shows the
 * vehicle with a tinted icon. Other helpers show, hide or fade views, and handle status bar
 * colour, toasts, snackbars, bitmap scaling and Base64 encoding, insets and dp/px conversion. The
 * class keeps no state between calls apart from its two constants.
 */
package io.ulu.ulu.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;

import io.ulu.ulu.HomeFragment;
import io.ulu.ulu.R;
import io.ulu.ulu.models.Position;
import io.ulu.ulu.network.ParkingPoint;
import io.ulu.ulu.network.Vehicle;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ViewUtils {
    private static final long CAR_MARKER = 99999999;
    /**
     * Fallback top inset returned by getInsets when the stable inset can't be read or is zero.
     */
    private static int DEFAULT_INSET = 96;

    /**
     * Clears every existing marker on the map, then adds one marker per parking point and returns
     * their options in input order. The two views are reused as templates, so they must not be
     * shown elsewhere while this runs. A point that fails, for example on unparsable coordinates,
     * is skipped after its stack trace is printed. The returned list still keeps the points'
     * order.
     */
    public static List<MarkerOptions> addParkingMarkersGoogle(Context context,
                                                              List<ParkingPoint> parkingPoints,
                                                              GoogleMap map,
                                                              View parking_marker,
                                                              View parking_marker_selected,
                                                              HomeFragment home,
                                                              int selectedIndex) {

        //Markers once generated can be reused for others with the same price

        List<MarkerOptions> markers = new ArrayList<>();
        // Cache keyed by display price, so points with the same price share one rendered bitmap
        // instead of redrawing the label view.
        Map<Double, Bitmap> savedIcons = new HashMap<>();
        long now = System.currentTimeMillis();


        TextView priceLabel = parking_marker.findViewById(R.id.price);
        TextView selectedPriceLabel = parking_marker_selected.findViewById(R.id.price);
        // Clearing first also removes any car marker drawn earlier with drawCarMarkerGoogle.
        map.clear();


        int index = 0;
        for (ParkingPoint parkingPoint : parkingPoints) {
            try {
                Bitmap snapshot;
                Double price = parkingPoint.getDisplayPrice();
                // The label text is only set on a cache miss. On a hit the cached bitmap already
                // shows that price.
                if (!savedIcons.containsKey(price)) {
                    priceLabel.setText(String.format("%.2f " + context.getString(R.string.unit_eur_symbol), parkingPoint.getDisplayPrice()));
                    snapshot = ViewUtils.getViewBitmap(parking_marker);
                } else {
                    snapshot = savedIcons.get(price);
                }

                // The selected point always gets a fresh bitmap from the selected template, drawn
                // after any normal snapshot. That normal snapshot is then thrown away.
                if (index == selectedIndex) {
                    selectedPriceLabel.setText(String.format("%.2f " + context.getString(R.string.unit_eur_symbol), parkingPoint.getDisplayPrice()));
                    snapshot = ViewUtils.getViewBitmap(parking_marker_selected);
                }
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(Double.parseDouble(parkingPoint.getLat()), Double.parseDouble(parkingPoint.getLon()))).icon(BitmapDescriptorFactory.fromBitmap(snapshot));
                markers.add(markerOptions);
                map.addMarker(markerOptions);
                // Only normal icons go into the cache, so the selected style never leaks to other
                // points with the same price.
                if (index != selectedIndex) {
                    savedIcons.put(price, snapshot);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            index++;
        }

        // Logs the elapsed milliseconds for the whole loop.
        Timber.wtf(String.valueOf(System.currentTimeMillis() - now));
        return markers;
    }


    /**
     * Removes the previous car marker and returns the new one, or null if the vehicle's
     * coordinates can't be used. The icon depends on state: driving uses ic_car_driving; otherwise
     * followingLocation picks ic_preview_radio_on and not following picks ic_location_car3. Each
     * is tinted with the main icon colour. If tinting throws, for example when the drawable is not
     * a BitmapDrawable, the untinted resource is used.
     */
    public static Marker drawCarMarkerGoogle(Context context,
                                             boolean driving,
                                             boolean followingLocation,
                                             Vehicle vehicle,
                                             Position currentPosition,
                                             GoogleMap map,
                                             Marker carMarkerGoogleApi) {
        if (null != carMarkerGoogleApi) {
            try {
                carMarkerGoogleApi.remove();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        BitmapDescriptor bitmapDescriptor = null;
        if (!driving) {
            if (!followingLocation) {
                try {
                    bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(tintImage(((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.ic_location_car3)).getBitmap(), ContextCompat.getColor(context, R.color.icons_main_color)));
                } catch (Exception e) {
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_car3);
                }

            } else {
                try {
                    bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(tintImage(((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.ic_preview_radio_on)).getBitmap(), ContextCompat.getColor(context, R.color.icons_main_color)));
                } catch (Exception e) {
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_preview_radio_on);
                }

            }
        } else {
            try {
                bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(tintImage(((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.ic_car_driving)).getBitmap(), ContextCompat.getColor(context, R.color.icons_main_color)));
            } catch (Exception e) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_car_driving);
            }
        }
        try {
            // The vehicle's lat/lon are always parsed first. A parse failure lands in the catch
            // below and returns null, even when the phone's position would replace them.
            LatLng latLng = new LatLng(Double.parseDouble(vehicle.getLat()), Double.parseDouble(vehicle.getLon()));
            if (!vehicle.getHasDongle()) {
                latLng = new LatLng(currentPosition.getLatitude(), currentPosition.getLongitude());
            }
            // A marker is only added for vehicles with a dongle. Otherwise the reference passed in
            // is returned as is, after its marker was removed above.
            if (vehicle.getHasDongle()) {
                MarkerOptions markerOptions = new MarkerOptions().position(latLng).title(vehicle.getName()).icon(bitmapDescriptor).flat(true);
                if (null != vehicle.getDriver())
                    markerOptions.snippet(String.format("%s %s", vehicle.getDriver().getFirstname(), vehicle.getDriver().getLastname()));
                carMarkerGoogleApi = map.addMarker(markerOptions);
            }
        } catch (Exception e) {
            Timber.e(e, "Could not draw car marker");
            carMarkerGoogleApi = null;
        }
        return carMarkerGoogleApi;
    }

    /**
     * MULTIPLY multiplies each source channel by the colour, so white areas take on the colour
     * exactly and black stays black. The result is a new ARGB_8888 bitmap the same size as the
     * source.
     */
    private static Bitmap tintImage(Bitmap bitmap, int color) {
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        Bitmap bitmapResult = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapResult);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return bitmapResult;
    }

    public static Bitmap getViewBitmap(View v) {
        // The bitmap size comes from the layout params, so the view needs fixed positive pixel
        // sizes. MATCH_PARENT or WRAP_CONTENT are negative and make createBitmap throw.
        Bitmap b = Bitmap.createBitmap(v.getLayoutParams().width, v.getLayoutParams().height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Re-applies the view's current bounds before drawing it onto the canvas.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;
    }


    //Scripting View Utils
    public static void showView(View... views) {
        // Exceptions are swallowed, so a null entry is skipped and the rest are still shown.
        for (View view : views) {
            try {
                view.setVisibility(View.VISIBLE);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Fades in immediately, with no start delay.
     */
    public static void showAnimateView(Integer duration, View... views) {
        showAnimateView(duration, 0, views);
    }

    /**
     * Offset and duration are in milliseconds. fillAfter keeps the final opacity once the
     * animation ends. If setting up the animation throws, the view is made fully opaque so it
     * still appears.
     */
    public static void showAnimateView(Integer duration, Integer offset, View... views) {
        for (View view : views) {
            view.setAlpha(0);
            view.setVisibility(View.VISIBLE);
            try {
                AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
                alphaAnim.setStartOffset(offset);
                alphaAnim.setDuration(duration);
                alphaAnim.setFillAfter(true);
                view.startAnimation(alphaAnim);
            } catch (Exception e) {
                e.printStackTrace();
                view.setAlpha(1);
            }
        }
    }

    public static void hideView(View... views) {
        for (View view : views) {
            try {
                view.setVisibility(View.GONE);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Hides each referenced view on its own rather than the Group itself. Ids not found under
     * rootView throw a NullPointerException, which is ignored.
     */
    public static void hideGroup(View rootView, Group... groups) {
        for (Group group : groups) {
            for (int id : group.getReferencedIds()) {
                try {
                    rootView.findViewById(id).setVisibility(View.GONE);
                } catch (Exception e) {

                }
            }
        }
    }

    public static void showNavButton(View nav_button) {
        nav_button.setVisibility(View.VISIBLE);
    }

    public static void removeNavButton(View nav_button) {
        nav_button.setVisibility(View.GONE);
    }

    public static void hideKeyboardFrom(Context context, View view) {
    }

    //FontIcon Methods
    public static String replaceIconToFonticon(String name) {
        String fontIcon = "";
        // Maps a known icon name to its glyph string in the icon font. Any other name returns an
        // empty string, and a null name throws.
        switch (name) {
            case "car":
                fontIcon = "\ue809";
                break;
            case "battery":
                fontIcon = "p";
                break;
            case "car-1":
                fontIcon = "\ue805";
                break;
            case "area":
                fontIcon = "\ue83d";
                break;
        }
        return fontIcon;
    }

    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. NO_WRAP keeps the output on one
        // line.
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.NO_WRAP);
    }

    public static Bitmap decodeBase64(String input) {
        // Flag 0 is Base64.DEFAULT. Malformed Base64 throws IllegalArgumentException. Bytes that
        // are not an image make decodeByteArray return null.
        byte[] decodedByte = Base64.decode(input, 0);
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    /**
     * Scales so the longer side equals max_size and keeps the aspect ratio, so it may also
     * enlarge. Example: 400x200 with max_size 100 gives ratio 2, width 100, height 50. A square
     * takes the else branch and becomes max_size by max_size.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, int max_size) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float ratio = width / (float) height;
        if (ratio > 1) {
            width = max_size;
            height = (int) (width / ratio);
        } else {
            height = max_size;
            width = (int) (height * ratio);
        }
        bm = Bitmap.createScaledBitmap(bm, width, height, true);
        return bm;
    }


    public static int dpToPx(int dp) {
        // Truncates toward zero. With density 2.75, 10 dp is 27.5 and becomes 27 px. System
        // resources are used, not a Context's.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getInsets(View root) {
        int topInset = DEFAULT_INSET;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Below Android M, and whenever the inset is zero or getRootWindowInsets returns
                // null before the view is attached, DEFAULT_INSET is used.
                topInset = root.getRootWindowInsets().getStableInsetTop() > 0 ? root.getRootWindowInsets().getStableInsetTop() : DEFAULT_INSET;
            } catch (Exception e) {
                topInset = DEFAULT_INSET;
            }
        }
        return topInset;
    }


    /**
     * Animates the status bar over 350 ms from its current colour to colorTo. blendARGB mixes the
     * two by the animated fraction, from 0 to 1.
     */
    public static void updateStatusBar(Activity context, int colorTo) {
        int colorFrom = context.getWindow().getStatusBarColor();
        try {
            ValueAnimator colorAnimation = ValueAnimator.ofFloat(0, 1);
            colorAnimation.addUpdateListener(animation -> {
                int color = ColorUtils.blendARGB(colorFrom, colorTo, animation.getAnimatedFraction());
                context.getWindow().setStatusBarColor(color);
            });
            colorAnimation.setDuration(350).start();
        } catch (Exception e) {

        }
    }


    public static void showToast(Context context, String message) {
        new Thread() {
            @Override
            public void run() {
                // The context must be an Activity. Otherwise the cast throws on this background
                // thread and no toast appears. Display always happens on the UI thread.
                Activity a = (Activity) context;
                a.runOnUiThread(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
            }
        }.start();

    }


    public static void showSnackbar(Context context, String message, View activityView, Integer type, Integer dur) {
        showSnackbar(context, message, activityView, type, dur, null, null);
    }

    public static void showSnackbar(Context context, String message, View activityView, Integer type, Integer dur, String action, View.OnClickListener listener) {
        // A null duration means Snackbar.LENGTH_LONG. The snackbar is anchored to the same view it
        // is attached to.
        Snackbar snackbar = Snackbar.make(activityView, message, dur != null ? dur : Snackbar.LENGTH_LONG).setAnchorView(activityView).setAction(action, listener);
        int backColor = 0;
        // Type 0 gives a green background and type 1 red; any other value gives light gray. A null
        // type throws when unboxed.
        if (type == 0) {
            backColor = ContextCompat.getColor(context, R.color.greenlight);
        } else if (type == 1) {
            backColor = ContextCompat.getColor(context, R.color.redlight);
        } else {
            backColor = ContextCompat.getColor(context, R.color.gray_light);
        }

        snackbar.setBackgroundTint(backColor);
        double result = ColorUtils.calculateLuminance(backColor);
        // Dark backgrounds, with luminance up to 0.5, get light gray text and brighter ones get
        // dark gray, to keep the text readable.
        snackbar.setTextColor(result <= 0.5 ? ContextCompat.getColor(context, R.color.gray_light) : ContextCompat.getColor(context, R.color.gray_dark));
        snackbar.show();
    }

    public static Bitmap toGrayscale(Bitmap srcImage) {
        Bitmap bitmap = Bitmap.createBitmap(srcImage.getWidth(), srcImage.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint filter = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 turns every pixel into its luminance-weighted gray while keeping alpha.
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
        filter.setColorFilter(colorFilter);
        canvas.drawBitmap(srcImage, 0, 0, filter);
        return bitmap;
    }


}
