/*
 * Parses a product-details JSON object into brand, naming, attribute and image fields, a
 * certification flag and a list of value/unit quantities. Each field is read on its own, and a
 * missing or malformed entry is skipped rather than failing the whole object. Callers must
 * therefore expect null fields and a possibly empty list.
 */
package com.talbemex.dms.resolver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetail
{
    private String brand;
    private String brandOwner;
    private String productName;
    private String subBrand;
    private String description;
    private String color;
    private String flavor;
    private String scent;
    private String size;
    private String imageUrl;
    /**
     * Stays false when IsCertified is missing or not a boolean.
     */
    private boolean certified = false;
    /**
     * Holds only quantities that had both Value and Unit; getQuantityList hands out this same
     * list.
     */
    private final List quantities = new ArrayList<ProductQuantity>();

    /**
     * Non-static, so creating one from outside requires an enclosing ProductDetail instance.
     */
    public class ProductQuantity {
        public String mValue;
        public String mUnit;

        public ProductQuantity(String value, String unit) {
            mValue = value;
            mUnit = unit;
        }

        /**
         * Throws when either key is missing, which makes the ProductDetail constructor skip that
         * entry.
         */
        ProductQuantity(JSONObject quantity) throws JSONException {
            mValue = quantity.getString("Value");
            mUnit = quantity.getString("Unit");
        }
    }

    /**
     * Returns null instead of throwing when the key is absent or unreadable, so each string field
     * may be null.
     */
    private String readString (JSONObject detail, String key) {
        String readString = null;

        try {
            readString = detail.getString(key);
        }
        catch (JSONException je) {}

        return readString;
    }

    ProductDetail (JSONObject details) {
        ProductQuantity quantity;
        JSONObject qValue;

        try {
            certified = details.getBoolean("IsCertified");
        }
        catch (JSONException je) {}

        brand = readString (details, "Brand");
        brandOwner = readString (details, "BrandOwner");
        productName = readString (details, "ProductName");
        subBrand = readString (details, "SubBrand");
        description = readString (details, "Description");
        color = readString (details, "Color");
        flavor = readString (details, "Flavor");
        scent = readString (details, "Scent");
        size = readString (details, "Size");
        imageUrl = readString (details, "ImageUrl");

        // A missing or non-array Quantities leaves the list empty. Within the array, a non-object
        // entry or one lacking Value or Unit is dropped and the rest are kept; for example, three
        // entries where the second lacks Unit yield two quantities.
        try {
            JSONArray qList = details.getJSONArray("Quantities");
            for (int qIndex = 0; qIndex < qList.length(); qIndex++) {
                quantity = null;
                qValue = null;
                try {
                    qValue = qList.getJSONObject(qIndex);
                    quantity = new ProductQuantity(qValue);
                }
                catch (JSONException je) {}

                if (null != quantity)
                    quantities.add(quantity);
            }

        }
        catch (JSONException je) {}
    }

    public String getBrand() {
        return brand;
    }

    public String getBrandOwner() {
        return brandOwner;
    }

    public String getColor() {
        return color;
    }

    public String getDescription() {
        return description;
    }

    public String getFlavor() {
        return flavor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getProductName() {
        return productName;
    }

    public List<ProductQuantity> getQuantityList() {
        return quantities;
    }

    public String getScent() {
        return scent;
    }

    public String getSize() {
        return size;
    }

    public String getSubBrand() {
        return subBrand;
    }

    public boolean isCertified() {
        return certified;
    }
}
