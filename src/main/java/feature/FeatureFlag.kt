/*
 * Lets package feature use features.FeatureFlag under the same name.
 */
package feature

typealias FeatureFlag<T> = features.FeatureFlag<T>
