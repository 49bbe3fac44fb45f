/*
 * Stand-in for the pre-AndroidX support library's FragmentActivity (not on Maven Central): Glide 4.9.0 names
 * it in an overload of Glide.with, which javac must see to choose among them. Nothing here uses it.
 */
package android.support.v4.app;

/**
 * Empty, unlike the support library's FragmentActivity, which supplies getSupportFragmentManager.
 */
public class FragmentActivity extends android.app.Activity {
}
