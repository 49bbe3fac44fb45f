package android.support.v4.app;

/**
 * A stand-in for the support library's Fragment: ARouter's processor, written for the support library, looks this
 * type up before it reads any route (an Android build's jetifier renames it to androidx.fragment.app.Fragment),
 * and Glide 4.9.0 names it in an overload of Glide.with.
 */
public class Fragment {
}
