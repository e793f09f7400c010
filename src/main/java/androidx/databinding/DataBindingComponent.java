package androidx.databinding;

/**
 * The component interface the data-binding compiler generates for the app. All binding adapters
 * of the app (BindAdapter) are static, so it declares no getters.
 */
public interface DataBindingComponent {
}
