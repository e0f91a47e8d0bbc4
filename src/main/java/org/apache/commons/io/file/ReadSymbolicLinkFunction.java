/*
 * Returns the target a symbolic link points to, through Files.readSymbolicLink, as an IOFunction
 * from Path to Path.
 */
package org.apache.commons.io.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.function.IOFunction;

public final class ReadSymbolicLinkFunction implements IOFunction<Path, Path> {

    @Override
    public Path apply(final Path path) throws IOException {
        return Files.readSymbolicLink(path);
    }

}
