package unnamed;

public interface Function<T,R>{

	/** 使用输入值调用此函数并返回结果 */
	R apply(T a);

	/**
	 * 包含一组静态方法，这些方法返回可单独用作函数或与其他这些方法组合的已变换函数 通过{@link Transformers#andThen} 和 {@link Transformers#compose}明确表示您想要将功能串在一起。
	 */
	class Transformers {
		private Transformers() {}

		/**
		 * 返回一个 {@link Function}，它使用提供的函数进行变换 {@link ThrowingFunction}。
		 * 如果用{@link ThrowingFunction}抛出异常，则返回提供的值 使用时 {@link Function#apply}用函数 返回。
		 *
		 * @param <T>          the type accepted by the given throwing function
		 * @param <R>          the type returned by the given throwing function
		 * @param function 抛出{@连接{@link ThrowingFunction}。
		 * @param fallback将返回的{ @code fallback}
		 *             {@link Function#apply}。fallback可能为null
		 * @return 根据{@code T}返回{@code K}的{@link Function}，
		 *          或根据{@code T}返回{@code K}的{@link Function}，
		 *          转换为给定{@code throwingFunction}，
		 *          当{@code throwingFunction}不
		 *          throw,并默认为{@code fallback}
		 */
		public static <T, R> Function<T, R> withFallback(final ThrowingFunction<? super T, ? extends R, Throwable> function, final R fallback){
			return new Function<T, R>() {
				@Override
				public R apply(T a) {
					try{
						return function.apply(a);
					}
					catch (Throwable e) {
						return fallback;
					}
				}
			};
		}

		/**
		 * 返回一个 {@link Function}，它使用提供的函数转换 {@link ThrowingFunction}。
		 * 如果{@link ThrowingFunction}抛出异常，则抛出一个 {@code null} 被退回 {@link Function#apply}与函数。
		 *
		 * <p>delegate the {@link Function}。
		 *
		 * @param <T>          the type accepted by the given throwing function
		 * @param <R>          the type returned by the given throwing function
		 * @param function thrown的{@link ThrowingFunction}。
		 * @return 根据{@code T}返回{@code K}的{@link Function}，
		 *          或根据{@code T}返回{@code K}的{@link Function}
		 *          转换为给定{@code throwingFunction}，当
		 *          {@code throwingFunction}不会抛出,返回{@code null}否则
		 */
		public static <T, R> Function<T, R> orNull(final ThrowingFunction<? super T, ? extends R, Throwable> function) {
			return withFallback(function, null);
		}

		/**
		 * 返回 组成的转换 {@code first.apply()} 通过 {@code second.apply()}. 以下等价：
		 *
		 * <ul>
		 *   <li>{@code Transformers.compose（g, f)}
		 *   <li>{@code Transformers.andThen(f, g)}
		 * </ul>
		 *
		 */

		public static <T, R, P> Function<T, P> andThen(final Function<? super T, ? extends R> first, final Function<? super R, ? extends P> second) {
			return new Function<T, P>() {
				@Override
				public P apply(T a) {
					return second.apply(first.apply(a));
				}
			};
		}
		/**
		 * 返回 组成的转换 {@code first.apply()} 通过 {@code second.apply()}. 以下等价：
		 *
		 *<ul>
		 *   <li>{@code Transformers.compose（g, f)}
		 *   <li>{@code Transformers.andThen(f, g)}
		 * </ul>
		 *
		 */
		public static <P, T, R> Function<P, R> compose(final Function<? super T, ? extends R> second, final Function<? super P, ? extends T> first) {
			return andThen(first, second);
		}

	}

}
