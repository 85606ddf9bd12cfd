// Stand-in for a renamed Hilt type: dagger.hilt.internal.GeneratedComponentManager (generatedComponent()).
package hiltsupport;

public interface GeneratedComponentHolder extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
