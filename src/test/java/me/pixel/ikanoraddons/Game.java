/*
 * Runs the console host in this JVM on a list of lines and returns all it wrote as text. play
 * clears the config and world folders first. resume does not, so a test can carry a world from one
 * run into the next.
 */
package me.pixel.ikanoraddons;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraftforge.host.ConsoleHost;

/**
 * Plays console lines through the host in-process, in the working directory (target/game), and
 * returns all it printed, log lines included.
 */
final class Game {
    static final Path CONFIG = Path.of("config/ItemClassConfig.toml");

    /** A new game: no config, no world. */
    static String play(String... lines) {
        clean();
        return resume(lines);
    }

    /** The game as the last run left it. */
    static String resume(String... lines) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(bytes, true, StandardCharsets.UTF_8);
        PrintStream console = System.out;
        // Log lines go to System.out, so it is swapped for the capture stream and restored in
        // finally, even if the host throws.
        System.setOut(out);
        try {
            ConsoleHost.run(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)), out, Path.of(""));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            System.setOut(console);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    static void clean() {
        for (String folder : new String[] {"config", "world"}) {
            if (!Files.exists(Path.of(folder))) continue;
            try (Stream<Path> files = Files.walk(Path.of(folder))) {
                // Reverse order removes files before the folders that hold them, since a folder
                // can only be deleted when empty.
                files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    static int count(String text, String part) {
        // Limit -1 keeps trailing empty pieces, so a match at the very end counts: "a,b," split on
        // "," gives 3 pieces, a count of 2. Overlapping matches count once: "aa" in "aaa" gives 1.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }
}
