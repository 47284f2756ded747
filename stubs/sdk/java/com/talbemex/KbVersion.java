// Stand-in for the Talbemex SDK's KB version, written from its caller: dotted numbers compared part by
// part, a missing part counting as 0.
package com.talbemex;

class KbVersion implements Comparable<KbVersion> {
    private final String[] parts;

    KbVersion(String version) {
        parts = version == null || version.isEmpty() ? new String[0] : version.split("\\.");
    }

    @Override
    public int compareTo(KbVersion other) {
        for (int i = 0; i < Math.max(parts.length, other.parts.length); i++) {
            int a = i < parts.length ? number(parts[i]) : 0, b = i < other.parts.length ? number(other.parts[i]) : 0;
            if (a != b) return Integer.compare(a, b);
        }
        return 0;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
