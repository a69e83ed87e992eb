// Stand-in for the support library's Fragment (no registry serves the library that holds it):
// Glide 3 names this type, so it must exist to compile and link. Nothing here uses fragments.
package android.support.v4.app;

/**
 * Empty, unlike the library's Fragment, which has a full lifecycle.
 */
public class Fragment {
}
