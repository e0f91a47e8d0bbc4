/*
 * Turns the two AAR lists that Maven wrote under the target directory into compiled classes,
 * generated R sources and a packaged resource table. main unpacks each AAR in turn, copies the
 * classes from its jars and patches its copy of res, and records each non-empty R.txt with its
 * manifest package. It then runs aapt once over the app's res and every AAR's res, indexes the
 * merged R.txt by type and name, and writes each library's R from that index. main sets the static
 * base and target first, and aars relies on target being set already.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step (run by Maven in generate-sources): unpacks the AARs that Maven resolved, copies their classes
 * into target/classes (test-only AARs into target/test-classes), links src/main/res with every AAR's res through
 * Debian's aapt, writes the app's R and one R per library package, and points Robolectric at the linked resources.
 * Arguments: project dir, framework-res.apk, [target dir].
 */
public class PrepareAndroid {
    /**
     * Assigned once at the top of main; aars reads target, so main must set it before the first
     * list is read.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        String framework = args[1];
        target = args.length > 2 ? Paths.get(args[2]) : base.resolve("target");
        List<Path> runtime = aars("aar-runtime.txt");
        List<Path> test = new ArrayList<>(aars("aar-test.txt"));
        // An AAR that is on both lists is dropped from the test list, so it is unpacked only once
        // and its classes go to target/classes.
        test.removeAll(runtime);
        Path unpacked = target.resolve("aars");
        List<Path> resDirs = new ArrayList<>();
        Map<Path, String> libPackages = new LinkedHashMap<>();
        for (Path aar : concat(runtime, test)) {
            // Each AAR gets its own folder named after the file without .aar, e.g. foo-1.2.aar
            // unpacks to target/aars/foo-1.2.
            Path dir = unpacked.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            unzip(aar, dir);
            Path classes = target.resolve(runtime.contains(aar) ? "classes" : "test-classes");
            if (Files.exists(dir.resolve("classes.jar"))) unzipClasses(dir.resolve("classes.jar"), classes);
            if (Files.isDirectory(dir.resolve("libs")))
                try (DirectoryStream<Path> jars = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) {
                    for (Path jar : jars) unzipClasses(jar, classes);
                }
            if (Files.isDirectory(dir.resolve("res"))) {
                patchRes(dir.resolve("res"));
                resDirs.add(dir.resolve("res"));
            }
            Path rTxt = dir.resolve("R.txt");
            // A missing or empty R.txt adds no library R; the LinkedHashMap keeps the R files in
            // AAR order.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) libPackages.put(rTxt, manifestPackage(dir.resolve("AndroidManifest.xml")));
        }
        Path gen = target.resolve("generated-sources/r");
        Path symbols = target.resolve("aapt");
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        // This old aapt knows only API 29's values: give it a copy of the manifest without the newer ones.
        Path manifest = symbols.resolve("AndroidManifest.xml");
        // Only this copy in target/aapt is given to aapt; the regex also drops the whitespace
        // before each removed attribute.
        Files.writeString(manifest, Files.readString(base.resolve("src/main/AndroidManifest.xml"))
                .replaceAll("\\s+android:foregroundServiceType=\"[^\"]*\"", ""));
        // The app's res is added before the AAR res folders, which follow in AAR order;
        // --auto-add-overlay lets those folders add resources that the earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework,
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", symbols.toString()));
        if (Files.isDirectory(base.resolve("src/main/res"))) {
            cmd.add("-S");
            cmd.add(base.resolve("src/main/res").toString());
        }
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's output to the build log; any non-zero exit stops the build here.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Map<String, String> merged = new HashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            // The limit of 4 keeps the value whole, e.g. "int[] styleable Foo { 0x7f010000,
            // 0x7f010001 }" splits into int[], styleable, Foo and the braced list, and its key is
            // "styleable Foo".
            String[] f = line.split(" ", 4);
            if (f.length == 4) merged.put(f[1] + " " + f[2], line);
        }
        // Library R values come from the merged table, not from the library's own R.txt.
        for (Map.Entry<Path, String> lib : libPackages.entrySet()) writeLibraryR(lib.getKey(), lib.getValue(), merged, gen);
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // These keys point Robolectric at the app manifest and at the resources.ap_ that aapt just
        // wrote.
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.velnoto.android.kjzl\n");
    }

    /**
     * Reads a list joined by the path separator, e.g. "a.aar:b.aar" on Unix; a missing file gives
     * an empty list, and blank entries are skipped.
     */
    static List<Path> aars(String list) throws IOException {
        Path file = target.resolve(list);
        List<Path> out = new ArrayList<>();
        if (!Files.exists(file)) return out;
        for (String s : Files.readString(file).trim().split(File.pathSeparator))
            if (!s.isBlank()) out.add(Paths.get(s.trim()));
        return out;
    }

