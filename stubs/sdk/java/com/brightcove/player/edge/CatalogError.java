// Stand-in for the Brightcove Player SDK's CatalogError (com.brightcove.player.edge).
package com.brightcove.player.edge;

public class CatalogError {
    private final String catalogErrorCode;

    public CatalogError(String catalogErrorCode) {
        this.catalogErrorCode = catalogErrorCode;
    }

    public String getCatalogErrorCode() {
        return catalogErrorCode;
    }
}
