/*
 * Holds one mutable record of ten fields behind getters and setters: two longs, three ints, three
 * booleans, a label string and a SessionRecord owner. Its toString, equals and hashCode are built
 * from those getters. Every method times its own body with System.currentTimeMillis and prints the
 * elapsed count to standard output only above a fixed threshold. equals and hashCode cover the
 * same ten fields, so records that compare equal also hash alike.
 */
package unnamed;

/**
 * No constructor is declared, so a new record starts with numbers at 0, booleans false, and label
 * and owner null until the setters run.
 */
public class StateRecord {

    private long timestamp;
    private long duration;
    private int offset;
    private int size;
    private String label;
    /**
     * Compared and hashed through SessionRecord's own equals and hashCode, so changing the owner
     * changes this record's equality and hash.
     */
    private SessionRecord owner;
    /**
     * Only this field is volatile: a write by setActive is seen by isActive on other threads, but
     * no other field has that guarantee, and no two fields are updated together atomically.
     */
    private volatile boolean active;
    private boolean enabled;
    private boolean visible;
    private int level;
    
    /**
     * Every accessor follows one pattern: it reads or writes a single field between two wall-clock
     * readings and prints only if the gap exceeds the threshold. A backward clock adjustment gives
     * a negative gap and no print, and the returned value never depends on the timing.
     */
    public SessionRecord getOwner(){   long start = System.currentTimeMillis();
 SessionRecord value = this.owner;
   long elapsed = System.currentTimeMillis() - start;
if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
 return value; }

