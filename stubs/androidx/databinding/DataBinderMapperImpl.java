// Stand-in for the mapper that Android's data-binding compiler generates in a Gradle build (Maven
// has no such compiler); DataBindingUtil loads it by this name. The app's only data-binding
// layout is fragment_competition.
package androidx.databinding;

import android.view.View;

import io.ulu.ulu.R;
import io.ulu.ulu.databinding.FragmentCompetitionBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TAG = "layout/fragment_competition_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_competition && TAG.equals(view.getTag())) {
            return new FragmentCompetitionBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG.equals(tag) ? R.layout.fragment_competition : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
