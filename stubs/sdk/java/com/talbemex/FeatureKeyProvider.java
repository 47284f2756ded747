// Stand-in for the Talbemex SDK's feature-key provider, written from its caller: a feature key is
// "<base64 option value>.<base64 signature>"; a key whose signature checks out yields its option
// feature, any other key none.
package com.talbemex;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Set;

public class FeatureKeyProvider implements ReaderOptionsProvider.FeatureProvider {
    private final String featureKey;
    private final SignatureChecker checker;

    public FeatureKeyProvider(String featureKey, SignatureChecker checker) {
        this.featureKey = featureKey;
        this.checker = checker;
    }

    @Override
    public Set getFeatures() {
        if (featureKey == null) return Collections.emptySet();
        String[] parts = featureKey.split("\\.");
        try {
            byte[] data = Base64.decode(parts[0], Base64.DEFAULT);
            if (parts.length != 2 || !checker.verify(data, Base64.decode(parts[1], Base64.DEFAULT))) {
                return Collections.emptySet();
            }
            int option = Integer.parseInt(new String(data, StandardCharsets.UTF_8).trim());
            return Collections.singleton(ReaderOptionsProvider.Feature.forOption(option));
        } catch (IllegalArgumentException e) {
            return Collections.emptySet();
        }
    }
}
