import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Build step run by exec-maven-plugin in generate-sources, as a single-file Java program
 * ("java tools/AndroidPrep.java key=value ...", Java 11+), so it needs nothing but the JDK and aapt.
 *
 * 1. Unpacks every AAR named in the aar list files (written by dependency:build-classpath, in Maven's
 *    resolution order) into work/<artifactId>-<version>/ and copies the contents of its classes.jar
 *    and libs/*.jar into the class output folder (test-only AARs into the test class folder).
 * 2. Runs aapt over the app's res plus each AAR's res (app first: the first -S wins), with
 *    --extra-packages for every AAR that has resources, writing R.java files and the resource apk.
 * 3. Writes com/android/tools/test_config.properties for Robolectric into the test class folder.
 *
 * Skips step 2 when nothing it reads has changed since the last run.
 */
public class AndroidPrep {
    public static void main(String[] args) throws Exception {
        Map<String, String> a = new HashMap<>();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            if (eq < 0) throw new IllegalArgumentException("expected key=value, got " + arg);
            a.put(arg.substring(0, eq), arg.substring(eq + 1));
        }
        Path work = Paths.get(req(a, "work"));
        Path classes = Paths.get(req(a, "classes"));
        Path testClasses = Paths.get(req(a, "testClasses"));
        Path manifest = Paths.get(req(a, "manifest"));
        Path res = Paths.get(req(a, "res"));
        Path assets = Paths.get(req(a, "assets"));
        Path rOut = Paths.get(req(a, "rOut"));
        Path apk = Paths.get(req(a, "apk"));
        String aapt = req(a, "aapt");
        String framework = req(a, "framework");
        String appPackage = req(a, "package");

        List<Path> mainAars = readList(Paths.get(req(a, "aarList")));
        List<Path> testAars = readList(Paths.get(req(a, "testAarList")));
        testAars.removeAll(mainAars);
        Files.createDirectories(work);

        // 1. AARs: unpack, and put their classes on the class path.
        List<Path> mainDirs = new ArrayList<>();
        for (Path aar : mainAars) mainDirs.add(unpackAar(aar, work, classes));
        for (Path aar : testAars) unpackAar(aar, work, testClasses);

