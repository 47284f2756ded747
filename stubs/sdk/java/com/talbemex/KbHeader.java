// Stand-in for the Talbemex SDK's camera-settings knowledge base (KB) document, written from its
// callers: header fields and the device rules.
package com.talbemex;

import java.util.List;

class KbHeader {
    private String docType;
    private String kbVersion;
    private String platform;
    private List profiles;

    void setDocType(String docType) {
        this.docType = docType;
    }

    String getDocType() {
        return docType;
    }

    void setKbVersion(String kbVersion) {
        this.kbVersion = kbVersion;
    }

    void setPlatform(String platform) {
        this.platform = platform;
    }

    void setProfiles(List profiles) {
        this.profiles = profiles;
    }

    List getProfiles() {
        return profiles;
    }

    /** A KB is identified by its version. */
    String getKbId() {
        return kbVersion;
    }
}
