/*
 * Sets a file's last modified time through Files.setLastModifiedTime and returns that same path,
 * which lets the call fit an IOBiFunction returning Path.
 */
package org.apache.commons.io.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

import org.apache.commons.io.function.IOBiFunction;

public final class SetLastModifiedTimeFunction implements IOBiFunction<Path, FileTime, Path> {

    @Override
    public Path apply(final Path path, final FileTime fileTime) throws IOException {
        return Files.setLastModifiedTime(path, fileTime);
    }

}
