package unnamed;

public interface ThrowingDoubleFunction<R, E extends Throwable> {
    R apply(double arg0) throws E;
}
