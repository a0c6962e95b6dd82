package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding compiler generates per app. Every
 * binding adapter of the app is static (top-level or @JvmStatic), so it holds no getters.
 */
public interface DataBindingComponent {
}
