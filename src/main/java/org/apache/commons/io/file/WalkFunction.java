/*
 * Adapts Files.walk to an IOTriFunction, walking a file tree down to a maximum depth with visit
 * options and returning a lazy Stream the caller must close.
 */
package org.apache.commons.io.file;

import java.io.IOException;
import java.nio.file.FileVisitOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.apache.commons.io.function.IOTriFunction;

public final class WalkFunction implements IOTriFunction<Path, Integer, FileVisitOption[], Stream<Path>> {

    @Override
    public Stream<Path> apply(final Path path, final Integer maxDepth, final FileVisitOption[] options) throws IOException {
        // Unboxing maxDepth means a null Integer throws NullPointerException before any walking
        // starts.
        return Files.walk(path, maxDepth.intValue(), options);
    }

}
