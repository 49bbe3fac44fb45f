/*
 * Represents an AdLoaderPool under a fixed channel name. Weight handling, the canLoad check and
 * loadAd calls go unchanged to the superclass, and each call is timed. Only getChannelName adds
 * its own behaviour, returning the name given to the constructor.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChannelAdapter extends AdLoaderPool {

    /**
     * Fixed at construction; getChannelName returns it in place of any name the superclass might
     * supply.
     */
    private final String channelName;

    public ChannelAdapter(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public void setWeight(int weight) {
        long startTime=System.currentTimeMillis();
        super.setWeight(weight);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getChannelName() {
        long startTime=System.currentTimeMillis();
        String retval = channelName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public int getWeight() {
        long startTime=System.currentTimeMillis();
        int retval = super.getWeight();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public boolean canLoad(AdLoader item) {
        long startTime=System.currentTimeMillis();
        boolean retval = super.canLoad(item);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    /**
     * Passes both the loader and the success flag to the superclass without changes.
     */
    @Override
    public void loadAd(AdLoader item, boolean isSuccess) {
        long startTime=System.currentTimeMillis();
        super.loadAd(item, isSuccess);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
