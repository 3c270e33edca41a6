/*
 * Connects AlternativeNavigationFragment's annotated view fields and click methods to its inflated
 * layout, and later removes those links. The constructor finds each required view by id and casts
 * it to the field's type. For the three clickable views it also keeps the view in a field and
 * installs a listener that calls the fragment's handler. unbind nulls every fragment field and
 * removes those listeners. Each binding can be unbound once only, because a second call throws.
 */
package io.ulu.ulu.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.ulu.ulu.R;
import io.ulu.ulu.views.IconView;

public class AlternativeNavigationFragment_ViewBinding implements Unbinder
{
    /**
     * Becomes null in unbind; a null value marks the binding as already cleared.
     */
    private AlternativeNavigationFragment target;

    /**
     * These fields keep the three clickable views so that unbind can detach their listeners after
     * the fragment fields are nulled.
     */
    private View view7f0a027c;
    private View view7f0a0066;
    private View view7f0a00c3;

    public AlternativeNavigationFragment_ViewBinding(final AlternativeNavigationFragment target,
            View source)
    {
        this.target = target;

        View view;
        // Throws with the quoted field description if the id is missing from the layout or the
        // view has a different type.
        target.navigateToAddress = Utils.findRequiredViewAsType(source, R.id.navigate_to_address, "field 'navigateToAddress'", TextView.class);
        target.textView325 = Utils.findRequiredViewAsType(source, R.id.textView325, "field 'textView325'", IconView.class);
        target.navigateToDistance = Utils.findRequiredViewAsType(source, R.id.navigate_to_distance, "field 'navigateToDistance'", TextView.class);
        target.textView336 = Utils.findRequiredViewAsType(source, R.id.textView336, "field 'textView336'", IconView.class);
        target.navigateToDuration = Utils.findRequiredViewAsType(source, R.id.navigate_to_duration, "field 'navigateToDuration'", TextView.class);
        // Finding and casting are separate steps because the same view is also needed as a plain
        // View to set its listener.
        view = Utils.findRequiredView(source, R.id.navigate_button, "field 'navigateButton' and method 'navigateToAddress'");
        target.navigateButton = Utils.castView(view, R.id.navigate_button, "field 'navigateButton'", ImageButton.class);
        view7f0a027c = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.navigateToAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.alt_fab, "field 'altFab' and method 'navigateToAlternative'");
        target.altFab = Utils.castView(view, R.id.alt_fab, "field 'altFab'", FloatingActionButton.class);
        view7f0a0066 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.navigateToAlternative();
            }
        });
        target.cheapestParkzonePrice = Utils.findRequiredViewAsType(source, R.id.cheapest_parkzone_price, "field 'cheapestParkzonePrice'", TextView.class);
        target.cheapestParkzoneText = Utils.findRequiredViewAsType(source, R.id.cheapest_parkzone_text, "field 'cheapestParkzoneText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        view7f0a00c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.close();
            }
        });
    }

    @Override
    public void unbind()
    {
        AlternativeNavigationFragment target = this.target;
        // Guards against a second unbind, which would otherwise dereference the nulled view
        // fields.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigateToAddress = null;
        target.textView325 = null;
        target.navigateToDistance = null;
        target.textView336 = null;
        target.navigateToDuration = null;
        target.navigateButton = null;
        target.altFab = null;
        target.cheapestParkzonePrice = null;
        target.cheapestParkzoneText = null;
        target.close = null;

        // Removing the listeners drops the views' references to the fragment through the anonymous
        // listener classes.
        view7f0a027c.setOnClickListener(null);
        view7f0a027c = null;
        view7f0a0066.setOnClickListener(null);
        view7f0a0066 = null;
        view7f0a00c3.setOnClickListener(null);
        view7f0a00c3 = null;
    }
}
