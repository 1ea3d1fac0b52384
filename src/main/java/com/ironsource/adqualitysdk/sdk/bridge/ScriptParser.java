/*
 * Recursive-descent parser with shared cursor state: items holds the current tokens and position
 * points at the next one. start fills and resets that state, createHandler reads statements until
 * the tokens run out, and process parses one expression while saving and restoring the outer
 * state. Each precedence level is a method that calls the next tighter one and loops over its own
 * operators, which makes binary operators left-associative. Every error is an
 * IllegalArgumentException that carries the event name and, where there is a token, its line.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parser of a script function: turns the tokens of {@link ScriptTokenizer} into statement and
 * expression nodes.
 * <p>
 * Statements: block {@code { ... }}, declaration {@code var a, b = 1;}, {@code if/else},
 * {@code while}, {@code for}, {@code try/catch}, {@code return}, {@code break}, {@code continue}
 * and expression statements. Expressions, from the loosest operator to the tightest: assignment
 * {@code =}, {@code ||}, {@code &&}, {@code == !=}, {@code < > <= >=}, {@code + -},
 * {@code * / %}, prefix {@code ! -}, then postfix {@code ++ --}, member access, indexing and calls.
 */
public final class ScriptParser {

    /**
     * Turns a list of tokens into a node.
     */
    public interface TokenReader {
        Object handle(List items);
    }

    private final String moduleTag;
    private final String eventName;
    /**
     * Replaced by start and put back by process; position never goes past items.size().
     */
    private List<Token> items;
    private int position;

    public ScriptParser(String moduleTag, String eventName) {
        this.moduleTag = moduleTag;
        this.eventName = eventName;
    }

    /**
     * Parses a whole function body.
     *
     * @return the body as a block
     * @throws IllegalArgumentException on a syntax error
     */
    public final Statement createHandler(List<Token> tokens) {
        // An empty token list gives an empty block; stray semicolons come back as null and are
        // dropped.
        start(tokens);
        List<Statement> statements = new ArrayList<>();
        while (!atEnd()) {
            Statement statement = parseStatement();
            if (statement != null) {
                statements.add(statement);
            }
        }
        return new BlockStatement(statements);
    }

    /**
     * Parses one expression that spans all the tokens.
     *
     * @throws IllegalArgumentException on a syntax error
     */
    public final Expression process(List<Token> tokens) {
        // Saving and restoring lets a call made while another parse is in progress leave that
        // parse's tokens and cursor untouched, even when it throws.
        List<Token> savedItems = this.items;
        int savedPosition = this.position;
        try {
            start(tokens);
            Expression result = parseExpression();
            // Tokens left over are an error: for "a b", a is parsed and then b is reported.
            if (!atEnd()) {
                throw error(peek());
            }
            return result;
        } finally {
            this.items = savedItems;
            this.position = savedPosition;
        }
    }

    public final void log(String message) {
        ErrorLogger.log(moduleTag, eventName + ": " + message);
    }

    /**
     * A new list is built, so the caller's token list is never changed.
     */
    private void start(List<Token> tokens) {
        this.items = new ArrayList<>();
        for (Token item : tokens) {
            // UNKNOWN tokens are left out.
            if (item.getType() != Token.TokenType.UNKNOWN) {
                this.items.add(item);
            }
        }
        this.position = 0;
    }

    // Statements

