/*
 * Pairs an integer code with an optional InfoCode through IndexedValue's three constructors;
 * DEFAULT names code 0.
 */
package unnamed;

/**
 * 代码包装器
 */
public class CodeHolder extends IndexedValue<InfoCode> {
    public static final int DEFAULT = 0;

    public CodeHolder() {
        super();
    }

    public CodeHolder(int code) {
        super(code);
    }

    public CodeHolder(int code, InfoCode infoCode2) {
        super(code, infoCode2);
    }
}
