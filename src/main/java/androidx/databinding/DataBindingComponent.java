package androidx.databinding;

/**
 * No binding adapters take a component in this app, so it declares no getters.
 */
public interface DataBindingComponent {
}
