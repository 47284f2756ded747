/*
 * Binds the product feedback layout to typed view references. inflate builds the tree from
 * R.layout.fragment_product_feedback, optionally adds it to a parent, and hands the root to bind.
 * bind looks up each required descendant by resource ID in a fixed order, uses the root itself as
 * a ConstraintLayout, and constructs an instance only when every lookup succeeded. The first ID
 * with no matching view ends the lookups and is reported in a NullPointerException carrying its
 * resource name. An instance is an immutable holder: callers read the public fields and get the
 * root through getRoot.
 */
package com.soldavex.productfeedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soldavex.productfeedback.R;
import com.torvefen.persistentsearchview.PersistentSearchView;

/**
 * Holds one reference per required view of the product feedback layout. The fields are final and
 * set once in the private constructor, and only bind calls that constructor, so a caller cannot
 * obtain an instance with a view left unresolved.
 */
public final class FragmentProductFeedbackBinding implements ViewBinding {
    /**
     * The inflated root, typed as ConstraintLayout because bind casts it; getRoot returns it, and
     * constraintlayoutProductfeedback holds the very same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field below is filled from a lookup in bind that must return non-null; the
     * declared type must match the element in the layout, or the assignment in bind fails with
     * ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final View attachedPhotosTitleSeparator;

    @NonNull
    public final TextView buttonProductfeedbackBrowsePhoto;

    @NonNull
    public final TextView buttonProductfeedbackSubmit;

    @NonNull
    public final TextView buttonProductfeedbackTakePhoto;

    /**
     * Not found by ID: bind assigns the root view itself to this field, so it is identical to
     * rootView and to what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout constraintlayoutProductfeedback;

    /**
     * Found among the root's descendants, so unlike constraintlayoutProductfeedback it is a
     * ConstraintLayout distinct from the root.
     */
    @NonNull
    public final ConstraintLayout contentConstraintLayout;

    @NonNull
    public final TextInputEditText edittextLotInformation;

    @NonNull
    public final TextInputEditText edittextProductInvoice;

    @NonNull
    public final TextInputEditText edittextProductfeedbackComment;

    @NonNull
    public final TextInputEditText edittextSupplierInformation;

    @NonNull
    public final RatingBar fiveStarRatingBar;

    @NonNull
    public final Guideline guidelineProductfeedbackResult;

    @NonNull
    public final ImageView imageviewProductfeedbackResult;

    @NonNull
    public final TextInputLayout menuProductfeedbackSource;

