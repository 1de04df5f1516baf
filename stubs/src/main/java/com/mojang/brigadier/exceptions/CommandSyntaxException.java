// Small working replacement of Brigadier for the console host: a command that is unknown, incomplete or bad.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.StringReader;

public class CommandSyntaxException extends Exception {
    /** How far the input was read when it failed; the deepest failure is the one reported. */
    public final int cursor;

    public CommandSyntaxException(String message) {
        super(message);
        this.cursor = -1;
    }

    public CommandSyntaxException(String message, StringReader reader) {
        super(message + " at position " + reader.getCursor() + ": " + reader.getString().substring(0, reader.getCursor()) + "<--[HERE]");
        this.cursor = reader.getCursor();
    }
}
