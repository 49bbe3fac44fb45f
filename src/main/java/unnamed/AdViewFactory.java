/*
 * Builds the ad view object for an integer style code, in two families: createAdView and its
 * wrapper createAdViewByType return a NativeAdLayout, while createLayout and its wrapper
 * createAdLayout return an AdTextHolder. Both builders first run an optional emptiness test
 * through isAdEmpty on the loader, and when the ad has no image URLs and no ad view they return a
 * fixed no-image style instead of looking at the code. Otherwise a switch maps each known code to
 * one concrete class, built from the same context and container, and unknown codes fall to a
 * default class. The class has no fields and keeps no state between calls, so the methods can be
 * called in any order, and each call builds a new object. Every method also records a start time
 * and checks the elapsed milliseconds against a fixed constant before returning, and that check
 * never changes the returned value.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Only static methods and no constructor logic, so callers use it through the class name and
 * nothing is shared between calls.
 */
public class AdViewFactory {
    /**
     * 创建广告样式view
     *
     * @param adStyle    广告样式类型
     * @param context    context
     * @param mContainer mContainer
     * @param controler  AbstractAdLoader<?> controler
     * @return view 广告样式view
     */
    public static AdTextHolder createAdLayout(int adStyle, Context context, ViewGroup mContainer,
                                              AbstractAdLoader<?> controler) {
        // Wall-clock start in milliseconds, taken before delegating, so this timing also covers
        // createLayout's own timing and its emptiness check.
        long startTime = System.currentTimeMillis();
        // Always passes checkEmpty as true, so a non-null controler with no image URLs and no ad
        // view gets the style 16 holder whatever adStyle is; a null controler skips that test and
        // only adStyle decides.
        AdTextHolder retFrameLayout = createLayout(adStyle, context, mContainer, controler, true);
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints only when the elapsed milliseconds exceed the fixed constant; the message joins
        // the elapsed count with the result of StringDecoder.decode, and the holder is already
        // built, so this line cannot change which one is returned.
        if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retFrameLayout;
    }

