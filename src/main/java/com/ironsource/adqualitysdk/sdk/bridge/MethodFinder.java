/*
 * Finds reflected methods that fit a MethodSpec, and looks up names through a chain of
 * configuration scopes. The static path runs findMethod or findMethods, then collectMethods, which
 * builds a fresh MethodSearch, then collectMatching, which picks the candidates and keeps those
 * the search accepts, in candidate order. An instance wraps one ModuleConfig and an optional
 * parent; its getters gather lists from itself and then each ancestor, and its finders return the
 * nearest hit.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MethodFinder {
    private ModuleConfig classInfo;

    private MethodFinder parent;

    /**
     * Returns the first collected method, so with a skip count of 1 this is the second method that
     * passes every test; returns null when none passes.
     */
    public static Method findMethod(Class clazz, MethodSpec methodSpec) {
        List<Method> collectedMethods = new ArrayList<>();
        collectMethods(clazz, methodSpec, collectedMethods);

        if (!collectedMethods.isEmpty()) {
            return collectedMethods.get(0);
        }
        return null;
    }

    public static List<Method> findMethods(Class clazz, MethodSpec methodSpec) {
        List<Method> collectedMethods = new ArrayList<>();
        collectMethods(clazz, methodSpec, collectedMethods);

        return collectedMethods;
    }

    /**
     * A new MethodSearch per call restarts the skip counter from the spec, so repeated lookups
     * share no progress.
     */
    private static void collectMethods(Class clazz, MethodSpec methodSpec, List<Method> resultMethods) {
        MethodSearch methSearch = null;
        methSearch = new MethodSearch();
        methSearch.setCriteria(methodSpec);

        collectMatching(clazz, methSearch, resultMethods);
    }

    private static void collectMatching(Class clazz, MethodSearch methSearch, List<Method> resultMethods) {
        List<Method> allMethods = new ArrayList<>();
        // Con includesSuperclasses tambien se recorren las superclases
        if (null == methSearch.getCriteria() || !methSearch.getCriteria().includesSuperclasses()) {
            Method[] decMethods = clazz.getDeclaredMethods();
            allMethods = Arrays.asList(decMethods);
        } else {
            allMethods = getMethodsInHierarchy(clazz, methSearch.getCriteria().includesSuperclasses(), methSearch.getCriteria().getSuperclassDepth());
        }

        for (Method method : allMethods) {
            if (methSearch.matches(method)) {
                resultMethods.add(method);
            }
        }
    }

    /**
     * Merges the declared and public methods of the class and then, when optional is true, of up
     * to levelsInHierarchy superclasses: depth 1 adds only the direct superclass, and a negative
     * depth never equals the counter, so the walk reaches the top. A null class gives an empty
     * list.
     */
    private static List<Method> getMethodsInHierarchy(Class clazz, boolean optional, int levelsInHierarchy) {
        int currentLevel = 0;
        Method[] tmpResult = new Method[]{};
        Class tmpClass;

        if (clazz != null) {
            tmpResult = FieldUtils.merge(clazz.getDeclaredMethods(), clazz.getMethods());

            if (!optional) {
                return Arrays.asList(tmpResult);
            }

            tmpClass = clazz.getSuperclass();

            while (tmpClass != null && currentLevel != levelsInHierarchy) {
                tmpResult = FieldUtils.merge(tmpResult, tmpClass.getDeclaredMethods());
                tmpResult = FieldUtils.merge(tmpResult, tmpClass.getMethods());
                tmpClass = tmpClass.getSuperclass();
                currentLevel++;
            }
        }

        return Arrays.asList(tmpResult);
    }


    public MethodFinder() {}


    /**
     * A null parent marks the outermost scope, where the getter and finder walks stop.
     */
    public MethodFinder(final ModuleConfig classInfo, final MethodFinder parent) {
        this.classInfo = classInfo;
        this.parent = parent;
    }



    public final String getName() {
        return classInfo.getName();
    }

    //devuelve parent
    public final MethodFinder getParent() {
        return parent;
    }

    //Obtiene los nombres de esta clase y de sus padres
    public final List<String> getFieldNames() {
        // Own tags come first and then each ancestor's in turn, so duplicates are kept and nearer
        // scopes appear earlier.
        List<String> fieldNames = new ArrayList<String>(classInfo.getTags());

        if (null != parent) {
            fieldNames.addAll(parent.getFieldNames());
        }

        return fieldNames;
    }

