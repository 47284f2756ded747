// Stand-in for the Talbemex SDK's KB check, written from its caller: a KB is valid when it parses and
// names its document type and version.
package com.talbemex;

final class KbValidator {
    private KbValidator() {
    }

    static boolean isValid(String kbData) {
        KbHeader kb = kbData == null ? null : KbHeaderReader.fromKbId(kbData);
        return kb != null && !TextChecks.isEmpty(kb.getDocType()) && !TextChecks.isEmpty(kb.getKbId());
    }
}
