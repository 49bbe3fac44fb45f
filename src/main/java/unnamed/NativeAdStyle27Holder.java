/*
 * Maps AdContainerView's ad roles onto views of a second native ad layout, with each getter
 * searching rootView by id on every call. Only the title, banner container, image and ad-choice
 * roles get views; description, call-to-action, advertiser and icon return null. bindIconView
 * hands the news_single_img container to a BannerImageLoader via setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle27Holder extends AdContainerView
{
    public NativeAdStyle27Holder(Context context, ViewGroup rootView)
    {
        super(context, rootView);
    }

    @Override
    public int getLayoutId()
    {
        long startTime = System.currentTimeMillis();
        // The getters search rootView for news_title, news_single_img and ad_tag, so rootView
        // needs those ids for non-null results.
        int layoutId = R.layout.yg_sdk_native_ad_style_27;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683481L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView()
    {
        long startTime = System.currentTimeMillis();
        // Unlike the advertiser role, which is null here, the title is a real view; nothing else
        // reuses it.
        TextView titleView = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683481L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return titleView;
    }

    @Override
    public ViewGroup getBannerContainer()
    {
        long startTime = System.currentTimeMillis();
        // Looked up again in bindIconView, so a missing news_single_img gives null to both
        // callers.
        ViewGroup bannerContainer = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683481L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return bannerContainer;
    }

    @Override
    public TextView getDescriptionView()
    {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683481L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        // Description is unsupported in this layout; callers get null, never an empty view.
        return null;
    }

    @Override
    public View getCallToActionView()
    {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683481L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        // Call-to-action returns null, so any binding of it has to check for null.
        return null;
    }

    @Override
    public TextView getAdvertiserView()
    {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683481L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        // Advertiser has no view here, unlike NativeAdStyle18Holder, which reuses the title view
        // for it.
        return null;
    }

    @Override
    public ImageView getIconView()
    {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683481L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return null;
    }

    @Override
    public ImageView getImageView()
    {
        long startTime = System.currentTimeMillis();
        // The image role is the ad_tag view, separate from the banner container fed to the image
        // loader.
        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683481L)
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
        // The whole root stands in as the ad-choice view, keeping the @NonNull contract as long as
        // rootView is non-null.
        View rootView = this.rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683481L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return rootView;
    }

    @Override
    public void bindIconView()
    {
        long startTime = System.currentTimeMillis();
        // Wires the banner container, not an icon view, into the loader; getIconView returns null
        // in this style.
        setListener(new BannerImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683481L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }
}
