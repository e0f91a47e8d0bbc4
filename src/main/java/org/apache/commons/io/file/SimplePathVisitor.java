package org.apache.commons.io.file;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.util.Objects;

import org.apache.commons.io.function.IOBiFunction;

/**
 * Support for {@link PathVisitor} delegating to methods implemented elsewhere.
 */
public abstract class SimplePathVisitor extends SimpleFileVisitor<Path> implements PathVisitor {

    /**
     * Set by exactly one constructor and never reassigned, so every failure goes through the same
     * function.
     */
    private final IOBiFunction<Path, IOException, FileVisitResult> visitFileFailedFunction;

    /**
     * Constructs an instance that delegates {@link #visitFileFailed(Path, IOException)} to the superclass.
     */
    public SimplePathVisitor() {
        // The method reference binds this instance, so the default path still reaches the
        // SimpleFileVisitor behaviour, which rethrows the given exception.
        this.visitFileFailedFunction = this::superVisitFileFailed;
    }

    /**
     * Wraps super.visitFileFailed because a super call cannot be written as a method reference
     * stored for later use.
     */
    private FileVisitResult superVisitFileFailed(final Path path, final IOException ioe) throws IOException {
        return super.visitFileFailed(path, ioe);
    }

    /**
     * Constructs an instance with the given function.
     *
     * @param visitFileFailed The function to delegate to.
     */
    public SimplePathVisitor(final IOBiFunction<Path, IOException, FileVisitResult> visitFileFailed) {
        // Rejects null here so a missing function fails at construction rather than on the first
        // failed visit.
        this.visitFileFailedFunction = Objects.requireNonNull(visitFileFailed, "visitFileFailed");
    }

    /**
     * Returns the result of a delegate function (defaults to
     * {@link SimpleFileVisitor#visitFileFailed(Object, IOException)}).
     */
    @Override
    public FileVisitResult visitFileFailed(final Path file, final IOException exc) throws IOException {
        // Whatever the delegate returns or throws is passed straight to the walker.
        return visitFileFailedFunction.apply(file, exc);
    }

}
