// Stands in for Realm: its runtime needs Android native libraries and no usable version is served,
// so this project carries a small in-memory Realm.
package io.realm;

import io.realm.internal.RealmProxyMediator;

/**
 * Names a store and carries the mediator of the default module. Instances with the same name
 * share one in-memory store for the life of the process.
 */
public class RealmConfiguration {

    private static final String DEFAULT_NAME = "default.realm";

    final String name;
    /** Kept as given; no bundled realm ships, so the store starts empty. */
    private final String assetFile;
    final RealmProxyMediator mediator;

    private RealmConfiguration(String name, String assetFile, RealmProxyMediator mediator) {
        this.name = name;
        this.assetFile = assetFile;
        this.mediator = mediator;
    }

    private static RealmProxyMediator defaultModuleMediator() {
        // The mediator is package-private and may be compiled after this class, so it is found by name.
        try {
            return (RealmProxyMediator) Class.forName("io.realm.DefaultRealmModuleMediator")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("io.realm.DefaultRealmModuleMediator is missing from the build", e);
        }
    }

    public static class Builder {
        private String name = DEFAULT_NAME;
        private String assetFile;

        public Builder() {
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder assetFile(String assetFile) {
            this.assetFile = assetFile;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name, assetFile, defaultModuleMediator());
        }
    }
}