    /**
     * Typed as the imported PersistentSearchView, so the layout element with this ID must be that
     * class or a subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final PersistentSearchView persistentsearchviewProductfeedback;

    @NonNull
    public final TextView productExpirationDateTextTitleView;

    @NonNull
    public final TextView productExpirationDateTextView;

    @NonNull
    public final View productExpirationDateView;

    @NonNull
    public final ConstraintLayout productInfoConstraintLayout;

    @NonNull
    public final TextView productInvoiceDateTextTitleView;

    @NonNull
    public final TextView productInvoiceDateTextView;

    @NonNull
    public final View productInvoiceDateView;

    @NonNull
    public final ConstraintLayout productResultConstraintLayout;

    @NonNull
    public final RadioButton radiobuttonProductfeedbackThumbsdown;

    @NonNull
    public final RadioButton radiobuttonProductfeedbackThumbsup;

    @NonNull
    public final RadioGroup radiogroupProductfeedback;

    @NonNull
    public final RecyclerView recyclerviewProductfeedbackPhotos;

    @NonNull
    public final ScrollView scrollviewProductFeedback;

    @NonNull
    public final TextInputLayout textInputLayoutProductInvoiceNumber;

    @NonNull
    public final TextView textViewProductInfo;

    @NonNull
    public final TextInputLayout textinputlayoutLotInformation;

    @NonNull
    public final TextInputLayout textinputlayoutProductfeedbackComment;

    @NonNull
    public final TextInputLayout textinputlayoutSupplierInformation;

    @NonNull
    public final TextView textviewProductfeedbackAttachedphotos;

    @NonNull
    public final TextView textviewProductfeedbackDescription;

    @NonNull
    public final TextView textviewProductfeedbackInstructions;

    @NonNull
    public final TextView textviewProductfeedbackScanCode;

    @NonNull
    public final TextView textviewProductfeedbackScanCodeType;

    /**
     * Private, so bind is the only way in; it stores the already-resolved views as given and does
     * no checks of its own, relying on bind having rejected any null.
     */
    private FragmentProductFeedbackBinding(@NonNull ConstraintLayout rootView,
            @NonNull View attachedPhotosTitleSeparator,
            @NonNull TextView buttonProductfeedbackBrowsePhoto,
            @NonNull TextView buttonProductfeedbackSubmit,
            @NonNull TextView buttonProductfeedbackTakePhoto,
            @NonNull ConstraintLayout constraintlayoutProductfeedback,
            @NonNull ConstraintLayout contentConstraintLayout,
            @NonNull TextInputEditText edittextLotInformation,
            @NonNull TextInputEditText edittextProductInvoice,
            @NonNull TextInputEditText edittextProductfeedbackComment,
            @NonNull TextInputEditText edittextSupplierInformation,
            @NonNull RatingBar fiveStarRatingBar, @NonNull Guideline guidelineProductfeedbackResult,
            @NonNull ImageView imageviewProductfeedbackResult,
            @NonNull TextInputLayout menuProductfeedbackSource,
            @NonNull PersistentSearchView persistentsearchviewProductfeedback,
            @NonNull TextView productExpirationDateTextTitleView,
            @NonNull TextView productExpirationDateTextView,
            @NonNull View productExpirationDateView,
            @NonNull ConstraintLayout productInfoConstraintLayout,
            @NonNull TextView productInvoiceDateTextTitleView,
            @NonNull TextView productInvoiceDateTextView, @NonNull View productInvoiceDateView,
            @NonNull ConstraintLayout productResultConstraintLayout,
            @NonNull RadioButton radiobuttonProductfeedbackThumbsdown,
            @NonNull RadioButton radiobuttonProductfeedbackThumbsup,
            @NonNull RadioGroup radiogroupProductfeedback,
            @NonNull RecyclerView recyclerviewProductfeedbackPhotos,
            @NonNull ScrollView scrollviewProductFeedback,
            @NonNull TextInputLayout textInputLayoutProductInvoiceNumber,
            @NonNull TextView textViewProductInfo,
            @NonNull TextInputLayout textinputlayoutLotInformation,
            @NonNull TextInputLayout textinputlayoutProductfeedbackComment,
            @NonNull TextInputLayout textinputlayoutSupplierInformation,
            @NonNull TextView textviewProductfeedbackAttachedphotos,
            @NonNull TextView textviewProductfeedbackDescription,
            @NonNull TextView textviewProductfeedbackInstructions,
            @NonNull TextView textviewProductfeedbackScanCode,
            @NonNull TextView textviewProductfeedbackScanCodeType) {
        // rootView and constraintlayoutProductfeedback receive the same object from bind, so
        // either reference reaches the root.
        this.rootView = rootView;
        this.attachedPhotosTitleSeparator = attachedPhotosTitleSeparator;
        this.buttonProductfeedbackBrowsePhoto = buttonProductfeedbackBrowsePhoto;
        this.buttonProductfeedbackSubmit = buttonProductfeedbackSubmit;
        this.buttonProductfeedbackTakePhoto = buttonProductfeedbackTakePhoto;
        this.constraintlayoutProductfeedback = constraintlayoutProductfeedback;
        this.contentConstraintLayout = contentConstraintLayout;
        this.edittextLotInformation = edittextLotInformation;
        this.edittextProductInvoice = edittextProductInvoice;
        this.edittextProductfeedbackComment = edittextProductfeedbackComment;
        this.edittextSupplierInformation = edittextSupplierInformation;
        this.fiveStarRatingBar = fiveStarRatingBar;
        this.guidelineProductfeedbackResult = guidelineProductfeedbackResult;
        this.imageviewProductfeedbackResult = imageviewProductfeedbackResult;
        this.menuProductfeedbackSource = menuProductfeedbackSource;
        this.persistentsearchviewProductfeedback = persistentsearchviewProductfeedback;
        this.productExpirationDateTextTitleView = productExpirationDateTextTitleView;
        this.productExpirationDateTextView = productExpirationDateTextView;
        this.productExpirationDateView = productExpirationDateView;
        this.productInfoConstraintLayout = productInfoConstraintLayout;
        this.productInvoiceDateTextTitleView = productInvoiceDateTextTitleView;
        this.productInvoiceDateTextView = productInvoiceDateTextView;
        this.productInvoiceDateView = productInvoiceDateView;
        this.productResultConstraintLayout = productResultConstraintLayout;
        this.radiobuttonProductfeedbackThumbsdown = radiobuttonProductfeedbackThumbsdown;
        this.radiobuttonProductfeedbackThumbsup = radiobuttonProductfeedbackThumbsup;
        this.radiogroupProductfeedback = radiogroupProductfeedback;
        this.recyclerviewProductfeedbackPhotos = recyclerviewProductfeedbackPhotos;
        this.scrollviewProductFeedback = scrollviewProductFeedback;
        this.textInputLayoutProductInvoiceNumber = textInputLayoutProductInvoiceNumber;
        this.textViewProductInfo = textViewProductInfo;
        this.textinputlayoutLotInformation = textinputlayoutLotInformation;
        this.textinputlayoutProductfeedbackComment = textinputlayoutProductfeedbackComment;
        this.textinputlayoutSupplierInformation = textinputlayoutSupplierInformation;
        this.textviewProductfeedbackAttachedphotos = textviewProductfeedbackAttachedphotos;
        this.textviewProductfeedbackDescription = textviewProductfeedbackDescription;
        this.textviewProductfeedbackInstructions = textviewProductfeedbackInstructions;
        this.textviewProductfeedbackScanCode = textviewProductfeedbackScanCode;
        this.textviewProductfeedbackScanCodeType = textviewProductfeedbackScanCodeType;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, letting callers use
     * constraint-specific API on the root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; without a parent, LayoutInflater builds no
     * LayoutParams for the root, so the root's layout_ attributes from the XML are not applied at
     * this point.
     */
    @NonNull
    public static FragmentProductFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument overload with a null parent and attachToParent false, so
        // the null parent never reaches addView.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally attaches it, and binds it; when attachToParent is true,
     * parent must be non-null because addView is called on it.
     */
    @NonNull
    public static FragmentProductFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to
        // parent while still returning the layout's own root; with true it would return parent
        // instead, and bind would receive parent rather than the layout root.
        View root = inflater.inflate(R.layout.fragment_product_feedback, parent, false);
        // Attaching here, after inflation, keeps root pointing at the layout's own top view
        // whether or not it is added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the root whether or not it was attached, so both paths check the same
        // required views.
        return bind(root);
    }

