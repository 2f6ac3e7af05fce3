"""Writes aapt2's --stable-ids file from the resource-id classes that the code holds (app/res*/, app/resources*/),
so that the numbers written there keep their values in the linked R."""
import glob, os, re, sys
pkg, out = sys.argv[1], sys.argv[2]
KINDS = [('Drawable', 'drawable'), ('String', 'string'), ('Menu', 'menu'), ('Nav', 'navigation'),
         ('Array', 'array'), ('FileProvider', 'xml')]
ids = {}
for root in ('src/main/java', 'pending'):
    for f in glob.glob(f'{root}/app/res*/*.java'):
        kind = next((k for word, k in KINDS if word in os.path.basename(f)), None)
        if kind:
            for name, value in re.findall(r'(\w+) = (\d{7,});', open(f, encoding='utf-8').read()):
                ids[f'{pkg}:{kind}/{name}'] = int(value)
with open(out, 'w') as o:
    for key in sorted(ids):
        o.write(f'{key} = 0x{ids[key]:08x}\n')
