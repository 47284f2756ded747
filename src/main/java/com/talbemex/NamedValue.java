/*
 * Plain mutable holder pairing a name with a ScreenConfig, with no validation.
 */
package com.talbemex;

class NamedValue {
    String getName() {
        return name;
    }

    ScreenConfig getValue() {
        return value;
    }

    void setName(String name) {
        this.name = name;
    }

    void setValue(ScreenConfig value) {
        this.value = value;
    }

    private String name;
    private ScreenConfig value;
}
