/*
 * Lists the Illuminate environments, each tied to a lower-case type string and, through the
 * constructor switch, to a metadata host and a keyset host. fromString matches the type
 * case-insensitively, and the package-private getters hand the hosts to code in this package.
 */
package com.talbemex.dms.internal.readers.imagereader;

/** Illuminate configuration type. */
public enum IlluminateContext {
    Production("production"),
    Integration("integration"),
    Preview("preview"),
    Uat("uat");

    private final String type;
    private final String metadataHost;
    private final String jwksHost;

    IlluminateContext(String t) {
        type = t;
        // Every constant declared above has a case here, so the default throw is reached only by a
        // constant added without one.
        switch (t) {
            case "production":
                metadataHost = "metadata.example";
                jwksHost = "keyset.example";
                break;
            case "integration":
                metadataHost = "metadata-three.example";
                jwksHost = "keyset-three.example";
                break;
            case "preview":
                metadataHost = "metadata-one.example";
                jwksHost = "keyset-one.example";
                break;
            case "uat":
                metadataHost = "metadata-two.example";
                jwksHost = "keyset-two.example";
                break;
            default:
                throw new RuntimeException("Unknown context configuration: " + t);
        }
    }

    /**
     * Returns illuminate context for provider type.
     *
     * @param type context configuration type
     * @return context configuration associated with the passed type
     */
    public static IlluminateContext fromString(String type) {
        // Linear scan over the constants; e.g. "UAT" matches Uat, while an unknown or null type
        // falls through to the IllegalArgumentException.
        for (IlluminateContext c : IlluminateContext.values()) {
            if (c.getType().equalsIgnoreCase(type)) {
                return c;
            }
        }
        throw new IllegalArgumentException("No context configuration with type " + type);
    }

    String getJwksHost() {
        return jwksHost;
    }

    String getMetadataHost() {
        return metadataHost;
    }

    String getType() {
        return type;
    }
}
