/*
 * Wraps Files.copy from an InputStream to a target Path as an IOTriFunction, so stream, target and
 * copy options go in as one function value, returning the boxed count of bytes copied.
 */
package org.apache.commons.io.file;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.function.IOTriFunction;

public final class CopyFunction implements IOTriFunction<InputStream, Path, CopyOption[], Long> {

    @Override
    public Long apply(final InputStream inputStream, final Path path, final CopyOption[] options) throws IOException {
        return Files.copy(inputStream, path, options);
    }

}
