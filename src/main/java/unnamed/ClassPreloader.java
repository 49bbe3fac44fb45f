/*
 * Binds five classes to implementation classes in ModuleRegistry, keyed by each first class's
 * canonical name. It times the whole batch and each binding with System.currentTimeMillis and
 * prints the elapsed milliseconds with a decoded suffix only when a duration exceeds a fixed
 * threshold.
 */
package unnamed;

/**
 * 将类名与对应的实现类注册到 ModuleRegistry
 */
public class ClassPreloader {

    /** 注册预设的类对 */
    public static void preloadClasses() {
        long startMs =  System.currentTimeMillis();
 

        registerClassPair(LoginPayService.class,    AlipayAuthHelper2.class);
        registerClassPair(InnerBuyKeys.class,      BuyServiceDelegate.class);
        registerClassPair(PermissionChecker.class,  ConfigLoader.class);
        registerClassPair(ReportTarget.class,   ActivityStarter.class);
        registerClassPair(WxApi.class,         WeChatApiManager.class);


        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1705386683754L){
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 类绑定
     */
    private static void registerClassPair(Class<?> hostClass, Class<?> valueClass) {
        long pairStartTime = System.currentTimeMillis();
        String key = hostClass.getCanonicalName();
        String value = valueClass.getCanonicalName();
        // The registry receives the Class object itself as the value, not its canonical-name
        // string.
        ModuleRegistry.register(key, valueClass);
        long costMs = System.currentTimeMillis() - pairStartTime;
        if (costMs > 1705386683754L){
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
