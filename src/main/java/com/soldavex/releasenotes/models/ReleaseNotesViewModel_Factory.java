/*
 * Supplies release-notes view models: get and newInstance each build a fresh instance, while
 * create hands out one shared factory.
 */
package com.soldavex.releasenotes.models;

import dagger.internal.Factory;

public final class ReleaseNotesViewModel_Factory implements Factory<ReleaseNotesViewModel> {

    /**
     * Holder class defers building the shared factory until create first runs, and class
     * initialization makes that happen once.
     */
    private static final class InstanceHolder {
        static final ReleaseNotesViewModel_Factory INSTANCE = new ReleaseNotesViewModel_Factory();

        private InstanceHolder() {
        }
    }

    @Override
    public ReleaseNotesViewModel get() {
        return newInstance();
    }

    public static ReleaseNotesViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ReleaseNotesViewModel newInstance() {
        return new ReleaseNotesViewModel();
    }
}
