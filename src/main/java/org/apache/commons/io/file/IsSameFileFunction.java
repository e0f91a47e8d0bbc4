/*
 * Adapts Files.isSameFile to an IOBiFunction over two Paths, returning the boxed answer and
 * propagating any IOException unchanged.
 */
package org.apache.commons.io.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.function.IOBiFunction;

public final class IsSameFileFunction implements IOBiFunction<Path, Path, Boolean> {

    @Override
    public Boolean apply(final Path t, final Path u) throws IOException {
        return Files.isSameFile(t, u);
    }

}
