/*
 * Tests a text against a fixed pattern, with the argument searched within the pattern rather than
 * the reverse. For pattern "abcd", containsPattern("bc") and startsWithPattern("ab") are true. A
 * null text or one starting with "//" always gives false.
 */
package com.talbemex;

class StringMatcher {

    private final String pattern;

    StringMatcher(String pattern) {
        this.pattern = pattern;
    }

    boolean matchesExactly(String text) {
        return (text != null && !isComment(text) && pattern.compareTo(text) == 0);
    }

    boolean containsPattern(String text) {
        return (text != null && !isComment(text) && pattern.contains(text));
    }

    boolean startsWithPattern(String text) {
        return (text != null && !isComment(text) && pattern.startsWith(text));
    }

    private boolean isComment(String text) {
        return (text != null && text.startsWith("//"));
    }
}