    /**
     * When checkEmpty is false the loader is only read for flag 4, so callers that already know
     * the ad has content can skip the image and ad view lookups; adLoader may be null, and then
     * only flag decides the class.
     */
    public static NativeAdLayout createAdView(int flag, Context context, ViewGroup mContainer, AbstractAdLoader<?> adLoader,
                                      boolean checkEmpty) {
        // Same timing pattern as the other methods: each return path below computes its own
        // elapsed value from this start time just before returning.
        long startTime = System.currentTimeMillis();
        // 没有图片也没有广告view时，使用无banner样式
        if (checkEmpty && adLoader != null && isAdEmpty(adLoader)) {
            // Reached only when checkEmpty is true, adLoader is non-null and isAdEmpty holds; the
            // null test comes before isAdEmpty because that method requires a non-null loader and
            // calls it without a check.
            NativeAdLayout retFrameLayout = new NativeAdStyleNoBanner(context, mContainer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return retFrameLayout;
        }
        // Flag values are matched exactly, and any value without a case (for example 2, 5 or 12)
        // builds the default layout; the numbers in class names do not follow the flag, so look up
        // the case, not the name.
        switch (flag) {
            case 1:
            {
                NativeAdLayout retFrameLayout = new NativeAdStyle1Layout(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 3:
            {
                // Flag 3 builds the same class that flag 4 falls back to when the ad has at most
                // one image.
                NativeAdLayout retFrameLayout = new NativeAdViewHolder(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 4:
            {
                // 多张图片时使用banner样式
                if (null != adLoader && null != adLoader.getImageUrls()
                        && adLoader.getImageUrls().size() > 1) {
                    // Chosen only when the loader has more than one image URL: with two URLs
                    // size() is 2, which is above 1, so this banner layout is returned, while one
                    // URL, no URLs or a null list go on to the single-image holder below.
                    NativeAdLayout bannerLayout = new NativeAdBannerView(context, mContainer);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return bannerLayout;
                }
                // Also reached when adLoader is null; with checkEmpty false an ad with zero images
                // and no ad view lands here too, instead of the no-banner style chosen above.
                NativeAdLayout retFrameLayout = new NativeAdViewHolder(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 10:
            {
                // Flag 10 builds NativeAdStyle23, whose number does not match the flag.
                NativeAdLayout retFrameLayout = new NativeAdStyle23(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 11:
            {
                NativeAdLayout retFrameLayout = new NativeAdStyle11Layout(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 13:
            {
                NativeAdLayout retFrameLayout = new NativeAdStyle13Layout(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 14:
            {
                // Flag 14 builds the second view holder variant, not the class used by flags 3 and
                // 4.
                NativeAdLayout retFrameLayout = new NativeAdViewHolder2(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 15:
            {
                // Same class as the empty-ad fallback above, so flag 15 gives the same layout
                // whether or not the ad has images or an ad view.
                NativeAdLayout retFrameLayout = new NativeAdStyleNoBanner(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 21:
            {
                // Flags 21 and 22 share NativeAdStyle20Holder and differ only in the third
                // constructor argument: 21 passes 3 and 22 passes 2.
                NativeAdLayout retFrameLayout = new NativeAdStyle20Holder(context, mContainer, 3);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 22:
            {
                NativeAdLayout retFrameLayout = new NativeAdStyle20Holder(context, mContainer, 2);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 23:
            {
                // Flags 23 and 24 share NativeMarqueeAdView with 23 passing 2 and 24 passing 3,
                // the opposite order from the flag 21 and 22 pair above.
                NativeAdLayout retFrameLayout = new NativeMarqueeAdView(context, mContainer, 2);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 24:
            {
                NativeAdLayout retFrameLayout = new NativeMarqueeAdView(context, mContainer, 3);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 34:
            {
                // Flags 34 to 49 each map to their own class here, with no check on the loader.
                NativeAdLayout retFrameLayout = new NewsAdViewHolder(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 35:
            {
                NativeAdLayout retFrameLayout = new NativeAdViewHolder5(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 36:
            {
                NativeAdLayout retFrameLayout = new NewsBannerAdView(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 37:
            {
                NativeAdLayout retFrameLayout = new NativeAdStyle37Layout(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 38:
            {
                NativeAdLayout retFrameLayout = new UseAppOperatingStyleLayout(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 39:
            {
                // Flag 39 builds SlideJunpStyleHolder, not the class with 39 in its name; that one
                // is built for flag 41 below.
                NativeAdLayout retFrameLayout = new SlideJunpStyleHolder(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 40:
            {
                NativeAdLayout retFrameLayout = new NativeAdStyle40Layout(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 41:
            {
                // Flag 41 builds the class whose name contains 39.
                NativeAdLayout retFrameLayout = new CouponsInformationTypeNative39Layout(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 42:
            {
                NativeAdLayout retFrameLayout = new NativeAdStyle42Layout(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 43:
            {
                NativeAdLayout retFrameLayout = new NativeAdStyle43Layout(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 44:
            {
                NativeAdLayout retFrameLayout = new NativeAdStyle44Layout(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 45:
            {
                NativeAdLayout retFrameLayout = new NativeAdStyle45Layout(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 46:
            {
                // Flag 46 builds NativeAdStyle24View, another case where the class number differs
                // from the flag.
                NativeAdLayout retFrameLayout = new NativeAdStyle24View(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 47:
            {
                NativeAdLayout retFrameLayout = new NativeAdStyle47Layout(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 48:
            {
                // Flag 48 builds NativeAdStyle26.
                NativeAdLayout retFrameLayout = new NativeAdStyle26(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 49:
            {
                NativeAdLayout retFrameLayout = new NativeAdStyle49Layout(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 55:
            {
                // Flags 55 and 56 map to the classes of the same number; codes 50 to 54 have no
                // case and reach the default.
                NativeAdLayout retFrameLayout = new NativeAdStyle55Layout(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 56:
            {
                NativeAdLayout retFrameLayout = new NativeAdStyle56Layout(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 57:
            {
                // Flag 57 builds NativeAdStyle29, the one class in this method brought in by an
                // explicit import from another package.
                NativeAdLayout retFrameLayout = new NativeAdStyle29(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            default:
            {
                // Covers every flag without a case, including negative values and text-style codes
                // such as 6 or 16, so this method never returns null.
                NativeAdLayout retFrameLayout = new NativeAdStyleDefaultLayout(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
        }

    }
    
    /**
     * Same as createAdView with checkEmpty set to true, so callers of this method always get the
     * no-banner layout for a non-null loader that has no images and no ad view.
     */
    public static NativeAdLayout createAdViewByType(int flag, Context context, ViewGroup mContainer, AbstractAdLoader<?> adLoader) {
        long startTime = System.currentTimeMillis();
        NativeAdLayout retFrameLayout = createAdView(flag, context, mContainer, adLoader, true);
        long elapsed = System.currentTimeMillis() - startTime;
        // This timing wraps the timing inside createAdView, so one call can run the elapsed check
        // twice, once per level.
        if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retFrameLayout;
    }

    // 没有图片并且没有广告view
    private static boolean isAdEmpty(@NonNull AbstractAdLoader<?> adLoader) {
        // Precondition: adLoader is non-null, because both getters are called on it without a
        // check; the callers above test for null before calling.
        long startTime = System.currentTimeMillis();
        // Empty means no images and no ad view: a null or empty URL list with a null getAdView
        // gives true, while one URL with a null ad view, or no URLs with an ad view present, gives
        // false; getImageUrls is called twice, and the second call is skipped when the first
        // returns null.
        boolean retFrameLayoutBoolean = (adLoader.getImageUrls() == null || adLoader.getImageUrls().isEmpty())
                && adLoader.getAdView() == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns the computed flag after the timing check, which does not affect the result.
        return retFrameLayoutBoolean;
    }

    /**
     * Text-holder counterpart of createAdView, with the same emptiness shortcut and null handling;
     * it has no case that reads the loader, so after the shortcut only flag decides the holder.
     */
    public static AdTextHolder createLayout(int flag, Context context, ViewGroup mContainer, AbstractAdLoader<?> adLoader
            , boolean checkEmpty) {
        // Start time for this method's own elapsed check, taken before the emptiness test so that
        // test is counted.
        long startTime = System.currentTimeMillis();
        // 没有图片也没有广告view时，使用16号样式
        if (checkEmpty && adLoader != null && isAdEmpty(adLoader)) {
            // Same class as case 16 below, so an empty ad and flag 16 produce the same holder.
            AdTextHolder retFrameLayout = new AdTextStyle16Holder(context, mContainer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return retFrameLayout;
        }

        // None of these case values appears in createAdView's switch, so passing a native style
        // code here builds the default text holder, and the reverse holds as well.
        switch (flag) {
            case 6:
            {
                // Flags 6 to 9 map one-to-one to the holder classes with the same number.
                AdTextHolder retFrameLayout = new AdTextStyle6Holder(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 7:
            {
                AdTextHolder retFrameLayout = new AdTextStyle7Holder(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 8:
            {
                AdTextHolder retFrameLayout = new AdTextStyle8Holder(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 9:
            {
                AdTextHolder retFrameLayout = new AdTextStyle9Holder(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 16:
            {
                // Matches the empty-ad fallback above; with checkEmpty true, flag 16 and an empty
                // ad cannot be told apart by the returned holder type.
                AdTextHolder retFrameLayout = new AdTextStyle16Holder(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 17:
            {
                AdTextHolder retFrameLayout = new AdTextStyle17Holder(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 18:
            {
                AdTextHolder retFrameLayout = new AdTextStyle18Holder(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 19:
            {
                AdTextHolder retFrameLayout = new AdTextStyle19Holder(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 20:
            {
                AdTextHolder retFrameLayout = new AdTextStyle20Holder(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 25:
            {
                // Flags 25, 26, 33 and 50 also map to holder classes of the same number, unlike
                // many of the native layouts above.
                AdTextHolder retFrameLayout = new AdTextStyle25Holder(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 26:
            {
                AdTextHolder retFrameLayout = new AdTextStyle26Holder(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 33:
            {
                AdTextHolder retFrameLayout = new AdTextStyle33Holder(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            case 50:
            {
                AdTextHolder retFrameLayout = new AdTextStyle50Holder(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
            default:
            {
                // Any flag without a case, including 0 and negative values, ends here, so
                // createLayout never returns null.
                AdTextHolder retFrameLayout = new AdTextStyleDefaultHolder(context, mContainer);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683476L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retFrameLayout;
            }
        }
    }
}
