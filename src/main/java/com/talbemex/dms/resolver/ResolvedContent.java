/*
 * Wraps a resolve service's JSON reply as a payload, a correlation key, the raw text, a list of
 * ContentItems built from the Payoffs array, and optional product details. The JSON constructors
 * go through parseJson, which throws when the reply lacks a Result, a PayloadPath or a non-empty
 * Payoffs array. The other two constructors build a single ContentItem from given values without
 * any JSON.
 */
package com.talbemex.dms.resolver;

import com.talbemex.PayloadUtils;
import com.talbemex.StringUtils2;
import com.talbemex.dms.payload.Payload;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResolvedContent
{
    /**
     * Raw list of ContentItem, filled in Payoffs order.
     */
    private final List contentItems = new ArrayList();
    private Payload payload;
    private String correlationKey;
    private String rawJson;

    private ProductDetail productDetail;

    /**
     * parseJson runs first and sets payload from the JSON PayloadPath, and the content items
     * receive that payload. The given payload then replaces only the stored field.
     */
    public ResolvedContent( Payload payload, String json ) throws ResolvedContentException
    {
        parseJson( json );
        this.payload = payload;
    }

    private void parseJson ( String jsonString ) throws ResolvedContentException {
        // A null string is accepted silently: nothing is parsed and every field stays unset.
        if ( jsonString != null )
        {
            JSONObject rootObject;
            try { rootObject = new JSONObject( jsonString ); }
            catch ( JSONException e ) {e.printStackTrace(); throw new ResolvedContentException( "Error parsing JSON" ); }

            String basicPayloadPath;
            JSONObject payoff;
            JSONArray payoffList;
            String status;

            String payloadPath = rootObject.optString( "PayloadPath", "" );
            // PayloadPath is converted through PayloadUtils.toPayloadPath; a missing key passes an
            // empty string.
            payload = new Payload( PayloadUtils.toPayloadPath( payloadPath ) );
            status = rootObject.optString( "Result", "");
            basicPayloadPath = rootObject.optString( "PayloadPath", "");
            correlationKey = rootObject.optString( "ServiceId", "" );
            // A missing ServiceId gives an empty key, never null.
            if ( StringUtils2.isNullOrEmpty( correlationKey ) )
            {
                correlationKey = "";
            }
            rawJson = jsonString;

            payoffList = rootObject.optJSONArray( "Payoffs" );
            // All four conditions must hold or the reply is rejected. For example, a non-empty
            // Result and PayloadPath with two payoffs give two items, while an empty Payoffs array
            // throws.
            if ( !status.isEmpty() && payoffList != null && !basicPayloadPath.isEmpty() && payoffList.length() != 0 )
            {
                for ( int index = 0; index < payoffList.length(); index++ )
                {
                    // One unreadable payoff entry aborts the whole parse.
                    try { payoff = (JSONObject) payoffList.get( index ); }
                    catch ( JSONException e ) {e.printStackTrace(); throw new ResolvedContentException( "Error getting payoff" ); }
                    ContentItem content = new ContentItem( payoff, this.payload );

                    contentItems.add( content );
                }
                try
                {
                    // ProductDetails is optional: if it is absent or not an object, productDetail
                    // stays null and getIsProductDetailAvailable reports false.
                    JSONObject p = rootObject.getJSONObject( "ProductDetails" );
                    productDetail = new ProductDetail( p );
                }
                catch ( JSONException je )
                {
                }

                return;
            }
            throw new ResolvedContentException( "No json or payoffs" );
        }
    }

    public List<ContentItem> getContentItems()
    {
        return contentItems;
    }

    /**
     * Returns null, not an empty list, when no item has the given category.
     */
    public List<ContentItem> getContentItemsForCategory( ContentItem.Category category )
    {
        List<ContentItem> categoryItems = null;
        for ( Object item : contentItems )
        {
            if ( ( (ContentItem) item ).getCategory() == category )
            {
                if ( categoryItems == null )
                {
                    categoryItems = new ArrayList<ContentItem>();
                }
                categoryItems.add( (ContentItem) item );
            }
        }
        return categoryItems;
    }

    public String getCorrelationKey()
    {
        return correlationKey;
    }

    public boolean getIsProductDetailAvailable()
    {
        return productDetail != null;
    }

    public Payload getPayload()
    {
        return payload;
    }

    public ProductDetail getProductDetail() {
        return productDetail;
    }

    public String getRawJson() {
        return rawJson;
    }

    /**
     * Keeps the payload parsed from the JSON; a null string yields an object with no items.
     */
    public ResolvedContent( String jsonString ) throws ResolvedContentException
    {
        parseJson( jsonString );
    }

    /**
     * correlationKey stays null here, unlike a parsed reply, which sets it to a string.
     */
    public ResolvedContent( Payload payload, String title, String subTitle, String thumbnailUrl, String content )
    {
        this.payload = payload;
        ContentItem contentItem = new ContentItem( title, subTitle, thumbnailUrl, content, payload );

        contentItems.add( contentItem );
    }

    /**
     * The only constructor that can mark its item as synthesized.
     */
    public ResolvedContent( Payload payload, String title, String subTitle, String thumbnailUrl, String content, String correlationKey, boolean synthesized )
    {
        this.payload = payload;
        this.correlationKey = correlationKey;
        ContentItem contentItem = new ContentItem( title, subTitle, thumbnailUrl, content, synthesized, payload );
        contentItems.add( contentItem );
    }
}
