/*
 * Holds the parameters of a search driven by a Filter: the filter, an optional BindingListener, a
 * list of names, a maximum depth and per-feature level thresholds kept in a nested Options object.
 * Builder creates one SearchConfig up front, and each with call writes straight into its Options.
 * So build or buildWithListener returns that same instance, not a copy. Callers then pass the
 * current level to the meets methods or getSuperclassDepth, and each answer is a plain comparison,
 * level >= threshold. Options defines equals and hashCode over every setting, so two configs built
 * alike compare equal.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class SearchConfig {
    private Filter target;
    private BindingListener listener;
    /**
     * Allocated once by the constructor and never replaced, so Builder and withTargetClass both
     * change it in place.
     */
    private Options settings;

    private SearchConfig() {
        this.settings = new Options();
    }

    /**
     * Entry point for Builder; the byte argument is ignored and only selects this overload over
     * the private no-argument one.
     */
    SearchConfig(byte b) {
        this();
    }

    public final Filter getTarget() {
        return this.target;
    }

    public final BindingListener getListener() {
        return this.listener;
    }

    public final List<String> getNames() {
        return this.settings.names;
    }

    public final int getMaxDepth() {
        return this.settings.maxDepth;
    }

    /**
     * The threshold defaults to -1, so any level from -1 upward passes until withMinLevel raises
     * it.
     */
    public final boolean meetsMinLevel(int i) {
        return isAtLeast(i, this.settings.minLevel);
    }

    /**
     * Returns superclassDepth once the level reaches superclassLevel, otherwise 0. With the
     * defaults both are -1, so level 0 yields -1. After withSuperclassLevel(2) and
     * withSuperclassDepth(5), level 1 yields 0 and level 3 yields 5.
     */
    public final int getSuperclassDepth(int i) {
        return isAtLeast(i, this.settings.superclassLevel) ? this.settings.superclassDepth : 0;
    }

    public final boolean meetsStaticLevel(int i) {
        return isAtLeast(i, this.settings.staticLevel);
    }

    /**
     * Collection and map thresholds default to Integer.MAX_VALUE, so these checks fail for every
     * lower level until a level is set.
     */
    public final boolean meetsCollectionLevel(int i) {
        return isAtLeast(i, this.settings.collectionLevel);
    }

    public final boolean meetsMapLevel(int i) {
        return isAtLeast(i, this.settings.mapLevel);
    }

    public final boolean skipsVisited() {
        return this.settings.skipVisited;
    }

    /**
     * Comparison behind every level check. A threshold of -1 lets through any level of -1 or more,
     * and Integer.MAX_VALUE lets through only MAX_VALUE itself.
     */
    private static boolean isAtLeast(int value, int threshold) {
        return value >= threshold;
    }

    /**
     * Sets the target class on the live Options after building and returns that Options object.
     * Because targetClass takes part in equals and hashCode, this changes how the config compares.
     */
    public final Options withTargetClass(Class cls) {
        this.settings.targetClass = cls;
        return this.settings;
    }

    public static final class Builder {
        /**
         * The one instance being filled. Every build call hands back this same object, so reusing
         * a Builder overwrites earlier results.
         */
        private SearchConfig config;

        public Builder() {
            this.config = new SearchConfig((byte) 0);
        }

        public final Builder withMinLevel(int i) {
            this.config.settings.minLevel = i;
            return this;
        }

        /**
         * true stores -1, so getSuperclassDepth returns the depth at any level; false stores
         * Integer.MAX_VALUE, which blocks every level below MAX_VALUE. The Unlimited setters for
         * static, collection and map follow the same rule, e.g. withUnlimitedStaticLevel(false)
         * makes meetsStaticLevel(3) false.
         */
        public final Builder withUnlimitedSuperclassLevel(boolean unlimited) {
            int i;
            Options options = this.config.settings;
            if (unlimited) {
                i = -1;
            } else {
                i = Integer.MAX_VALUE;
            }
            options.superclassLevel = i;
            return this;
        }

        public final Builder withSuperclassLevel(int i) {
            this.config.settings.superclassLevel = i;
            return this;
        }

        public final Builder withSuperclassDepth(int i) {
            this.config.settings.superclassDepth = i;
            return this;
        }

        public final Builder withUnlimitedStaticLevel(boolean unlimited) {
            int i;
            Options options = this.config.settings;
            if (unlimited) {
                i = -1;
            } else {
                i = Integer.MAX_VALUE;
            }
            options.staticLevel = i;
            return this;
        }

        public final Builder withStaticLevel(int i) {
            this.config.settings.staticLevel = i;
            return this;
        }

        public final Builder withUnlimitedCollectionLevel(boolean unlimited) {
            int i;
            Options options = this.config.settings;
            if (unlimited) {
                i = -1;
            } else {
                i = Integer.MAX_VALUE;
            }
            options.collectionLevel = i;
            return this;
        }

        public final Builder withCollectionLevel(int i) {
            this.config.settings.collectionLevel = i;
            return this;
        }

        public final Builder withUnlimitedMapLevel(boolean unlimited) {
            int i;
            Options options = this.config.settings;
            if (unlimited) {
                i = -1;
            } else {
                i = Integer.MAX_VALUE;
            }
            options.mapLevel = i;
            return this;
        }

        public final Builder withMapLevel(int i) {
            this.config.settings.mapLevel = i;
            return this;
        }

        public final Builder withSkipVisited(boolean skipVisited) {
            this.config.settings.skipVisited = skipVisited;
            return this;
        }

        public final Builder withExtra(Object extra) {
            this.config.settings.extra = extra;
            return this;
        }

        public final SearchConfig build(Filter filter, List<String> list, int i) {
            return buildWithListener(filter, null, list, i);
        }

        /**
         * Fills the remaining fields and records the classes of the filter and listener, which
         * Options uses in equals and hashCode. The filter must not be null, since its class is
         * read. A null listener leaves listenerClass null.
         */
        public final SearchConfig buildWithListener(Filter filter, BindingListener adListener, List<String> list, int i) {
            Class cls;
            SearchConfig searchConfig = this.config;
            searchConfig.target = filter;
            searchConfig.listener = adListener;
            searchConfig.settings.names = list;
            this.config.settings.maxDepth = i;
            this.config.settings.sourceClass = filter.getClass();
            Options options = this.config.settings;
            if (adListener != null) {
                cls = adListener.getClass();
            } else {
                cls = null;
            }
            options.listenerClass = cls;
            return this.config;
        }
    }

    /**
     * Settings record whose fields are written directly by Builder and SearchConfig. The defaults
     * leave the min, superclass and static checks open and the collection and map checks closed.
     */
    static final class Options {
        private Object extra;
        private int maxDepth;
        private boolean skipVisited = true;
        private int minLevel = -1;
        private int superclassLevel = -1;
        private List<String> names;
        private int superclassDepth = -1;
        private Class sourceClass;
        private Class targetClass;
        private int staticLevel = -1;
        private int mapLevel = Integer.MAX_VALUE;
        private int collectionLevel = Integer.MAX_VALUE;
        private Class listenerClass;

        Options() {
        }

        /**
         * Compares the ints and flag first as a cheap early exit, then the three classes, then the
         * names list by List.equals and extra by its own equals. Two nulls count as equal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            Options other = (Options) obj;
            if (this.maxDepth != other.maxDepth || this.minLevel != other.minLevel || this.superclassLevel != other.superclassLevel || this.superclassDepth != other.superclassDepth || this.staticLevel != other.staticLevel || this.mapLevel != other.mapLevel || this.collectionLevel != other.collectionLevel || this.skipVisited != other.skipVisited) {
                return false;
            }
            Class cls = this.targetClass;
            if (cls != null ? !cls.equals(other.targetClass) : other.targetClass != null) {
                return false;
            }
            Class sourceCls = this.sourceClass;
            if (sourceCls != null ? !sourceCls.equals(other.sourceClass) : other.sourceClass != null) {
                return false;
            }
            Class listenerCls = this.listenerClass;
            if (listenerCls != null ? !listenerCls.equals(other.listenerClass) : other.listenerClass != null) {
                return false;
            }
            List<String> list = this.names;
            if (list != null ? !list.equals(other.names) : other.names != null) {
                return false;
            }
            Object ownExtra = this.extra;
            Object otherExtra = other.extra;
            if (ownExtra != null) {
                return ownExtra.equals(otherExtra);
            }
            return otherExtra == null;
        }

        @Override
        public final int hashCode() {
            Class cls = this.targetClass;
            int hash = (cls != null ? cls.hashCode() : 0) * 31;
            Class sourceCls = this.sourceClass;
            hash = (hash + (sourceCls != null ? sourceCls.hashCode() : 0)) * 31;
            Class listenerCls = this.listenerClass;
            hash = (hash + (listenerCls != null ? listenerCls.hashCode() : 0)) * 31;
            List<String> list = this.names;
            hash = (((((((((hash + (list != null ? list.hashCode() : 0)) * 31 + this.maxDepth) * 31 + this.minLevel) * 31 + this.superclassLevel) * 31 + this.superclassDepth) * 31 + this.staticLevel) * 31 + this.mapLevel) * 31 + this.collectionLevel) * 31 + (this.skipVisited ? 1 : 0)) * 31;
            Object obj = this.extra;
            return hash + (obj != null ? obj.hashCode() : 0);
        }
    }
}
