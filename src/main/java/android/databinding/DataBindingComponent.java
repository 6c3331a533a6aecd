package android.databinding;

/**
 * The app's binding component: no binding adapters are declared, so it has no getters.
 */
public interface DataBindingComponent {
}
