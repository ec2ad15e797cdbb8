// Lays out target/res for aapt: a copy of src/main/res, plus the npm packages' files that R
// names, under the names React Native gives the assets it bundles (drawables into
// drawable-mdpi/, fonts into raw/). Only 1x files are taken.
const fs = require('fs');
const path = require('path');

const res = path.join('target', 'res');
fs.rmSync(res, { recursive: true, force: true });
fs.cpSync(path.join('src', 'main', 'res'), res, { recursive: true });

const wanted = {};
const publicXml = fs.readFileSync(path.join('src', 'main', 'res', 'values', 'public.xml'), 'utf8');
for (const [, type, name] of publicXml.matchAll(/type="(drawable|raw)" name="(node_modules_\w+)"/g)) {
  wanted[name] = type === 'drawable' ? 'drawable-mdpi' : 'raw';
}

function walk(dir) {
  for (const entry of fs.readdirSync(dir, { withFileTypes: true })) {
    const file = path.join(dir, entry.name);
    if (entry.isDirectory()) {
      walk(file);
    } else if (!entry.name.includes('@')) {
      const extension = path.extname(file);
      const name = file.slice(0, file.length - extension.length).toLowerCase()
        .split(path.sep).join('_').replace(/[^a-z0-9_]/g, '');
      if (wanted[name]) {
        fs.mkdirSync(path.join(res, wanted[name]), { recursive: true });
        fs.copyFileSync(file, path.join(res, wanted[name], name + extension.toLowerCase()));
      }
    }
  }
}
walk('node_modules');