    private Statement parseStatement() {
        // The first token chooses the statement kind; anything that is not a keyword or brace is
        // parsed as an expression statement.
        Token item = peek();
        if (isSymbol(item, ";")) {
            next();
            return null;
        }
        if (isSymbol(item, "{")) {
            return parseBlock();
        }
        if (isWord(item, "var")) {
            next();
            Statement declaration = parseDeclaration();
            // The trailing semicolon is accepted but not required, so "var a = 1 b = 2" reads as
            // two statements.
            skipSemicolon();
            return declaration;
        }
        if (isWord(item, "if")) {
            next();
            Expression condition = parseCondition();
            Statement trueBranch = parseBody();
            Statement falseBranch = null;
            // An else attaches to the nearest if, because the inner if's parse takes it first.
            if (isWord(peek(), "else")) {
                next();
                falseBranch = parseBody();
            }
            return new IfStatement(condition, trueBranch, falseBranch);
        }
        if (isWord(item, "while")) {
            next();
            Expression condition = parseCondition();
            return new WhileStatement(condition, parseBody());
        }
        if (isWord(item, "for")) {
            next();
            return parseFor();
        }
        if (isWord(item, "try")) {
            next();
            BlockStatement primary = parseBlock();
            // catch is required, while the parenthesized name after it is optional; without a name
            // the key is null.
            expectWord("catch");
            VariableExpression key = null;
            if (isSymbol(peek(), "(")) {
                next();
                // The catch variable's context carries the line of the try token, not the line of
                // the name.
                key = new VariableExpression(expectName(), contextOf(item));
                expectSymbol(")");
            }
            return new TryStatement(primary, parseBlock(), key);
        }
        if (isWord(item, "return")) {
            next();
            Expression value = null;
            // A return directly followed by ;, } or the end of the tokens has no value and passes
            // null.
            if (!atEnd() && !isSymbol(peek(), ";") && !isSymbol(peek(), "}")) {
                value = parseExpression();
            }
            skipSemicolon();
            return new ReturnStatement(value);
        }
        if (isWord(item, "break")) {
            next();
            skipSemicolon();
            return new BreakStatement();
        }
        if (isWord(item, "continue")) {
            next();
            skipSemicolon();
            return new ContinueStatement();
        }
        Expression expression = parseExpression();
        skipSemicolon();
        return new ExpressionStatement(expression);
    }

    private BlockStatement parseBlock() {
        expectSymbol("{");
        List<Statement> statements = new ArrayList<>();
        // An unclosed block reaches the end, where parseStatement falls through to parsePrimary
        // and next() throws the unexpected-end error.
        while (!isSymbol(peek(), "}")) {
            Statement statement = parseStatement();
            if (statement != null) {
                statements.add(statement);
            }
        }
        // Consumes the closing brace that the loop stopped on.
        next();
        return new BlockStatement(statements);
    }

    // The statement of an if, while or for: a block, or a single statement.
    private Statement parseBody() {
        // A lone semicolon as the body, as in "while (x);", becomes an empty block, so loops and
        // ifs always get a non-null body.
        Statement body = parseStatement();
        if (body == null) {
            return new BlockStatement(new ArrayList<Statement>());
        }
        return body;
    }

    private Expression parseCondition() {
        expectSymbol("(");
        Expression condition = parseExpression();
        expectSymbol(")");
        return condition;
    }

    // Names declared in this scope, each with an optional first value.
    private VarStatement parseDeclaration() {
        List<Expression> declared = new ArrayList<>();
        do {
            Token item = peek();
            // The context is taken from the token before expectName consumes it.
            VariableExpression variable = new VariableExpression(expectName(), contextOf(item));
            if (isSymbol(peek(), "=")) {
                next();
                // The initial value is parsed at assignment level, so "var a = b = 1" is allowed
                // and a comma ends the value.
                declared.add(new AssignExpression(variable, parseAssignment(), contextOf(item)));
            } else {
                declared.add(variable);
            }
        } while (acceptSymbol(","));
        return new VarStatement(declared);
    }

    // for (prefix; condition; suffix) body. A declared prefix gets a block scope around the loop.
    private Statement parseFor() {
        Token item = peek();
        expectSymbol("(");
        VarStatement declaration = null;
        Expression prefix = null;
        if (isWord(peek(), "var")) {
            next();
            declaration = parseDeclaration();
        } else if (!isSymbol(peek(), ";")) {
            prefix = parseExpression();
        }
        expectSymbol(";");
        Expression condition;
        if (isSymbol(peek(), ";")) {
            // An empty condition becomes the constant true, so "for (;;)" loops until a break.
            condition = new BooleanConstant(Boolean.TRUE, contextOf(item));
        } else {
            condition = parseExpression();
        }
        expectSymbol(";");
        Expression suffix = null;
        if (!isSymbol(peek(), ")")) {
            suffix = parseExpression();
        }
        expectSymbol(")");
        // For a declared prefix, the prefix passed here is null; the VarStatement runs once before
        // the loop inside the wrapping block.
        ForStatement loop = new ForStatement(prefix, condition, suffix, parseBody());
        if (declaration == null) {
            return loop;
        }
        List<Statement> scope = new ArrayList<>();
        scope.add(declaration);
        scope.add(loop);
        return new BlockStatement(scope);
    }

