/*
 * Wraps one ad config and checks it: isAdValid is true only when the config and its
 * request-frequency settings exist and isUserMustang equals 1.
 */
package unnamed;

public class AdSessionGuard {

    private final AdConfig4 session;


    public AdSessionGuard(AdConfig4 session) {
        this.session = session;
    }

    public AdConfig4 getSession() {
        // The elapsed time is printed only when it exceeds this constant.
        long startTime=System.currentTimeMillis();
        AdConfig4 dto = session;
        long endTime=System.currentTimeMillis();
        long costTime=endTime-startTime;
        if(costTime>1705386683386L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return dto;
    }

    public boolean isAdValid() {
        long startTime=System.currentTimeMillis();
        AdConfig4 dto = getSession();
        boolean valid = true;
        // Each getSession call returns the same final field, so the repeated calls all see one
        // config.
        if (dto == null || getSession().adReqFreqConfigDto == null || getSession().adReqFreqConfigDto.isUserMustang != 1) {
            valid = false;
        }
        long endTime=System.currentTimeMillis();
        long costTime=endTime-startTime;
        if(costTime>1705386683386L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return valid;
    }
}
