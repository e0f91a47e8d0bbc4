/*
 * Adapts Files.readAttributes to an IOTriFunction: the string names the attributes to read, the
 * link options control whether symbolic links are followed, and the result maps attribute names to
 * values.
 */
package org.apache.commons.io.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.Map;

import org.apache.commons.io.function.IOTriFunction;

public final class ReadAttributesFunction implements IOTriFunction<Path, String, LinkOption[], Map<String, Object>> {

    @Override
    public Map<String, Object> apply(final Path path, final String modes, final LinkOption[] options) throws IOException {
        return Files.readAttributes(path, modes, options);
    }

}
