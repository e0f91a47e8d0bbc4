/*
 * Adapts Files.newBufferedWriter to an IOTriFunction taking a path, charset and open options; the
 * caller owns the returned writer and must close it to flush buffered text and release the file.
 */
package org.apache.commons.io.file;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;

import org.apache.commons.io.function.IOTriFunction;

public final class NewBufferedWriterFunction implements IOTriFunction<Path, Charset, OpenOption[], BufferedWriter> {

    @Override
    public BufferedWriter apply(final Path path, final Charset charset, final OpenOption[] openOption) throws IOException {
        return Files.newBufferedWriter(path, charset, openOption);
    }

}
