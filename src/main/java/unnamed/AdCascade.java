package unnamed;

public abstract class AdCascade extends AdChain {
}
