/*
 * Builds a screen whose button shares a plain-text invitation through the platform share chooser,
 * plus a container that holds a banner. The view-creation method inflates the layout, stores the
 * container in the adContainer field and posts a runnable that holds this fragment onto that
 * container. loadBanner reads adContainer, so it must not run before the view has been created. It
 * then puts a new g view into the container, picks a width and starts a load.
 */
package tac.english.portuguese.ui.invitefriends;

import a.k.a.e;

import android.content.Intent;
import android.net.Uri;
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

import app.ui.listeners.invite.InviteFriendsRunnable;

public class InviteFriendsFragment extends e {

    public g adView;
    public FrameLayout adContainer;

    public InviteFriendsFragment(){
    }

    // Creates an adaptive banner sized to the container width and loads it
    public static void loadBanner(InviteFriendsFragment fragment) {
        fragment.adView = new g(fragment.i());
        fragment.adView.setAdUnitId(fragment.a(tac.english.portuguese.R.string.inviteFriends_ad_unit_id));
        // Clearing the container first keeps only one banner view in it if loadBanner runs more
        // than once.
        fragment.adContainer.removeAllViews();
        fragment.adContainer.addView(fragment.adView);

        // Five fixed strings go into a collection on the builder before a() builds the request
        // passed to the load call below.
        b.b.b.a.a.d.a_2 requestBuilder = new b.b.b.a.a.d.a_2();
        requestBuilder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        requestBuilder.a.d.add("90EE71B91FC84652AD8FEE0F528F5A99");
        requestBuilder.a.d.add("A6139514E5C9D91E6AED5472B4E9C4BC");
        requestBuilder.a.d.add("8AE5B7C5C8749AA2D083B939607FE00D");
        requestBuilder.a.d.add("0AFFA96532A3D5BB7D9F868034B0D241");
        b.b.b.a.a.d adRequest = requestBuilder.a();

        Display defaultDisplay = fragment.e().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        float density = metrics.density;
        float adWidthPixels = fragment.adContainer.getWidth();
        // Converts pixels to density-independent units: a 1080 px container at density 2.75 gives
        // 392. If the container has not been laid out yet, getWidth() returns 0 and the full
        // screen width is used instead.
        int adWidth = (int) ((adWidthPixels == 0.0F ? metrics.widthPixels : adWidthPixels) / density);
        b.b.b.a.a.e adSize = b.b.b.a.a.e.a(fragment.i(), adWidth);

        // The size is set before the load call so that the load uses it.
        fragment.adView.setAdSize(adSize);
        fragment.adView.a(adRequest);
    }

    // Invite My friends
    @Override
    public View a(   LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {

        // Passing false for attach lets the caller add the returned view to the container itself.
        final View inviteFriendsLyt = inflater.inflate(tac.english.portuguese.R.layout.fragment_invite_friends, container, false);

        adContainer = (FrameLayout)inviteFriendsLyt.findViewById(tac.english.portuguese.R.id.ad_view_container);
        // View.post runs the runnable later on the UI thread, usually after layout, so the
        // container width is more likely to be known by then.
        adContainer.post(new InviteFriendsRunnable(InviteFriendsFragment.this));

        TextView inviteFriendsTextViewShare = (TextView)inviteFriendsLyt.findViewById(tac.english.portuguese.R.id.textViewShare);
        // The string resource holds markup, which fromHtml turns into styled text.
        inviteFriendsTextViewShare.setText(Html.fromHtml(o().getString(tac.english.portuguese.R.string.custom_share_msg)));

        Button shareInviteButton = (Button)inviteFriendsLyt.findViewById(tac.english.portuguese.R.id.share);
        shareInviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=tac.english.portuguese");
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the share message, a space, the app name, then a download
                // prompt followed by the store address.
                shareIntent.putExtra(Intent.EXTRA_TEXT, o().getString(tac.english.portuguese.R.string.shareAppMessage)
                        + " " + o().getString(tac.english.portuguese.R.string.app_name) + ". Download Now ->  " + uri);
                shareIntent.setType("text/plain");

                // Starts the send intent with no explicit target, so the system lets the user
                // choose an app that accepts text/plain.
                InviteFriendsFragment.this.a(shareIntent);
            }
        });

        return inviteFriendsLyt;
    }

}
