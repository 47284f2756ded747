// Stand-in for one action of a camera-settings KB rule, written from its parser.
package com.talbemex;

class KbAction {
    private String name;
    private ScreenConfig parameters;

    void setName(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }

    void setParameters(ScreenConfig parameters) {
        this.parameters = parameters;
    }

    ScreenConfig getParameters() {
        return parameters;
    }
}