        // 2. aapt.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework, "-S", res.toString()));
        Set<String> extraPackages = new LinkedHashSet<>();
        // packages of other modules whose R the app's code names; their resources live in the app's res
        for (String pkg : a.getOrDefault("extraPackages", "").split(":")) {
            if (!pkg.isBlank()) extraPackages.add(pkg.trim());
        }
        List<Path> assetDirs = new ArrayList<>();
        if (Files.isDirectory(assets)) assetDirs.add(assets);
        for (Path dir : mainDirs) {
            Path libRes = dir.resolve("res");
            if (Files.isDirectory(libRes)) {
                cmd.add("-S");
                cmd.add(libRes.toString());
            }
            Path rTxt = dir.resolve("R.txt");
            if (Files.isDirectory(libRes) || (Files.exists(rTxt) && Files.size(rTxt) > 0)) {
                String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
                if (pkg != null && !pkg.equals(appPackage)) extraPackages.add(pkg);
            }
            if (Files.isDirectory(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets"));
        }
        for (Path dir : assetDirs) {
            cmd.add("-A");
            cmd.add(dir.toString());
        }
        if (!extraPackages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", extraPackages));
        }
        cmd.addAll(List.of("-J", rOut.toString(), "-F", apk.toString()));

        String fingerprint = fingerprint(cmd, manifest, res, assets, mainAars);
        Path stamp = work.resolve("aapt.stamp");
        boolean upToDate = Files.exists(apk) && Files.isDirectory(rOut) && Files.exists(stamp)
                && Files.readString(stamp).equals(fingerprint);
        if (upToDate) {
            System.out.println("[AndroidPrep] resources up to date");
        } else {
            deleteTree(rOut);
            Files.createDirectories(rOut);
            Files.deleteIfExists(apk);
            if (!Files.exists(Paths.get(framework))) {
                throw new IllegalStateException(framework + " is missing: apt-get install android-framework-res");
            }
            Process p;
            try {
                p = new ProcessBuilder(cmd).inheritIO().start();
            } catch (IOException e) {
                throw new IllegalStateException("cannot run " + aapt + ": apt-get install aapt", e);
            }
            int rc = p.waitFor();
            if (rc != 0) {
                System.err.println("[AndroidPrep] failed: " + String.join(" ", cmd));
                throw new IllegalStateException("aapt failed with exit code " + rc);
            }
            System.out.println("[AndroidPrep] aapt: app res + " + (cmd.stream().filter("-S"::equals).count() - 1)
                    + " AAR res dirs, R for " + (extraPackages.size() + 1) + " packages -> " + apk.getFileName());
            Files.writeString(work.resolve("aapt-command.txt"), String.join("\n", cmd) + "\n");
            Files.writeString(stamp, fingerprint);
        }

        // 3. Robolectric: where the resources and manifest are (read from the test class path).
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
        props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
        props.setProperty("android_custom_package", appPackage);
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        try (OutputStream out = Files.newOutputStream(config)) { // store(OutputStream) escapes non-Latin-1 characters
            props.store(out, "Generated by tools/AndroidPrep.java");
        }
    }

    private static String req(Map<String, String> a, String key) {
        String v = a.get(key);
        if (v == null) throw new IllegalArgumentException("missing argument " + key + "=...");
        return v;
    }

    /** A dependency:build-classpath output file: paths separated by the path separator. */
    private static List<Path> readList(Path file) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(file)) return out;
        for (String s : Files.readString(file).trim().split(File.pathSeparator)) {
            if (!s.isBlank()) out.add(Paths.get(s.trim()));
        }
        return out;
    }

    /** Unpacks one AAR (once per AAR file) and copies its classes into classesDir. */
    private static Path unpackAar(Path aar, Path work, Path classesDir) throws IOException {
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path dir = work.resolve(name);
        Path done = dir.resolve(".unpacked");
        if (!Files.exists(done) || Files.getLastModifiedTime(done).compareTo(Files.getLastModifiedTime(aar)) < 0) {
            deleteTree(dir);
            unzip(aar, dir);
            fixResourcesForAapt1(dir.resolve("res"));
            Files.writeString(done, aar.toString());
        }
        Path classesMarker = classesDir.resolve("META-INF/aar-classes/" + name);
        if (!Files.exists(classesMarker)) {
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            }
            for (Path jar : jars) unzip(jar, classesDir);
            Files.createDirectories(classesMarker.getParent());
            Files.writeString(classesMarker, aar.toString());
        }
        return dir;
    }

    private static void unzip(Path zip, Path dest) throws IOException {
        Path root = dest.toAbsolutePath().normalize();
        try (ZipFile zf = new ZipFile(zip.toFile())) {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                if (e.getName().equalsIgnoreCase("META-INF/MANIFEST.MF")) continue;
                Path out = root.resolve(e.getName()).normalize();
                if (!out.startsWith(root)) throw new IOException("bad zip entry " + e.getName() + " in " + zip);
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zf.getInputStream(e)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    private static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
    private static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");

    /**
     * aapt2-era libraries write {@code <attr name="android:alpha" format="float"/>} inside
     * declare-styleable; aapt 1 reads the format as a second definition of the framework attribute
     * ("Attribute "android:alpha" has already been defined"). A format on an android: attribute means
     * nothing, so drop it.
     */
    private static void fixResourcesForAapt1(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        List<Path> valueFiles = new ArrayList<>();
        try (Stream<Path> s = Files.walk(res)) {
            s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml")).forEach(valueFiles::add);
        }
        for (Path f : valueFiles) {
            String xml = Files.readString(f);
            Matcher m = ATTR_TAG.matcher(xml);
            StringBuilder sb = new StringBuilder();
            boolean changed = false;
            while (m.find()) {
                String tag = m.group();
                if (tag.contains("name=\"android:") && tag.contains("format=")) {
                    tag = FORMAT.matcher(tag).replaceAll("");
                    changed = true;
                }
                m.appendReplacement(sb, Matcher.quoteReplacement(tag));
            }
            m.appendTail(sb);
            if (changed) Files.writeString(f, sb.toString());
        }
    }

    private static String manifestPackage(Path manifest) throws Exception {
        if (!Files.exists(manifest)) return null;
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        String pkg = f.newDocumentBuilder().parse(manifest.toFile()).getDocumentElement().getAttribute("package");
        return pkg.isEmpty() ? null : pkg;
    }

    private static String fingerprint(List<String> cmd, Path manifest, Path res, Path assets, List<Path> aars)
            throws IOException {
        StringBuilder sb = new StringBuilder(String.join(" ", cmd)).append('\n');
        List<Path> inputs = new ArrayList<>(List.of(manifest));
        inputs.addAll(aars);
        for (Path dir : List.of(res, assets)) {
            if (Files.isDirectory(dir)) {
                try (Stream<Path> s = Files.walk(dir)) {
                    s.filter(Files::isRegularFile).sorted().forEach(inputs::add);
                }
            }
        }
        for (Path p : inputs) {
            sb.append(p).append(' ').append(Files.size(p)).append(' ')
                    .append(Files.getLastModifiedTime(p).toMillis()).append('\n');
        }
        return sb.toString();
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
