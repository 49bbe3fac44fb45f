package unnamed;

public abstract class BaseService implements EventReporter3 {

    public DeviceConfig2 getService() {
        long l1 = System.currentTimeMillis();
        DeviceConfig2 deviceConfig = ModuleRegistry.getModule(DeviceConfig2.class);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1705386683647L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceConfig;
    }

}
