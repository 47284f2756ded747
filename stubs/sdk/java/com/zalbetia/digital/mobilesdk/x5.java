// Stands in for the Zalbetia Digital survey SDK's internal collector settings: which contracts are collected.
package com.zalbetia.digital.mobilesdk;

import java.util.Set;

final class x5 {
    private final Set<? extends CollectorContract> enabled;

    x5(Set<? extends CollectorContract> enabled) { this.enabled = enabled; }

    boolean a(CollectorContract contract) { return enabled.contains(contract); }
}
