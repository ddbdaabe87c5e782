package tac.english.portuguese.ui.contactus;

import a.k.a.e;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import b.b.b.a.a.g;

import app.ui.listeners.contactus.ContactUsRunnable;
import tac.english.portuguese.R;

/**
 * Screen which displays contact us page
 *
 */
public class ContactUs extends  e{

    /**
     * The AdMob AdView
     */
    public g adView;

    /**
     * Frame layout for ads
     */
    public FrameLayout adContainer;

    @Override
    public View a(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate( R.layout.activity_contact_us, container, false);
        adContainer=(FrameLayout)view.findViewById(R.id.ad_view_container);
        // Posting runs the banner setup after this layout is attached, so the container usually
        // has a measured width by then.
        adContainer.post(new ContactUsRunnable(this));
        TextView aboutText=(TextView)view.findViewById(R.id.textview1);
        // Html.fromHtml makes markup in the string resource render as formatting rather than
        // appear as literal tags.
        aboutText.setText(Html.fromHtml(o().getString(R.string.contactusscreenmessage)));
        Button contactusButton=(Button)view.findViewById(R.id.contactus);
        contactusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                // The "message/rfc822" type limits the targets to apps that handle mail messages.
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{o().getString(R.string.supportEmail)});
                // The subject is the configured subject, a hyphen, then the app name, for example
                // "Feedback-MyApp".
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,o().getString(R.string.contactusemailsubject)+"-"+o().getString(R.string.app_name));
                try {
                    // Wrapping the intent in a chooser asks the user to pick a mail app each time.
                    ContactUs. this.a((Intent.createChooser(emailIntent, "Send mail...")));

                } catch (android.content.ActivityNotFoundException ex) {
                    // Nothing to do when no app can send the mail
                }
            }
        });
        return view;
    }

    public static void setupAdBanner(ContactUs fragment) {
        // Create an ad.
        fragment.adView = new g(fragment.i());
        fragment.adView.setAdUnitId(fragment.a(R.string.contactUS_ad_unit_id));

        // Add the AdView to the view hierarchy.
        FrameLayout layout = fragment.adContainer;
        // Clearing first keeps a single banner in the container if setup runs more than once.
        layout.removeAllViews();
        layout.addView(fragment.adView);

        // Create an ad request.
        b.b.b.a.a.d.a_2 adRequestBuilder = new b.b.b.a.a.d.a_2();

        // Populate the ad request builder.
        adRequestBuilder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        adRequestBuilder.a.d.add("90EE71B91FC84652AD8FEE0F528F5A99");
        adRequestBuilder.a.d.add("A6139514E5C9D91E6AED5472B4E9C4BC");
        adRequestBuilder.a.d.add("8AE5B7C5C8749AA2D083B939607FE00D");
        adRequestBuilder.a.d.add("0AFFA96532A3D5BB7D9F868034B0D241");


        // Build the ad request.
        b.b.b.a.a.d adRequest = adRequestBuilder.a();

        // Get the default display object for the default display.
        Display display = fragment.e().getWindowManager().getDefaultDisplay();

        // Create a DisplayMetrics object and set it to the metrics of the default display.
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);

        float density  = outMetrics.density ;

        float adWidthPixels = fragment.adContainer.getWidth ();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0)
        {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The width is given in density-independent pixels. For example, 1080 px at density 2.625
        // gives 411 dp, because the cast truncates.
        int adWidth = (int) (adWidthPixels/density );
        b.b.b.a.a.e adSize = b.b.b.a.a.e.a(fragment.i (),adWidth);
        fragment.adView.setAdSize (adSize);

        // Start loading the ad.
        fragment.adView.a(adRequest);
    }


}
