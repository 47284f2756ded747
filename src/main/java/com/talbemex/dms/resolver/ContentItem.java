/*
 * Holds one piece of resolved content: title, subtitle, thumbnail, content address and source
 * payload, plus a category derived from its type. The two public constructors take values directly
 * and leave type null, so their category is always Default. The package constructor reads a payoff
 * JSON object and may mark the item SmartLabel. A SmartLabel item takes its title from app
 * resources and can have its payload switched to an obscured form.
 */
package com.talbemex.dms.resolver;

import android.content.res.Resources;

import com.talbemex.StringUtils2;
import com.talbemex.dms.R;
import com.talbemex.dms.imported.CpmBase;
import com.talbemex.dms.internal.SdkInitProvider;
import com.talbemex.dms.payload.Payload;

import org.json.JSONObject;

public class ContentItem
{
    public enum Category
    {
        Default,
        SmartLabel
    }

    /**
     * Computed once in each constructor from type and never changed afterwards.
     */
    private final Category category;
    private final String content;
    private Payload payload;
    private final String title;
    private final String subTitle;
    private final String thumbnailUrl;
    private final String type;
    private final boolean synthesized;
    public ContentItem( String title, String subTitle, String thumbnailUrl, String content, Payload payload )
    {
        this.title = title;
        this.subTitle = subTitle;
        this.thumbnailUrl = thumbnailUrl;
        this.content = content;
        synthesized = false;
        this.payload = payload;
        this.type = null;
        category = resolveCategory();
    }

    /**
     * Only an exact, case-sensitive "SmartLabel" type yields SmartLabel; null or any other text
     * gives Default.
     */
    private Category resolveCategory()
    {
        Category category = Category.Default;
        if ( type != null && type.equals( "SmartLabel" ) ) category = Category.SmartLabel;
        return category;
    }

    public Category getCategory()
    {
        return category;
    }

    public String getContent()
    {
        return content;
    }

    /**
     * True only when content matches a fixed inactive-watermark address character for character;
     * null content gives false.
     */
    public boolean getIsInactiveContent()
    {
        return content != null && content.compareTo( "http://www.vendor.example/m/inactive-watermark" ) == 0;
    }

    public boolean getIsSynthesizedContent()
    {
        return synthesized;
    }

    public Payload getPayload()
    {
        return payload;
    }

    public String getSubTitle()
    {
        return subTitle;
    }

    public String getThumbnailUrl()
    {
        return thumbnailUrl;
    }

    /**
     * SmartLabel items ignore the stored title and return the localized title_smart_label string.
     */
    public String getTitle()
    {
        if ( category == Category.SmartLabel )
        {
            Resources resources = SdkInitProvider.getAppContext().getResources();
            return resources.getString( R.string.title_smart_label );
        }
        return title;
    }

    public ContentItem( String title, String subtitle, String thumbnailUrl, String content, boolean synthesized, Payload payload )
    {
        this.title = title;
        this.subTitle = subtitle;
        this.thumbnailUrl = thumbnailUrl;
        this.content = content;
        this.synthesized = synthesized;
        this.payload = payload;
        this.type = null;
        category = resolveCategory();
    }

    /* package */ ContentItem ( JSONObject payoff, Payload payload ) {
        // optString yields an empty string for missing keys, so a payoff without Title keeps
        // Description as the title. For example, Description "Cereal" with Title "Oat Crunch"
        // gives the title "Oat Crunch".
        String title = payoff.optString( "Description" );
        String altText = payoff.optString( "Title" );
        if ( !StringUtils2.isNullOrEmpty( altText ) ) {
            title = altText;
        }
        String subtitle = payoff.optString( "Subtitle" );
        String thumbnailUrl = payoff.optString( "Image" );

        this.title = title;
        content = payoff.optString( "Content" );
        // A missing or empty subtitle or image ends up as an empty string, not null.
        this.subTitle = StringUtils2.isNullOrEmpty( subtitle ) ? "" : subtitle;
        this.thumbnailUrl = StringUtils2.isNullOrEmpty( thumbnailUrl ) ? "" : thumbnailUrl;
        synthesized = false;
        this.payload = payload;

        type = payoff.optString( "Type" );

        // payload must be non-null here; its string is parsed to test whether it is already
        // obscured.
        CpmBase cpm = new CpmBase( payload.getPayloadString() );

        category = resolveCategory();

        // Only SmartLabel items with an unobscured payload get a replacement payload built from
        // the obscured path; all others keep the payload they were given.
        if ( category == Category.SmartLabel && ! cpm.isObscured() )
        {
            this.payload = new Payload( cpm.getObscuredCpmPath( true ) );
        }
    }
}
