/*
 * Adapts Files.isHidden to an IOFunction, boxing its answer for a Path and letting any IOException
 * propagate.
 */
package org.apache.commons.io.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.function.IOFunction;

public final class IsHiddenFunction implements IOFunction<Path, Boolean> {

    @Override
    public Boolean apply(final Path path) throws IOException {
        return Files.isHidden(path);
    }

}
