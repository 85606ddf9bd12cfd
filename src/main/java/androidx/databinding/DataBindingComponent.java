package androidx.databinding;

/**
 * What Android's build generates for the app's data binding: the component that hands binding
 * adapters to the bindings. The app's layouts use no instance adapters, so it has no members.
 */
public interface DataBindingComponent {
}
