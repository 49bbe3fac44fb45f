package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChannelAdapter extends AdLoaderPool {

    private final String channelName;

    public ChannelAdapter(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public void setWeight(int weight) {
        long st=System.currentTimeMillis();
        super.setWeight(weight);
        long ed = System.currentTimeMillis() - st;
        if (ed > 1705386683347L) {
            System.out.println(ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getChannelName() {
        long st=System.currentTimeMillis();
        String retval = channelName;
        long ed = System.currentTimeMillis() - st;
        if (ed > 1705386683347L) {
            System.out.println(ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public int getWeight() {
        long st=System.currentTimeMillis();
        int retval = super.getWeight();
        long ed = System.currentTimeMillis() - st;
        if (ed > 1705386683347L) {
            System.out.println(ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public boolean canLoad(AdLoader item) {
        long st=System.currentTimeMillis();
        boolean retval = super.canLoad(item);
        long ed = System.currentTimeMillis() - st;
        if (ed > 1705386683347L) {
            System.out.println(ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public void loadAd(AdLoader item, boolean isSuccess) {
        long st=System.currentTimeMillis();
        super.loadAd(item, isSuccess);
        long ed = System.currentTimeMillis() - st;
        if (ed > 1705386683347L) {
            System.out.println(ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
