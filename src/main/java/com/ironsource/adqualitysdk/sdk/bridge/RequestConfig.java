package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class RequestConfig {
    private Filter target;
    private AdListener listener;
    private Options settings;

    private RequestConfig() {
        this.settings = new Options();
    }

    RequestConfig(byte b) {
        this();
    }

    public final Filter getTarget() {
        return this.target;
    }

    public final AdListener getListener() {
        return this.listener;
    }

    public final List<String> getNames() {
        return this.settings.names;
    }

    public final int getCount() {
        return this.settings.count;
    }

    public final boolean meetsMinLevel(int i) {
        return isAtLeast(i, this.settings.minLevel);
    }

    public final int getPriority(int i) {
        return isAtLeast(i, this.settings.maxLevel) ? this.settings.priority : 0;
    }

    public final boolean meetsUpperBound(int i) {
        return isAtLeast(i, this.settings.upperBound);
    }

    public final boolean meetsRangeEnd(int i) {
        return isAtLeast(i, this.settings.rangeEnd);
    }

    public final boolean meetsDelay(int i) {
        return isAtLeast(i, this.settings.delay);
    }

    public final boolean isEnabled() {
        return this.settings.enabled;
    }

    private static boolean isAtLeast(int value, int threshold) {
        return value >= threshold;
    }

    public final Options withTargetClass(Class cls) {
        this.settings.targetClass = cls;
        return this.settings;
    }

    public static final class Builder {
        private RequestConfig config;

        public Builder() {
            this.config = new RequestConfig((byte) 0);
        }

        public final Builder withMinLevel(int i) {
            this.config.settings.minLevel = i;
            return this;
        }

        public final Builder withUnlimitedMaxLevel(boolean unlimited) {
            int i;
            Options options = this.config.settings;
            if (unlimited) {
                i = -1;
            } else {
                i = Integer.MAX_VALUE;
            }
            options.maxLevel = i;
            return this;
        }

        public final Builder withMaxLevel(int i) {
            this.config.settings.maxLevel = i;
            return this;
        }

        public final Builder withPriority(int i) {
            this.config.settings.priority = i;
            return this;
        }

        public final Builder withUnlimitedUpperBound(boolean unlimited) {
            int i;
            Options options = this.config.settings;
            if (unlimited) {
                i = -1;
            } else {
                i = Integer.MAX_VALUE;
            }
            options.upperBound = i;
            return this;
        }

        public final Builder withUpperBound(int i) {
            this.config.settings.upperBound = i;
            return this;
        }

        public final Builder withUnlimitedRangeEnd(boolean unlimited) {
            int i;
            Options options = this.config.settings;
            if (unlimited) {
                i = -1;
            } else {
                i = Integer.MAX_VALUE;
            }
            options.rangeEnd = i;
            return this;
        }

        public final Builder withRangeEnd(int i) {
            this.config.settings.rangeEnd = i;
            return this;
        }

        public final Builder withUnlimitedDelay(boolean unlimited) {
            int i;
            Options options = this.config.settings;
            if (unlimited) {
                i = -1;
            } else {
                i = Integer.MAX_VALUE;
            }
            options.delay = i;
            return this;
        }

        public final Builder withDelay(int i) {
            this.config.settings.delay = i;
            return this;
        }

        public final Builder withEnabled(boolean enabled) {
            this.config.settings.enabled = enabled;
            return this;
        }

        public final Builder withExtra(Object extra) {
            this.config.settings.extra = extra;
            return this;
        }

        public final RequestConfig build(Filter filter, List<String> list, int i) {
            return buildWithListener(filter, null, list, i);
        }

        public final RequestConfig buildWithListener(Filter filter, AdListener adListener, List<String> list, int i) {
            Class cls;
            RequestConfig requestConfig = this.config;
            requestConfig.target = filter;
            requestConfig.listener = adListener;
            requestConfig.settings.names = list;
            this.config.settings.count = i;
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

    static final class Options {
        private Object extra;
        private int count;
        private boolean enabled = true;
        private int minLevel = -1;
        private int maxLevel = -1;
        private List<String> names;
        private int priority = -1;
        private Class sourceClass;
        private Class targetClass;
        private int upperBound = -1;
        private int delay = Integer.MAX_VALUE;
        private int rangeEnd = Integer.MAX_VALUE;
        private Class listenerClass;

        Options() {
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            Options other = (Options) obj;
            if (this.count != other.count || this.minLevel != other.minLevel || this.maxLevel != other.maxLevel || this.priority != other.priority || this.upperBound != other.upperBound || this.delay != other.delay || this.rangeEnd != other.rangeEnd || this.enabled != other.enabled) {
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
            hash = (((((((((hash + (list != null ? list.hashCode() : 0)) * 31 + this.count) * 31 + this.minLevel) * 31 + this.maxLevel) * 31 + this.priority) * 31 + this.upperBound) * 31 + this.delay) * 31 + this.rangeEnd) * 31 + (this.enabled ? 1 : 0)) * 31;
            Object obj = this.extra;
            return hash + (obj != null ? obj.hashCode() : 0);
        }
    }
}
