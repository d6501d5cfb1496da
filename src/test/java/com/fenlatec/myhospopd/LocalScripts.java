package com.fenlatec.myhospopd;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import scripts.ScriptsServer;

/**
 * The scripts stand-in from stubs/, started once a run on a copy of its sample workbooks, with the
 * app's script address setting pointed at it. ApiClient keeps its first base URL, so every test
 * shares this one server.
 */
public final class LocalScripts {
    private static Path data;

    private LocalScripts() {
    }

    /**
     * synchronized with the null check, so only one server and one copy exist per JVM, whichever
     * test starts first.
     */
    public static synchronized Path start() {
        if (data == null) {
            try {
                // Works on a copy so that writes during the run leave the sample workbooks in
                // stubs/ unchanged.
                data = Files.createTempDirectory("scripts");
                Path sample = Paths.get("stubs/server/workbooks");
                try (Stream<Path> files = Files.walk(sample)) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        // Files.walk visits a directory before its contents, so each folder exists
                        // before its files are copied in.
                        Path copy = data.resolve(sample.relativize(file).toString());
                        if (Files.isDirectory(file)) {
                            Files.createDirectories(copy);
                        } else {
                            Files.copy(file, copy);
                        }
                    }
                }
                // Port 0 lets the system pick a free port.
                int port = ScriptsServer.start(0, data).getAddress().getPort();
                // Set only once the server is listening, so the app never gets an address that
                // does not answer.
                System.setProperty("myhospopd.script.url", "http://127.0.0.1:" + port + "/macros/s/");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return data;
    }
}
