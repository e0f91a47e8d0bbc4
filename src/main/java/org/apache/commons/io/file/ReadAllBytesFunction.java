/*
 * Reads a whole file into a byte array through Files.readAllBytes, exposed as an IOFunction from
 * Path.
 */
package org.apache.commons.io.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.function.IOFunction;

public final class ReadAllBytesFunction implements IOFunction<Path, byte[]> {

    @Override
    public byte[] apply(final Path path) throws IOException {
        return Files.readAllBytes(path);
    }

}
