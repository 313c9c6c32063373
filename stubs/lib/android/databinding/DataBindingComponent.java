/*
 * Stand-in for android.databinding.DataBindingComponent, which the data-binding annotation
 * processor normally generates. The app declares no binding adapters, so it has no members.
 */
package android.databinding;

public interface DataBindingComponent {
}
