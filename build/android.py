#!/usr/bin/env python3
"""The Android part of the Maven build, run in generate-sources (see pom.xml).

1. Unpacks every AAR that maven-dependency-plugin copied to target/aar: its classes into
   target/classes, its res for linking.
2. Does Jetifier's work on ARouter: the support-library class names in arouter-api's classes and in
   arouter-compiler become their AndroidX names.
3. Links src/main/res with the libraries' res in one table with Debian's aapt, writing R.java for
   the app's packages and each library package, and target/resources.ap_ for Robolectric.
"""
import io, os, re, shutil, struct, subprocess, zipfile, xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
CLASSES = os.path.join(T, "classes")
APP_PACKAGES = ["com.zaltabex.libbasecoreui", "com.zaltabex.module_home", "com.zaltabex.module_light_conversion_calc",
                "com.zaltabex.module_user"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack_jar(data, into, keep=lambda n: True):
    with zipfile.ZipFile(data) as z:
        for n in z.namelist():
            if n.endswith("/") or not keep(n):
                continue
            out = os.path.join(into, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(z.read(n))


def fix_res(src, dst):
    """aapt v1 rejects a few aapt2-era forms; they are rewritten to what it reads."""
    for d, _, files in os.walk(src):
        for f in files:
            p = os.path.join(d, f)
            out = os.path.join(dst, os.path.relpath(p, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copyfile(p, out)
                continue
            text = open(p, encoding="utf-8").read()
            text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
            text = re.sub(r"<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", r'<attr name="\1"', text)
            text = re.sub(r"<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", r'<attr name="\1"', text)
            if "/layout" in d:
                text = text.replace('"@id/', '"@+id/')
            open(out, "w", encoding="utf-8").write(text)


def unpack_aars():
    res_dirs, packages = [], []
    aar_dir = os.path.join(T, "aar")
    for name in sorted(os.listdir(aar_dir)):
        aar = os.path.join(aar_dir, name)
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            for n in names:
                if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                    unpack_jar(io.BytesIO(z.read(n)), CLASSES)
            manifest = ET.fromstring(z.read("AndroidManifest.xml"))
            rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
            if rtxt.strip():
                packages.append(manifest.get("package"))
            if any(n.startswith("res/") and not n.endswith("/") for n in names):
                raw = os.path.join(T, "aar-res-raw", name)
                shutil.rmtree(raw, ignore_errors=True)
                for n in names:
                    if n.startswith("res/") and not n.endswith("/"):
                        out = os.path.join(raw, n)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        open(out, "wb").write(z.read(n))
                fixed = os.path.join(T, "aar-res", name)
                shutil.rmtree(fixed, ignore_errors=True)
                fix_res(os.path.join(raw, "res"), fixed)
                res_dirs.append(fixed)
    return res_dirs, packages


JETIFY = [(re.compile(rb"android([/.])support\1v4\1app\1Fragment(?![A-Za-z0-9_])"), rb"androidx\1fragment\1app\1Fragment"),
          (re.compile(rb"android/support/v4/app/(ActivityCompat|ActivityOptionsCompat)(?![A-Za-z0-9_])"), rb"androidx/core/app/\1")]


def jetify_class(path):
    """Rewrites the class file's UTF-8 constants; nothing in a class file points at byte offsets
    of the constant pool, so entries may change length."""
    data = open(path, "rb").read()
    count = struct.unpack(">H", data[8:10])[0]
    out, i, k, changed = bytearray(data[:10]), 10, 1, False
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack(">H", data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + n]
            for pattern, repl in JETIFY:
                s = pattern.sub(repl, s)
            changed |= s != data[i + 3:i + 3 + n]
            out += bytes([1]) + struct.pack(">H", len(s)) + s
            i += 3 + n
        else:
            out += data[i:i + 1 + sizes[tag]]
            i += 1 + sizes[tag]
        k += 2 if tag in (5, 6) else 1
    if changed:
        open(path, "wb").write(bytes(out + data[i:]))


def jetify_arouter():
    for d, _, files in os.walk(os.path.join(CLASSES, "com/alibaba/android/arouter")):
        for f in files:
            if f.endswith(".class"):
                jetify_class(os.path.join(d, f))
    # kapt finds the compiler in target/classes; javac runs with proc=none, so only kapt runs it.
    for f in os.listdir(os.path.join(T, "apt")):
        unpack_jar(os.path.join(T, "apt", f), CLASSES, lambda n: n.endswith(".class") or "services" in n)
    for d, _, files in os.walk(os.path.join(CLASSES, "com/alibaba/android/arouter/compiler")):
        for f in files:
            jetify_class(os.path.join(d, f))


def link_resources(res_dirs, packages):
    gen = os.path.join(T, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = sorted(set(APP_PACKAGES + packages))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-S", os.path.join(ROOT, "src/main/res")]
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(extra),
            "-F", os.path.join(T, "resources.ap_")]
    subprocess.run(cmd, check=True)
    # The Javadoc of R.java doubles javac's time and says nothing.
    for d, _, files in os.walk(gen):
        for f in files:
            p = os.path.join(d, f)
            text = re.sub(r"/\*\*.*?\*/\s*", "", open(p, encoding="utf-8").read(), flags=re.S)
            open(p, "w", encoding="utf-8").write(text)
    cfg = os.path.join(T, "test-classes/com/android/tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.zaltabex.module_host\n"
                % (os.path.join(ROOT, "src/main/AndroidManifest.xml"), os.path.join(T, "resources.ap_")))


if __name__ == "__main__":
    os.makedirs(CLASSES, exist_ok=True)
    res, pkgs = unpack_aars()
    jetify_arouter()
    link_resources(res, pkgs)
