/*
 * Looks up fields of a class by reflection, matching either a prefix of the field type's name or a
 * FieldCriteria (required and excluded modifiers, return type, excluded types, skip count,
 * superclass depth). Every lookup ends in collectMatching, which takes a class's declared fields,
 * or fields merged up the superclass chain when the criteria ask for it, makes each match
 * accessible and appends it to a list. The instance reuses one result list, one FieldFilter and
 * one criteria object under a lock on FieldFinder.class, so single-result lookups refill the
 * shared list on each call and return its first entry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FieldFinder {
    /**
     * Scratch buffer shared by the single-result lookups; it is cleared at the start of each call
     * and only touched while holding the class lock.
     */
    private List<Field> fieldList;
    /**
     * Reused for every criteria search; setCriteria reloads its skip counter, so a reused filter
     * starts each search fresh.
     */
    private FieldFilter fieldFilter;
    /**
     * Reused by findFieldByType, which overwrites its return type on each call; this mutation is
     * why that method holds the lock.
     */
    private FieldCriteria typeCriteria;

    public final Field findFieldByTypeName(final Class cls, final String typeNamePrefix) {
        FieldFilter filter = new FieldFilter() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.FieldFinder.FieldFilter
            public final boolean matches(Field field) {
                // Compares in a case-insensitive way against the fully qualified type name, so the
                // prefix "java.util" matches a field of type java.util.List.
                return field.getType().getName().toLowerCase().startsWith(typeNamePrefix.toLowerCase());
            }
        };
        synchronized (FieldFinder.class) {
            if (this.fieldList==null) {
                this.fieldList = new ArrayList();
            }
            this.fieldList.clear();
            // The anonymous filter carries no criteria, so collectMatching scans only the class's
            // own declared fields, never inherited ones.
            collectMatching(cls, filter, this.fieldList);
            // Returns the first collected field, or null when nothing matched.
            return this.fieldList.isEmpty() ? null : this.fieldList.get(0);
        }
    }

    public final <T> Field findFieldByType(Class obj, Class<T> cls) {
        synchronized (FieldFinder.class) {
            if (this.typeCriteria == null) {
                this.typeCriteria = new FieldCriteria();
            }
            this.typeCriteria.setReturnType(cls);
            return findFirstField(obj, this.typeCriteria);
        }
    }

    public final Field findFirstField(Class obj, FieldCriteria fieldCriteria) {
        synchronized (FieldFinder.class) {
            if (this.fieldList == null) {
                this.fieldList = new ArrayList();
            }
            this.fieldList.clear();
            collectFields(obj, fieldCriteria, this.fieldList);
            return this.fieldList.isEmpty() ? null : this.fieldList.get(0);
        }
    }

    /**
     * Collects into a fresh list, so the result is not overwritten by later lookups; the work
     * still runs under the lock inside collectFields.
     */
    public final List<Field> findFields(Class obj, FieldCriteria fieldCriteria) {
        ArrayList arrayList = new ArrayList();
        collectFields(obj, fieldCriteria, arrayList);
        return arrayList;
    }

    private void collectFields(Class obj, FieldCriteria fieldCriteria, List<Field> list) {
        synchronized (FieldFinder.class) {
            if (this.fieldFilter == null) {
                this.fieldFilter = new FieldFilter();
            }
            // Without resetting the criteria here, a second search would continue with the skip
            // count left over from the previous one.
            this.fieldFilter.setCriteria(fieldCriteria);
            collectMatching(obj, this.fieldFilter, list);
        }
    }

    public static FieldCriteria.Builder newCriteriaBuilder() {
        return new FieldCriteria.Builder();
    }

    /**
     * Starting at obj, walks up past every class that FieldUtils.isExcluded rejects, then merges
     * the declared and public fields of the first accepted class and, when asked, of up to depth
     * superclasses.
     */
    public static Field[] getAllFields(Class obj, boolean includeSuperclasses, int depth, List<String> list) {
        while (obj != null && FieldUtils.isExcluded(obj, list)) {
            obj = obj.getSuperclass();
        }
        Field[] noFields = new Field[0];
        if (obj != null) {
            Field[] fields = FieldUtils.mergeFields(obj.getDeclaredFields(), obj.getFields());
            if (!includeSuperclasses) {
                return fields;
            }
            Class<?> superclass = obj.getSuperclass();
            int level = 0;
            // Example: for C extends B extends A with depth 2, B is merged at level 0 and A at
            // level 1, and the loop stops at level 2, so Object is left out; depth 0 adds no
            // superclass, and a negative depth never matches level, so the walk runs to Object.
            while (superclass != null && level != depth) {
                fields = FieldUtils.mergeFields(FieldUtils.mergeFields(fields, superclass.getDeclaredFields()), superclass.getFields());
                superclass = superclass.getSuperclass();
                level++;
            }
            return fields;
        }
        // A null class, or a chain in which every class is excluded, gives an empty array rather
        // than null.
        return noFields;
    }

    private void collectMatching(Class obj, FieldFilter fieldFilter, List<Field> list) {
        Field[] declaredFields;
        MemberCriteria criteria = fieldFilter.getCriteria();
        if (criteria != null && criteria.includesSuperclasses()) {
            // Superclass merging is used only when criteria exist and ask for it; the exclusion
            // list passed down is null.
            declaredFields = getAllFields(obj, criteria.includesSuperclasses(), criteria.getSuperclassDepth(), null);
        } else {
            declaredFields = obj.getDeclaredFields();
        }
        for (Field field : declaredFields) {
            if (fieldFilter.matches(field)) {
                // Each match is made accessible before it is returned, so callers can read private
                // fields directly.
                field.setAccessible(true);
                list.add(field);
            }
        }
    }

    /**
     * Default matcher driven by a FieldCriteria; findFieldByTypeName subclasses it anonymously and
     * leaves the criteria null.
     */
    class FieldFilter {
        private FieldCriteria criteria;
        /**
         * How many fitting fields are still to be rejected before one is accepted.
         */
        private int remaining;

        private FieldFilter() {
        }

        public final void setCriteria(FieldCriteria fieldCriteria) {
            this.criteria = fieldCriteria;
            this.remaining = fieldCriteria.getSkipCount();
        }

        public final FieldCriteria getCriteria() {
            return this.criteria;
        }

        // Matches the field whose position among the fitting fields equals the criteria's count.
        public boolean matches(Field field) {
            boolean typeMatches;
            // All required modifier bits must be present and no excluded bit may be set; for
            // example, required static (8) against private static (10) gives 10 & 8 = 8, which
            // passes.
            if (this.criteria != null && (field.getModifiers() & this.criteria.getRequiredModifiers()) == this.criteria.getRequiredModifiers() && (field.getModifiers() & this.criteria.getExcludedModifiers()) == 0) {
                if (this.criteria.getExcludedTypes().contains(field.getType())) {
                    return false;
                }
                if (this.criteria.isExactReturnType()) {
                    typeMatches = field.getType().equals(this.criteria.getReturnType());
                } else {
                    // The assignable test accepts subtypes, so a return type of List matches a
                    // field declared as ArrayList.
                    typeMatches = this.criteria.getReturnType().isAssignableFrom(field.getType());
                }
                if (typeMatches) {
                    // With a skip count of 1, the first fitting field only lowers remaining to 0
                    // and is rejected, and every later fitting field is then accepted, so the list
                    // can hold several entries and first-match lookups take the earliest.
                    if (this.remaining != 0) {
                        this.remaining--;
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return false;
        }
    }
}
