/*
 * Combines AppDelegate and FunctionInnerBuy into one type and adds a single decoded string
 * constant.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface InnerBuyKeys extends AppDelegate, FunctionInnerBuy {
    String key = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
}
