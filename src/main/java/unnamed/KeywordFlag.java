package unnamed;

import android.text.TextUtils;

public class KeywordFlag {

    public String keyword;
    public Boolean flag;

    
    /**
     * Sets keyword
     *
     * @param keyword
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
    

    public boolean matchesKeyword(String other) {
        if (TextUtils.isEmpty(other)) {
            return false;
        }

        return TextUtils.equals(keyword, other);
    }

    /**
     * Calls setter {@link #flag}
     *
     * @param flag parameter flag
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Returns field {@link #flag}, or false when unset
     *
     * @return {@link #flag}
     */
    public boolean getFlag() {
        if (flag != null) {
            return flag;
        } else {
            return false;
        }
    }

    public boolean hasFlag() {
        return flag != null;
    }
}
