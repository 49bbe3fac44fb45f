package unnamed;

public class AdSlotManager {
}
