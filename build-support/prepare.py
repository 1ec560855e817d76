#!/usr/bin/env python3
"""Prepares the Android side of the Maven build (run in generate-sources).

1. Unpacks each AAR that Maven copied (target/aars, target/test-aars): its classes into
   target/classes (test AARs into target/test-classes), its res/ into target/aar-res/<name>,
   mended so that Debian's aapt v1 reads it.
2. Links src/main/res with the AARs' res against framework-res.apk: R.java for the app and
   every library package into target/generated-sources/r, and target/resources.ap_.
3. Copies src/main/java, less the files named in the exclude list, to target/app-src, which
   kotlinc and javac compile; likewise src/test/java to target/test-src (tests are named in the
   list with their src/test/java/ prefix).
4. Writes Robolectric's test_config.properties.
Usage: prepare.py TARGET_DIR EXCLUDE_LIST
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.abspath(sys.argv[1])
excludes = sys.argv[2]
os.makedirs(target, exist_ok=True)


def unpack_jar(jar, out):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith("/") or n.upper().startswith("META-INF/MANIFEST") or n.endswith((".SF", ".RSA", ".DSA")):
                continue
            z.extract(n, out)


def fix_values(text, macros):
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    text = re.sub(r"\s*<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr format="float" name="android_lStar"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def collect_macros(res):
    macros = {}
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml") and "values" in os.path.basename(root):
                t = open(os.path.join(root, f), encoding="utf-8").read()
                for m in re.finditer(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", t):
                    macros[m.group(1)] = m.group(2)
    return macros


def unpack_aars():
    classes, test_classes = os.path.join(target, "classes"), os.path.join(target, "test-classes")
    main = set(os.listdir(os.path.join(target, "aars"))) if os.path.isdir(os.path.join(target, "aars")) else set()
    res_dirs, packages = [], []
    for scope, out in (("aars", classes), ("test-aars", test_classes)):
        d = os.path.join(target, scope)
        if not os.path.isdir(d):
            continue
        for aar in sorted(os.listdir(d)):
            if scope == "test-aars" and aar in main:
                continue
            name = aar[:-4]
            dest = os.path.join(target, "aar", name)
            if not os.path.isdir(dest):
                with zipfile.ZipFile(os.path.join(d, aar)) as z:
                    z.extractall(dest)
            stamp = os.path.join(dest, ".unpacked-" + scope)
            if not os.path.exists(stamp) or not os.path.isdir(out):
                os.makedirs(out, exist_ok=True)
                jars = [os.path.join(dest, "classes.jar")]
                libs = os.path.join(dest, "libs")
                if os.path.isdir(libs):
                    jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
                for j in jars:
                    if os.path.exists(j):
                        unpack_jar(j, out)
                open(stamp, "w").close()
            if scope != "aars":
                continue
            manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
            pkg = re.search(r'package="([^"]+)"', manifest)
            res = os.path.join(dest, "res")
            if pkg:
                packages.append(pkg.group(1))
                if os.path.isdir(res) and os.listdir(res):
                    res_dirs.append(res)
    return res_dirs, packages


def copy_fixed_res(res_dirs):
    macros = {}
    for r in res_dirs:
        macros.update(collect_macros(r))
    out_dirs = []
    for r in res_dirs:
        name = os.path.basename(os.path.dirname(r))
        dest = os.path.join(target, "aar-res", name)
        if os.path.isdir(dest):
            out_dirs.append(dest)
            continue
        for sub in os.listdir(r):
            m = re.search(r"-v(\d+)$", sub)
            if m and int(m.group(1)) >= 30:
                continue
            os.makedirs(os.path.join(dest, sub), exist_ok=True)
            for f in os.listdir(os.path.join(r, sub)):
                src, dst = os.path.join(r, sub, f), os.path.join(dest, sub, f)
                if not f.endswith(".xml"):
                    shutil.copy(src, dst)
                    continue
                t = open(src, encoding="utf-8").read()
                if sub.startswith("values"):
                    t = fix_values(t, macros)
                else:
                    for n, v in macros.items():
                        t = t.replace("@macro/" + n, v)
                    t = re.sub(r'\s+android:lStar="[^"]*"', "", t)
                    if sub.startswith("layout"):
                        t = t.replace('"@id/', '"@+id/')
                open(dst, "w", encoding="utf-8").write(t)
        out_dirs.append(dest)
    return out_dirs


def link(res_dirs, packages):
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    app_res = os.path.join(base, "src", "main", "res")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M",
           os.path.join(base, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
           "-J", gen, "-F", os.path.join(target, "resources.ap_")]
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for r in res_dirs:
        cmd += ["-S", r]
    assets = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    extra = sorted(set(packages) | {"com.solsaria.utilities", "com.solsaria.res", "designo.shared"})
    cmd += ["--extra-packages", ":".join(extra)]
    subprocess.run(cmd, check=True)


def copy_sources():
    skip = set()
    if os.path.exists(excludes):
        for line in open(excludes, encoding="utf-8"):
            line = line.strip()
            if line and not line.startswith("#"):
                skip.add(line)
    for tree, out_name, prefix in (("main", "app-src", ""), ("test", "test-src", "src/test/java/")):
        src = os.path.join(base, "src", tree, "java")
        out = os.path.join(target, out_name)
        shutil.rmtree(out, ignore_errors=True)
        for root, _, files in os.walk(src):
            for f in files:
                rel = os.path.relpath(os.path.join(root, f), src)
                if prefix + rel in skip or (not prefix and os.path.join("src/main/java", rel) in skip):
                    continue
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                shutil.copy(os.path.join(root, f), os.path.join(out, rel))
        os.makedirs(out, exist_ok=True)


def robolectric_config():
    d = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src", "main", "AndroidManifest.xml"))
        f.write("android_merged_assets=%s\n" % os.path.join(base, "src", "main", "assets"))
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_custom_package=com.solsaria\n")


res_dirs, packages = unpack_aars()
link(copy_fixed_res(res_dirs), packages)
copy_sources()
robolectric_config()
