/*
 * Collects Feature objects from one or more providers and uses them to fill in required
 * ReaderOptions values. The constructor merges every provider's features into one set once, and an
 * internal provider then serves that set. applyRequiredOptions sets OptionEntry24 from the first
 * IntFeature found and sets the internal source options from any SourceFeature. Features are made
 * only through the forOption and forSource factories.
 */
package com.talbemex;

import com.talbemex.dms.readers.ReaderOptions;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class ReaderOptionsProvider {

    private final FeatureProvider provider;
    private final Set features;

    /**
     * Merging into a HashSet collapses equal features. Because all SourceFeatures are equal, only
     * the first one added is kept. A null element in the array causes a NullPointerException.
     */
    ReaderOptionsProvider(FeatureProvider... providers) {
        if(providers == null){
            throw new RuntimeException("FeatureProvider cannot be null");
        }
        features = new HashSet<>();
        for (FeatureProvider p : providers) {
            features.addAll(p.getFeatures());
        }
        // The lambda returns the merged set itself, so later calls see exactly what was collected
        // here.
        provider = () -> features;
    }

    public ReaderOptions applyRequiredOptions(ReaderOptions options) {
        Set features = provider.getFeatures();
        ReaderOptions opts = options;
        // A null argument is replaced by fresh ReaderOptions, so the result is never null.
        if (opts == null) {
            opts = new ReaderOptions();
        }

        // When OptionEntry24 is absent it is left absent. When it is "1", it becomes the first
        // IntFeature's value: for example, IntFeature 55 makes it 55, and with no IntFeature it
        // stays 0. Any other value becomes 0.
        String val = opts.getValue("OptionEntry24");
        if (val != null) {
            if ("1".equals(val)) {
                opts.setValue("OptionEntry24", 0);

                //Use the value of the first IntFeature found
                for (Feature f : (Set<Feature>) features) {
                    if (f instanceof Feature.IntFeature) {
                        opts.setValue("OptionEntry24", ((Feature.IntFeature) f).value);
                        break;
                    }
                }
            } else {
                opts.setValue("OptionEntry24", 0);
            }
        }

        //Configure source token
        Feature.SourceFeature sourceToken = (Feature.SourceFeature) findFeature(Feature.SourceFeature.class);
        // With a SourceFeature present, InternalOption1 is 1 and InternalOption2 holds the request
        // as JSON. Otherwise only InternalOption1 is set, to 0.
        if (sourceToken != null) {
            opts.setValue("InternalOption1", 1);
            opts.setValue("InternalOption2", sourceToken.getSource().toJsonString());
        } else {
            opts.setValue("InternalOption1", 0);
        }

        return opts;
    }

    @SuppressWarnings("unchecked")
    public <T extends Feature> T findFeature(Class<T> classToken) {
        Set features = provider.getFeatures();
        for (Feature f : (Set<Feature>) features) {
            if (f.getClass().equals(classToken)) {
                return (T) f;
            }
        }
        return null;
    }

    /**
     * factory
     */
    public static ReaderOptionsProvider of(FeatureProvider... providers) {
        return new ReaderOptionsProvider(providers);
    }

    @FunctionalInterface
    public interface FeatureProvider {
        Set getFeatures();
    }

    public abstract static class Feature {

        public static Feature.IntFeature forOption(int valueOptionEntry) {
            // && binds tighter than ||, so the accepted values are 0 or 50 through 62 inclusive.
            // For example, 62 is accepted and 49 or 63 throws.
            if(valueOptionEntry == 0 || valueOptionEntry >= 50 && valueOptionEntry <= 62 ) {
                return new Feature.IntFeature(valueOptionEntry);
            }else{
                throw new IllegalArgumentException("Provided option value is illegal");
            }
        }

        public static Feature.SourceFeature forSource(IlluminateRequest request){
            return new Feature.SourceFeature(request);
        }

        private Feature() {
            // Only the nested feature types may extend Feature
        }

        public final static class SourceFeature extends Feature {

            private final IlluminateRequest source;

            private SourceFeature(IlluminateRequest source) {
                this.source = source;
            }

            public IlluminateRequest getSource() {
                return source;
            }

            /**
             * Any two SourceFeatures are equal whatever request they hold, so a set keeps at most
             * one of them.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (obj == null) {
                    return false;
                }
                if (SourceFeature.class == obj.getClass()) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                // All SourceFeatures are equal, so they share one hash code.
                return SourceFeature.class.hashCode();
            }
        }

        public final static class IntFeature extends Feature {

            /**
             * It is private, but the enclosing ReaderOptionsProvider reads it directly, which Java
             * allows within one top-level class.
             */
            private final int value;

            private IntFeature(int value) {
                this.value = value;
            }


            /**
             * Two IntFeatures are equal when their values match, so the same option value from two
             * providers is merged into one entry.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (obj == null) {
                    return false;
                }
                if (IntFeature.class == obj.getClass()) {
                    final IntFeature that = (IntFeature) obj;
                    return this.value == that.value;
                } else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                return Objects.hash(value);
            }

        }
    }
}