    static List<Path> concat(List<Path> a, List<Path> b) {
        List<Path> all = new ArrayList<>(a);
        all.addAll(b);
        return all;
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Native libraries under jni/ are never unpacked; folders are created as files
                // need them.
                if (e.isDirectory() || e.getName().startsWith("jni/")) continue;
                Path out = dir.resolve(e.getName()).normalize();
                Files.createDirectories(out.getParent());
                // REPLACE_EXISTING lets a rerun overwrite what an earlier build unpacked.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // && binds tighter than ||, so META-INF/MANIFEST.MF is skipped but
                // META-INF/services/x is kept, and .so files are always skipped.
                if (e.isDirectory() || n.endsWith(".so") || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")) continue;
                Path out = dir.resolve(n).normalize();
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** This old aapt rejects a few newer forms inside AAR resources: rewrite them in the unpacked copies. */
    static void patchRes(Path res) throws IOException {
        List<Path> files;
        try (var walk = Files.walk(res)) {
            files = walk.filter(f -> f.toString().endsWith(".xml")).toList();
        }
        // Matches an android: attr whose format comes before or after the name and keeps only the
        // name, e.g. <attr format="color" name="android:textColor" becomes <attr
        // name="android:textColor".
        Pattern attrFormat = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")|<attr\\s+(name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");
        for (Path f : files) {
            String s = Files.readString(f), t = s;
            // The id and attr rewrites apply only under values* folders; layouts and all other
            // folders get the id-reference rewrite instead.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // The self-closing form here and the empty-body form on the next line both become
                // <item type="id" name="x"/>.
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                t = attrFormat.matcher(t).replaceAll(m -> "<attr " + (m.group(1) != null ? m.group(1) : m.group(2)));
            } else {
                // Every "@id/x" reference becomes "@+id/x", which declares the id where it is
                // used.
                t = t.replaceAll("\"@id/", "\"@+id/");
            }
            // Files that the rewrites left unchanged are not written.
            if (!t.equals(s)) Files.writeString(f, t);
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        // The first package attribute wins; a manifest without one stops the build.
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    /** One R per library package, with that library's symbols and the ids aapt gave in the merged table. */
    static void writeLibraryR(Path rTxt, String pkg, Map<String, String> merged, Path gen) throws IOException {
        // A library that declares the app's own package gets no file here, so any R.java that aapt
        // wrote for that package stays as it is.
        if (pkg.equals("com.velnoto.android.kjzl")) return;
        // TreeMap writes the nested classes in type-name order.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            String m = merged.get(f[1] + " " + f[2]);
            // Symbols missing from the merged table are left out rather than written with the
            // library's values.
            if (m == null) continue;
            String[] g = m.split(" ", 4);
            // The merged line supplies type, name and value, e.g. "int id title 0x7f0a0012" gives
            // public static int title = 0x7f0a0012; and a styleable line gives an int[] with a
            // braced initializer.
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static ").append(g[0]).append(' ').append(g[2]).append(" = ").append(g[3]).append(";\n");
        }
        StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            out.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        out.append("}\n");
        // Package a.b.c lands in gen/a/b/c/R.java.
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out);
    }
}
