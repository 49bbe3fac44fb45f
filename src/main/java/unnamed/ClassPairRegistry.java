/*
 * Fills ModuleRegistry with four implementation classes, each stored under the canonical name of
 * the class it is paired with, so a lookup by that name yields the partner class.
 */
package unnamed;

public class ClassPairRegistry {
    public static void registerAll() {
        long __startTime = System.currentTimeMillis();

        registerPair(DeviceConfig2.class, DeviceInfoProvider.class);
        registerPair(ConfigConstants2.class, ConfigSwitchManager.class);
        registerPair(DownloadService2.class, TimedStore.class);
        registerPair(UserAccountService.class, UserAccountServiceImpl.class);

        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1705386683453L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Registers the second class under the canonical name of the first one.
    private static void registerPair(Class<?> __className, Class<?> __className2) {
        long __startTime = System.currentTimeMillis();

        String qualifiedClassName = __className.getCanonicalName();
        __className2.getCanonicalName();

        // The key is the first class's canonical name, but the value stored is the second Class
        // object itself, not an instance of it.
        ModuleRegistry.register(qualifiedClassName, __className2);

        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1705386683453L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
