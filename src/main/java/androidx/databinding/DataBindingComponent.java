/*
 * Empty interface in the data binding package; it declares no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
