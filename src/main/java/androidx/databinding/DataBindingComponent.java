package androidx.databinding;

/** Generated into every app by the data-binding compiler; this app binds with no adapters of its own. */
public interface DataBindingComponent {
}