    /**
     * Resolves every required view under rootView and returns a binding, or throws
     * NullPointerException naming the first absent ID; rootView must be a ConstraintLayout, or the
     * cast after the fourth lookup throws ClassCastException.
     */
    @NonNull
    public static FragmentProductFeedbackBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its ID.
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the return, and falls
        // through to the throw below with id still holding the ID just tried.
        missingId: {
            // id is assigned before each lookup so that, on failure, it names exactly the view
            // that was absent rather than an earlier one.
            id = R.id.attached_photos_title_separator;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when rootView is not a ViewGroup or no descendant has the ID.
            View attachedPhotosTitleSeparator = ViewBindings.findChildViewById(rootView, id);
            if (attachedPhotosTitleSeparator == null) {
                break missingId;
            }

            id = R.id.button_productfeedback_browse_photo;
            TextView buttonProductfeedbackBrowsePhoto = ViewBindings.findChildViewById(rootView, id);
            if (buttonProductfeedbackBrowsePhoto == null) {
                break missingId;
            }

            id = R.id.button_productfeedback_submit;
            TextView buttonProductfeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
            if (buttonProductfeedbackSubmit == null) {
                break missingId;
            }

            id = R.id.button_productfeedback_take_photo;
            TextView buttonProductfeedbackTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (buttonProductfeedbackTakePhoto == null) {
                break missingId;
            }

            // The root is the layout's top-level view and findChildViewById never returns the
            // root, so it is cast rather than looked up; a root of another type therefore fails
            // here, only after the first four lookups have succeeded.
            ConstraintLayout constraintlayoutProductfeedback = (ConstraintLayout) rootView;

            id = R.id.content_constraint_layout;
            // findChildViewById walks the root's children in order and returns the first match, so
            // if an ID appears twice, the copy under the earlier child wins.
            ConstraintLayout contentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentConstraintLayout == null) {
                break missingId;
            }

            id = R.id.edittext_lot_information;
            TextInputEditText edittextLotInformation = ViewBindings.findChildViewById(rootView, id);
            if (edittextLotInformation == null) {
                break missingId;
            }

            id = R.id.edittext_product_invoice;
            TextInputEditText edittextProductInvoice = ViewBindings.findChildViewById(rootView, id);
            if (edittextProductInvoice == null) {
                break missingId;
            }

