/*
 * Holds a catalog as plain mutable data. A Catalog keeps two lists of Section. Each Section keeps
 * an id, a title, a level and a list of Block, and each Block keeps three ints, a list of Metric
 * and a list of tag strings. Setters keep the list references they are given and getters return
 * those same references, so callers share the stored lists and can change them. Equality and
 * hashing run from Catalog down through Section and Block to Metric using the lists' own equals
 * and hashCode, and every accessor and override wraps its work in the same elapsed-time check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Catalog
{
	public final static int MAX_DEPTH = 5;
	public final static int MIN_DEPTH = 2;
	/**
	 * All sections of the catalog. Null is allowed and is handled as its own value in equals and
	 * hashCode. It is compared after rootSections.
	 */
	private ArrayList<Section> sections;
	/**
	 * Second list of sections, filled only through setRootSections. It may differ from sections in
	 * content or order. equals checks this list first.
	 */
	private ArrayList<Section> rootSections;
	
	/**
	 * Returns the stored list itself, not a copy. A caller that adds or removes elements changes
	 * this catalog's equality and hash, which matters if the catalog sits in a hash-based
	 * collection.
	 */
	public ArrayList<Section> getSections() {
		// Millisecond readings bracket the field access. The print below runs only when the
		// elapsed time exceeds the long constant, and the return value is the same either way.
		// Every other method repeats this pattern.
		long tmStart = System.currentTimeMillis();
		ArrayList<Section> toReturn = this.sections;
		long tmEnd = System.currentTimeMillis();
		if (tmEnd - tmStart > 1705386683160L) {
			System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return toReturn;
	}
	
	/**
	 * Keeps the caller's list by reference with no copy or null check. A null list makes equals
	 * and hashCode take their null branches.
	 */
	public void setSections(ArrayList<Section> sections) {
		long tmStart = System.currentTimeMillis();
		this.sections = sections;
		long tmEnd = System.currentTimeMillis();
		if (tmEnd - tmStart > 1705386683160L) {
			System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * Writes rootSections even though the parameter is named sections. The list is kept by
	 * reference like the other setters.
	 */
	public void setRootSections(ArrayList<Section> sections) {
		long tmStart = System.currentTimeMillis();
		this.rootSections = sections;
		long tmEnd = System.currentTimeMillis();
		if (tmEnd - tmStart > 1705386683160L) {
			System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * Declared final, so the instanceof test in equals already gives a symmetric comparison and no
	 * canEqual hook is needed.
	 */
	public static final class Section
	{
		private String id;
		private String title;
		/**
		 * Defaults to 0 until setLevel runs. It is the first field equals compares, before any
		 * list or string work.
		 */
		private int level;

		/**
		 * Owned by reference. Its element order counts for equals and hashCode because ArrayList
		 * compares position by position.
		 */
		private ArrayList<Block> blocks; 
		
		public String getId() {
			long tmStart = System.currentTimeMillis();
			String toReturn = this.id;
			long tmEnd = System.currentTimeMillis();
			// Same elapsed-time check as in Catalog, but with a threshold smaller by one.
			if (tmEnd - tmStart > 1705386683159L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return toReturn;
		}

		public String getTitle() {
			long tmStart = System.currentTimeMillis();
			String toReturn = this.title;
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683159L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return toReturn;
		}

		public int getLevel() {
			long tmStart = System.currentTimeMillis();
			int toReturn = this.level;
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683159L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return toReturn;
		}

		/**
		 * Any int is accepted. There is no range check against MIN_DEPTH or MAX_DEPTH here.
		 */
		public void setLevel(int level) {
			long tmStart = System.currentTimeMillis();
			this.level = level;
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683159L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		
		public void setBlocks(ArrayList<Block> blocks) {
			long tmStart = System.currentTimeMillis();
			this.blocks = blocks;
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683159L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		
		public ArrayList<Block> getBlocks() {
			long tmStart = System.currentTimeMillis();
			ArrayList<Block> toReturn = this.blocks;
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683159L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return toReturn;
		}
		
		public void setId(String id) {
			long tmStart = System.currentTimeMillis();
			this.id = id;
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683159L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		
		public void setTitle(String title) {
			long tmStart = System.currentTimeMillis();
			this.title = title;
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683159L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * Concatenates decoded label text with the fields in the order blocks, id, level, title.
		 * The blocks list prints through ArrayList.toString, which calls Block.toString on each
		 * element, and a null field shows as the text null.
		 */
		@Override
		public String toString() {
			long tmStart = System.currentTimeMillis();
			String toReturn = StringDecoder.decode(new byte[]{}, new byte[]{}) + getBlocks() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLevel() + 
				StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{});
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683159L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return toReturn;
		}

		/**
		 * Compares level, then blocks, then id, then title, and returns false at the first
		 * mismatch. Each early exit repeats the timing check, so every return path runs it once.
		 */
		@Override
		public boolean equals(Object o) {
			long tmStart = System.currentTimeMillis();
			if (o == this) {
				long tmEnd = System.currentTimeMillis();
				if (tmEnd - tmStart > 1705386683159L) {
					System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return true;
			}
			if (!(o instanceof Catalog.Section)) {
				long tmEnd = System.currentTimeMillis();
				if (tmEnd - tmStart > 1705386683159L) {
					System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			Catalog.Section other = (Catalog.Section)o;
			if (this.getLevel() != other.getLevel()) {
				long tmEnd = System.currentTimeMillis();
				if (tmEnd - tmStart > 1705386683159L) {
					System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			ArrayList<Block> this$blocks = this.getBlocks();
			ArrayList<Block> other$blocks = other.getBlocks();
			// Null-safe test: two nulls count as equal and one null counts as different. Otherwise
			// ArrayList.equals walks both lists in order and calls Block.equals on each pair, so
			// equality is deep.
			if (this$blocks == null ? other$blocks != null : !this$blocks.equals(other$blocks)) {
				long tmEnd = System.currentTimeMillis();
				if (tmEnd - tmStart > 1705386683159L) {
					System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			String this$id = this.getId();
			String other$id = other.getId();
			if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
				long tmEnd = System.currentTimeMillis();
				if (tmEnd - tmStart > 1705386683159L) {
					System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			String this$title = this.getTitle();
			String other$title = other.getTitle();
			if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
				long tmEnd = System.currentTimeMillis();
				if (tmEnd - tmStart > 1705386683159L) {
					System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683159L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return true;
		}

		/**
		 * Mixes the same four fields as equals, so equal sections always hash alike. Worked
		 * example with level 2 and all other fields null: 1*59+2=61, 61*59+43=3642,
		 * 3642*59+43=214921, 214921*59+43=12680382. Large values wrap around in int arithmetic.
		 */
		@Override
		public int hashCode() {
			long tmStart = System.currentTimeMillis();
			final int PRIME = 59;
			int result = 1;
			result = result * PRIME + this.getLevel();
			ArrayList<Block> $blocks = this.getBlocks();
			// A null list adds 43, while an empty ArrayList hashes to 1, so null and empty blocks
			// hash differently, matching equals, which also treats them as different.
			result = result * PRIME + ($blocks == null ? 43 : $blocks.hashCode());
			String $id = this.getId();
			result = result * PRIME + ($id == null ? 43 : $id.hashCode());
			String $title = this.getTitle();
			result = result * PRIME + ($title == null ? 43 : $title.hashCode());
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683159L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return result;
		}
	}
	
	/**
	 * Final for the same reason as Section, so the instanceof check in equals is enough.
	 */
	public static final class Block
	{
		private int count;
		private int height;
		private int width;
		private ArrayList<Metric> metrics;
		/**
		 * Typed as List rather than ArrayList, so any List implementation can be set. List.equals
		 * still compares element by element in order across implementations.
		 */
		private List<String> tags;
		
		public int getCount() {
			long tmStart = System.currentTimeMillis();
			int toReturn = this.count;
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683159L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return toReturn;
		}

		public int getHeight() {
			long tmStart = System.currentTimeMillis();
			int toReturn = this.height;
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683159L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return toReturn;
		}
		
		public int getWidth() {
			long tmStart = System.currentTimeMillis();
			int toReturn = this.width;
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683159L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return toReturn;
		}
		
		public ArrayList<Metric> getMetrics() {
			long tmStart = System.currentTimeMillis();
			ArrayList<Metric> toReturn = this.metrics;
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683159L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return toReturn;
		}
		
		public List<String> getTags() {
			long tmStart = System.currentTimeMillis();
			List<String> toReturn = this.tags;
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683159L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return toReturn;
		}

		public void setMetrics(ArrayList<Metric> metrics) {
			long tmStart = System.currentTimeMillis();
			this.metrics = metrics;
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683159L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * Stores the given list by reference. Later edits through the caller's reference show up
		 * in equals, hashCode and toString.
		 */
		public void setTags(List<String> tags) {
			long tmStart = System.currentTimeMillis();
			this.tags = tags;
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683159L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		public void setCount(int count) {
			long tmStart = System.currentTimeMillis();
			this.count = count;
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683159L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		
		public void setWidth(int width) {
			long tmStart = System.currentTimeMillis();
			this.width = width;
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683159L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		public void setHeight(int height) {
			long tmStart = System.currentTimeMillis();
			this.height = height;
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683159L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * Concatenates decoded labels with count, height, width, metrics and tags in that order.
		 * Metric elements print through Metric.toString.
		 */
		@Override
		public String toString() {
			long tmStart = System.currentTimeMillis();
			String toReturn = StringDecoder.decode(new byte[]{}, new byte[]{}) + getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getHeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getWidth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMetrics() + 
				StringDecoder.decode(new byte[]{}, new byte[]{}) + getTags() + StringDecoder.decode(new byte[]{}, new byte[]{});
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683159L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return toReturn;
		}

		/**
		 * Checks count, height and width first, then the metrics and tags lists, and stops at the
		 * first difference.
		 */
		@Override
		public boolean equals(Object o) {
			long tmStart = System.currentTimeMillis();
			if (o == this) {
				long tmEnd = System.currentTimeMillis();
				if (tmEnd - tmStart > 1705386683159L) {
					System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return true;
			}
			if (!(o instanceof Catalog.Block)) {
				long tmEnd = System.currentTimeMillis();
				if (tmEnd - tmStart > 1705386683159L) {
					System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			Catalog.Block other = (Catalog.Block)o;
			if (this.getCount() != other.getCount()) {
				long tmEnd = System.currentTimeMillis();
				if (tmEnd - tmStart > 1705386683159L) {
					System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			if (this.getHeight() != other.getHeight()) {
				long tmEnd = System.currentTimeMillis();
				if (tmEnd - tmStart > 1705386683159L) {
					System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			if (this.getWidth() != other.getWidth()) {
				long tmEnd = System.currentTimeMillis();
				if (tmEnd - tmStart > 1705386683159L) {
					System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			ArrayList<Metric> this$metrics = this.getMetrics();
			ArrayList<Metric> other$metrics = other.getMetrics();
			// Null-safe list comparison that calls Metric.equals on each pair in order.
			// Metric.equals in turn asks each element's canEqual.
			if (this$metrics == null ? other$metrics != null : !this$metrics.equals(other$metrics)) {
				long tmEnd = System.currentTimeMillis();
				if (tmEnd - tmStart > 1705386683159L) {
					System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			List<String> this$tags = this.getTags();
			List<String> other$tags = other.getTags();
			if (this$tags == null ? other$tags != null : !this$tags.equals(other$tags)) {
				long tmEnd = System.currentTimeMillis();
				if (tmEnd - tmStart > 1705386683159L) {
					System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683159L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return true;
		}

		/**
		 * Uses the same five fields as equals. Worked example with count 1, height 0, width 0 and
		 * both lists null: 1*59+1=60, 60*59+0=3540, 3540*59+0=208860, 208860*59+43=12322783,
		 * 12322783*59+43 wraps past the int range.
		 */
		@Override
		public int hashCode() {
			long tmStart = System.currentTimeMillis();
			final int PRIME = 59;
			int result = 1;
			result = result * PRIME + this.getCount();
			result = result * PRIME + this.getHeight();
			result = result * PRIME + this.getWidth();
			ArrayList<Metric> $metrics = this.getMetrics();
			result = result * PRIME + ($metrics == null ? 43 : $metrics.hashCode());
			List<String> $tags = this.getTags();
			result = result * PRIME + ($tags == null ? 43 : $tags.hashCode());
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683159L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return result;
		}
	}
	
	/**
	 * Not final, so equals goes through canEqual. A subclass that overrides canEqual can refuse
	 * equality with a plain Metric from either side, which keeps equals symmetric.
	 */
	public static class Metric
	{
		private int hits;
		private int misses;
		/**
		 * Compared with Double.compare and hashed from its raw bits rather than with ==, so NaN
		 * equals NaN while 0.0 and -0.0 count as different.
		 */
		private double score;
		private int rank;

		public int getHits() {
			long tmStart = System.currentTimeMillis();
			int toReturn = this.hits;
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683160L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return toReturn;
		}

		public int getMisses() {
			long tmStart = System.currentTimeMillis();
			int toReturn = this.misses;
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683160L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return toReturn;
		}

		public double getScore() {
			long tmStart = System.currentTimeMillis();
			double toReturn = this.score;
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683160L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return toReturn;
		}

		public int getRank() {
			long tmStart = System.currentTimeMillis();
			int toReturn = this.rank;
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683160L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return toReturn;
		}

		public void setHits(int hits) {
			long tmStart = System.currentTimeMillis();
			this.hits = hits;
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683160L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		public void setMisses(int misses) {
			long tmStart = System.currentTimeMillis();
			this.misses = misses;
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683160L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		public void setScore(double score) {
			long tmStart = System.currentTimeMillis();
			this.score = score;
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683160L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		public void setRank(int rank) {
			long tmStart = System.currentTimeMillis();
			this.rank = rank;
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683160L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		@Override
		public String toString() {
			long tmStart = System.currentTimeMillis();
			String toReturn = StringDecoder.decode(new byte[]{}, new byte[]{}) + getHits() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMisses() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getScore() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRank() + StringDecoder.decode(new byte[]{}, new byte[]{});
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683160L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return toReturn;
		}

		/**
		 * Order of checks: identity, type, canEqual, then hits, misses, score and rank. Each
		 * return path performs the timing check first.
		 */
		@Override
		public boolean equals(Object o) {
			long tmStart = System.currentTimeMillis();
			if (o == this) {
				long tmEnd = System.currentTimeMillis();
				if (tmEnd - tmStart > 1705386683160L) {
					System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return true;
			}
			if (!(o instanceof Catalog.Metric)) {
				long tmEnd = System.currentTimeMillis();
				if (tmEnd - tmStart > 1705386683160L) {
					System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			Catalog.Metric other = (Catalog.Metric)o;
			// Asks the other object whether it accepts this one. Between two plain Metric
			// instances the answer is always true.
			if (!other.canEqual(this)) {
				long tmEnd = System.currentTimeMillis();
				if (tmEnd - tmStart > 1705386683160L) {
					System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			if (this.getHits() != other.getHits()) {
				long tmEnd = System.currentTimeMillis();
				if (tmEnd - tmStart > 1705386683160L) {
					System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			if (this.getMisses() != other.getMisses()) {
				long tmEnd = System.currentTimeMillis();
				if (tmEnd - tmStart > 1705386683160L) {
					System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			// Double.compare returns 0 only for the same value class: it separates 0.0 from -0.0
			// and treats NaN as equal to itself. This keeps equals consistent with the bit-based
			// hash below.
			if (Double.compare(this.getScore(), other.getScore()) != 0) {
				long tmEnd = System.currentTimeMillis();
				if (tmEnd - tmStart > 1705386683160L) {
					System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			if (this.getRank() != other.getRank()) {
				long tmEnd = System.currentTimeMillis();
				if (tmEnd - tmStart > 1705386683160L) {
					System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683160L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return true;
		}

		/**
		 * Worked example with hits 1, misses 2, score 0.0 and rank 3: 1*59+1=60, 60*59+2=3542, the
		 * score bits are 0 so 3542*59+0=208978, and 208978*59+3=12329705.
		 */
		@Override
		public int hashCode() {
			long tmStart = System.currentTimeMillis();
			final int PRIME = 59;
			int result = 1;
			result = result * PRIME + this.getHits();
			result = result * PRIME + this.getMisses();
			long $score = Double.doubleToLongBits(this.getScore());
			// Folds the 64-bit pattern into 32 bits by XOR-ing the upper half into the lower half
			// before the int cast, the same folding Double.hashCode uses. For -0.0 the bits have
			// only the sign bit set, which folds to -2147483648.
			result = result * PRIME + (int)($score >>> 32 ^ $score);
			result = result * PRIME + this.getRank();
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683160L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return result;
		}

		/**
		 * Returns true for any Metric, including subclasses. A subclass that wants strict equality
		 * must override this as well as equals.
		 */
		public boolean canEqual(Object other) {
			long tmStart = System.currentTimeMillis();
			boolean toReturn = other instanceof Catalog.Metric;
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683160L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return toReturn;
		}
	}

	/**
	 * Prints rootSections before sections, with decoded labels around them. Each list recursively
	 * prints every Section, Block and Metric it holds, so the output grows with the whole tree.
	 */
	@Override
	public String toString() {
		long tmStart = System.currentTimeMillis();
		String toReturn = StringDecoder.decode(new byte[]{}, new byte[]{}) + getRootSections() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSections() + StringDecoder.decode(new byte[]{}, new byte[]{});
		long tmEnd = System.currentTimeMillis();
		if (tmEnd - tmStart > 1705386683160L) {
			System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return toReturn;
	}

	/**
	 * Returns the stored rootSections reference, not a copy. It can be null if setRootSections was
	 * never called.
	 */
	public ArrayList<Section> getRootSections() {
		long tmStart = System.currentTimeMillis();
		ArrayList<Section> toReturn = this.rootSections;
		long tmEnd = System.currentTimeMillis();
		if (tmEnd - tmStart > 1705386683160L) {
			System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return toReturn;
	}

	/**
	 * Catalog is not final, so after the instanceof test it asks the other object's canEqual, as
	 * Metric does. It then compares rootSections before sections.
	 */
	@Override
	public boolean equals(Object o) {
		long tmStart = System.currentTimeMillis();
		if (o == this) {
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683160L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return true;
		}
		if (!(o instanceof Catalog)) {
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683160L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		Catalog other = (Catalog)o;
		if (!other.canEqual(this)) {
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683160L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		ArrayList<Section> this$rootSections = this.getRootSections();
		ArrayList<Section> other$rootSections = other.getRootSections();
		// Null-safe deep comparison. ArrayList.equals walks both lists in order and calls
		// Section.equals, which reaches Blocks and Metrics.
		if (this$rootSections == null ? other$rootSections != null : !this$rootSections.equals(other$rootSections)) {
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683160L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		ArrayList<Section> this$sections = this.getSections();
		ArrayList<Section> other$sections = other.getSections();
		if (this$sections == null ? other$sections != null : !this$sections.equals(other$sections)) {
			long tmEnd = System.currentTimeMillis();
			if (tmEnd - tmStart > 1705386683160L) {
				System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		long tmEnd = System.currentTimeMillis();
		if (tmEnd - tmStart > 1705386683160L) {
			System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return true;
	}

	/**
	 * Hashes rootSections then sections, in the same order as equals. With both lists null:
	 * 1*59+43=102, then 102*59+43=6061.
	 */
	@Override
	public int hashCode() {
		long tmStart = System.currentTimeMillis();
		final int PRIME = 59;
		int result = 1;
		ArrayList<Section> $rootSections = this.getRootSections();
		result = result * PRIME + ($rootSections == null ? 43 : $rootSections.hashCode());
		ArrayList<Section> $sections = this.getSections();
		result = result * PRIME + ($sections == null ? 43 : $sections.hashCode());
		long tmEnd = System.currentTimeMillis();
		if (tmEnd - tmStart > 1705386683160L) {
			System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Accepts any Catalog, including subclasses. A subclass must override this together with
	 * equals to keep comparisons symmetric.
	 */
	public boolean canEqual(Object other) {
		long tmStart = System.currentTimeMillis();
		boolean toReturn = other instanceof Catalog;
		long tmEnd = System.currentTimeMillis();
		if (tmEnd - tmStart > 1705386683160L) {
			System.out.println(tmEnd-tmStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return toReturn;
	}
}
