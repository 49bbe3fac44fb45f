package unnamed;

/**
 * Iterator which yields a sequence of numbers by repeatedly applying a Easing function
 * to the current value.
 */
// 迭代器，通过不断地应用缓动函数到当前值来产生一个系列的数字
public class SequenceIterator extends Iterators.DoubleIterator {

  private final Easing stepper;

  private double current;

  public SequenceIterator(double initialValue, Easing stepper) {
    this.stepper = stepper;
    current = initialValue;
  }

  @Override
  public boolean hasNext() {
    return true;
  }

  @Override
  public double nextDouble() {
    double next = current;
    current = stepper.ease(current);
    return next;
  }
}
