/*
 * Lists a directory's immediate entries through Files.list as a lazy Stream, which keeps a
 * directory handle open until the caller closes it.
 */
package org.apache.commons.io.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.apache.commons.io.function.IOFunction;

public final class PathListFunction implements IOFunction<Path, Stream<Path>> {

    @Override
    public Stream<Path> apply(final Path directory) throws IOException {
        return Files.list(directory);
    }

}
