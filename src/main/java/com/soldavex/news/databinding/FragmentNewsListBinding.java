/*
 * Binds the news list layout to typed fields. The inflate overloads create the view tree and pass
 * it to bind, which looks up the scroll view and the recycler view by ID and wraps them together
 * with the root. The root is a SwipeRefreshLayout, exposed both through getRoot and as
 * newsSwipeRefreshLayout.
 */
package com.soldavex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.news.R;

public final class FragmentNewsListBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final NestedScrollView feedScrollView;

    @NonNull
    public final RecyclerView newsRecyclerView;

    @NonNull
    public final SwipeRefreshLayout newsSwipeRefreshLayout;

    private FragmentNewsListBinding(
        @NonNull SwipeRefreshLayout rootView,
        @NonNull NestedScrollView feedScrollView,
        @NonNull RecyclerView newsRecyclerView,
        @NonNull SwipeRefreshLayout newsSwipeRefreshLayout
    ) {
        this.rootView = rootView;
        this.feedScrollView = feedScrollView;
        this.newsRecyclerView = newsRecyclerView;
        this.newsSwipeRefreshLayout = newsSwipeRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so no parent supplies layout params for the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsListBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater is always told not to attach; attaching happens through addView below,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentNewsListBinding bind(@NonNull View rootView) {
        int id;

        // The id variable always holds the ID being looked up, so the exception below names the
        // first view not found; feed_scroll_view is checked before news_recycler_view.
        id = R.id.feed_scroll_view;
        NestedScrollView feedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
        if (feedScrollView != null) {
            id = R.id.news_recycler_view;
            RecyclerView newsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (newsRecyclerView != null) {
                // The same root object fills both rootView and newsSwipeRefreshLayout; the cast
                // throws ClassCastException if the root is not a SwipeRefreshLayout.
                return new FragmentNewsListBinding((SwipeRefreshLayout) rootView, feedScrollView, newsRecyclerView,
					(SwipeRefreshLayout) rootView);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
