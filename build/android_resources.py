#!/usr/bin/env python3
"""The Android resource step of the Maven build (there is no Android Gradle plugin here).

Run by Maven at generate-sources, after the AARs are copied to target/aars:
1. unpacks each AAR; its classes go to target/classes (androidx.test AARs to target/test-classes);
2. copies each AAR's res, made readable for aapt1 against the API-29 framework-res.apk
   (attributes that framework lacks are dropped, <id name=""/> is spelled out);
3. compiles src/main/res, the AARs' res and src/main/assets with Debian's aapt into
   target/resources.ap_, and checks that every id of src/main/java/org/zalrofen/tse/R.java that
   the table holds keeps its value;
4. writes each AAR's R class with the ids of that table (target/generated-sources/r);
5. writes Robolectric's test_config.properties.
"""
import re
import shutil
import subprocess
import zipfile
from pathlib import Path

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "org.zalrofen.tse"
root = Path(__file__).resolve().parent.parent
target = root / "target"
unpacked = target / "aar"
gen = target / "generated-sources" / "r"
aapt_out = target / "aapt"

dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True, check=True).stdout
framework_attrs = set(re.findall(r"android:attr/(\w+)", dump))


def missing(match):
    return match.group(1) not in framework_attrs


def readable_for_aapt(text):
    text = re.sub(r'<attr name="android:(\w+)"[^>]*?(/>|>.*?</attr>)',
                  lambda m: "" if missing(m) else m.group(0), text, flags=re.S)
    text = re.sub(r'<item name="android:(\w+)"[^>]*?(/>|>.*?</item>)',
                  lambda m: "" if missing(m) else m.group(0), text, flags=re.S)
    return re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)


for folder in (unpacked, gen, aapt_out):
    shutil.rmtree(folder, ignore_errors=True)
library_res, libraries = [], []
for aar in sorted((target / "aars").glob("*.aar")):
    dest = unpacked / aar.stem
    zipfile.ZipFile(aar).extractall(dest)
    is_test = aar.stem.startswith("androidx.test")
    classes = target / ("test-classes" if is_test else "classes")
    for jar in [dest / "classes.jar", *sorted((dest / "libs").glob("*.jar"))]:
        if jar.exists():
            zipfile.ZipFile(jar).extractall(classes)
    if is_test:
        continue
    if (dest / "res").is_dir():
        res = dest / "aapt-res"
        shutil.copytree(dest / "res", res)
        for xml in res.glob("*/*.xml"):
            xml.write_text(readable_for_aapt(xml.read_text(encoding="utf-8")), encoding="utf-8")
        library_res += ["-S", str(res)]
    symbols = dest / "R.txt"
    if symbols.exists() and symbols.stat().st_size:
        package = re.search(r'package="([^"]+)"', (dest / "AndroidManifest.xml").read_text()).group(1)
        libraries.append((package, symbols))

(aapt_out / "gen").mkdir(parents=True)
subprocess.run(["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", str(root / "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
                "-A", str(root / "src/main/assets"), "-F", str(target / "resources.ap_"),
                "--output-text-symbols", str(aapt_out), "-J", str(aapt_out / "gen"),
                "-S", str(root / "src/main/res"), *library_res], check=True)


def read_symbols(path):
    table = {}
    for line in path.read_text().splitlines():
        kind, rtype, name, value = line.split(" ", 3)
        table[(rtype, name)] = (kind, value)
    return table


table = read_symbols(aapt_out / "R.txt")
app_r = (root / "src/main/java/org/zalrofen/tse/R.java").read_text()
for rtype, body in re.findall(r"class (\w+) \{(.*?)private", app_r, flags=re.S):
    for name, value in re.findall(r"int (\w+) = (0x[0-9a-f]+);", body):
        held = table.get((rtype, name))
        if held and int(held[1], 16) != int(value, 16):
            raise SystemExit(f"R.{rtype}.{name} is {held[1]} in the table, {value} in R.java: pin it in public.xml")

classes_by_package = {}
for package, symbols in libraries:
    types = classes_by_package.setdefault(package, {})
    for (rtype, name), (kind, value) in read_symbols(symbols).items():
        kind, value = table.get((rtype, name), (kind, value))
        types.setdefault(rtype, {})[name] = (kind, value)
for package, types in classes_by_package.items():
    lines = [f"package {package};", "", "public final class R {"]
    for rtype, fields in sorted(types.items()):
        lines.append(f"  public static final class {rtype} {{")
        for name, (kind, value) in sorted(fields.items()):
            lines.append(f"    public static final {kind} {name} = {value};")
        lines.append("  }")
    lines.append("}")
    out = gen / package.replace(".", "/") / "R.java"
    out.parent.mkdir(parents=True, exist_ok=True)
    out.write_text("\n".join(lines) + "\n")

config = target / "test-classes/com/android/tools/test_config.properties"
config.parent.mkdir(parents=True, exist_ok=True)
config.write_text(f"android_merged_manifest={root / 'src/main/AndroidManifest.xml'}\n"
                  f"android_resource_apk={target / 'resources.ap_'}\n"
                  f"android_custom_package={PACKAGE}\n")