    // Expressions

    private Expression parseExpression() {
        return parseAssignment();
    }

    private Expression parseAssignment() {
        // Right-associative through recursion: "a = b = 1" becomes Assign(a, Assign(b, 1)).
        Expression target = parseOr();
        Token item = peek();
        if (isSymbol(item, "=")) {
            // Only a plain variable can be assigned; "a.b = 1" or "a[0] = 1" throws at the =
            // token.
            if (!(target instanceof VariableExpression)) {
                throw error(item);
            }
            next();
            return new AssignExpression((VariableExpression) target, parseAssignment(), contextOf(item));
        }
        return target;
    }

    private Expression parseOr() {
        Expression left = parseAnd();
        // Left-associative: "a || b || c" becomes Or(Or(a, b), c), each node taking the operator
        // token's line.
        while (isSymbol(peek(), "||")) {
            EvalContext context = contextOf(next());
            left = new OrExpression(left, parseAnd(), context);
        }
        return left;
    }

    private Expression parseAnd() {
        Expression left = parseEquality();
        while (isSymbol(peek(), "&&")) {
            EvalContext context = contextOf(next());
            left = new AndExpression(left, parseEquality(), context);
        }
        return left;
    }

    /**
     * Relational binds tighter, so "a < b == c < d" groups as (a < b) == (c < d).
     */
    private Expression parseEquality() {
        Expression left = parseRelational();
        while (true) {
            Token item = peek();
            if (isSymbol(item, "==")) {
                next();
                left = new EqualsOperation(left, parseRelational(), contextOf(item));
            } else if (isSymbol(item, "!=")) {
                next();
                left = new NotEqualsOperation(left, parseRelational(), contextOf(item));
            } else {
                return left;
            }
        }
    }

    private Expression parseRelational() {
        Expression left = parseAdditive();
        while (true) {
            Token item = peek();
            if (isSymbol(item, "<")) {
                next();
                left = new LessThanOperation(left, parseAdditive(), contextOf(item));
            } else if (isSymbol(item, ">")) {
                next();
                left = new GreaterThanOperation(left, parseAdditive(), contextOf(item));
            } else if (isSymbol(item, "<=")) {
                next();
                left = new LessOrEqualOperation(left, parseAdditive(), contextOf(item));
            } else if (isSymbol(item, ">=")) {
                next();
                left = new GreaterOrEqualOperation(left, parseAdditive(), contextOf(item));
            } else {
                return left;
            }
        }
    }

    private Expression parseAdditive() {
        Expression left = parseMultiplicative();
        while (true) {
            Token item = peek();
            // "a - b - c" becomes Sub(Sub(a, b), c).
            if (isSymbol(item, "+")) {
                next();
                left = new AddExpression(left, parseMultiplicative(), contextOf(item));
            } else if (isSymbol(item, "-")) {
                next();
                left = new SubtractOperation(left, parseMultiplicative(), contextOf(item));
            } else {
                return left;
            }
        }
    }

    /**
     * Tighter than additive: "1 + 2 * 3" becomes Add(1, Mul(2, 3)).
     */
    private Expression parseMultiplicative() {
        Expression left = parseUnary();
        while (true) {
            Token item = peek();
            if (isSymbol(item, "*")) {
                next();
                left = new MultiplyOperation(left, parseUnary(), contextOf(item));
            } else if (isSymbol(item, "/")) {
                next();
                left = new DivideOperation(left, parseUnary(), contextOf(item));
            } else if (isSymbol(item, "%")) {
                next();
                left = new ModuloOperation(left, parseUnary(), contextOf(item));
            } else {
                return left;
            }
        }
    }

