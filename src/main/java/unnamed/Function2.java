package unnamed;

/**
 * Represents a function that accepts an {@code int} and a
 * {@code long}-valued argument, and produces a result.
 *
 */
public interface Function2<R> {

	/**
	 * Applies this function to the given arguments.
	 *
	 * @param value1 the first function argument
	 * @param value2 the second function argument
	 * @return the function result
	 */
	R apply(int value1, long value2);



	/**
	 * Static factory methods for {@code Function2}.
	 */
	class Factory {

		private Factory() {
			// noop
		}

		/**
		 * Adapts a SafeLongFunction to a Function2 that ignores its int argument.
		 *
		 * @param function the SafeLongFunction to adapt
		 * @return a Function2 object wrapping the given function
		 */
		public static <R> Function2<R> of(SafeLongFunction<? extends R> function) {
			ObjectUtils.requireNonNull(function);
			return new Function2<R>() {
				@Override
				public R apply(int index, long value) {
					return function.apply(value);
				}
			};
		}

	}

}