            id = R.id.edittext_productfeedback_comment;
            TextInputEditText edittextProductfeedbackComment = ViewBindings.findChildViewById(rootView, id);
            if (edittextProductfeedbackComment == null) {
                break missingId;
            }

            id = R.id.edittext_supplier_information;
            TextInputEditText edittextSupplierInformation = ViewBindings.findChildViewById(rootView, id);
            if (edittextSupplierInformation == null) {
                break missingId;
            }

            id = R.id.fiveStarRatingBar;
            RatingBar fiveStarRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (fiveStarRatingBar == null) {
                break missingId;
            }

            // A Guideline is a View in the tree that only positions siblings, yet it is required
            // here like any other child, so removing it from the layout makes bind throw.
            id = R.id.guideline_productfeedback_result;
            Guideline guidelineProductfeedbackResult = ViewBindings.findChildViewById(rootView, id);
            if (guidelineProductfeedbackResult == null) {
                break missingId;
            }

            id = R.id.imageview_productfeedback_result;
            ImageView imageviewProductfeedbackResult = ViewBindings.findChildViewById(rootView, id);
            if (imageviewProductfeedbackResult == null) {
                break missingId;
            }

            id = R.id.menu_productfeedback_source;
            TextInputLayout menuProductfeedbackSource = ViewBindings.findChildViewById(rootView, id);
            if (menuProductfeedbackSource == null) {
                break missingId;
            }

            id = R.id.persistentsearchview_productfeedback;
            PersistentSearchView persistentsearchviewProductfeedback = ViewBindings.findChildViewById(rootView, id);
            if (persistentsearchviewProductfeedback == null) {
                break missingId;
            }

            id = R.id.product_expiration_date_text_title_view;
            TextView productExpirationDateTextTitleView = ViewBindings.findChildViewById(rootView, id);
            if (productExpirationDateTextTitleView == null) {
                break missingId;
            }

            id = R.id.product_expiration_date_text_view;
            TextView productExpirationDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (productExpirationDateTextView == null) {
                break missingId;
            }

            id = R.id.product_expiration_date_view;
            View productExpirationDateView = ViewBindings.findChildViewById(rootView, id);
            if (productExpirationDateView == null) {
                break missingId;
            }

            id = R.id.product_info_constraint_layout;
            ConstraintLayout productInfoConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (productInfoConstraintLayout == null) {
                break missingId;
            }

            id = R.id.product_invoice_date_text_title_view;
            TextView productInvoiceDateTextTitleView = ViewBindings.findChildViewById(rootView, id);
            if (productInvoiceDateTextTitleView == null) {
                break missingId;
            }

            id = R.id.product_invoice_date_text_view;
            TextView productInvoiceDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (productInvoiceDateTextView == null) {
                break missingId;
            }

            id = R.id.product_invoice_date_view;
            View productInvoiceDateView = ViewBindings.findChildViewById(rootView, id);
            if (productInvoiceDateView == null) {
                break missingId;
            }

            id = R.id.product_result_constraint_layout;
            ConstraintLayout productResultConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (productResultConstraintLayout == null) {
                break missingId;
            }

            // The two radio buttons and their group are each required independently; bind does not
            // check that the buttons sit inside the group.
            id = R.id.radiobutton_productfeedback_thumbsdown;
            RadioButton radiobuttonProductfeedbackThumbsdown = ViewBindings.findChildViewById(rootView, id);
            if (radiobuttonProductfeedbackThumbsdown == null) {
                break missingId;
            }

            id = R.id.radiobutton_productfeedback_thumbsup;
            RadioButton radiobuttonProductfeedbackThumbsup = ViewBindings.findChildViewById(rootView, id);
            if (radiobuttonProductfeedbackThumbsup == null) {
                break missingId;
            }

            id = R.id.radiogroup_productfeedback;
            RadioGroup radiogroupProductfeedback = ViewBindings.findChildViewById(rootView, id);
            if (radiogroupProductfeedback == null) {
                break missingId;
            }

