/*
 * Maps the ad view roles of AdContainerView onto views of one native ad layout. getLayoutId names
 * the layout, and each getter searches rootView by id on every call, so a role whose id is absent
 * from rootView yields null. The call-to-action, icon and logo roles return null outright, the
 * advertiser role reuses the title view, and the ad-choice role is the whole root. bindIconView
 * wires the banner container into a BannerImageLoader passed to setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle18Holder extends AdContainerView
{
    public NativeAdStyle18Holder(Context context, ViewGroup rootView)
    {
        super(context, rootView);
    }

    @Override
    public int getLayoutId()
    {
        long startTime = System.currentTimeMillis();
        // The getters below search rootView, not this layout, so they return views only when
        // rootView holds these ids.
        int layoutId = R.layout.yg_sdk_native_ad_style_18;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683479L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView()
    {
        long startTime = System.currentTimeMillis();
        TextView titleView = rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683479L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return titleView;
    }

    @Override
    public ViewGroup getBannerContainer()
    {
        long startTime = System.currentTimeMillis();
        // The banner container is looked up fresh here and again by bindIconView, so both see the
        // same fl_ad_img view.
        ViewGroup bannerContainer = rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683479L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return bannerContainer;
    }

    @Override
    public TextView getDescriptionView()
    {
        long startTime = System.currentTimeMillis();
        // Description text maps to tv_ad_icon_name even though the icon role itself returns null
        // in this style.
        TextView descriptionView = rootView.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683479L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return descriptionView;
    }

    @Override
    public View getCallToActionView()
    {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683479L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        // No call-to-action view in this style; callers receive null and must handle it.
        return null;
    }

    @Override
    public TextView getAdvertiserView()
    {
        long startTime = System.currentTimeMillis();
        // Delegates instead of doing a second lookup, so advertiser and title are one view
        // instance.
        TextView titleView = getTitleView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683479L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return titleView;
    }

    @Override
    public ImageView getIconView()
    {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683479L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return null;
    }

    @Override
    public ImageView getImageView()
    {
        long startTime = System.currentTimeMillis();
        // The image role is the iv_tag view, not the banner container; banner images go through
        // bindIconView instead.
        ImageView imageView = rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683479L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getAdChoiceView()
    {
        long startTime = System.currentTimeMillis();
        // Returning the root satisfies @NonNull whenever rootView was set, since no separate
        // ad-choice child is looked up.
        View rootView = this.rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683479L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return rootView;
    }

    @Override
    public ImageView getLogoView()
    {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683479L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return null;
    }

    @Override
    public void bindIconView()
    {
        long startTime = System.currentTimeMillis();
        // Despite the name, the icon view is not used: the loader wraps the banner container, and
        // a missing fl_ad_img passes null into BannerImageLoader.
        setListener(new BannerImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683479L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }
}
