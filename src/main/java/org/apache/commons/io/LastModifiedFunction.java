/*
 * Exposes FileUtils.lastModified as an IOFunction from File to its boxed Long result, passing any
 * IOException through.
 */
package org.apache.commons.io;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.function.IOFunction;

public final class LastModifiedFunction implements IOFunction<File, Long> {

    @Override
    public Long apply(final File file) throws IOException {
        return FileUtils.lastModified(file);
    }
}
