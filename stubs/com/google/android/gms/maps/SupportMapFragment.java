// Stand-in for Google Maps' SupportMapFragment (play-services-maps draws through the Google Play services app, absent here; under Robolectric getMapAsync would never call back): a fragment, usable from a <fragment> tag, whose view is a plain View and whose getMapAsync hands over a GoogleMap once that view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        map = new GoogleMap(view);
        deliver();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        pending.add(callback);
        if (map != null) deliver();
    }

    // Like the real one, the callback always runs later on the main thread.
    private void deliver() {
        GoogleMap ready = map;
        for (OnMapReadyCallback callback : pending) handler.post(() -> callback.onMapReady(ready));
        pending.clear();
    }
}
