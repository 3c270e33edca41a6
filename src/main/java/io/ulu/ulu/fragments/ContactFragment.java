/*
 * Contact screen with two buttons: one opens an email chooser with a preset recipient and subject,
 * and the other opens the dialer with a preset number. It registers on the global bus and only
 * logs the MessageEvents it receives. Each time it resumes, it posts a RestoreActionBarEvent
 * titled with the contact string.
 */
package io.ulu.ulu.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import io.ulu.ulu.R;
import io.ulu.ulu.events.Events;
import io.ulu.ulu.events.GlobalBus;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class ContactFragment extends Fragment implements View.OnClickListener
{
    private static final String TAG = "Contact";
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The first registration happens here, so the fragment listens from creation on.
        GlobalBus.getBus().register(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_contact, container, false);

        // onDestroyView unregisters, but onCreate does not run again when only the view is
        // recreated, so the fragment registers again here. The check avoids a second registration,
        // which EventBus rejects with an exception.
        if (!GlobalBus.getBus().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }

        Button callButton = rootView.findViewById(R.id.ulu_contact_phone);
        callButton.setOnClickListener(this);

        Button mailButton = rootView.findViewById(R.id.ulu_contact_email);
        mailButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Posted on every resume so the host resets its action bar to this screen's title when the
        // user returns here.
        Events.RestoreActionBarEvent event = new Events.RestoreActionBarEvent(getString(R.string.contact),false,true);
        GlobalBus.getBus().post(event);
    }

    @Override
    public void onDestroyView()
    {
        GlobalBus.getBus().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onMessage(Events.MessageEvent event){

        Timber.tag(TAG).d("onMessage: %s", event.getMessage());

    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId()){
            case R.id.ulu_contact_email:
            {
                String to = "info@company.example";

                // EXTRA_EMAIL must be a String array. The chooser lets the user pick an email app
                // each time instead of using a default.
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Example Android app contact");

                startActivity(Intent.createChooser(emailIntent, getString(R.string.choose_email_client)));
                break;
            }

            case R.id.ulu_contact_phone:
            {
                // ACTION_DIAL only fills in the number in the dialer and does not place the call,
                // so no call permission is needed.
                Intent i = new Intent(Intent.ACTION_DIAL);
                i.setData(Uri.parse("tel:0000000000"));
                startActivity(i);
                break;
            }

        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
    }
}
