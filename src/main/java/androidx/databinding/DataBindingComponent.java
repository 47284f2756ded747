package androidx.databinding;

/**
 * The app's binding component, which the data-binding processor writes: it would hold a getter per
 * binding adapter declared on an instance. The app's adapters (returntool's ReturnToolBindingAdapter)
 * are static, so the component has no members.
 */
public interface DataBindingComponent {
}
