// Stand-in for the Talbemex SDK's KB reader, written from its callers: a KB from its JSON text or from
// a file; null when it cannot be read.
package com.talbemex;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONException;

final class KbHeaderReader {
    private KbHeaderReader() {
    }

    static KbHeader fromKbId(String kbData) {
        try {
            return new KbParser().parseKb(kbData);
        } catch (JSONException e) {
            return null;
        }
    }

    static KbHeader fromPath(String path) {
        try {
            return fromKbId(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
    }
}
