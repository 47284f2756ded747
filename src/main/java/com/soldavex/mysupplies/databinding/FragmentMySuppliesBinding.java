/*
 * Holds typed references to the views of the fragment_my_supplies layout. inflate builds the view
 * tree from that layout and hands the root to bind, which looks up each required child by id
 * inside a labeled block and constructs the binding only when every lookup succeeds. The first
 * missing id breaks out of the block and ends in a NullPointerException naming that resource. The
 * root itself must be a ConstraintLayout, and it also serves as mySuppliesFragmentContentView.
 */
package com.soldavex.mysupplies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.mysupplies.R;

/**
 * Binding for the fragment_my_supplies layout.
 *
 **/

public final class FragmentMySuppliesBinding implements ViewBinding {
        
    /**
     * Root of the inflated tree and the only view not exposed as a public field; getRoot returns
     * it.
     */
    private final ConstraintLayout rootView;
        
    public final Guideline descriptionGuideEnd;
        
    public final Guideline descriptionGuideStart;
        
    public final ConstraintLayout header;
        
    public final TextView itemCodeTitle;
        
    public final TextView itemDescriptionTitle;
        
    public final TextView itemPackCountTitle;
        
    public final CardView mySuppliesCardView;
        
    /**
     * Same object as rootView: bind casts the root itself instead of searching for it by id.
     */
    public final ConstraintLayout mySuppliesFragmentContentView;
        
    public final RecyclerView mySuppliesRecyclerView;
        
    public final SearchView mySuppliesSearchView;
        
    public final SwipeRefreshLayout mySuppliesSwipeRefreshLayout;
        
    private FragmentMySuppliesBinding(ConstraintLayout rootView, Guideline descriptionGuideEnd, Guideline descriptionGuideStart, ConstraintLayout header, TextView itemCodeTitle, TextView itemDescriptionTitle, TextView itemPackCountTitle, CardView mySuppliesCardView, ConstraintLayout mySuppliesFragmentContentView, RecyclerView mySuppliesRecyclerView, SearchView mySuppliesSearchView, SwipeRefreshLayout mySuppliesSwipeRefreshLayout) {
        this.rootView = rootView;
        this.descriptionGuideEnd = descriptionGuideEnd;
        this.descriptionGuideStart = descriptionGuideStart;
        this.header = header;
        this.itemCodeTitle = itemCodeTitle;
        this.itemDescriptionTitle = itemDescriptionTitle;
        this.itemPackCountTitle = itemPackCountTitle;
        this.mySuppliesCardView = mySuppliesCardView;
        this.mySuppliesFragmentContentView = mySuppliesFragmentContentView;
        this.mySuppliesRecyclerView = mySuppliesRecyclerView;
        this.mySuppliesSearchView = mySuppliesSearchView;
        this.mySuppliesSwipeRefreshLayout = mySuppliesSwipeRefreshLayout;
    }
            
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
            
    /**
     * Passes a null parent and no attachment, so the XML root's layout parameters are not resolved
     * against any container.
     */
    public static FragmentMySuppliesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
            
    public static FragmentMySuppliesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so inflate returns the layout's own root rather than
        // parent, which bind needs; attaching is then done by hand, and parent must be non-null
        // when attachToParent is true or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_my_supplies, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
            
    public static FragmentMySuppliesBinding bind(View rootView) {
        // Declared outside the block so its last assigned value survives the break and identifies
        // the missing view in the exception.
        int id;
        // Each lookup below sets id before searching, and a null result breaks out of this block,
        // skipping the constructor. For example, if mySuppliesRecyclerView is absent, every
        // earlier lookup succeeds, id ends as R.id.mySuppliesRecyclerView, and the throw below
        // reports that name.
        missingId: {
            id = R.id.descriptionGuideEnd;
            // The cast throws ClassCastException if the view found under this id is of another
            // type, which is separate from the null check.
            Guideline descriptionGuideEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (descriptionGuideEnd == null) {
                break missingId;
            }

            id = R.id.descriptionGuideStart;
            Guideline descriptionGuideStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (descriptionGuideStart == null) {
                break missingId;
            }

            id = R.id.header;
            ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.itemCodeTitle;
            TextView itemCodeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemCodeTitle == null) {
                break missingId;
            }

            id = R.id.itemDescriptionTitle;
            TextView itemDescriptionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemDescriptionTitle == null) {
                break missingId;
            }

            id = R.id.itemPackCountTitle;
            TextView itemPackCountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemPackCountTitle == null) {
                break missingId;
            }

            id = R.id.mySuppliesCardView;
            CardView mySuppliesCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (mySuppliesCardView == null) {
                break missingId;
            }

            // No lookup for the content view: the root is reused, so a root that is not a
            // ConstraintLayout throws ClassCastException here rather than the missing-view
            // exception.
            ConstraintLayout mySuppliesFragmentContentView = (ConstraintLayout) rootView;

            id = R.id.mySuppliesRecyclerView;
            RecyclerView mySuppliesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mySuppliesRecyclerView == null) {
                break missingId;
            }

            id = R.id.mySuppliesSearchView;
            SearchView mySuppliesSearchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
            if (mySuppliesSearchView == null) {
                break missingId;
            }

            id = R.id.mySuppliesSwipeRefreshLayout;
            SwipeRefreshLayout mySuppliesSwipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (mySuppliesSwipeRefreshLayout == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned a view.
            return new FragmentMySuppliesBinding((ConstraintLayout) rootView, descriptionGuideEnd, descriptionGuideStart, header, itemCodeTitle, itemDescriptionTitle, itemPackCountTitle, mySuppliesCardView, mySuppliesFragmentContentView, mySuppliesRecyclerView, mySuppliesSearchView, mySuppliesSwipeRefreshLayout);
        }
        // getResourceName gives the full package:type/entry name of the id recorded at the break,
        // and that name is put into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
