package app.features

/** A feature's switch (FeatureToggle) under the name the offer sheet takes the backend-set ones by. */
typealias RemoteFeatureToggle<T> = FeatureToggle<T>