    private Expression parseUnary() {
        Token item = peek();
        // Recursion allows repeats such as "!!a".
        if (isSymbol(item, "!")) {
            next();
            return new NotExpression(parseUnary(), contextOf(item));
        }
        if (isSymbol(item, "-")) {
            next();
            Token operand = peek();
            // A minus directly before a number literal becomes one negative constant:
            // "-2147483648" passes through parseNumber as a single text and fits in an int.
            if (isNumber(operand)) {
                next();
                return parseNumber("-" + operand.getText(), operand);
            }
            // Other operands become 0 minus the operand: "-x" is Sub(0, x).
            return new SubtractOperation(new IntegerConstant(0, contextOf(item)), parseUnary(), contextOf(item));
        }
        return parsePostfix();
    }

    private Expression parsePostfix() {
        Expression result = parsePrimary();
        while (true) {
            Token item = peek();
            // Postfix binds tighter than prefix, so "-a.b" is Sub(0, Field(a, b)); chains such as
            // "a.b.c" nest to the left.
            if (isSymbol(item, ".")) {
                next();
                result = new FieldExpression(result, expectName(), contextOf(item));
            } else if (isSymbol(item, "[")) {
                next();
                Expression index = parseExpression();
                expectSymbol("]");
                // JsonIndexOperation takes the index first and the indexed value second.
                result = new JsonIndexOperation(index, result, contextOf(item));
            } else if (isSymbol(item, "++") || isSymbol(item, "--")) {
                // Only a plain variable can be incremented or decremented: "a++" works, but
                // "a.b++" throws at ++.
                if (!(result instanceof VariableExpression)) {
                    throw error(item);
                }
                next();
                if (isSymbol(item, "++")) {
                    result = new PostIncrementOperation((VariableExpression) result, contextOf(item));
                } else {
                    result = new PostDecrementOperation((VariableExpression) result, contextOf(item));
                }
            } else {
                return result;
            }
        }
    }

    private Expression parsePrimary() {
        // Always consumes a token, so reaching the end here throws the unexpected-end error.
        Token item = next();
        EvalContext context = contextOf(item);
        // Strings are checked first and isNumber rejects them, so "12" in quotes stays a string.
        if (item.getType() == Token.TokenType.STRING) {
            return new ConstantExpression<String>(item.getText(), context);
        }
        if (isNumber(item)) {
            return parseNumber(item.getText(), item);
        }
        if (isSymbol(item, "(")) {
            Expression inner = parseExpression();
            expectSymbol(")");
            return new GroupExpression(inner, context);
        }
        // A { starts an object literal only in expression position; at the start of a statement
        // parseStatement treats it as a block.
        if (isSymbol(item, "{")) {
            return parseObject(context);
        }
        if (isWord(item, "true")) {
            return new BooleanConstant(Boolean.TRUE, context);
        }
        if (isWord(item, "false")) {
            return new BooleanConstant(Boolean.FALSE, context);
        }
        if (isWord(item, "null")) {
            return NullExpression.getInstance();
        }
        // Any token that is not name-like, such as a stray ")", is a syntax error here.
        if (!isName(item)) {
            throw error(item);
        }
        // Only a bare name directly followed by ( becomes a FunctionCall; parsePostfix has no case
        // for calls.
        if (isSymbol(peek(), "(")) {
            next();
            List<Expression> arguments = new ArrayList<>();
            // "f()" gives no arguments; "f(a,)" throws because parseExpression meets the ).
            if (!isSymbol(peek(), ")")) {
                do {
                    arguments.add(parseExpression());
                } while (acceptSymbol(","));
            }
            expectSymbol(")");
            return new FunctionCall(item.getText(), arguments, context);
        }
        return new VariableExpression(item.getText(), context);
    }

