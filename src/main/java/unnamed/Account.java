/*
 * Holds a mutable account record made of scalar and text fields plus an optional nested Profile,
 * read and written only through plain getters and setters. equals, hashCode and toString on both
 * Account and Profile walk the same fields through those getters. Two Accounts are therefore equal
 * only when every field matches, including the nested Profile, which is compared by its own
 * equals. Every method takes System.currentTimeMillis() on entry and, just before it returns,
 * compares the elapsed milliseconds with a fixed threshold. It prints a line built with
 * StringDecoder.decode only when that threshold is exceeded, and the value returned or stored does
 * not depend on that branch.
 */
package unnamed;

import java.util.Arrays;

/**
 * Plain data holder with a no-argument default constructor. All reference fields start as null and
 * the int fields start at 0 until a setter runs, so callers that read before writing must handle
 * null text and a null profile.
 */
public class Account {
    /**
     * Compared in equals as a boxed Integer and folded directly into hashCode as an int.
     */
    private int size;
    private String title;
    private String summary;
    private int rank;
    private String origin;
    private String note;
    private String code;
    private String region;
    /**
     * Nested holder that is compared, hashed and printed by delegation, so Account's equality and
     * hash depend on Profile's own equals and hashCode.
     */
    private Profile profile;
    /**
     * Explicitly false, so a freshly built Account reports inactive and hashes the false branch
     * (97) until setActive(true) is called.
     */
    private boolean active = false;

