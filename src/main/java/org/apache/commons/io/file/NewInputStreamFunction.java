/*
 * Adapts Files.newInputStream to an IOBiFunction taking a path and open options; the caller owns
 * and must close the returned InputStream.
 */
package org.apache.commons.io.file;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;

import org.apache.commons.io.function.IOBiFunction;

public final class NewInputStreamFunction implements IOBiFunction<Path, OpenOption[], InputStream> {

    @Override
    public InputStream apply(final Path t, final OpenOption[] u) throws IOException {
        return Files.newInputStream(t, u);
    }

}
