// Stand-in for the support library's FragmentActivity (no registry serves the library that holds it):
// Glide 3 tests activities against this type, so it must exist to compile and link.
package android.support.v4.app;

/**
 * Empty, unlike the library's FragmentActivity, which manages fragments.
 */
public class FragmentActivity extends android.app.Activity {
}