    /**
     * Returns the raw int with no range check, so negative or zero sizes come back unchanged.
     */
    public int getSize() {
        long startTime = System.currentTimeMillis();
        
            int res = this.size;;
            long elapsed = System.currentTimeMillis() - startTime;
        // Only the println depends on this comparison; res is taken from the field before the
        // timing check, so the returned value is the same whichever way the branch goes.
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }
    /**
     * Overwrites the flag unconditionally. Because active feeds equals and hashCode, toggling it
     * on an instance already stored in a hash-based collection changes that instance's hash.
     */
    public void setActive(boolean active) {
        long startTime = System.currentTimeMillis();
        
            this.active = active;;
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Stores the reference as given, including null. equals and hashCode treat null as a distinct
     * value, hashed as 43.
     */
    public void setCode(String code) {
        long startTime = System.currentTimeMillis();
        
            this.code = code;;
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Accepts null. equals then requires the other Account's region to be null too, for a match on
     * this field.
     */
    public void setRegion(String region) {
        long startTime = System.currentTimeMillis();
        
            this.region = region;;
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Boolean accessor read by equals, hashCode and toString. The field is read through this
     * getter rather than directly, so all three see the same value.
     */
    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        
            boolean res = this.active;;
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }
    /**
     * No validation. isRankZero reads the same field, so setting 0 here makes isRankZero return
     * true.
     */
    public void setRank(int rank) {
        long startTime = System.currentTimeMillis();
        
            this.rank = rank;;
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Checks fields in a fixed order and returns false at the first mismatch: rank, size, active,
     * code, title, origin, region, note, summary, profile. Null text fields match only another
     * null, and the profile is compared with Profile.equals. The result is consistent with
     * hashCode because both use exactly the same ten fields.
     */
    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();
        
        // Same-reference shortcut: an instance is always equal to itself without any field reads.
        if (o == this) {
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
        }
        // Covers null as well, because instanceof is false for null, so equals(null) returns
        // false.
        if (!(o instanceof Account)) {
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
        }
        final Account other = (Account) o;
        // Asks the other object whether it accepts this one. With the canEqual shown here, any
        // Account instance passes, so in practice this only rejects when the other object's class
        // overrides canEqual to refuse.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
        }
        // The int getters autobox to Integer here, so the null branch of the following test can
        // never be taken. The comparison reduces to Integer.equals, which compares values, so rank
        // 5 against rank 5 matches.
        final Object this$rank = this.getRank();
        final Object other$rank = other.getRank();
        // Null-safe equality: if this side is null, a match requires the other side to be null
        // too; otherwise the value's own equals decides.
        if (this$rank == null ? other$rank != null : !this$rank.equals(other$rank)) {
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
        }
        // Size is boxed and compared the same way as rank, so only the numeric values matter.
        final Object this$size = this.getSize();
        final Object other$size = other.getSize();
        if (this$size == null ? other$size != null : !this$size.equals(other$size)) {
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
        }
        // isActive autoboxes to Boolean, and Boolean.equals compares the two truth values.
        final Object this$active = this.isActive();
        final Object other$active = other.isActive();
        if (this$active == null ? other$active != null : !this$active.equals(other$active)) {
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
        }
        // String.equals is case-sensitive, so codes differing only in letter case make the
        // Accounts unequal.
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) {
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
        }
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
        }
        // The origin check comes after the title check. Reordering the checks changes only which
        // mismatch ends the method first, never the final result.
        final Object this$origin = this.getOrigin();
        final Object other$origin = other.getOrigin();
        if (this$origin == null ? other$origin != null : !this$origin.equals(other$origin)) {
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
        }
        final Object this$region = this.getRegion();
        final Object other$region = other.getRegion();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) {
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
        }
        final Object this$note = this.getNote();
        final Object other$note = other.getNote();
        if (this$note == null ? other$note != null : !this$note.equals(other$note)) {
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
        }
        final Object this$summary = this.getSummary();
        final Object other$summary = other.getSummary();
        if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary)) {
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
        }
        // Delegates to Profile.equals, which compares level, the six strings and the roles array
        // by content. Two Accounts holding separate but identical Profile objects are therefore
        // still equal.
        final Object this$profile = this.getProfile();
        final Object other$profile = other.getProfile();
        // When both profiles are null the test is false and comparison continues; when exactly one
        // is null the method returns false.
        if (this$profile == null ? other$profile != null : !this$profile.equals(other$profile)) {
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
        }
        // Reached only when all ten fields matched.
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }
    /**
     * Seeds with 1, then for each field multiplies the running value by 59 and adds that field's
     * contribution, in the same order as equals. Worked start for a new Account: 1*59+0 = 59,
     * 59*59+0 = 3481, and 3481*59+97 = 205476 for active false. Null code then gives 205476*59+43
     * = 12123127. Later steps exceed the int range and wrap silently, which is expected and
     * harmless for hashing.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        
            int result = 1;
            // Rank and size contribute their raw int values, so negative values lower the running
            // sum and nothing is masked.
            result = result * 59 + this.getRank();
            result = result * 59 + this.getSize();
            // Fixed constants stand in for the boolean: 79 when active and 97 when not.
            result = result * 59 + (this.isActive() ? 79 : 97);
            final Object $code = this.getCode();
            // A null field contributes the constant 43 instead of calling hashCode on null, which
            // would throw a NullPointerException.
            result = result * 59 + ($code == null ? 43 : $code.hashCode());
            final Object $title = this.getTitle();
            result = result * 59 + ($title == null ? 43 : $title.hashCode());
            final Object $origin = this.getOrigin();
            result = result * 59 + ($origin == null ? 43 : $origin.hashCode());
            final Object $region = this.getRegion();
            result = result * 59 + ($region == null ? 43 : $region.hashCode());
            final Object $note = this.getNote();
            result = result * 59 + ($note == null ? 43 : $note.hashCode());
            final Object $summary = this.getSummary();
            result = result * 59 + ($summary == null ? 43 : $summary.hashCode());
            // Uses Profile.hashCode, so a change inside the nested profile changes the Account's
            // hash even though the Account reference is the same.
            final Object $profile = this.getProfile();
            result = result * 59 + ($profile == null ? 43 : $profile.hashCode());
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Mutating any of the ten fields after the Account is placed in a HashSet or used as a
        // HashMap key changes this value, and lookups by the old hash will miss it.
        return result;
    }
    /**
     * Returns true for any Account, including subclasses, and false for null or any other type.
     * equals calls it on the other object with this as the argument.
     */
    public boolean canEqual(Object other) {
        long startTime = System.currentTimeMillis();
        
            boolean res = other instanceof Account;;
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }
    /**
     * Returns the stored reference, possibly null.
     */
    public String getCode() {
        long startTime = System.currentTimeMillis();
        
            String res = this.code;;
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }
    /**
     * Accepts any int, including negative values. The value is used as stored by equals, hashCode
     * and toString.
     */
    public void setSize(int size) {
        long startTime = System.currentTimeMillis();
        
            this.size = size;;
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Stores origin unchanged; toString later prints a null origin as the text null through string
     * concatenation.
     */
    public void setOrigin(String origin) {
        long startTime = System.currentTimeMillis();
        
            this.origin = origin;;
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Returns the note reference as last set, or null if never set.
     */
    public String getNote() {
        long startTime = System.currentTimeMillis();
        
            String res = this.note;;
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }
    /**
     * Used by equals, hashCode, toString and, indirectly through the same field, isRankZero.
     */
    public int getRank() {
        long startTime = System.currentTimeMillis();
        
            int res = this.rank;;
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }
    /**
     * Replaces the summary with the given reference without copying or trimming.
     */
    public void setSummary(String summary) {
        long startTime = System.currentTimeMillis();
        
            this.summary = summary;;
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Returns the title as last set. It is compared case-sensitively in equals.
     */
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        
            String res = this.title;;
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }
    /**
     * Returns the region, possibly null.
     */
    public String getRegion() {
        long startTime = System.currentTimeMillis();
        
            String res = this.region;;
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }
    /**
     * Derived check with no backing field. Because rank defaults to 0, a new Account returns true
     * until setRank is given a nonzero value.
     */
    public boolean isRankZero() {
        long startTime = System.currentTimeMillis();
        
            // Reads the field directly rather than through getRank. Both paths return the same
            // stored int.
            boolean res = rank == 0;;
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }
    /**
     * Stores the title as given; an empty string and null are different values for equals and
     * hashCode.
     */
    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        
            this.title = title;;
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Replaces the note; null is allowed and hashes as 43.
     */
    public void setNote(String note) {
        long startTime = System.currentTimeMillis();
        
            this.note = note;;
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Returns the origin reference unchanged.
     */
    public String getOrigin() {
        long startTime = System.currentTimeMillis();
        
            String res = this.origin;;
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }
    /**
     * Returns the shared Profile instance itself. Changes made through the returned object alter
     * this Account's equality and hash.
     */
    public Profile getProfile() {
        long startTime = System.currentTimeMillis();
        
            Profile res = this.profile;;
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }
    /**
     * Returns the summary as last set.
     */
    public String getSummary() {
        long startTime = System.currentTimeMillis();
        
            String res = this.summary;;
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }
    /**
     * Stores the reference, so the Account and the caller share one Profile object afterwards.
     * Null detaches any profile.
     */
    public void setProfile(Profile profile) {
        long startTime = System.currentTimeMillis();
        
            this.profile = profile;;
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Concatenates the fields in the order rank, code, title, size, origin, region, note, summary,
     * profile, active. Each value is separated by a piece returned from StringDecoder.decode. Null
     * references appear as the text null, and the profile is rendered through Profile.toString.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        
            // Built in a single expression, so every StringDecoder.decode call and every getter
            // runs each time toString is called. Output length grows with the field contents,
            // including the whole nested profile.
            String res = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getRank() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getCode() + StringDecoder.decode(new byte[] {}, new byte[] {})
                            + this.getTitle() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getSize() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getOrigin()
                            + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getRegion() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getNote() + StringDecoder.decode(new byte[] {}, new byte[] {})
                            + this.getSummary() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getProfile() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.isActive()
                            + StringDecoder.decode(new byte[] {}, new byte[] {});;
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }
    
    /**
     * Static nested holder with no reference to an enclosing Account, so it can be built on its
     * own and shared. Being final, it needs no canEqual: its equals checks only instanceof
     * Profile.
     */
    public static final class Profile {
        private String secret;
        private String alias;
        /**
         * The only array field. It is compared and hashed by content with the Arrays deep helpers
         * rather than by reference.
         */
        private String[] roles;
        private String display;
        private String nick;
        private String email;
        /**
         * The only primitive field. equals compares it with != before any string field, making it
         * the cheapest early exit.
         */
        private int level;
        private String token;
        /**
         * Returns the email reference as stored, possibly null.
         */
        public String getEmail() {
            long startTime = System.currentTimeMillis();
            
                String res = this.email;;
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return res;
        }
        /**
         * Accepts any int; no range is enforced anywhere in this class.
         */
        public void setLevel(int level) {
            long startTime = System.currentTimeMillis();
            
                this.level = level;;
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        /**
         * Keeps the caller's array reference without copying. Later writes to that array by the
         * caller change this Profile's equals, hashCode and toString results.
         */
        public void setRoles(String[] roles) {
            long startTime = System.currentTimeMillis();
            
                this.roles = roles;;
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        /**
         * Stores the token as given, including null.
         */
        public void setToken(String token) {
            long startTime = System.currentTimeMillis();
            
                this.token = token;;
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        /**
         * Compares level first, then display, alias, secret, nick, token and email with null-safe
         * equals, then roles by content. It returns false at the first difference and true only
         * when all eight match.
         */
        @Override
        public boolean equals(Object o) {
            long startTime = System.currentTimeMillis();
            
            if (o == this) {
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
            }
            // Also rejects null, since instanceof is false for null.
            if (!(o instanceof Profile)) {
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
            }
            final Profile other = (Profile) o;
            // Primitive comparison with no boxing, unlike Account's int fields.
            if (this.getLevel() != other.getLevel()) {
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
            }
            final Object this$display = this.getDisplay();
            final Object other$display = other.getDisplay();
            // If this display is null, a match requires the other to be null; otherwise
            // String.equals decides.
            if (this$display == null ? other$display != null : !this$display.equals(other$display)) {
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
            }
            final Object this$alias = this.getAlias();
            final Object other$alias = other.getAlias();
            if (this$alias == null ? other$alias != null : !this$alias.equals(other$alias)) {
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
            }
            // The secret string takes part in equality, so two profiles differing only in secret
            // are unequal.
            final Object this$secret = this.getSecret();
            final Object other$secret = other.getSecret();
            if (this$secret == null ? other$secret != null : !this$secret.equals(other$secret)) {
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
            }
            final Object this$nick = this.getNick();
            final Object other$nick = other.getNick();
            if (this$nick == null ? other$nick != null : !this$nick.equals(other$nick)) {
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
            }
            // The token is compared with case-sensitive String.equals.
            final Object this$token = this.getToken();
            final Object other$token = other.getToken();
            if (this$token == null ? other$token != null : !this$token.equals(other$token)) {
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
            }
            final Object this$email = this.getEmail();
            final Object other$email = other.getEmail();
            if (this$email == null ? other$email != null : !this$email.equals(other$email)) {
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
            }
            // Arrays.deepEquals treats two null arrays as equal and compares elements by content.
            // Arrays {"a","b"} and a separate {"a","b"} match, while {"b","a"} does not, because
            // order counts.
            if (!Arrays.deepEquals(this.getRoles(), other.getRoles())) {
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705386683572L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
        }
        /**
         * Uses the same seed 1, multiplier 59 and null constant 43 as Account, over the same eight
         * fields used by equals. Worked example with level 2 and everything else null: 1*59+2 =
         * 61, then 61*59+43 = 3642 after display. Each later field repeats that step, and int
         * overflow wraps.
         */
        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            
                int result = 1;
                // Level contributes its raw value, so level 0 and a negative level both feed the
                // sum unmasked.
                result = result * 59 + this.getLevel();
                final Object $display = this.getDisplay();
                result = result * 59 + ($display == null ? 43 : $display.hashCode());
                final Object $alias = this.getAlias();
                result = result * 59 + ($alias == null ? 43 : $alias.hashCode());
                final Object $secret = this.getSecret();
                result = result * 59 + ($secret == null ? 43 : $secret.hashCode());
                final Object $nick = this.getNick();
                result = result * 59 + ($nick == null ? 43 : $nick.hashCode());
                final Object $token = this.getToken();
                result = result * 59 + ($token == null ? 43 : $token.hashCode());
                final Object $email = this.getEmail();
                result = result * 59 + ($email == null ? 43 : $email.hashCode());
                // Arrays.deepHashCode returns 0 for a null array and otherwise hashes the elements
                // in order. This keeps the result in step with the deepEquals check in equals.
                result = result * 59 + Arrays.deepHashCode(this.getRoles());
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
        /**
         * Returns the token reference as stored.
         */
        public String getToken() {
            long startTime = System.currentTimeMillis();
            
                String res = this.token;;
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return res;
        }
        /**
         * Read by equals, hashCode and toString through this getter.
         */
        public int getLevel() {
            long startTime = System.currentTimeMillis();
            
                int res = this.level;;
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return res;
        }
        /**
         * Returns the stored secret unchanged, possibly null.
         */
        public String getSecret() {
            long startTime = System.currentTimeMillis();
            
                String res = this.secret;;
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return res;
        }
        /**
         * Returns the display reference, possibly null.
         */
        public String getDisplay() {
            long startTime = System.currentTimeMillis();
            
                String res = this.display;;
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return res;
        }
        /**
         * Stores the alias as given. It feeds equals and hashCode.
         */
        public void setAlias(String alias) {
            long startTime = System.currentTimeMillis();
            
                this.alias = alias;;
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        /**
         * Returns the alias reference, possibly null.
         */
        public String getAlias() {
            long startTime = System.currentTimeMillis();
            
                String res = this.alias;;
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return res;
        }
        /**
         * Replaces display. Because Account.hashCode includes this Profile's hash, the change also
         * alters the hash of any Account holding this profile.
         */
        public void setDisplay(String display) {
            long startTime = System.currentTimeMillis();
            
                this.display = display;;
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        /**
         * Stores the email without any format checks.
         */
        public void setEmail(String email) {
            long startTime = System.currentTimeMillis();
            
                this.email = email;;
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        /**
         * Returns the nick as last set.
         */
        public String getNick() {
            long startTime = System.currentTimeMillis();
            
                String res = this.nick;;
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return res;
        }
        /**
         * Returns the internal array itself, not a copy, so writes into the returned array change
         * this Profile's state directly.
         */
        public String[] getRoles() {
            long startTime = System.currentTimeMillis();
            
                String[] res = this.roles;;
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return res;
        }
        /**
         * Stores the nick reference as given.
         */
        public void setNick(String nick) {
            long startTime = System.currentTimeMillis();
            
                this.nick = nick;;
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        /**
         * Stores the secret as given; null is allowed and hashes as 43.
         */
        public void setSecret(String secret) {
            long startTime = System.currentTimeMillis();
            
                this.secret = secret;;
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        /**
         * Concatenates display, level, alias, secret, nick, token, email and roles, with separator
         * pieces from StringDecoder.decode between them. Roles are printed with
         * Arrays.deepToString, which shows each element, and a null array appears as the text
         * null.
         */
        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            
                // Evaluated fresh on each call, so the output always reflects the current field
                // values and array contents.
                String res = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getDisplay() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getLevel() + StringDecoder.decode(new byte[] {}, new byte[] {})
                                + this.getAlias() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getSecret() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getNick() + StringDecoder.decode(new byte[] {}, new byte[] {})
                                + this.getToken() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getEmail() + StringDecoder.decode(new byte[] {}, new byte[] {}) + Arrays.deepToString(this.getRoles())
                                + StringDecoder.decode(new byte[] {}, new byte[] {});;
                long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705386683572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return res;
        }
    }
}