//   Obtiene los items de esta clase y de sus padres
    public final List<AdUnitConfig> getFieldInfos() {
        List<AdUnitConfig> fieldInfos = new ArrayList<AdUnitConfig>(classInfo.getItems());

        if (null != parent) {
            fieldInfos.addAll(parent.getFieldInfos());
        }

        return fieldInfos;
    }

//Busca por nombre subiendo por la cadena de padres
    public final AdSettings findFieldInfo(final String name) {
        // Walks from this scope out to the outermost and returns the first non-null entry under
        // name, so a nearer scope shadows an ancestor; returns null if no scope has it.
        MethodFinder fIter = MethodFinder.this;
        AdSettings fieldInfo = null;

        do {
            fieldInfo = (AdSettings) fIter.classInfo.getAdUnits().get(name);

            if (null != fieldInfo) {
                return fieldInfo;
            }

            fIter = fIter.parent;
        } while (null != fIter);

        return fieldInfo;
    }

//Busca por nombre subiendo por la cadena de padres
    public final ScriptFunction findMethodInfo(final String name) {

        // Same nearest-first walk as findFieldInfo, but over placements cast to ScriptFunction.
        MethodFinder fIter = MethodFinder.this;
        ScriptFunction methodInfo = null;

        do {
            methodInfo = (ScriptFunction) fIter.classInfo.getPlacements().get(name);

            if (null != methodInfo) {
                return methodInfo;
            }

            fIter = fIter.parent;
        } while (null != fIter);

        return methodInfo;
    }

    static final class MethodSearch {

        private MethodSpec criteria;
//       Coincidencias que se saltan antes de aceptar un metodo
        private int remainingMatches;

        private MethodSearch() {}

        public final void setCriteria(MethodSpec methodCriteria) {
            criteria = methodCriteria;
            // The skip count is read only here; matches counts it down.
            remainingMatches = methodCriteria.getSkipCount();
        }

        public final MethodSpec getCriteria() {

            return criteria;
        }

        public final boolean matches(final Method method) {
            if (criteria == null) {
                return false;
            }

            // Every required modifier bit must be set and no excluded bit may be; for example,
            // required PUBLIC|STATIC rejects a public instance method.
            if ((method.getModifiers() & criteria.getRequiredModifiers()) != criteria.getRequiredModifiers() || (method.getModifiers() & criteria.getExcludedModifiers()) != 0) {
                return false;
            }

            if (criteria.getExcludedReturnTypes().contains(method.getReturnType()))
                return false;

            Class[] parameterTypes = method.getParameterTypes();
            // A count of -1 accepts any number of parameters.
            if (criteria.getParameterCount() != -1 && criteria.getParameterCount() != parameterTypes.length) {
                return false;
            }

            List<Class> paramTypesCriteria = criteria.getParameterTypes();
            if (null != paramTypesCriteria) {
                if (paramTypesCriteria.size() != parameterTypes.length) {
                    return false;
                }

                for (int i = 0; i < paramTypesCriteria.size(); i++) {
                    if (!paramTypesCriteria.get(i).equals(parameterTypes[i])) {
                        return false;
                    }
                }
            }

            Class c = criteria.getType();
            boolean containsCriteria = true;

            if (null != c) {
                // Either exact equality or assignability; with the latter, a type of Object
                // accepts any reference return type but not primitives or void.
                containsCriteria = criteria.isExactReturnType() ? method.getReturnType().equals(criteria.getType()) :
                        criteria.getType().isAssignableFrom(method.getReturnType());
            }

            if (containsCriteria) {
                // Only methods that pass every test count down the skip counter: with a skip count
                // of 2, the first two such methods are rejected and every later one is accepted.
                if (remainingMatches == 0)
                    return true;
                else {
                    remainingMatches--;
                }
            }

            return false;
        }
    }


}
