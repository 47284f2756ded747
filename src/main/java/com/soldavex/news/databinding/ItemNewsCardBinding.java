/*
 * Binds one news card layout to typed fields for its text, image, button and video children. The
 * inflate overloads build the view tree and hand it to bind. The bind method finds each child by
 * ID and constructs the binding only when all seven are present. The getRoot method returns the
 * CardView at the top.
 */
package com.soldavex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.soldavex.news.R;

public final class ItemNewsCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView bodyTruncated;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView newsCoverImage;

    @NonNull
    public final ImageView playVideoIcon;

    @NonNull
    public final ConstraintLayout readMoreButton;

    @NonNull
    public final BrightcoveExoPlayerVideoView stubbedVideoView;

    @NonNull
    public final TextView title;

    private ItemNewsCardBinding(
        @NonNull CardView rootView,
        @NonNull TextView bodyTruncated,
        @NonNull TextView date,
        @NonNull ImageView newsCoverImage,
        @NonNull ImageView playVideoIcon,
        @NonNull ConstraintLayout readMoreButton,
        @NonNull BrightcoveExoPlayerVideoView stubbedVideoView,
        @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.bodyTruncated = bodyTruncated;
        this.date = date;
        this.newsCoverImage = newsCoverImage;
        this.playVideoIcon = playVideoIcon;
        this.readMoreButton = readMoreButton;
        this.stubbedVideoView = stubbedVideoView;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewsCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewsCardBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The false argument keeps the inflater from attaching; if attachment is requested, it
        // happens through addView, which fails on a null parent.
        View root = inflater.inflate(R.layout.item_news_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemNewsCardBinding bind(@NonNull View rootView) {
        // The id variable is set before each lookup and stays at the first one that returns null,
        // which lets the single throw at the end report exactly which view is missing.
        int id;

        // Lookups run in a fixed order: body_truncated, date, news_cover_image, play_video_icon,
        // read_more_button, stubbed_video_view, title. For example, if body_truncated and date are
        // found but news_cover_image is not, id stays at R.id.news_cover_image and the message
        // names that resource.
        id = R.id.body_truncated;
        TextView bodyTruncated = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (bodyTruncated != null) {
            id = R.id.date;
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (date != null) {
                id = R.id.news_cover_image;
                ImageView newsCoverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (newsCoverImage != null) {
                    id = R.id.play_video_icon;
                    ImageView playVideoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (playVideoIcon != null) {
                        id = R.id.read_more_button;
                        ConstraintLayout readMoreButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (readMoreButton != null) {
                            id = R.id.stubbed_video_view;
                            // The view under stubbed_video_view must be a
                            // BrightcoveExoPlayerVideoView; any other view type there throws
                            // ClassCastException rather than the missing-view error.
                            BrightcoveExoPlayerVideoView stubbedVideoView = (BrightcoveExoPlayerVideoView) ViewBindings.findChildViewById(rootView, id);
                            if (stubbedVideoView != null) {
                                id = R.id.title;
                                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (title != null) {
                                    // Reached only when all seven children were found; the root
                                    // must be a CardView or the cast fails.
                                    return new ItemNewsCardBinding((CardView) rootView, bodyTruncated, date,
											newsCoverImage, playVideoIcon, readMoreButton, stubbedVideoView, title);
                                }
                            }
                        }
                    }
                }
            }
        }

        // The getResourceName call turns the numeric ID into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
