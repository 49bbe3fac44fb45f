/*
 * Builds a user profile from a string map. Three keys are copied straight into openId, extras and
 * unionId, and the extras value is then split into entries whose prefixes fill nickname,
 * headImageUrl, gender and city. Each prefixed entry goes through stripPrefix and then cleanValue,
 * which trims a leading and a trailing marker only when the clean flag is set. All fields are set
 * only in the constructor and are afterwards just read through the getters and toString.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class AuthUserInfo {
    private String city;
    /**
     * Kept as the raw string and also the only source for nickname, headImageUrl, gender and city,
     * so those four stay null when extras is absent.
     */
    private String extras;
    private String gender;
    private String headImageUrl;
    private String nickname;
    private String openId;
    private String unionId;

    /**
     * A null map leaves every field null. Each key is tested against the three branches in order,
     * and only the first matching branch stores its value.
     */
    public AuthUserInfo(Map<String, String> map, boolean clean) {
        if (map != null) {
            for (String key : map.keySet()) {
                if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    this.openId = map.get(key);
                } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    this.extras = map.get(key);
                } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    this.unionId = map.get(key);
                }
            }
            // extras holds prefixed entries; each known prefix fills one field
            if (this.extras != null)
            for (String kvData : this.extras.split(StringDecoder.decode(new byte[]{23}, new byte[]{}))) {
                // Prefixes are tested in order; an entry matching none is ignored, and a later
                // entry with the same prefix overwrites an earlier one.
                if (kvData.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The prefix handed to stripPrefix must be the same one tested by startsWith,
                    // because stripPrefix cuts by its length alone.
                    this.nickname = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), kvData), clean);
                } else if (kvData.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    this.headImageUrl = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), kvData), clean);
                } else if (kvData.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    this.gender = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), kvData), clean);
                } else if (kvData.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    this.city = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), kvData), clean);
                }
            }
        }
    }

    /**
     * Returns kvData without its first prefix.length() characters; for example prefix "n=" and
     * entry "n=Ann" give "Ann". The timing around the cut prints the elapsed milliseconds only
     * when they exceed the fixed threshold, so the result is unaffected.
     */
    private String stripPrefix(String prefix, String kvData) {
        long debugStartTime = System.currentTimeMillis();
        // Throws StringIndexOutOfBoundsException if the prefix is longer than kvData, which the
        // startsWith check in the constructor rules out.
        String strippedData = kvData.substring(prefix.length(), kvData.length());
        long debugStartTime2 = System.currentTimeMillis() - debugStartTime;
        if (debugStartTime2 > 1705386683755L) {
            System.out.println(debugStartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strippedData;
    }

    /**
     * With clean false, or with a null or empty value, the input is returned unchanged.
     */
    private String cleanValue(String value, boolean clean) {
        long debugStartTime = System.currentTimeMillis();
        String cleanedValue = value;
        if (clean && !TextUtils.isEmpty(value)) {
            // replaceFirst reads the marker as a regular expression and removes its first match.
            if (cleanedValue.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
                cleanedValue = cleanedValue.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            // The trailing case drops exactly one final character, so a value wrapped in the
            // marker on both sides loses one copy at each end.
            if (cleanedValue.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                cleanedValue = cleanedValue.substring(0, cleanedValue.length() - 1);
            }
        }
        long debugStartTime2 = System.currentTimeMillis() - debugStartTime;
        if (debugStartTime2 > 1705386683755L) {
            System.out.println(debugStartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cleanedValue;
    }

    /**
     * Same timing wrapper as stripPrefix around a plain field read; returns null when the map had
     * no matching key.
     */
    public String getExtras() {
        long debugStartTime = System.currentTimeMillis();
        String str = this.extras;
        long debugStartTime2 = System.currentTimeMillis() - debugStartTime;
        if (debugStartTime2 > 1705386683755L) {
            System.out.println(debugStartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getUnionId() {
        long debugStartTime = System.currentTimeMillis();
        String str = this.unionId;
        long debugStartTime2 = System.currentTimeMillis() - debugStartTime;
        if (debugStartTime2 > 1705386683755L) {
            System.out.println(debugStartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Null unless extras held an entry with the nickname prefix.
     */
    public String getNickname() {
        long debugStartTime = System.currentTimeMillis();
        String str = this.nickname;
        long debugStartTime2 = System.currentTimeMillis() - debugStartTime;
        if (debugStartTime2 > 1705386683755L) {
            System.out.println(debugStartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getCity() {
        long debugStartTime = System.currentTimeMillis();
        String str = this.city;
        long debugStartTime2 = System.currentTimeMillis() - debugStartTime;
        if (debugStartTime2 > 1705386683755L) {
            System.out.println(debugStartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getHeadImageUrl() {
        long debugStartTime = System.currentTimeMillis();
        String str = this.headImageUrl;
        long debugStartTime2 = System.currentTimeMillis() - debugStartTime;
        if (debugStartTime2 > 1705386683755L) {
            System.out.println(debugStartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Null unless extras held an entry with the gender prefix.
     */
    public String getGender() {
        long debugStartTime = System.currentTimeMillis();
        String str = this.gender;
        long debugStartTime2 = System.currentTimeMillis() - debugStartTime;
        if (debugStartTime2 > 1705386683755L) {
            System.out.println(debugStartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getOpenId() {
        long debugStartTime = System.currentTimeMillis();
        String str = this.openId;
        long debugStartTime2 = System.currentTimeMillis() - debugStartTime;
        if (debugStartTime2 > 1705386683755L) {
            System.out.println(debugStartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String toString() {
        long debugStartTime = System.currentTimeMillis();
        // Only gender, openId, unionId and extras are printed; nickname, headImageUrl and city
        // appear only through the extras text.
        String toStringResult = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.gender + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.openId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.extras + StringDecoder.decode(new byte[]{}, new byte[]{});
        long debugStartTime2 = System.currentTimeMillis() - debugStartTime;
        if (debugStartTime2 > 1705386683755L) {
            System.out.println(debugStartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toStringResult;
    }
}
