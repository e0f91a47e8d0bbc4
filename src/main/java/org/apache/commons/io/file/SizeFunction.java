/*
 * Returns a file's size in bytes from Files.size, boxed as Long for use as an IOFunction.
 */
package org.apache.commons.io.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.function.IOFunction;

public final class SizeFunction implements IOFunction<Path, Long> {

    @Override
    public Long apply(final Path path) throws IOException {
        return Files.size(path);
    }

}
