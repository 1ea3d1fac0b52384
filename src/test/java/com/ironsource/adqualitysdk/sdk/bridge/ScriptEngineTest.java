/*
 * Tests ScriptParser and the expression and statement objects it builds, feeding them token lists
 * made by tokens(). eval parses a single expression and resolves it in an Environment. run parses
 * a statement sequence and executes it, returning a ValueWrapper whose value and return flag the
 * tests read. Environments can be seeded with a map to expose variables, lists and object members.
 * Each test checks one language rule through its result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Scripts are given as tokens separated by spaces, typed as the tokenizer types them
 * (its own patterns are hidden, so it cannot run here).
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptEngineTest {

    /**
     * Words typed as KEYWORD. true and false are not in this list and get their own type below.
     */
    private static final List<String> KEYWORDS =
            Arrays.asList("var", "if", "else", "while", "for", "try", "catch", "return", "break", "continue");

    /**
     * count is public and hidden is private; readsAMember shows member access reads both.
     */
    public static class Counter {
        public int count = 4;
        private int hidden = 5;
    }

    /**
     * Splits on runs of spaces, so every token, including brackets, operators and semicolons, must
     * be separated by spaces. For example, 7 becomes CHAR, 7.0 becomes TEXT and i becomes QUOTED.
     */
    private static List<Token> tokens(String source) {
        List<Token> items = new ArrayList<>();
        for (String text : source.trim().split(" +")) {
            Token.TokenType type;
            if (text.startsWith("\"")) {
                type = Token.TokenType.STRING;
                // The quotes are stripped here. Because splitting happens first, a string token
                // can never contain a space.
                text = text.substring(1, text.length() - 1);
            } else if (Character.isDigit(text.charAt(0))) {
                // A digit-led token containing a dot is typed TEXT; all other numbers are typed
                // CHAR.
                type = text.contains(".") ? Token.TokenType.TEXT : Token.TokenType.CHAR;
            } else if (KEYWORDS.contains(text)) {
                type = Token.TokenType.KEYWORD;
            } else if (text.equals("true") || text.equals("false")) {
                type = Token.TokenType.WORD;
            } else if (Character.isJavaIdentifierStart(text.charAt(0))) {
                type = Token.TokenType.QUOTED;
            } else {
                // Anything else, such as +, (, ; or ==, is typed SYMBOL.
                type = Token.TokenType.SYMBOL;
            }
            items.add(new Token(type, text, 0));
        }
        return items;
    }

    private static Object eval(String source, Environment environment) {
        Expression expression = new ScriptParser("test", "eval").process(tokens(source));
        // resolve returns a wrapper, and getValue unwraps the plain result.
        return expression.resolve(environment, null).getValue();
    }

    private static Object eval(String source) {
        return eval(source, new Environment(null));
    }

    private static ValueWrapper run(String source, Environment environment) {
        // createHandler parses a whole statement sequence, whereas process parses a single
        // expression.
        Statement body = new ScriptParser("test", "run").createHandler(tokens(source));
        return body.execute(environment, null);
    }

    private static Object run(String source) {
        return run(source, new Environment(null)).getValue();
    }

    @Test
    public void evaluatesArithmetic() {
        assertEquals(5, eval("2 + 3"));
        assertEquals("a1", eval("\"a\" + 1"));
        // Two ints give integer division, so 7 / 2 is 3. A decimal operand gives 3.5.
        assertEquals(3, eval("7 / 2"));
        assertEquals(3.5, eval("7.0 / 2"));
        assertEquals(1, eval("7 % 3"));
        // Multiplication binds tighter, so 3 * 4 comes first for 14. Parentheses turn it into 5 *
        // 4 = 20.
        assertEquals(14, eval("2 + 3 * 4"));
        assertEquals(20, eval("( 2 + 3 ) * 4"));
        assertEquals(-1, eval("2 - 3"));
        // The unary minus applies to 2 before the multiplication: -2 * 3 = -6.
        assertEquals(-6, eval("- 2 * 3"));
        // 3000000000 is beyond the int range, so the product comes back as the Long 6000000000.
        assertEquals(6000000000L, eval("3000000000 * 2"));
    }

    @Test
    public void evaluatesComparisonsAndLogic() {
        assertEquals(true, eval("1 < 2"));
        assertEquals(false, eval("2 <= 1"));
        assertEquals(true, eval("2 >= 2"));
        assertEquals(false, eval("1 > 2"));
        assertEquals(true, eval("\"a\" < \"b\""));
        // Equality compares numerically across an int and a decimal.
        assertEquals(true, eval("1 == 1.0"));
        assertEquals(true, eval("\"a\" != \"b\""));
        // || returns the first truthy operand itself: 0 is falsy, so the result is "x". && gives
        // the boolean false for 1 && 0, not 0.
        assertEquals("x", eval("0 || \"x\""));
        assertEquals(false, eval("1 && 0"));
        assertEquals(false, eval("! true"));
    }

    @Test
    public void postIncrementGivesTheOldValue() {
        Environment environment = new Environment(null);
        environment.put("x", 1);
        // The post-increment yields the old value 1 and leaves 2 in the environment.
        assertEquals(1, eval("x ++", environment));
        assertEquals(2, environment.lookup("x"));
    }

    @Test
    public void indexesAnObjectLiteral() {
        // Keys may be quoted strings or bare names; both are found by a string index.
        assertEquals(1, eval("{ \"a\" : 1 , b : 2 } [ \"a\" ]"));
        assertEquals(2, eval("{ \"a\" : 1 , b : 2 } [ \"b\" ]"));
        Map<String, Object> values = new HashMap<>();
        values.put("items", Arrays.asList("x", "y"));
        // Environment(values, null) seeds the variables. Index 1 selects the second list element.
        assertEquals("y", eval("items [ 1 ]", new Environment(values, null)));
    }

    @Test
    public void readsAMember() {
        Map<String, Object> values = new HashMap<>();
        values.put("counter", new Counter());
        assertEquals(4, eval("counter . count", new Environment(values, null)));
        // A private field is read as well.
        assertEquals(5, eval("counter . hidden", new Environment(values, null)));
    }

    @Test
    public void whileLoopCountsToThree() {
        assertEquals(3, run("var i = 0 ; while ( i < 3 ) { i ++ ; } return i ;"));
    }

    @Test
    public void forLoopSums() {
        assertEquals(6, run("var s = 0 ; for ( var i = 0 ; i < 4 ; i ++ ) { s = s + i ; } return s ;"));
    }

    @Test
    public void breakAndContinueSteerTheLoop() {
        // Trace: i=0 and i=1 add up to s=1, i=2 is skipped, i=3 and i=4 bring s to 8, and i=5
        // breaks, so the result is 8.
        assertEquals(8, run("var s = 0 ; for ( var i = 0 ; i < 10 ; i ++ ) {"
                + " if ( i == 2 ) continue ; if ( i == 5 ) break ; s = s + i ; } return s ;"));
        // continue repeats the loop until i reaches 4, then break ends it.
        assertEquals(4, run("var i = 0 ; while ( true ) { i ++ ; if ( i < 4 ) { continue ; } break ; } return i ;"));
    }

    @Test
    public void returnLeavesTheLoop() {
        // The return inside the loop ends the whole run at i=3 with 30, and the wrapper is flagged
        // as a return.
        ValueWrapper result = run("var i = 0 ; while ( true ) { i ++ ; if ( i == 3 ) return i * 10 ; }",
                new Environment(null));
        assertEquals(30, result.getValue());
        assertTrue(result.isReturn());
    }

    @Test
    public void tryCatchBindsTheException() {
        // Division by zero throws an ArithmeticException, which is bound to err and returned as
        // the exception object.
        Object caught = run("var e = null ; try { var r = 1 / 0 ; } catch ( err ) { e = err ; } return e ;");
        assertTrue(caught instanceof ArithmeticException);
        // No exception is thrown, so the catch body, with its return of "no", never runs.
        assertEquals("ok", run("try { var r = 1 ; } catch ( err ) { return \"no\" ; } return \"ok\" ;"));
    }

    @Test
    public void ifElseTakesOneBranch() {
        assertEquals("b", run("if ( 1 > 2 ) return \"a\" ; else return \"b\" ;"));
        assertEquals("a", run("if ( 1 < 2 ) { return \"a\" ; } else { return \"b\" ; }"));
        // An if with no else and a false condition leaves false as the run's value.
        assertEquals(false, run("if ( 1 > 2 ) return \"a\" ;"));
    }

    @Test
    public void blockDeclarationStaysInTheBlock() {
        // var inside the block declares a new x that ends with the block. Plain assignment, on the
        // next line, updates the outer x.
        assertEquals(1, run("var x = 1 ; { var x = 2 ; } return x ;"));
        assertEquals(2, run("var x = 1 ; { x = 2 ; } return x ;"));
    }

    @Test
    public void rejectsBadSyntax() {
        // Each source must make createHandler throw IllegalArgumentException with a non-empty
        // message. These include a dangling operator, assignment to a literal, an unclosed
        // bracket, incrementing a literal and a number after var.
        for (String source : new String[]{"1 +", "1 = 2", "( 1", "3 ++", "var 1 ;"}) {
            try {
                new ScriptParser("test", "bad").createHandler(tokens(source));
                fail(source);
            } catch (IllegalArgumentException expected) {
                assertFalse(expected.getMessage().isEmpty());
            }
        }
    }

    @Test
    public void literalWords() {
        assertNull(eval("null"));
        // true && 1 yields the boolean true.
        assertEquals(true, eval("true && 1"));
    }
}
