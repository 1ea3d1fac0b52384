/*
 * Holds one immutable token: its TokenType, its text and its line number, set once by the
 * constructor and exposed only through getters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * One token of a script, with the line it was found on.
 */
public final class Token {

    public enum TokenType {
        STRING, CHAR, SYMBOL, UNKNOWN, QUOTED, WORD, KEYWORD, TEXT
    }

    private final TokenType type;
    private final String text;
    private final int line;

    /**
     * Nothing is checked, so a null type or text and any int line number are stored exactly as
     * given.
     */
    public Token(TokenType type, String text, int line) {
        this.type = type;
        this.text = text;
        this.line = line;
    }

    public final TokenType getType() {
        return type;
    }

    public final String getText() {
        return text;
    }

    public final int getLine() {
        return line;
    }
}
