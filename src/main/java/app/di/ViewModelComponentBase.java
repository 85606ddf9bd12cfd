/*
 * The abstract base of the view-model component, supplying the view-model map provider.
 */
package app.di;

public abstract class ViewModelComponentBase implements vmfactories.ViewModelMapProvider, hiltsupport.ComponentMarker {
}
