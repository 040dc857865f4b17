package host;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDexFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/**
 * Host-side stand-in (Robolectric shadow) for dalvik.system.DexFile. Under Robolectric the app has
 * no dex, so ARouter.init, which lists the APK's classes through DexFile to find its generated
 * route tables, would find none. This shadow lists the classes on the JVM's class path instead
 * (following surefire's manifest-only jar, leaving out android-all). ARouter's own code and the
 * app's ARouter.init call stay as they are. Registered in src/test/resources/robolectric.properties.
 */
@Implements(DexFile.class)
public class ShadowDexFileRoutes extends ShadowDexFile {
    private static List<String> classNames;

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() {
        return Collections.enumeration(classNames());
    }

    @Implementation
    protected void close() {
    }

    private static synchronized List<String> classNames() {
        if (classNames == null) {
            List<String> names = new ArrayList<>();
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                collect(new File(entry), names);
            }
            classNames = names;
        }
        return classNames;
    }

    private static void collect(File file, List<String> names) {
        if (file.getName().startsWith("android-all")) {
            return;
        }
        if (file.isDirectory()) {
            try (Stream<java.nio.file.Path> paths = java.nio.file.Files.walk(file.toPath())) {
                paths.map(p -> file.toPath().relativize(p).toString())
                        .filter(p -> p.endsWith(".class"))
                        .forEach(p -> names.add(className(p.replace(File.separatorChar, '/'))));
            } catch (IOException ignored) {
            }
        } else if (file.isFile() && file.getName().endsWith(".jar")) {
            try (JarFile jar = new JarFile(file)) {
                Attributes attributes = jar.getManifest() == null ? null : jar.getManifest().getMainAttributes();
                String classPath = attributes == null ? null : attributes.getValue(Attributes.Name.CLASS_PATH);
                if (classPath != null && jar.size() <= 1) {
                    for (String url : classPath.split(" ")) {
                        collect(new File(java.net.URI.create(file.toURI().resolve(url).toString())), names);
                    }
                }
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String name = e.nextElement().getName();
                    if (name.endsWith(".class")) {
                        names.add(className(name));
                    }
                }
            } catch (IOException | IllegalArgumentException ignored) {
            }
        }
    }

    private static String className(String path) {
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }
}
