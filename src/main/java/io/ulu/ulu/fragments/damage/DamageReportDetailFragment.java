/*
 * Shows one damage report: its date, licence plate and description, a frame grabbed from its video
 * and two images loaded with Picasso, where tapping any of these posts an event on the global bus
 * to open the video or the full image. The options menu first shows a progress action view. When
 * all three media loads succeed it is cleared and given a "reported" item, and when a
 * DamageReportUploadedEvent whose guid equals the report's updatedAt value arrives it gets an "in
 * progress" item instead. The model comes either from the constructor or from its JSON argument in
 * onCreate, and bus events are received only between onStart and onStop.
 */
package io.ulu.ulu.fragments.damage;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;
import io.ulu.ulu.network.damage.CreatedDamageReportImageModel;
import io.ulu.ulu.network.damage.CreatedDamageReportVideoModel;
import io.ulu.ulu.network.damage.DamageReportModel;
import io.ulu.ulu.util.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class DamageReportDetailFragment extends Fragment {

    private Context context;
    private DamageReportModel damageReportModel;

    /**
     * Menu and inflater from the last onCreateOptionsMenu call, kept so addItemToMenu can rebuild
     * the menu later; both stay null until the menu has been created once.
     */
    private MenuInflater mInflater;
    private Menu mMenu;

    // Flags
    private boolean inQueue;
    /**
     * Once addItemToMenu sets this, onCreateOptionsMenu stops adding the progress item, so the
     * status item it placed is not buried under a new spinner.
     */
    private boolean resetMenu;

    private ImageView imgViewVideo;
    private ImageView imgViewDetailed;
    private ImageView imgViewOverview;

    /**
     * Number of media views loaded so far (video frame, detailed image, overview image); reaching
     * exactly 3 switches the menu to the reported item.
     */
    private int loadedImages;

    private String videoPath;
    private String detailedPath;
    private String overviewPath;

    /** For the system, which rebuilds the screen from its arguments after a rotation or restore. */
    public DamageReportDetailFragment() {
    }

    /**
     * Every view callback reads this model, so it must not be null even though onResume checks for
     * null. It is kept in the arguments too, for the rebuilt screen.
     */
    public DamageReportDetailFragment(final DamageReportModel damageReportModel) {
        this.damageReportModel = damageReportModel;
        Bundle args = new Bundle();
        // Stored as JSON under the same key onCreate reads back, so a rebuilt fragment gets an
        // equal model.
        args.putString("damageReportModel", Utils.getGson().toJson(damageReportModel));
        setArguments(args);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits onDamageReportUploaded to while the
        // fragment is started.
        GlobalBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDamageReportUploaded(Events.DamageReportUploadedEvent e) {
        if (damageReportModel.getUpdatedAt().equals(e.getGuid())) {
            addItemToMenu(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the no-argument constructor leaves the model null; requireArguments throws if no
        // arguments were set.
        if (damageReportModel == null) {
            damageReportModel = Utils.getGson().fromJson(requireArguments().getString("damageReportModel"), DamageReportModel.class);
        }

        setHasOptionsMenu(true);

        // Cleared on every create so the first menu built for this instance shows the progress
        // item.
        this.resetMenu = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        String title = "";

        if (damageReportModel != null) {
            // Any failure reading the vehicle name, such as a null vehicle, falls back to an empty
            // name, giving a title that starts with a space.
            try {
                title = damageReportModel.getVehicle().getName();
            } catch (Exception e) {
                title = "";
            }
        }
        GlobalBus.getBus().post(new Events.RestoreActionBarEvent(title + " " + getString(R.string.damage), false, true, true));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_damage_report_detail, container, false);

        TextView tvCreatedAt = (TextView) view.findViewById(R.id.tvCreatedAt_fragment_damage_report_detail);
        TextView tvLicensePlate = (TextView) view.findViewById(R.id.tvLicensePlate_fragment_damage_report_detail);
        imgViewVideo = (ImageView) view.findViewById(R.id.imgViewVideo_fragment_damage_report_detail);
        ImageButton imgBtnPlay = (ImageButton) view.findViewById(R.id.imgBtnPlay_fragment_damage_report_detail);
        imgViewDetailed = (ImageView) view.findViewById(R.id.imgViewDetailed_fragment_damage_report_detail);
        imgViewOverview = (ImageView) view.findViewById(R.id.imgViewOverview_fragment_damage_report_detail);
        TextView tvDescription = (TextView) view.findViewById(R.id.tvDescription_fragment_damage_report_detail);

        // Throws StringIndexOutOfBoundsException if createdAt has fewer than ten characters.
        tvCreatedAt.setText(damageReportModel.getCreatedAt().substring(0, 10)); // date part only
        tvLicensePlate.setText(damageReportModel.getVehicle().getLicensePlate());
        tvDescription.setText(damageReportModel.getDescription());

        if (inQueue) {
            videoPath = ((CreatedDamageReportVideoModel) damageReportModel.getDamageReportVideos().get(0)).getProviderUrl();
            detailedPath = ((CreatedDamageReportImageModel) damageReportModel.getDamageReportImages().get(0)).getProviderUrl();
            overviewPath = ((CreatedDamageReportImageModel) damageReportModel.getDamageReportImages().get(1)).getProviderUrl();
        }

        imgViewVideo.setOnClickListener(v -> {
            playVideo();
        });

        imgBtnPlay.setOnClickListener(v -> {
            playVideo();
        });

        // Image index 0 is the detailed image and index 1 the overview, matching the loads in
        // picassoShow; a list with fewer than two entries throws on tap.
        imgViewDetailed.setOnClickListener(v -> {
            showImage(((CreatedDamageReportImageModel) damageReportModel.getDamageReportImages().get(0)).getProviderUrl());
        });
        imgViewOverview.setOnClickListener(v -> {
            showImage(((CreatedDamageReportImageModel) damageReportModel.getDamageReportImages().get(1)).getProviderUrl());
        });

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (!resetMenu) {
            // Action view replaces the title with the progress layout, shown in the bar at all
            // times.
            MenuItem item = menu.add(Menu.NONE, 0, 0, "test");
            item.setActionView(R.layout.progress);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        super.onCreateOptionsMenu(menu, inflater);
        // Saved for addItemToMenu, which clears this menu and calls back into this method.
        mMenu = menu;
        mInflater = inflater;
    }

    private void addItemToMenu(boolean pending) {
        // Set before the UI work so the onCreateOptionsMenu call inside the runnable skips the
        // progress item.
        resetMenu = true;

        try {
            getActivity().runOnUiThread(() -> {
                mMenu.clear();

                if (pending) {
                    mMenu.add(Menu.NONE, 0, 0, getString(R.string.in_progress))
                            .setActionView(R.layout.damage_in_progress)
                            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                } else {
                    mMenu.add(Menu.NONE, 0, 0, getString(R.string.reported))
                            .setActionView(R.layout.damage_reported)
                            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                }
                // Refreshes mMenu and mInflater; with resetMenu already true it adds nothing more.
                onCreateOptionsMenu(mMenu, mInflater);
            });
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restarts the count each time the view is built, since all three loads run again below.
        loadedImages = 0;
        picassoShow();
    }

    private void picassoShow() {
        // Starts the frame grab 100 ms later on a background thread and shows the result on the
        // main thread. If it throws, the count never reaches 3.
        final ImageView videoView = imgViewVideo;
        new Handler().postDelayed(() -> new Thread(() -> {
            try {
                Bitmap bitmap = Utils.retriveVideoFrameFromVideo(((CreatedDamageReportVideoModel) damageReportModel.getDamageReportVideos().get(0)).getProviderUrl());
                // Bitmap is created off the main thread, but setting it on the view and counting
                // it happen on the main thread through the view's queue.
                videoView.post(() -> {
                    videoView.setImageBitmap(bitmap);
                    setSuccess();
                });
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }).start(), 100);

        // Only onSuccess counts a load; an error does nothing, so the menu keeps its progress
        // item.
        Picasso.get().load(((CreatedDamageReportImageModel) damageReportModel.getDamageReportImages().get(0)).getProviderUrl()).into(imgViewDetailed, new Callback() {
            @Override
            public void onSuccess() {
                setSuccess();
            }

            @Override
            public void onError(Exception e) {

            }
        });
        Picasso.get().load(((CreatedDamageReportImageModel) damageReportModel.getDamageReportImages().get(1)).getProviderUrl()).into(imgViewOverview, new Callback() {
            @Override
            public void onSuccess() {
                setSuccess();
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    private void setSuccess() {
        loadedImages++;
        Timber.d("loaded images " + loadedImages);
        // Checked with equality, so the switch happens once per view, when the third successful
        // load arrives.
        if (loadedImages == 3) {
            addItemToMenu(false);
        }
    }

    private void playVideo() {
        // Always the report's first video, the same one used for the frame grab.
        String path = ((CreatedDamageReportVideoModel) damageReportModel.getDamageReportVideos().get(0)).getProviderUrl();
        GlobalBus.getBus().post(new Events.OpenVideo(path));
    }

    private void showImage(String image) {
        GlobalBus.getBus().post(new Events.OpenImage(image));
    }
}
