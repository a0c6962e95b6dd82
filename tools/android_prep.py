#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Unpacks the classes of each AAR that maven-dependency-plugin copied to target/aars
   (target/test-aars for the tests) into target/classes (target/test-classes).
2. Extracts each AAR's res/ and rewrites the few constructs that Debian's aapt v1 rejects.
3. Links the sources that the build takes in (src/main/java and stubs/, less the files named
   in left-out.txt) into target/srcs, the source root that pom.xml compiles.
4. Runs aapt over the app's and the libraries' res: R classes for the app, its sub-packages
   and each library go to target/srcs, the compiled resources to target/resources.ap_.
5. Writes Robolectric's test_config.properties so that tests find the manifest and resources.
6. Rewrites the Parcelize compiler plugin, which is published for the shaded (embeddable) Kotlin
   compiler, for the unshaded compiler that kotlin-maven-plugin runs (target/kotlin-plugins).
"""
import io
import struct
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
APP_PACKAGE = 'com.zennedex.egloo'
# sub-packages whose R the app's files import
APP_R_PACKAGES = [APP_PACKAGE + '.' + p for p in ('core', 'domain', 'libnetwork', 'libsdk', 'libwidget')]
FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'
SOURCE_DIRS = [os.path.join(ROOT, 'src', 'main', 'java'), os.path.join(ROOT, 'stubs')]
# classes of served AARs that stubs/ stands in for (their host, Google Play services, is missing
# here), left out when unpacking so that only the stand-in is built
SKIPPED_CLASSES = re.compile(r'(com/google/firebase/iid/FirebaseInstanceId'
                             r'|com/google/android/gms/security/ProviderInstaller)(\$.*)?\.class$')


def unpack_jar(data, out_dir):
    with zipfile.ZipFile(data) as jar:
        for entry in jar.namelist():
            if entry.endswith('/') or re.match(r'META-INF/.*\.(SF|RSA|DSA)$', entry) or entry == 'module-info.class' \
                    or SKIPPED_CLASSES.match(entry):
                continue
            path = os.path.join(out_dir, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(jar.read(entry))


def normalise_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)

    def styleable(match):
        seen = set()

        def attr(m):
            name = re.search(r'name="([^"]+)"', m.group(1)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            whole = m.group(0)
            if name.startswith('android:'):
                whole = re.sub(r'\s+format="[^"]*"', '', whole)
            return whole
        return re.sub(r'<attr\b([^>]*?)(?:/>|>.*?</attr>)', attr, match.group(0), flags=re.S)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, text, flags=re.S)


def unpack_aar(aar, classes_dir, res_root):
    name = os.path.basename(aar)[:-4]
    stamp = os.path.join(TARGET, 'aar-unpacked', name + '.done')
    res_dir = os.path.join(res_root, name, 'res')
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        manifest = z.read('AndroidManifest.xml').decode('utf-8')
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        has_r = 'R.txt' in names and z.read('R.txt').strip() != b''
        if not os.path.exists(stamp):
            for entry in names:
                if entry == 'classes.jar' or re.match(r'libs/.*\.jar$', entry):
                    unpack_jar(io.BytesIO(z.read(entry)), classes_dir)
            shutil.rmtree(res_dir, ignore_errors=True)
            for entry in names:
                if entry.startswith('res/') and not entry.endswith('/'):
                    path = os.path.join(res_root, name, entry)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    data = z.read(entry)
                    if entry.endswith('.xml'):
                        text = data.decode('utf-8')
                        if entry.startswith('res/values'):
                            text = normalise_values(text)
                        else:
                            text = text.replace('"@id/', '"@+id/')
                        data = text.encode('utf-8')
                    with open(path, 'wb') as f:
                        f.write(data)
            os.makedirs(os.path.dirname(stamp), exist_ok=True)
            open(stamp, 'w').close()
    return package, (res_dir if os.path.isdir(res_dir) else None), has_r


def left_out():
    path = os.path.join(ROOT, 'left-out.txt')
    if not os.path.exists(path):
        return set()
    with open(path) as f:
        return {line.strip() for line in f if line.strip() and not line.startswith('#')}


def link_sources(srcs):
    shutil.rmtree(srcs, ignore_errors=True)
    skip = left_out()
    for base in SOURCE_DIRS:
        for folder, _, files in os.walk(base):
            for file in files:
                if not file.endswith(('.java', '.kt')):
                    continue
                source = os.path.join(folder, file)
                if os.path.relpath(source, ROOT) in skip:
                    continue
                link = os.path.join(srcs, os.path.relpath(source, base))
                os.makedirs(os.path.dirname(link), exist_ok=True)
                os.symlink(source, link)


def unshade_class(data):
    """Points a class file's references to the compiler's shaded IntelliJ classes at the unshaded ones."""
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, index = [data[:10]], 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            text = text.replace(b'org/jetbrains/kotlin/com/intellij', b'com/intellij')
            text = text.replace(b'org.jetbrains.kotlin.com.intellij', b'com.intellij')
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + sizes[tag]])
            pos += 1 + sizes[tag]
        index += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b''.join(out)


def unshade_plugins():
    folder = os.path.join(TARGET, 'kotlin-plugins')
    for name in os.listdir(folder) if os.path.isdir(folder) else []:
        if not name.endswith('.jar') or name.startswith('unshaded-'):
            continue
        target = os.path.join(folder, 'unshaded-' + name)
        if os.path.exists(target):
            continue
        with zipfile.ZipFile(os.path.join(folder, name)) as source, zipfile.ZipFile(target, 'w') as jar:
            for entry in source.namelist():
                data = source.read(entry)
                jar.writestr(entry, unshade_class(data) if entry.endswith('.class') else data)


def main():
    unshade_plugins()
    srcs = os.path.join(TARGET, 'srcs')
    link_sources(srcs)
    res_dirs, packages = [], []
    for folder, classes, res_root in (('aars', 'classes', 'aar-res'), ('test-aars', 'test-classes', 'test-aar-res')):
        aar_dir = os.path.join(TARGET, folder)
        for aar in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
            package, res_dir, has_r = unpack_aar(os.path.join(aar_dir, aar), os.path.join(TARGET, classes),
                                                 os.path.join(TARGET, res_root))
            if folder == 'aars':
                if res_dir:
                    res_dirs.append(res_dir)
                if has_r and package not in packages:
                    packages.append(package)
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(TARGET, 'resources.ap_')
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', srcs, '-M', manifest,
               '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for res_dir in res_dirs:
        command += ['-S', res_dir]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        command += ['-A', assets]
    command += ['-I', FRAMEWORK_RES, '--extra-packages', ':'.join(APP_R_PACKAGES + packages), '-F', apk]
    result = subprocess.run(command)
    if result.returncode != 0:
        sys.exit('aapt failed')
    config_dir = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (manifest, apk, APP_PACKAGE))


if __name__ == '__main__':
    main()
