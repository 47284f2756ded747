// Stand-in for the Talbemex SDK's text helper, written from its caller.
package com.talbemex;

final class TextChecks {
    private TextChecks() {
    }

    static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
