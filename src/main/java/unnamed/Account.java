package unnamed;

import java.util.Arrays;

public class Account {
    private int size;
    private String title;
    private String summary;
    private int rank;
    private String origin;
    private String note;
    private String code;
    private String region;
    private Profile profile;
    private boolean active = false;

    public int getSize() {
        long l = System.currentTimeMillis();
        
            int res = this.size;;
            long c = System.currentTimeMillis() - l;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }
    public void setActive(boolean active) {
        long l = System.currentTimeMillis();
        
            this.active = active;;
            long c = System.currentTimeMillis() - l;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    public void setCode(String code) {
        long l = System.currentTimeMillis();
        
            this.code = code;;
            long c = System.currentTimeMillis() - l;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    public void setRegion(String region) {
        long l = System.currentTimeMillis();
        
            this.region = region;;
            long c = System.currentTimeMillis() - l;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    public boolean isActive() {
        long l = System.currentTimeMillis();
        
            boolean res = this.active;;
            long c = System.currentTimeMillis() - l;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }
    public void setRank(int rank) {
        long l = System.currentTimeMillis();
        
            this.rank = rank;;
            long c = System.currentTimeMillis() - l;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    @Override
    public boolean equals(Object o) {
        long l0 = System.currentTimeMillis();
        
        if (o == this) {
            long c = System.currentTimeMillis() - l0;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
        }
        if (!(o instanceof Account)) {
            long c = System.currentTimeMillis() - l0;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
        }
        final Account other = (Account) o;
        if (!other.canEqual((Object) this)) {
            long c = System.currentTimeMillis() - l0;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
        }
        final Object this$rank = this.getRank();
        final Object other$rank = other.getRank();
        if (this$rank == null ? other$rank != null : !this$rank.equals(other$rank)) {
            long c = System.currentTimeMillis() - l0;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
        }
        final Object this$size = this.getSize();
        final Object other$size = other.getSize();
        if (this$size == null ? other$size != null : !this$size.equals(other$size)) {
            long c = System.currentTimeMillis() - l0;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
        }
        final Object this$active = this.isActive();
        final Object other$active = other.isActive();
        if (this$active == null ? other$active != null : !this$active.equals(other$active)) {
            long c = System.currentTimeMillis() - l0;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
        }
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) {
            long c = System.currentTimeMillis() - l0;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
        }
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long c = System.currentTimeMillis() - l0;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
        }
        final Object this$origin = this.getOrigin();
        final Object other$origin = other.getOrigin();
        if (this$origin == null ? other$origin != null : !this$origin.equals(other$origin)) {
            long c = System.currentTimeMillis() - l0;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
        }
        final Object this$region = this.getRegion();
        final Object other$region = other.getRegion();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) {
            long c = System.currentTimeMillis() - l0;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
        }
        final Object this$note = this.getNote();
        final Object other$note = other.getNote();
        if (this$note == null ? other$note != null : !this$note.equals(other$note)) {
            long c = System.currentTimeMillis() - l0;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
        }
        final Object this$summary = this.getSummary();
        final Object other$summary = other.getSummary();
        if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary)) {
            long c = System.currentTimeMillis() - l0;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
        }
        final Object this$profile = this.getProfile();
        final Object other$profile = other.getProfile();
        if (this$profile == null ? other$profile != null : !this$profile.equals(other$profile)) {
            long c = System.currentTimeMillis() - l0;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
        }
        long c = System.currentTimeMillis() - l0;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }
    @Override
    public int hashCode() {
        long l0 = System.currentTimeMillis();
        
            int result = 1;
            result = result * 59 + this.getRank();
            result = result * 59 + this.getSize();
            result = result * 59 + (this.isActive() ? 79 : 97);
            final Object $code = this.getCode();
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
            final Object $profile = this.getProfile();
            result = result * 59 + ($profile == null ? 43 : $profile.hashCode());
            long c = System.currentTimeMillis() - l0;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    public boolean canEqual(Object other) {
        long l = System.currentTimeMillis();
        
            boolean res = other instanceof Account;;
            long c = System.currentTimeMillis() - l;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }
    public String getCode() {
        long l = System.currentTimeMillis();
        
            String res = this.code;;
            long c = System.currentTimeMillis() - l;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }
    public void setSize(int size) {
        long l = System.currentTimeMillis();
        
            this.size = size;;
            long c = System.currentTimeMillis() - l;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    public void setOrigin(String origin) {
        long l = System.currentTimeMillis();
        
            this.origin = origin;;
            long c = System.currentTimeMillis() - l;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    public String getNote() {
        long l = System.currentTimeMillis();
        
            String res = this.note;;
            long c = System.currentTimeMillis() - l;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }
    public int getRank() {
        long l = System.currentTimeMillis();
        
            int res = this.rank;;
            long c = System.currentTimeMillis() - l;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }
    public void setSummary(String summary) {
        long l = System.currentTimeMillis();
        
            this.summary = summary;;
            long c = System.currentTimeMillis() - l;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    public String getTitle() {
        long l = System.currentTimeMillis();
        
            String res = this.title;;
            long c = System.currentTimeMillis() - l;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }
    public String getRegion() {
        long l = System.currentTimeMillis();
        
            String res = this.region;;
            long c = System.currentTimeMillis() - l;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }
    public boolean isRankZero() {
        long l = System.currentTimeMillis();
        
            boolean res = rank == 0;;
            long c = System.currentTimeMillis() - l;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }
    public void setTitle(String title) {
        long l = System.currentTimeMillis();
        
            this.title = title;;
            long c = System.currentTimeMillis() - l;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    public void setNote(String note) {
        long l = System.currentTimeMillis();
        
            this.note = note;;
            long c = System.currentTimeMillis() - l;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    public String getOrigin() {
        long l = System.currentTimeMillis();
        
            String res = this.origin;;
            long c = System.currentTimeMillis() - l;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }
    public Profile getProfile() {
        long l = System.currentTimeMillis();
        
            Profile res = this.profile;;
            long c = System.currentTimeMillis() - l;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }
    public String getSummary() {
        long l = System.currentTimeMillis();
        
            String res = this.summary;;
            long c = System.currentTimeMillis() - l;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }
    public void setProfile(Profile profile) {
        long l = System.currentTimeMillis();
        
            this.profile = profile;;
            long c = System.currentTimeMillis() - l;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    @Override
    public String toString() {
        long l = System.currentTimeMillis();
        
            String res = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getRank() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getCode() + StringDecoder.decode(new byte[] {}, new byte[] {})
                            + this.getTitle() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getSize() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getOrigin()
                            + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getRegion() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getNote() + StringDecoder.decode(new byte[] {}, new byte[] {})
                            + this.getSummary() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getProfile() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.isActive()
                            + StringDecoder.decode(new byte[] {}, new byte[] {});;
            long c = System.currentTimeMillis() - l;
        if(c > 1705386683573L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }
    
    public static final class Profile {
        private String secret;
        private String alias;
        private String[] roles;
        private String display;
        private String nick;
        private String email;
        private int level;
        private String token;
        public String getEmail() {
            long l = System.currentTimeMillis();
            
                String res = this.email;;
                long c = System.currentTimeMillis() - l;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return res;
        }
        public void setLevel(int level) {
            long l = System.currentTimeMillis();
            
                this.level = level;;
                long c = System.currentTimeMillis() - l;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        public void setRoles(String[] roles) {
            long l = System.currentTimeMillis();
            
                this.roles = roles;;
                long c = System.currentTimeMillis() - l;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        public void setToken(String token) {
            long l = System.currentTimeMillis();
            
                this.token = token;;
                long c = System.currentTimeMillis() - l;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        @Override
        public boolean equals(Object o) {
            long l0 = System.currentTimeMillis();
            
            if (o == this) {
                long c = System.currentTimeMillis() - l0;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
            }
            if (!(o instanceof Profile)) {
                long c = System.currentTimeMillis() - l0;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
            }
            final Profile other = (Profile) o;
            if (this.getLevel() != other.getLevel()) {
                long c = System.currentTimeMillis() - l0;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
            }
            final Object this$display = this.getDisplay();
            final Object other$display = other.getDisplay();
            if (this$display == null ? other$display != null : !this$display.equals(other$display)) {
                long c = System.currentTimeMillis() - l0;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
            }
            final Object this$alias = this.getAlias();
            final Object other$alias = other.getAlias();
            if (this$alias == null ? other$alias != null : !this$alias.equals(other$alias)) {
                long c = System.currentTimeMillis() - l0;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
            }
            final Object this$secret = this.getSecret();
            final Object other$secret = other.getSecret();
            if (this$secret == null ? other$secret != null : !this$secret.equals(other$secret)) {
                long c = System.currentTimeMillis() - l0;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
            }
            final Object this$nick = this.getNick();
            final Object other$nick = other.getNick();
            if (this$nick == null ? other$nick != null : !this$nick.equals(other$nick)) {
                long c = System.currentTimeMillis() - l0;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
            }
            final Object this$token = this.getToken();
            final Object other$token = other.getToken();
            if (this$token == null ? other$token != null : !this$token.equals(other$token)) {
                long c = System.currentTimeMillis() - l0;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
            }
            final Object this$email = this.getEmail();
            final Object other$email = other.getEmail();
            if (this$email == null ? other$email != null : !this$email.equals(other$email)) {
                long c = System.currentTimeMillis() - l0;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
            }
            if (!Arrays.deepEquals(this.getRoles(), other.getRoles())) {
                long c = System.currentTimeMillis() - l0;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
            }
            long c = System.currentTimeMillis() - l0;
        if(c > 1705386683572L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
        }
        @Override
        public int hashCode() {
            long l0 = System.currentTimeMillis();
            
                int result = 1;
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
                result = result * 59 + Arrays.deepHashCode(this.getRoles());
                long c = System.currentTimeMillis() - l0;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
        public String getToken() {
            long l = System.currentTimeMillis();
            
                String res = this.token;;
                long c = System.currentTimeMillis() - l;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return res;
        }
        public int getLevel() {
            long l = System.currentTimeMillis();
            
                int res = this.level;;
                long c = System.currentTimeMillis() - l;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return res;
        }
        public String getSecret() {
            long l = System.currentTimeMillis();
            
                String res = this.secret;;
                long c = System.currentTimeMillis() - l;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return res;
        }
        public String getDisplay() {
            long l = System.currentTimeMillis();
            
                String res = this.display;;
                long c = System.currentTimeMillis() - l;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return res;
        }
        public void setAlias(String alias) {
            long l = System.currentTimeMillis();
            
                this.alias = alias;;
                long c = System.currentTimeMillis() - l;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        public String getAlias() {
            long l = System.currentTimeMillis();
            
                String res = this.alias;;
                long c = System.currentTimeMillis() - l;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return res;
        }
        public void setDisplay(String display) {
            long l = System.currentTimeMillis();
            
                this.display = display;;
                long c = System.currentTimeMillis() - l;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        public void setEmail(String email) {
            long l = System.currentTimeMillis();
            
                this.email = email;;
                long c = System.currentTimeMillis() - l;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        public String getNick() {
            long l = System.currentTimeMillis();
            
                String res = this.nick;;
                long c = System.currentTimeMillis() - l;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return res;
        }
        public String[] getRoles() {
            long l = System.currentTimeMillis();
            
                String[] res = this.roles;;
                long c = System.currentTimeMillis() - l;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return res;
        }
        public void setNick(String nick) {
            long l = System.currentTimeMillis();
            
                this.nick = nick;;
                long c = System.currentTimeMillis() - l;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        public void setSecret(String secret) {
            long l = System.currentTimeMillis();
            
                this.secret = secret;;
                long c = System.currentTimeMillis() - l;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        @Override
        public String toString() {
            long l = System.currentTimeMillis();
            
                String res = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getDisplay() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getLevel() + StringDecoder.decode(new byte[] {}, new byte[] {})
                                + this.getAlias() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getSecret() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getNick() + StringDecoder.decode(new byte[] {}, new byte[] {})
                                + this.getToken() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getEmail() + StringDecoder.decode(new byte[] {}, new byte[] {}) + Arrays.deepToString(this.getRoles())
                                + StringDecoder.decode(new byte[] {}, new byte[] {});;
                long c = System.currentTimeMillis() - l;
            if(c > 1705386683572L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return res;
        }
    }
}
