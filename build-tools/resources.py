#!/usr/bin/env python3
"""Build step run by Maven (antrun, generate-sources): turns the AAR libraries into what a JVM build
and Robolectric can use.

Usage: resources.py TARGET_DIR LIBRARIES TEST_LIBRARIES (files that dependency:build-classpath wrote)
- each AAR's classes.jar and inner libs/*.jar are unpacked into TARGET_DIR/classes (TARGET_DIR/test-classes
  for an AAR that only the tests use), so that they are on the compile and test class path;
- each AAR's res/ is copied (less the attributes that Debian's aapt, which knows Android 10, cannot read)
  and packed with src/main/res by aapt into TARGET_DIR/classes/resources.ap_;
- R.java for the app (com.lehweride2.passengerapp and .booking) and, from each AAR's R.txt, for the
  library packages, with the ids that aapt gave; this aapt has no navigation resource type, so the
  graphs of src/main/res/navigation are packed as xml resources (which NavInflater reads alike) and
  the app's R classes name them under R.navigation, and R.id_2 (the minified twin of R.id) as well;
- com/android/tools/test_config.properties, from which Robolectric loads the manifest and resources.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

APP_PACKAGE = 'com.lehweride2.passengerapp'
EXTRA_PACKAGES = ['com.lehweride2.passengerapp.booking']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# attributes newer than the framework that aapt knows; dropped from the build-time copies
UNKNOWN_ATTRS = re.compile(r'\s+android:(lStar)="[^"]*"')
UNKNOWN_ITEMS = re.compile(r'\s*(<item name="android:(lStar)">[^<]*</item>|<attr name="android:(lStar)"/>)')
ENUM_ATTR = re.compile(r'<attr name="([^":"]+)">\s*<(?:enum|flag) .*?</attr>', re.S)
ENUMS_DEFINED = set()
NEWER_QUALIFIER = re.compile(r'^res/[^/]*-v(3\d)/')  # past the framework that aapt knows
MACRO = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')


def for_aapt(text, macros):
    """The AAPT2-only forms of values written in the forms that aapt reads."""
    text = UNKNOWN_ITEMS.sub('', UNKNOWN_ATTRS.sub('', text))
    text = re.sub(r'<id name=', '<item type="id" name=', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = re.sub(r' format="(enum|flags)"', '', text)
    text = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)
    # an attribute with enum or flag values that an earlier library defined: refer to it
    for m in reversed(list(ENUM_ATTR.finditer(text))):
        if m.group(1) in ENUMS_DEFINED:
            text = text[:m.start()] + '<attr name="%s"/>' % m.group(1) + text[m.end():]
    ENUMS_DEFINED.update(m.group(1) for m in ENUM_ATTR.finditer(text))
    text = MACRO.sub('', text)
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)


target = os.path.abspath(sys.argv[1])
main_aars, all_aars = ({p for p in open(f).read().strip().split(os.pathsep) if p.endswith('.aar')}
                       for f in sys.argv[2:4])
root = os.getcwd()
classes = os.path.join(target, 'classes')
libres = os.path.join(target, 'aar-res')
rsrc = os.path.join(target, 'generated-sources', 'r')
aars = sorted(all_aars)

stamp = os.path.join(libres, '.stamp')
key = hashlib.sha1('\n'.join(aars).encode()).hexdigest()
if not (os.path.exists(stamp) and open(stamp).read() == key):
    shutil.rmtree(libres, ignore_errors=True)
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        into = classes if aar in main_aars else os.path.join(target, 'test-classes')
        out = os.path.join(libres, name)
        os.makedirs(out)
        with zipfile.ZipFile(aar) as z:
            macros = dict(m for n in z.namelist() if n.startswith('res/values')
                          for m in MACRO.findall(z.read(n).decode('utf-8')))
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    jar = os.path.join(out, os.path.basename(entry))
                    with open(jar, 'wb') as f:
                        f.write(z.read(entry))
                    with zipfile.ZipFile(jar) as j:
                        j.extractall(into, [n for n in j.namelist() if n.endswith('.kotlin_module')
                                               or n.endswith('.class') and not n.endswith('module-info.class')])
                    os.remove(jar)
                elif entry.startswith('res/') and not entry.endswith('/') and not NEWER_QUALIFIER.search(entry):
                    data = z.read(entry)
                    if entry.endswith('.xml'):
                        data = for_aapt(data.decode('utf-8'), macros).encode('utf-8')
                        if entry.startswith('res/layout'):  # aapt wants an id made before it is named
                            data = data.replace(b'"@id/', b'"@+id/')
                    elif entry.endswith('.9.png') and b'npTc' in data:
                        entry = entry[:-6] + '.png'  # already compiled: aapt keeps its chunk as it is
                    path = os.path.join(out, entry)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, 'wb') as f:
                        f.write(data)
                elif entry in ('R.txt', 'AndroidManifest.xml'):
                    z.extract(entry, out)
    os.makedirs(libres, exist_ok=True)
    open(stamp, 'w').write(key)

# aapt: app resources first (they win), then each library's; navigation graphs as xml resources
appres = os.path.join(target, 'app-res')
shutil.rmtree(appres, ignore_errors=True)
shutil.copytree(os.path.join(root, 'src/main/res'), appres)
graphs = []
if os.path.isdir(os.path.join(appres, 'navigation')):
    graphs = [n[:-4] for n in os.listdir(os.path.join(appres, 'navigation')) if n.endswith('.xml')]
    os.makedirs(os.path.join(appres, 'xml'), exist_ok=True)
    for n in os.listdir(os.path.join(appres, 'navigation')):
        os.rename(os.path.join(appres, 'navigation', n), os.path.join(appres, 'xml', n))
    os.rmdir(os.path.join(appres, 'navigation'))
for dirpath, _, files in os.walk(appres):
    for n in files:
        if n.endswith('.xml'):
            path = os.path.join(dirpath, n)
            text = open(path, encoding='utf-8').read()
            if '@navigation/' in text:
                open(path, 'w', encoding='utf-8').write(text.replace('@navigation/', '@xml/'))
shutil.rmtree(rsrc, ignore_errors=True)
os.makedirs(rsrc)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', os.path.join(root, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
       '-J', rsrc, '--output-text-symbols', target, '--extra-packages', ':'.join(EXTRA_PACKAGES),
       '-F', os.path.join(classes, 'resources.ap_'), '-S', appres]
libs = []
for name in sorted(os.listdir(libres)):
    d = os.path.join(libres, name)
    if os.path.isdir(os.path.join(d, 'res')):
        cmd += ['-S', os.path.join(d, 'res')]
    if os.path.isdir(d):
        libs.append(d)
if os.path.isdir(os.path.join(root, 'src/main/assets')):
    cmd += ['-A', os.path.join(root, 'src/main/assets')]
while True:  # a library's 9-patch that aapt finds malformed is taken as a plain image
    run = subprocess.run(cmd, stderr=subprocess.PIPE, text=True)
    bad = re.findall(r'9-patch image (\S+) malformed', run.stderr)
    if run.returncode == 0 or not bad:
        break
    for path in bad:
        os.rename(path, path[:-6] + '.png')
if run.returncode:
    sys.exit(run.stderr)

# library R classes: the library's own symbols (R.txt), with the ids of the app's table
ids = {}
for line in open(os.path.join(target, 'R.txt')):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    ids[(typ, name)] = (kind, value)

# the app's R classes: R.navigation (the graphs, packed as xml) and R.id_2, the same ids as R.id
for package in [APP_PACKAGE] + EXTRA_PACKAGES:
    path = os.path.join(rsrc, *package.split('.'), 'R.java')
    text = open(path).read()
    idclass = re.search(r'\n    public static final class id \{\n.*?\n    \}\n', text, re.S).group(0)
    extra = idclass.replace('class id {', 'class id_2 {')
    extra += '    public static final class navigation {\n%s    }\n' % ''.join(
        '        public static final int %s=%s;\n' % (g, ids[('xml', g)][1]) for g in sorted(graphs))
    open(path, 'w').write(text[:text.rindex('}')] + extra.lstrip('\n') + '}\n')
packages = {}
for d in libs:
    manifest, rtxt = os.path.join(d, 'AndroidManifest.xml'), os.path.join(d, 'R.txt')
    if not os.path.exists(rtxt) or not os.path.exists(manifest):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    if package == APP_PACKAGE or package in EXTRA_PACKAGES:
        continue
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in ids:
            packages.setdefault(package, set()).add((parts[1], parts[2]))
        elif len(parts) == 4 and (parts[1], parts[2].replace('_android_', '_')) in ids:
            # an index of a framework attribute that aapt did not know (android:lStar): the index of
            # the library's own attribute of that name, which no copied resource sets either
            ids[(parts[1], parts[2])] = ids[(parts[1], parts[2].replace('_android_', '_'))]
            packages.setdefault(package, set()).add((parts[1], parts[2]))
for package, symbols in packages.items():
    body = []
    for typ in sorted({t for t, _ in symbols}):
        body.append('  public static final class %s {' % typ)
        for t, name in sorted(symbols):
            if t == typ:
                kind, value = ids[(t, name)]
                body.append('    public static %s %s = %s;' % (kind, name, value))
        body.append('  }')
    path = os.path.join(rsrc, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('package %s;\n\npublic final class R {\n%s\n}\n' % (package, '\n'.join(body)))

tools = os.path.join(classes, 'com', 'android', 'tools')
os.makedirs(tools, exist_ok=True)
with open(os.path.join(tools, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\n' % os.path.join(root, 'src/main/AndroidManifest.xml'))
    f.write('android_resource_apk=%s\n' % os.path.join(classes, 'resources.ap_'))
    f.write('android_merged_assets=%s\n' % os.path.join(root, 'src/main/assets'))
    f.write('android_custom_package=%s\n' % APP_PACKAGE)
