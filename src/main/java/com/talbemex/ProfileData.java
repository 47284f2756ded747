/*
 * Mutable holder for a profile: a raw item list, four MatchRules for header, body, footer and
 * sidebar, and several strings such as name, MIME type, label, value and hash.
 */
package com.talbemex;

import java.util.List;

/**
 * Every field is null until its setter is called. The getters return the stored references
 * directly, so callers share the same list and MatchRules objects.
 */
class ProfileData {

    private List items;
    private MatchRules header;
    private MatchRules body;
    private MatchRules footer;
    private MatchRules sidebar;
    private String name;
    private String mimeType;
    private String label;
    private String value;
    private String hash;

    String getMimeType() { return mimeType; }

    String getLabel() {
        return label;
    }

    String getValue() {
        return value;
    }

    String getHash() {
        return hash;
    }

    public MatchRules getBody() {
        return body;
    }

    public MatchRules getFooter() {
        return footer;
    }

    public MatchRules getSidebar() {
        return sidebar;
    }

    public List getItems() {
        return items;
    }

    public MatchRules getHeader() {
        return header;
    }

    public String getName() {
        return name;
    }

    void setMimeType(String mimeType) { this.mimeType = mimeType; }

    public void setBody(MatchRules body) {
        this.body = body;
    }

    public void setFooter(MatchRules footer) {
        this.footer = footer;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setItems(List items) {
        this.items = items;
    }

    void setValue(String value) {
        this.value = value;
    }

    void setLabel(String label) {
        this.label = label;
    }

    public void setHeader(MatchRules header) {
        this.header = header;
    }

    public void setSidebar(MatchRules sidebar) {
        this.sidebar = sidebar;
    }

    void setHash(String hash) {
        this.hash = hash;
    }
}
