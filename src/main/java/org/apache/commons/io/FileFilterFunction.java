/*
 * Adapts two IOFileFilter values into an IOFunction over File; each apply call passes both
 * filters, in constructor order, with the file to FileUtils.s and returns its result.
 */
package org.apache.commons.io;

import java.io.File;

import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.function.IOFunction;

public final class FileFilterFunction implements IOFunction<File, Object> {

    public final IOFileFilter first;
    public final IOFileFilter second;

    public FileFilterFunction(final IOFileFilter first, final IOFileFilter second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(final File file) {
        return FileUtils.s(first, second, file);
    }
}
