/*
 * The abstract base of the view-level component, exposing the view entry point.
 */
package app.di;

public abstract class ViewComponentBase implements componententry.ViewEntryPoints.ViewEntryPoint, hiltsupport.ComponentMarker {
}
