package androidx.databinding;

/**
 * The app's data-binding component, written as the data-binding compiler writes it: the app's layouts bind
 * through static adapters only, so it has no members.
 */
public interface DataBindingComponent {
}
