"""Copies each unpacked AAR's res folder and adjusts it for Debian's aapt (framework-res API 29).

Usage: adjust_res.py AARS_DIR OUT_DIR. It drops <macro> entries (writing @macro/x as its value) and
res folders of -v30 and later, writes <id name> as <item type="id">, NN% dimens as fractions,
"@id/ as "@+id/ in layouts, and drops format= from android: attrs in styleables (lStar as android_lStar).
"""
import os
import re
import shutil
import sys

aars, out = sys.argv[1], sys.argv[2]


def qualifier_too_new(folder):
    m = re.search(r'-v(\d+)$', folder)
    return m is not None and int(m.group(1)) >= 30


for name in sorted(os.listdir(aars)):
    res = os.path.join(aars, name, 'res')
    dest = os.path.join(out, name)
    if not os.path.isdir(res) or os.path.isdir(dest):
        continue
    macros = {}
    for folder in os.listdir(res):
        if not folder.startswith('values'):
            continue
        for f in os.listdir(os.path.join(res, folder)):
            text = open(os.path.join(res, folder, f), encoding='utf-8').read()
            for key, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[key] = value
    for folder in os.listdir(res):
        if qualifier_too_new(folder):
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for f in os.listdir(os.path.join(res, folder)):
            src = os.path.join(res, folder, f)
            if not f.endswith('.xml'):
                shutil.copy(src, os.path.join(dest, folder, f))
                continue
            text = open(src, encoding='utf-8').read()
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if folder.startswith('values'):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

                def android_attr(m):
                    tag = m.group(0)
                    if 'name="android:' not in tag:
                        return tag
                    tag = re.sub(r'\s+format="[^"]*"', '', tag)
                    return tag.replace('name="android:lStar"', 'name="android_lStar" format="float"')

                def styleable(m):
                    return re.sub(r'<attr\b[^>]*>', android_attr, m.group(0))
                text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(os.path.join(dest, folder, f), 'w', encoding='utf-8').write(text)
