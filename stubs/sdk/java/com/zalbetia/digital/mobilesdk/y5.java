// Stands in for the Zalbetia Digital survey SDK's internal collector base: a() collects the value of its
// contract (j()) and hands it to the callback, when the settings enable that contract.
package com.zalbetia.digital.mobilesdk;

abstract class y5<T> {
    private final x5 config;
    private final n0 callback;

    protected y5(x5 config, n0 callback) {
        this.config = config;
        this.callback = callback;
    }

    protected abstract CollectorContract c();

    protected abstract T j();

    final void a() {
        if (config.a(c())) callback.a(c(), j());
    }
}
