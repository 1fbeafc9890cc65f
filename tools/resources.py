#!/usr/bin/env python3
"""The build's resource step (run by Maven in generate-sources): argument 1 is the target folder.

1. Unpacks the AARs that Maven copied to target/aar-files and puts each one's classes.jar on the class path (its classes go to target/classes).
2. Copies each AAR's res/, dropping the android: attributes that Debian's framework-res.apk (API 29) does not know.
3. Runs aapt over src/main/res and the AARs' res: R.java for every R package the built sources use and for every
   AAR package, and the resource apk that Robolectric loads (named in com/android/tools/test_config.properties).
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# android: attributes newer than that framework which the AARs' styleables name, with their public ids
NEWER_ATTRS = {'lStar': 0x0101064b}
dropped = set()  # styleables that lost one of NEWER_ATTRS: (styleable, attr)
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = sys.argv[1]
aars = os.path.join(target, 'aars')
classes = os.path.join(target, 'classes')
manifest = os.path.join(root, 'src/main/AndroidManifest.xml')
app_res = os.path.join(root, 'src/main/res')
r_dir = os.path.join(target, 'generated-sources/r')
apk = os.path.join(target, 'resources.ap_')


def package_of(manifest_path):
    m = re.search(r'package="([^"]+)"', open(manifest_path, encoding='utf-8').read())
    return m.group(1) if m else None


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)', out))


def dedupe_styleable(m):
    seen, out = set(), []
    styleable = re.search(r'name="([^"]+)"', m.group(0)).group(1)
    for line in m.group(0).split('\n'):
        name = re.search(r'<attr name="([^"]+)"\s*/>', line)
        if name and name.group(1)[8:] in NEWER_ATTRS and name.group(1).startswith('android:'):
            dropped.add((styleable, name.group(1)[8:]))
            continue
        if name and name.group(1) in seen:
            continue
        if name:
            seen.add(name.group(1))
        out.append(line)
    return '\n'.join(out)


def clean_res(src, dst, known):
    """aapt2's inputs in aapt's form: <id> tags as items, <macro>s inlined, no attribute twice in a styleable,
    no android: attribute that the framework lacks."""
    attr = re.compile(r'\s+android:(\w+)="[^"]*"')
    item = re.compile(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>')
    macros = {}
    for dirpath, _, files in os.walk(src):
        for f in files:
            if f.endswith('.xml') and os.path.basename(dirpath).startswith('values'):
                text = open(os.path.join(dirpath, f), encoding='utf-8').read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for dirpath, _, files in os.walk(src):
        api = re.search(r'-v(\d+)', os.path.basename(dirpath))
        if api and int(api.group(1)) > 29:
            continue
        out_dir = os.path.join(dst, os.path.relpath(dirpath, src))
        os.makedirs(out_dir, exist_ok=True)
        for f in files:
            path = os.path.join(dirpath, f)
            if not f.endswith('.xml'):
                shutil.copy(path, out_dir)
                continue
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            text = re.sub(r'<attr format="[^"]*" name="(android:\w+)"', r'<attr name="\1"', text)
            if os.path.basename(dirpath).startswith('layout'):
                text = text.replace('"@id/', '"@+id/')
            text = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe_styleable, text, flags=re.S)
            text = attr.sub(lambda m: m.group(0) if m.group(1) in known else '', text)
            text = item.sub(lambda m: m.group(0) if m.group(1) in known else '', text)
            open(os.path.join(out_dir, f), 'w', encoding='utf-8').write(text)


def add_newer_attrs(r_java):
    """Puts back into each R.styleable array the android: attributes that aapt could not know, at their sorted place."""
    text = open(r_java, encoding='utf-8').read()
    for styleable, attr in dropped:
        m = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % styleable, text)
        if not m:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
        fields = re.findall(r'public static final int (%s_\w+) ?= ?(\d+);' % styleable, text)
        new_ids = sorted(ids + [NEWER_ATTRS[attr]])
        text = text.replace(m.group(0), 'public static final int[] %s = { %s };' % (
            styleable, ', '.join('0x%08x' % i for i in new_ids)))
        for name, index in fields:
            text = re.sub(r'public static final int %s ?= ?\d+;' % name,
                          'public static final int %s = %d;' % (name, new_ids.index(ids[int(index)])), text)
        text = text.replace('public static final int[] %s = ' % styleable, 'public static final int %s_android_%s = %d;\n'
                            '        public static final int[] %s = ' % (styleable, attr, new_ids.index(NEWER_ATTRS[attr]),
                                                                       styleable), 1)
    open(r_java, 'w', encoding='utf-8').write(text)


def reads_own_r(jar, pkg):
    needle = (pkg.replace('.', '/') + '/R$').encode()
    with zipfile.ZipFile(jar) as z:
        return any(needle in z.read(n) for n in z.namelist() if n.endswith('.class'))


def used_r_packages(src_dirs):
    found = set()
    for d in src_dirs:
        for dirpath, _, files in os.walk(d):
            for f in files:
                if not f.endswith(('.kt', '.java')):
                    continue
                text = open(os.path.join(dirpath, f), encoding='utf-8', errors='replace').read()
                found.update(re.findall(r'^import ([\w.]+)\.R\s*;?$', text, re.M))
                if re.search(r'(?<![\w.])R\.\w+\.', text) and not re.search(r'^import [\w.]+\.R\s*;?$', text, re.M):
                    pkg = re.search(r'^package ([\w.]+)', text, re.M)
                    if pkg:
                        found.add(pkg.group(1))
    return found


def unpack_aars():
    files = os.path.join(target, 'aar-files')
    for f in sorted(os.listdir(files)) if os.path.isdir(files) else []:
        out = os.path.join(aars, f[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(files, f)) as z:
                z.extractall(out, [n for n in z.namelist()
                                   if n in ('classes.jar', 'AndroidManifest.xml') or n.startswith('res/')])


def main():
    unpack_aars()
    known = framework_attrs()
    res_dirs, packages = [app_res], set()
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        aar = os.path.join(aars, name)
        jar = os.path.join(aar, 'classes.jar')
        mark = os.path.join(aar, '.unpacked')
        if os.path.exists(jar) and not os.path.exists(mark):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes)
            open(mark, 'w').close()
        res = os.path.join(aar, 'res')
        if os.path.isdir(res) and os.listdir(res):
            clean = os.path.join(target, 'aar-res', name)
            clean_res(res, clean, known)  # every run: it also records the styleables that lost an attribute
            res_dirs.append(clean)
        if os.path.exists(os.path.join(aar, 'AndroidManifest.xml')) and os.path.exists(jar):
            pkg = package_of(os.path.join(aar, 'AndroidManifest.xml'))
            if pkg and reads_own_r(jar, pkg):
                packages.add(pkg)
    app_package = package_of(manifest)
    packages |= used_r_packages([os.path.join(target, 'src'), os.path.join(root, 'stubs')])
    packages.discard(app_package)
    # an R class that the sources hold themselves is not written again
    packages = {p for p in packages if not any(
        os.path.exists(os.path.join(d, p.replace('.', '/'), 'R.java')) for d in (os.path.join(target, 'src'), os.path.join(root, 'stubs')))}
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', FRAMEWORK,
           '-J', r_dir, '-F', apk, '--extra-packages', ':'.join(sorted(packages))]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(root, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    run = subprocess.run(cmd, capture_output=True, text=True)
    if run.returncode:
        sys.stderr.write(run.stdout + run.stderr)
        sys.exit(run.returncode)
    for dirpath, _, files in os.walk(r_dir):
        for f in files:
            add_newer_attrs(os.path.join(dirpath, f))
    config = os.path.join(target, 'test-classes/com/android/tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n'
                f'android_custom_package={app_package}\n')


main()
