// Stand-in for a renamed Hilt type: dagger.hilt.internal.GeneratedComponent, the marker of a component.
package hiltsupport;

public interface ComponentMarker extends dagger.hilt.internal.GeneratedComponent {
}
