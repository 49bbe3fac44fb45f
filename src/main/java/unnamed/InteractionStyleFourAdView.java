/*
 * Binds one ad layout to the view roles that the banner base class asks for. Each getter looks up
 * a single child of the inherited rootView by resource id, so rootView must already hold this
 * layout before any getter is called. A missing id makes findViewById return null. Some roles map
 * to ids with other names: the title reads the des view, the description reads the title view, and
 * the advertiser and ad-choice roles share the btn view. setNativeDate hands the loaded ad to the
 * base class first and then starts an image load into the icon view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyleFourAdView extends BannerViewBase {

public InteractionStyleFourAdView(Context context, ViewGroup viewGroup) {
super(context, viewGroup);

}

@Override
public int getLayoutId() {
long startTime = System.currentTimeMillis();
// This layout must contain every id that the getters below look up.
int i = R.layout.yg_sdk_interction_style_4;
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1705386683473L) {
System.out.println(
elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return i;
}

@Override
public TextView getTitleView() {

long startTime = System.currentTimeMillis();
// The title role is filled from the des view, not from the view with id title. getDescriptionView
// uses the opposite pairing, so change both together.
TextView textView = (TextView)rootView.findViewById(R.id.des);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1705386683473L) {
System.out.println(
elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return textView;

}

@Override
public ViewGroup getBannerContainer() {

long startTime = System.currentTimeMillis();
// Returns null if the layout lacks banner_container.
ViewGroup viewGroup = (ViewGroup)rootView.findViewById(R.id.banner_container);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1705386683473L) {
System.out.println(
elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return viewGroup;

}


@Override
public TextView getDescriptionView() {

long startTime = System.currentTimeMillis();
// The description role reads the view with id title, the mirror of getTitleView.
TextView textView =  (TextView)rootView.findViewById(R.id.title);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1705386683473L) {
System.out.println(
elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return textView;

}

@Override
public TextView getTextView() {

long startTime = System.currentTimeMillis();
// This is the countdown label inside the layout.
TextView textView = (TextView)rootView.findViewById(R.id.native_interction_countdown_text);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1705386683473L) {
System.out.println(
elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return textView;
}

@Override
public View getCallToActionView() {

long startTime = System.currentTimeMillis();
// The call-to-action role is bound to the close button view, not to a separate action button.
View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1705386683473L) {
System.out.println(
elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return view;

}

@Override
public TextView getAdvertiserView() {

long startTime = System.currentTimeMillis();
// The advertiser text and getAdChoiceView both resolve to btn, so they return the same widget.
TextView textView = (TextView)rootView.findViewById(R.id.btn);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1705386683473L) {
System.out.println(
elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return textView;

}

@Override
public ImageView getIconView() {

long startTime = System.currentTimeMillis();
// The icon role uses banner_2, and setNativeDate loads the ad image into this same view.
ImageView imageView = (ImageView)rootView.findViewById(R.id.banner_2);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1705386683473L) {
System.out.println(
elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return imageView;

}

@Override
public ImageView getImageView() {

long startTime = System.currentTimeMillis();
// The main image role is the ad tag view.
ImageView imageView = (ImageView)rootView.findViewById(R.id.native_interction_ad_tag);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1705386683473L) {
System.out.println(
elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return imageView;

}



@Override
@NonNull
public View getAdChoiceView() {

long startTime = System.currentTimeMillis();
// This is the same btn view as getAdvertiserView. Because it is declared @NonNull, the layout must
// contain btn.
View view = rootView.findViewById(R.id.btn);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1705386683473L) {
System.out.println(
elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return view;

}

@Override
public ImageView getLogoView() {

long startTime = System.currentTimeMillis();
// The small logo comes from little_icon.
ImageView imageView = (ImageView)rootView.findViewById(R.id.little_icon);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1705386683473L) {
System.out.println(
elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return imageView;

}

@Override
public int getImageStyle() {

long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1705386683473L) {
System.out.println(
elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
// The image style is fixed at 1 for this layout, whatever ad is bound.
return 1;

}
@Override
public void setNativeDate(AbstractAdLoader<?> abstractAdLoader) {
long startTime = System.currentTimeMillis();
// The base class processes the ad data before the icon load starts.
super.setNativeDate(abstractAdLoader);
ImageView imageView = getIconView();
// If the layout has no banner_2 view, the image load is skipped so no loader gets a null target.
if(imageView != null){
// Each call creates a new loader for the icon view and passes the ad loader to it as the callback.
new NativeImageLoader(imageView).setCallback(abstractAdLoader);
}
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1705386683473L) {
System.out.println(
elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
}
