package unnamed;

public class TextConverter {
    public static String convert(String source) {
        long st=System.currentTimeMillis();
        String str = StringConverter.convert(source);
        long ed = System.currentTimeMillis() - st;
        if (ed > 1705386683646L) {
            System.out.println(ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