    /**
     * Accepts null; only the reference is stored, so later changes inside that SessionRecord show
     * through getOwner, equals and hashCode.
     */
    public void setOwner(SessionRecord owner){   long start = System.currentTimeMillis();
 this.owner = owner;
  long elapsed = System.currentTimeMillis() - start;
if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{})); }

    /**
     * Setters validate nothing: any value, including zero or negatives, is stored as given.
     */
    public void setEnabled(boolean enabled){   long start = System.currentTimeMillis();
 this.enabled = enabled;
  long elapsed = System.currentTimeMillis() - start;
if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public void setTimestamp(long timestamp){   long start = System.currentTimeMillis();
 this.timestamp = timestamp;
  long elapsed = System.currentTimeMillis() - start;
if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public void setLabel(String label){   long start = System.currentTimeMillis();
 this.label = label;
  long elapsed = System.currentTimeMillis() - start;
if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public void setActive(boolean active){   long start = System.currentTimeMillis();
 this.active = active;
  long elapsed = System.currentTimeMillis() - start;
if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public void setVisible(boolean visible){   long start = System.currentTimeMillis();
 this.visible = visible;
  long elapsed = System.currentTimeMillis() - start;
if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public void setDuration(long duration){   long start = System.currentTimeMillis();
 this.duration = duration;
  long elapsed = System.currentTimeMillis() - start;
if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public void setSize(int size){   long start = System.currentTimeMillis();
 this.size = size;
  long elapsed = System.currentTimeMillis() - start;
if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public void setOffset(int offset){   long start = System.currentTimeMillis();
 this.offset = offset;
  long elapsed = System.currentTimeMillis() - start;
if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public void setLevel(int level){   long start = System.currentTimeMillis();
 this.level = level;
  long elapsed = System.currentTimeMillis() - start;
if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public long getTimestamp(){   long start = System.currentTimeMillis();
 long value = this.timestamp;
   long elapsed = System.currentTimeMillis() - start;
if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
 return value; }

    public String getLabel(){   long start = System.currentTimeMillis();
 String value = this.label;
   long elapsed = System.currentTimeMillis() - start;
if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
 return value; }

    public boolean isActive(){   long start = System.currentTimeMillis();
 boolean value = this.active;
   long elapsed = System.currentTimeMillis() - start;
if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
 return value; }

    public boolean isEnabled(){   long start = System.currentTimeMillis();
 boolean value = this.enabled;
   long elapsed = System.currentTimeMillis() - start;
if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
 return value; }

    public boolean isVisible(){   long start = System.currentTimeMillis();
 boolean value = this.visible;
   long elapsed = System.currentTimeMillis() - start;
if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
 return value; }

    public long getDuration(){   long start = System.currentTimeMillis();
 long value = this.duration;
   long elapsed = System.currentTimeMillis() - start;
if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
 return value; }

    public int getSize(){   long start = System.currentTimeMillis();
 int value = this.size;
   long elapsed = System.currentTimeMillis() - start;
if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
 return value; }

    public int getOffset(){   long start = System.currentTimeMillis();
 int value = this.offset;
   long elapsed = System.currentTimeMillis() - start;
if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
 return value; }

    public int getLevel(){   long start = System.currentTimeMillis();
 int value = this.level;
   long elapsed = System.currentTimeMillis() - start;
if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
 return value; }

    @Override
 public String toString(){   long start = System.currentTimeMillis();
 // Builds the text through the getters in field declaration order, with a decoded string before
 // each value and one more at the end. String concatenation writes a null label or owner as null
 // and otherwise calls the owner's toString.
 String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDuration() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getOffset() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSize() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getOwner() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isActive() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isVisible() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{});   long elapsed = System.currentTimeMillis() - start;if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));

 return text;
}

    /**
     * Compares field by field and returns at the first difference, printing the timing on every
     * exit path. Primitives are compared first, then label and owner, whose equals calls may cost
     * more.
     */
    @Override
 public boolean equals(Object o){ 
 long start = System.currentTimeMillis();
 if(o == this){   long elapsed = System.currentTimeMillis() - start;if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
 return true;}
 if(!(o instanceof StateRecord)){   long elapsed = System.currentTimeMillis() - start;if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
 return false;}
 StateRecord other = (StateRecord)o;
 // Asks the other object whether it accepts this one. A subclass that overrides canEqual to demand
 // its own type therefore refuses equality with a plain StateRecord from either side, which keeps
 // equals symmetric.
 if(!other.canEqual(this)){   long elapsed = System.currentTimeMillis() - start;if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
 return false;}
 // Compares through the getters, not the fields, so a subclass that overrides a getter changes
 // what is compared.
 if(this.getTimestamp() != other.getTimestamp()){   long elapsed = System.currentTimeMillis() - start;if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
 return false;}
 if(this.getDuration() != other.getDuration()){   long elapsed = System.currentTimeMillis() - start;if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
 return false;}
 if(this.getOffset() != other.getOffset()){   long elapsed = System.currentTimeMillis() - start;if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
 return false;}
 if(this.getSize() != other.getSize()){   long elapsed = System.currentTimeMillis() - start;if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
 return false;}
 if(this.isActive() != other.isActive()){   long elapsed = System.currentTimeMillis() - start;if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
 return false;}
 if(this.isEnabled() != other.isEnabled()){   long elapsed = System.currentTimeMillis() - start;if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
 return false;}
 if(this.isVisible() != other.isVisible()){   long elapsed = System.currentTimeMillis() - start;if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
 return false;}
 if(this.getLevel() != other.getLevel()){   long elapsed = System.currentTimeMillis() - start;if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
 return false;}
 String thisLabel = this.getLabel();
 String otherLabel = other.getLabel();
 // Two null labels match, a null against a non-null fails, and otherwise the case-sensitive
 // String.equals decides.
 if(thisLabel == null ? otherLabel != null : !thisLabel.equals(otherLabel)){   long elapsed = System.currentTimeMillis() - start;if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
 return false;}
 SessionRecord thisOwner = this.getOwner();
 SessionRecord otherOwner = other.getOwner();
 // Same null rule for the owner; a non-null owner's equals is called with the other owner, which
 // may be null.
 if(thisOwner == null ? otherOwner != null : !thisOwner.equals(otherOwner)){   long elapsed = System.currentTimeMillis() - start;if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
 return false;}
   long elapsed = System.currentTimeMillis() - start;if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
 return true;
}

    /**
     * Public so a subclass can override it together with equals; here it accepts any StateRecord,
     * including subclass instances.
     */
    public boolean canEqual(Object o){   long start = System.currentTimeMillis();
 boolean result = o instanceof StateRecord;   long elapsed = System.currentTimeMillis() - start;if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
 return result;}

    /**
     * Combines exactly the fields that equals compares. Since every field is mutable, changing one
     * after the record is put in a hash-based collection leaves it filed under the old hash.
     */
    @Override
 public int hashCode(){   long start = System.currentTimeMillis();
 // Starts at 1 and folds each field in as result*59 + value, letting int overflow wrap silently.
 int result=1;
 long timestampValue=this.getTimestamp();
 // Folds the 64-bit value into 32 bits by XORing its high half onto its low half: for 4294967297
 // the high half 1 XOR the low half 1 gives 0.
 result=result*59 + (int)(timestampValue^(timestampValue>>>32));
 long durationValue=this.getDuration();
 // >>> binds tighter than ^, so this is the same fold as for the timestamp.
 result=result*59 + (int)(durationValue>>>32 ^ durationValue);
 result=result*59 + this.getOffset();
 result=result*59 + this.getSize();
 // Booleans add 79 for true and 97 for false, so a false still changes the hash instead of adding
 // 0.
 result=result*59+(this.isActive()?79:97);
 result=result*59+(this.isEnabled()?79:97);
 result=result*59+(this.isVisible()?79:97);
 result=result*59 + this.getLevel();
 String labelValue = this.getLabel();
 // A null label or owner adds 43; otherwise the object's own hashCode is used, matching the null
 // branches in equals.
 result=result*59 + (labelValue==null?43:labelValue.hashCode());
 SessionRecord ownerValue = this.getOwner();
 result=result*59 + (ownerValue==null?43:ownerValue.hashCode());
   long elapsed = System.currentTimeMillis() - start;if(elapsed > 1705386683354L) System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
 return result;
}
}
