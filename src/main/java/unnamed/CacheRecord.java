package unnamed;

public class CacheRecord {

  private String key;
  private long time;

  public CacheRecord(String key, long time) {
    this.key = key;
    this.time = time;
  }

  public long getTime() {
    final long l = System.currentTimeMillis();;
    try {
      return time;
    }
    finally {
      long l0 = System.currentTimeMillis() - l;
      if (l0 > 1705386683360L) {
        System.out.println(l0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
  }

  public String getKey() {
    final long l = System.currentTimeMillis();;
    try {
      return key;
    }
    finally {
      long l0 = System.currentTimeMillis() - l;
      if (l0 > 1705386683360L) {
        System.out.println(l0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
  }
}