    // { key: value, ... } where a key is a name, a string or a number.
    private Expression parseObject(EvalContext context) {
        // Keys keep their source order; a repeated key replaces the earlier value but keeps the
        // earlier position.
        Map<String, Expression> entries = new LinkedHashMap<>();
        TokenReader keyParser = new ObjectKeyReader(this);
        if (!isSymbol(peek(), "}")) {
            do {
                Token keyItem = next();
                // The key reader gets a one-token list, and a null result means the token cannot
                // serve as a key.
                Object key = keyParser.handle(Collections.singletonList(keyItem));
                if (key == null) {
                    throw error(keyItem);
                }
                expectSymbol(":");
                entries.put(key.toString(), parseExpression());
            } while (acceptSymbol(","));
        }
        expectSymbol("}");
        return new JsonObjectExpression(entries, context);
    }

    private Expression parseNumber(String text, Token item) {
        EvalContext context = contextOf(item);
        // A decimal point or exponent gives a double: "1.5" becomes 1.5 and "1e3" becomes 1000.0.
        if (text.indexOf('.') >= 0 || text.indexOf('e') >= 0 || text.indexOf('E') >= 0) {
            return new DoubleConstant(Double.valueOf(text), context);
        }
        // An L suffix gives a long, with the suffix removed before parsing: "5L" becomes 5.
        if (text.endsWith("L") || text.endsWith("l")) {
            return new LongConstant(Long.valueOf(text.substring(0, text.length() - 1)), context);
        }
        // Plain integers become ints when they fit and longs otherwise: "3000000000" becomes
        // LongConstant. Beyond the long range, parseLong throws NumberFormatException, which is
        // itself an IllegalArgumentException.
        long value = Long.parseLong(text);
        if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE) {
            return new LongConstant(value, context);
        }
        return new IntegerConstant((int) value, context);
    }

    // Tokens

    private boolean atEnd() {
        return position >= items.size();
    }

    private Token peek() {
        // Returns null at the end; isSymbol, isWord and isNumber all accept null, but isName does
        // not.
        return atEnd() ? null : items.get(position);
    }

    private Token next() {
        if (atEnd()) {
            throw error(null);
        }
        return items.get(position++);
    }

    private static boolean isSymbol(Token item, String text) {
        return item != null && item.getType() == Token.TokenType.SYMBOL && item.getText().equals(text);
    }

    // Keywords and literal words are compared by text; a string literal is never one.
    private static boolean isWord(Token item, String text) {
        // Any token that is neither a string nor a symbol can match, so keywords match only as
        // whole tokens.
        return item != null && item.getType() != Token.TokenType.STRING
                && item.getType() != Token.TokenType.SYMBOL && item.getText().equals(text);
    }

    private static boolean isNumber(Token item) {
        // Only the first char is tested; a leading minus is handled in parseUnary instead.
        return item != null && item.getType() != Token.TokenType.STRING
                && item.getText().length() > 0 && Character.isDigit(item.getText().charAt(0));
    }

    private static boolean isName(Token item) {
        // Takes no null; it is only called on tokens from next(), which never returns null.
        return item.getType() != Token.TokenType.STRING && item.getType() != Token.TokenType.SYMBOL
                && item.getText().length() > 0 && Character.isJavaIdentifierStart(item.getText().charAt(0));
    }

    private boolean acceptSymbol(String text) {
        if (isSymbol(peek(), text)) {
            next();
            return true;
        }
        return false;
    }

    private void expectSymbol(String text) {
        Token item = next();
        if (!isSymbol(item, text)) {
            throw error(item);
        }
    }

    private void expectWord(String text) {
        Token item = next();
        if (!isWord(item, text)) {
            throw error(item);
        }
    }

    private String expectName() {
        Token item = next();
        if (!isName(item)) {
            throw error(item);
        }
        return item.getText();
    }

    private void skipSemicolon() {
        acceptSymbol(";");
    }

    /**
     * Needs a non-null token, since its line goes into the EvalContext.
     */
    private EvalContext contextOf(Token item) {
        return EvalContext.create(eventName, item.getLine());
    }

    private IllegalArgumentException error(Token item) {
        // A null token means the tokens ran out.
        if (item == null) {
            return new IllegalArgumentException(eventName + ": unexpected end of script");
        }
        return new IllegalArgumentException(eventName + ": unexpected " + item.getText() + " at line " + item.getLine());
    }
}
