/*
 * Replaces DexFile in tests with a shadow whose constructor and close do nothing and whose entries
 * lists class names scanned from the JVM class path. classNames caches one scan for all DexFile
 * instances, built with double-checked locking. scan collects class path entries through addEntry,
 * which also follows manifest Class-Path references. It then reads class files from directories
 * and jars, and toClassName turns each path into a dotted name.
 */
package com.bj.mindmapping;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no dex files: under it a DexFile opens nothing (native no-op) and entries() NPEs.
 * This shadow makes any DexFile (e.g. the one ARouter opens on ApplicationInfo.sourceDir) list the
 * classes of the JVM class path instead, as the APK's classes.dex would on a device.
 * Registered for all tests in src/test/resources/robolectric.properties (shadows=...).
 */
@Implements(DexFile.class)
public class ShadowDexFile {
  /**
   * Null until the first call to classNames; volatile so other threads see the finished list.
   */
  private static volatile List<String> classNames;

  @Implementation
  protected void __constructor__(String fileName) { }

  @Implementation
  protected Enumeration<String> entries() { return Collections.enumeration(classNames()); }

  @Implementation
  protected void close() { }

  static List<String> classNames() {
    // Checked again inside the lock, so two threads arriving together scan only once.
    if (classNames == null) {
      synchronized (ShadowDexFile.class) {
        if (classNames == null) classNames = Collections.unmodifiableList(scan());
      }
    }
    return classNames;
  }

  private static List<String> scan() {
    // LinkedHashSet keeps class path order and drops repeats, which also ends addEntry's recursion
    // on manifests that refer to each other.
    Set<File> entries = new LinkedHashSet<>();
    for (String p : System.getProperty("java.class.path").split(File.pathSeparator)) addEntry(new File(p), entries);
    List<String> names = new ArrayList<>();
    for (File f : entries) {
      // Jars whose names start with android-all are skipped.
      if (f.getName().startsWith("android-all")) continue; // the framework is not in an app's dex
      try {
        if (f.isDirectory()) {
          Path root = f.toPath();
          try (Stream<Path> s = Files.walk(root)) {
            // Files are named relative to the directory, so root/com/x/A.class gives com.x.A.
            s.filter(x -> x.toString().endsWith(".class")).forEach(x -> names.add(toClassName(root.relativize(x).toString())));
          }
        } else if (f.isFile()) {
          try (JarFile jar = new JarFile(f)) {
            for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
              String n = e.nextElement().getName();
              // Entries under META-INF/ are skipped so they give no class names.
              if (n.endsWith(".class") && !n.startsWith("META-INF/")) names.add(toClassName(n));
            }
          }
        }
      } catch (IOException ignored) { }
    }
    return names;
  }

  /** Adds a class path entry, following Class-Path manifests (surefire's manifest-only booter jar). */
  private static void addEntry(File f, Set<File> out) {
    // Stops on an entry already seen and does not open directories or paths that are not files.
    if (!out.add(f) || !f.isFile()) return;
    try (JarFile jar = new JarFile(f)) {
      Manifest m = jar.getManifest();
      String cp = m == null ? null : m.getMainAttributes().getValue("Class-Path");
      if (cp == null) return;
      // Class-Path holds space-separated URLs, each resolved against the jar's own URL.
      for (String u : cp.trim().split("\\s+")) {
        // An entry that cannot be turned into a file is skipped.
        try { addEntry(new File(new URL(f.toURI().toURL(), u).toURI()), out); } catch (Exception ignored) { }
      }
    } catch (IOException ignored) { }
  }

  private static String toClassName(String path) {
    // Strips .class and turns both kinds of separator into dots, so com/bj/A$B.class becomes
    // com.bj.A$B.
    return path.substring(0, path.length() - ".class".length()).replace(File.separatorChar, '.').replace('/', '.');
  }
}
