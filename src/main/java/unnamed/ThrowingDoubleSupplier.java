package unnamed;

public interface ThrowingDoubleSupplier<E extends Throwable> {
  double getDouble() throws E;
}
