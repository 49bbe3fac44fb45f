/*
 * Abstract base implementing EventReporter3 whose shown method looks up the DeviceConfig2 module
 * in ModuleRegistry and returns it.
 */
package unnamed;

public abstract class BaseService implements EventReporter3 {

    public DeviceConfig2 getService() {
        long startTime = System.currentTimeMillis();
        // Nothing is cached here, so each call goes back to the registry.
        DeviceConfig2 deviceConfig = ModuleRegistry.getModule(DeviceConfig2.class);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceConfig;
    }

}
