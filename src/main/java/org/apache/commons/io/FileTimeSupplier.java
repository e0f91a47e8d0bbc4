/*
 * Holds a File and a zoned date-time fixed at construction, and on each get call passes both to
 * FileUtils.r and returns whatever it yields, as an IOSupplier.
 */
package org.apache.commons.io;

import java.io.File;
import java.time.chrono.ChronoZonedDateTime;

import org.apache.commons.io.function.IOSupplier;

public final class FileTimeSupplier implements IOSupplier<Object> {

    public final File file;
    public final ChronoZonedDateTime<?> dateTime;

    public FileTimeSupplier(final File file, final ChronoZonedDateTime<?> dateTime) {
        this.file = file;
        this.dateTime = dateTime;
    }

    @Override
    public Object get() {
        return FileUtils.r(file, dateTime);
    }

}
