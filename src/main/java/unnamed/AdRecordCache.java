package unnamed;

public class AdRecordCache {
}
