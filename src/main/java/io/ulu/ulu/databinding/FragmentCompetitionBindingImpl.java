/*
 * Concrete binding for the fragment_competition layout with no variables or expressions. Its
 * constructor asks mapBindings to walk the view tree and fill a 26-slot array, and passes each
 * slot to the parent constructor as the matching field. The dirty-flag methods keep the base
 * class's rebind cycle working. executeBindings has nothing to write, so a rebind only clears the
 * flag.
 */
package io.ulu.ulu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.ulu.ulu.R;

public class FragmentCompetitionBindingImpl extends FragmentCompetitionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and the constructor reads those
        // same indices, so both must stay in step; for example, R.id.average_group_percent goes to
        // slot 20, which becomes averageGroupPercent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.top_filter, 2);
        sViewsWithIds.put(R.id.competition_last_period, 3);
        sViewsWithIds.put(R.id.competition_total, 4);
        sViewsWithIds.put(R.id.score_summary, 5);
        sViewsWithIds.put(R.id.trip_details, 6);
        sViewsWithIds.put(R.id.gauge1, 7);
        sViewsWithIds.put(R.id.gauge2, 8);
        sViewsWithIds.put(R.id.gauge3, 9);
        sViewsWithIds.put(R.id.driver_score, 10);
        sViewsWithIds.put(R.id.driver_score2, 11);
        sViewsWithIds.put(R.id.driver_score3, 12);
        sViewsWithIds.put(R.id.your_score_text, 13);
        sViewsWithIds.put(R.id.comparison_score, 14);
        sViewsWithIds.put(R.id.comparison_score_text, 15);
        sViewsWithIds.put(R.id.comparison_percent, 16);
        sViewsWithIds.put(R.id.average_group_text, 17);
        sViewsWithIds.put(R.id.average_score, 18);
        sViewsWithIds.put(R.id.average_group_score_text, 19);
        sViewsWithIds.put(R.id.average_group_percent, 20);
        sViewsWithIds.put(R.id.your_place_text, 21);
        sViewsWithIds.put(R.id.your_place, 22);
        sViewsWithIds.put(R.id.user_group, 23);
        sViewsWithIds.put(R.id.no_results_message, 24);
        sViewsWithIds.put(R.id.details, 25);
    }
    /**
     * The root ConstraintLayout, taken from slot 0, which mapBindings fills with the root itself.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCompetitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the slot count: the root plus the twenty-five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentCompetitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (io.ulu.ulu.views.CustomGauge) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (io.ulu.ulu.views.CustomGauge) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (io.ulu.ulu.views.CustomGauge) bindings[7]
            , (io.ulu.ulu.views.CustomGauge) bindings[8]
            , (io.ulu.ulu.views.CustomGauge) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.RadioGroup) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout carried for binding lookup, and setRootTag then marks the root
        // as owned by this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are ignored and true is returned for any
        // input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed upward is 0, so no observable is watched and there is never
        // a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only resets the flag, after which hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; field initialisers run after the super constructor, and the
     * constructor's invalidateAll then narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
