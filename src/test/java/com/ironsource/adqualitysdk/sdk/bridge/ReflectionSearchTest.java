/*
 * Drives the reflection helpers that scripts use. FieldLookup and MethodLookup find members of
 * small nested fixture classes by criteria, and ReflectionFunctions reads, writes and resolves
 * names. The Registry held by ComponentHolder walks an object graph for the fields a Filter
 * accepts. The fixtures hold fixed values (Sample.name "first", Inner.token "abc", Item labels "x"
 * and "y", tag "t") that the assertions name directly.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.junit.Test;

public class ReflectionSearchTest {

    /**
     * Base supplies inherited members: a static String constant, a private long and a protected
     * static method, which appear only when a search includes superclasses.
     */
    static class Base {
        static final String VERSION = "1.2";
        private long baseId = 7L;

        protected static int baseValue() {
            return 3;
        }
    }

    /**
     * Sample has a single String field, so a search by String return type finds name alone. twice
     * is its only declared static method, so a spec that requires just STATIC picks it.
     */
    static class Sample extends Base {
        private int count = 5;
        private String name = "first";

        static int twice(int x) {
            return 2 * x;
        }
    }

    static class Item {
        private String label;

        Item(String label) {
            this.label = label;
        }
    }

    /**
     * token is Inner's only String field. items holds Item objects whose label fields are reached
     * only when a search enters collections. tags holds plain strings that have no field of their
     * own.
     */
    static class Inner {
        private String token = "abc";
        private List<Item> items = new ArrayList<>(Arrays.asList(new Item("x"), new Item("y")));
        private List<String> tags = new ArrayList<>(Arrays.asList("t"));
    }

    /**
     * Root is the starting point of the search. The depth rises through inner to token and further
     * through the items list to each label, which is why a minimum level of 2 keeps x and y but
     * drops abc below.
     */
    static class Root {
        private int level = 1;
        private Inner inner = new Inner();
    }

    @Test
    public void fieldFoundByCriteriaIsReadAndWritten() throws Exception {
        Sample sample = new Sample();
        // The criteria give only a return type, so any field declared as String matches.
        FieldCriteria criteria = new FieldCriteria.Builder().withReturnType(String.class).build();

        Field field = FieldLookup.findField(Arrays.<Object>asList(Sample.class, criteria));
        assertEquals("name", field.getName());
        assertEquals("first", field.get(sample));

        // With two items buildInvocation reads the field. A third item is written into it, as the
        // next assertion shows.
        assertEquals("first", ReflectionFunctions.buildInvocation(Arrays.<Object>asList(sample, criteria)));
        ReflectionFunctions.buildInvocation(Arrays.<Object>asList(sample, criteria, "second"));
        assertEquals("second", sample.name);
    }

    @Test
    public void allFieldsOfAnObjectIncludeItsOwnAndOnRequestInherited() {
        // Without the flag only Sample's declared fields come back, not baseId or VERSION.
        Set<String> own = names(FieldLookup.findFields(Arrays.<Object>asList(new Sample())));
        assertEquals(new HashSet<>(Arrays.asList("count", "name")), own);

        // true adds inherited fields. containsAll rather than equality leaves room for any other
        // fields the class may carry.
        Set<String> all = names(FieldLookup.findFields(Arrays.<Object>asList(new Sample(), true)));
        assertTrue(all.containsAll(Arrays.asList("count", "name", "baseId", "VERSION")));
    }

    @Test
    public void methodMatchingTheSpecIsFoundAndInvoked() throws Exception {
        MethodSpec spec = new MethodSpec();
        spec.requiredModifiers = Modifier.STATIC;
        Method method = MethodLookup.findMethod(Arrays.<Object>asList(Sample.class, spec));
        assertEquals("twice", method.getName());
        assertEquals(42, method.invoke(null, 21));

        spec.requiredModifiers = Modifier.STATIC | Modifier.PROTECTED;
        // A protected static method exists only in Base, so a search confined to Sample finds
        // nothing and returns null.
        assertNull(MethodLookup.findMethod(Arrays.<Object>asList(Sample.class, spec)));
        spec.includeSuperclasses = true;
        // includeSuperclasses with a depth of -1 lets the search reach Base. The target is now an
        // instance rather than a Class.
        spec.superclassDepth = -1;
        Method inherited = MethodLookup.findMethod(Arrays.<Object>asList(new Sample(), spec));
        // baseValue is static, so invoke takes null as its receiver and returns 3.
        assertEquals(3, inherited.invoke(null));
    }

    /**
     * The timeout turns an endless loop on the unknown call into a failure instead of a hang.
     */
    @Test(timeout = 5000)
    public void unknownSpecBuilderCallReturnsNull() {
        assertNull(new MethodSpec.Builder().handle("noSuchCall", Collections.<Object>emptyList(), null));
    }

    @Test
    public void registryBindsFieldsThatTheConfigAccepts() {
        // exactType tests a binding's field type, so list elements, which have no field, never
        // match it.
        final BindingMatcher matcher = new BindingMatcher.Builder().exactType(String.class).build();
        Filter filter = new Filter() {
            @Override
            public boolean matches(Binding binding) {
                return matcher.matches(binding, null, null, Collections.emptyList());
            }
        };
        Registry registry = ComponentHolder.getInstance().getRegistry();
        Root root = new Root();

        // With 5 as the last build argument the first match is token. The same search with 0,
        // below, binds nothing.
        Binding first = registry.bind(root, new SearchConfig.Builder().build(filter, null, 5));
        assertEquals("token", first.getField().getName());
        assertEquals("abc", first.getValue());

        assertEquals(Arrays.asList("abc"), values(registry.bindAll(root, new SearchConfig.Builder().build(filter, null, 5))));
        assertTrue(registry.bindAll(root, new SearchConfig.Builder().build(filter, null, 0)).isEmpty());
        // A script that passes no search session gets no values.
        assertEquals(Collections.emptyList(), new ReflectionFunctions().invokeAllValues(null, null,
                Arrays.<Object>asList(root, null)));

        SearchConfig intoLists = new SearchConfig.Builder().withUnlimitedCollectionLevel(true).build(filter, null, 5);
        // An unlimited collection level walks into items, so each Item's label joins token. The
        // strings in tags have no field, so they fail exactType.
        assertEquals(new HashSet<>(Arrays.asList("abc", "x", "y")), new HashSet<>(values(registry.bindAll(root, intoLists))));
        SearchConfig deepOnly = new SearchConfig.Builder().withUnlimitedCollectionLevel(true).withMinLevel(2).build(filter, null, 5);
        // A minimum level of 2 drops token, which sits shallower than the labels inside the list.
        assertEquals(new HashSet<>(Arrays.asList("x", "y")), new HashSet<>(values(registry.bindAll(root, deepOnly))));
        // A list element has no field: it meets a test of its value, not one of a field's type.
        final BindingMatcher byValue = new BindingMatcher.Builder().instanceOf(String.class).build();
        // A value test matches list elements too, so "t" from tags is found as well.
        SearchConfig valuesInLists = new SearchConfig.Builder().withUnlimitedCollectionLevel(true).build(new Filter() {
            @Override
            public boolean matches(Binding binding) {
                return byValue.matches(binding, null, null, Collections.emptyList());
            }
        }, null, 5);
        assertEquals(new HashSet<>(Arrays.asList("abc", "x", "y", "t")), new HashSet<>(values(registry.bindAll(root, valuesInLists))));

        List<String> excluded = Arrays.asList(Inner.class.getName());
        // Excluding Inner's class name cuts off everything below inner, leaving nothing. With no
        // exclusion list, token is found again.
        assertTrue(StringFunctions.getRemoteList(Arrays.<Object>asList(root, excluded, 5)).isEmpty());
        assertEquals(Arrays.asList("abc"), StringFunctions.getRemoteList(Arrays.<Object>asList(root, null, 5)));
    }

    @Test
    public void namesAndChainsResolveToText() {
        Root root = new Root();
        // A list of names is followed field by field from root. The result comes back as text, so
        // the int level gives "1".
        assertEquals("abc", ReflectionFunctions.resolveName(Arrays.<Object>asList(root, Arrays.asList("inner", "token"))));
        assertEquals("1", ReflectionFunctions.resolveName(Arrays.<Object>asList(root, "level")));
        // With a Class as the target, the name is read as a static field.
        assertEquals("1.2", ReflectionFunctions.resolveName(Arrays.<Object>asList(Sample.class, "VERSION")));
        // A chain whose second link does not exist resolves to null.
        assertNull(ComponentHolder.getInstance().getRegistry().resolveChain(root, new JSONArray(Arrays.asList("inner", "missing"))));
        assertEquals("1.2", ComponentHolder.getInstance().getRegistry().lookup(Sample.class, "VERSION"));
    }

    /**
     * Collects names into a set so the comparisons ignore field order.
     */
    private static Set<String> names(List<Field> fields) {
        Set<String> names = new HashSet<>();
        for (Field field : fields) {
            names.add(field.getName());
        }
        return names;
    }

    private static List<Object> values(List<Binding> bindings) {
        List<Object> values = new ArrayList<>();
        for (Binding binding : bindings) {
            values.add(binding.getValue());
        }
        return values;
    }
}