            // Only the view is bound; bind sets no adapter, so the list shows no items until an
            // adapter is assigned.
            id = R.id.recyclerview_productfeedback_photos;
            RecyclerView recyclerviewProductfeedbackPhotos = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewProductfeedbackPhotos == null) {
                break missingId;
            }

            id = R.id.scrollview_product_feedback;
            // Looked up as a descendant, so this ScrollView lies below the ConstraintLayout root
            // rather than being the root.
            ScrollView scrollviewProductFeedback = ViewBindings.findChildViewById(rootView, id);
            if (scrollviewProductFeedback == null) {
                break missingId;
            }

            id = R.id.text_input_layout_product_invoice_number;
            TextInputLayout textInputLayoutProductInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutProductInvoiceNumber == null) {
                break missingId;
            }

            id = R.id.text_view_product_info;
            TextView textViewProductInfo = ViewBindings.findChildViewById(rootView, id);
            if (textViewProductInfo == null) {
                break missingId;
            }

            id = R.id.textinputlayout_lot_information;
            TextInputLayout textinputlayoutLotInformation = ViewBindings.findChildViewById(rootView, id);
            if (textinputlayoutLotInformation == null) {
                break missingId;
            }

            id = R.id.textinputlayout_productfeedback_comment;
            TextInputLayout textinputlayoutProductfeedbackComment = ViewBindings.findChildViewById(rootView, id);
            if (textinputlayoutProductfeedbackComment == null) {
                break missingId;
            }

            id = R.id.textinputlayout_supplier_information;
            TextInputLayout textinputlayoutSupplierInformation = ViewBindings.findChildViewById(rootView, id);
            if (textinputlayoutSupplierInformation == null) {
                break missingId;
            }

            id = R.id.textview_productfeedback_attachedphotos;
            TextView textviewProductfeedbackAttachedphotos = ViewBindings.findChildViewById(rootView, id);
            if (textviewProductfeedbackAttachedphotos == null) {
                break missingId;
            }

            id = R.id.textview_productfeedback_description;
            TextView textviewProductfeedbackDescription = ViewBindings.findChildViewById(rootView, id);
            if (textviewProductfeedbackDescription == null) {
                break missingId;
            }

            id = R.id.textview_productfeedback_instructions;
            TextView textviewProductfeedbackInstructions = ViewBindings.findChildViewById(rootView, id);
            if (textviewProductfeedbackInstructions == null) {
                break missingId;
            }

            id = R.id.textview_productfeedback_scan_code;
            TextView textviewProductfeedbackScanCode = ViewBindings.findChildViewById(rootView, id);
            if (textviewProductfeedbackScanCode == null) {
                break missingId;
            }

            id = R.id.textview_productfeedback_scan_code_type;
            TextView textviewProductfeedbackScanCodeType = ViewBindings.findChildViewById(rootView, id);
            if (textviewProductfeedbackScanCodeType == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null; rootView is cast again here
            // and passed both as the root and, via constraintlayoutProductfeedback, as a field, so
            // both arguments are the same object.
            return new FragmentProductFeedbackBinding((ConstraintLayout) rootView,
                    attachedPhotosTitleSeparator, buttonProductfeedbackBrowsePhoto,
                    buttonProductfeedbackSubmit, buttonProductfeedbackTakePhoto,
                    constraintlayoutProductfeedback, contentConstraintLayout,
                    edittextLotInformation, edittextProductInvoice, edittextProductfeedbackComment,
                    edittextSupplierInformation, fiveStarRatingBar, guidelineProductfeedbackResult,
                    imageviewProductfeedbackResult, menuProductfeedbackSource,
                    persistentsearchviewProductfeedback, productExpirationDateTextTitleView,
                    productExpirationDateTextView, productExpirationDateView,
                    productInfoConstraintLayout, productInvoiceDateTextTitleView,
                    productInvoiceDateTextView, productInvoiceDateView,
                    productResultConstraintLayout, radiobuttonProductfeedbackThumbsdown,
                    radiobuttonProductfeedbackThumbsup, radiogroupProductfeedback,
                    recyclerviewProductfeedbackPhotos, scrollviewProductFeedback,
                    textInputLayoutProductInvoiceNumber, textViewProductInfo,
                    textinputlayoutLotInformation, textinputlayoutProductfeedbackComment,
                    textinputlayoutSupplierInformation, textviewProductfeedbackAttachedphotos,
                    textviewProductfeedbackDescription, textviewProductfeedbackInstructions,
                    textviewProductfeedbackScanCode, textviewProductfeedbackScanCodeType);
        }
        // Converts the numeric ID left in id into its resource name of the form package:id/entry;
        // for example, if edittext_product_invoice were absent, the lookups before it succeed, id
        // holds R.id.edittext_product_invoice, and the name ends in id/edittext_product_invoice.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers of inflate and bind are not forced to catch it; the message is the
        // fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
