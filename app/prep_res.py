#!/usr/bin/env python3
"""Copies each unpacked AAR's res/ and expands <macro> resources (material 1.12), which Debian's
aapt2 does not know: every @macro/name becomes its value and the definitions are dropped.
Prints the packages of the libraries that have resources (for aapt2 --extra-packages)."""
import glob, os, re, shutil, sys

aars, out = sys.argv[1], sys.argv[2]
shutil.rmtree(out, ignore_errors=True)
os.makedirs(out)
macros = {}
libs = sorted(d for d in os.listdir(aars) if os.path.isdir(os.path.join(aars, d, 'res')))
for d in libs:
    for f in glob.glob(os.path.join(aars, d, 'res', 'values*', '*.xml')):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()


def expand(v, depth=0):
    return re.sub(r'@macro/(\w+)', lambda m: expand(macros[m.group(1)], depth + 1) if depth < 10 else m.group(0), v)


packages = []
for d in libs:
    dst = os.path.join(out, d, 'res')
    shutil.copytree(os.path.join(aars, d, 'res'), dst)
    for f in glob.glob(dst + '/**/*.xml', recursive=True):
        s = open(f, encoding='utf-8').read()
        t = expand(re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s))
        if t != s:
            open(f, 'w', encoding='utf-8').write(t)
    rtxt = os.path.join(aars, d, 'R.txt')
    if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
        m = re.search(r'package="([^"]+)"', open(os.path.join(aars, d, 'AndroidManifest.xml'), encoding='utf-8').read())
        if m and m.group(1) not in packages:
            packages.append(m.group(1))
print(':'.join(packages))
