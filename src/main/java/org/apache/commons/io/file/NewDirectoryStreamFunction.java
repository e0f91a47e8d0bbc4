/*
 * Opens a DirectoryStream over a directory's entries matching a glob pattern through
 * Files.newDirectoryStream; the caller must close the returned stream.
 */
package org.apache.commons.io.file;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.io.function.IOBiFunction;

public final class NewDirectoryStreamFunction implements IOBiFunction<Path, String, DirectoryStream<Path>> {

    @Override
    public DirectoryStream<Path> apply(final Path path, final String glob) throws IOException {
        return Files.newDirectoryStream(path, glob);
    }

}
