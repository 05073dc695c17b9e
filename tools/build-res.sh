#!/usr/bin/env bash
# Unpacks the AAR/apklib dependencies that Maven copied to target/aars, links the app's and the
# libraries' resources with Debian's aapt (framework-res of Debian's android-framework-res), and
# writes R classes for the app, com.cyberia.common and every library package that has resources.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
gen=$t/generated-sources/r
mkdir -p "$t/aar" "$t/classes" "$t/aar-test-classes" "$gen" "$t/generated-sources/apklib" "$t/r-txt"

libres=()
libpkgs=()
for f in "$t"/aars/*.aar "$t"/aars/*.apklib; do
  [ -e "$f" ] || continue
  name=$(basename "$f"); name=${name%.*}
  d=$t/aar/$name
  if [ ! -e "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    case "$name" in monitor-*|espresso-*) cls=$t/aar-test-classes ;; *) cls=$t/classes ;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -q -o "$j" -d "$cls" -x 'META-INF/*' 2>/dev/null || true
    done
    if [ -d "$d/src" ]; then cp -r "$d/src/." "$t/generated-sources/apklib/"; fi
    if [ -d "$d/res" ]; then
      # Rewrites that Debian's aapt 1 needs in newer library resources.
      find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    libres+=(-S "$d/res")
    libpkgs+=("$pkg:$d")
  fi
done

stamp=$t/r-txt/.stamp
if [ -e "$stamp" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml "$t/aars" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  exit 0
fi
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$fw" -S src/main/res "${libres[@]}" "${assets[@]}" \
  -J "$gen" --output-text-symbols "$t/r-txt" -F "$t/resources.ap_"

python3 - "$t/r-txt/R.txt" "$gen" "${libpkgs[@]}" <<'EOF'
import os, sys
rtxt, gen, libs = sys.argv[1], sys.argv[2], sys.argv[3:]
app = {}
for line in open(rtxt):
    p = line.split(' ', 3)
    app[(p[1], p[2])] = (p[0], p[3].strip())
def write(pkg, keys):
    out = os.path.join(gen, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    by = {}
    for k in keys:
        if k in app:
            by.setdefault(k[0], []).append(k)
    with open(out, 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for typ in sorted(by):
            f.write('  public static final class %s {\n' % typ)
            for k in sorted(by[typ]):
                jt, val = app[k]
                if jt == 'int[]':
                    val = '{ ' + val.strip('{} ') + ' }'
                f.write('    public static final %s %s = %s;\n' % (jt, k[1], val))
            f.write('  }\n')
        f.write('}\n')
write('com.cyberia.common', list(app))
for item in libs:
    pkg, d = item.split(':', 1)
    if pkg == 'com.cyberia.game':
        continue
    own = os.path.join(d, 'R.txt')
    keys = [(l.split(' ')[1], l.split(' ')[2]) for l in open(own) if l.strip()] if os.path.exists(own) and os.path.getsize(own) else list(app)
    write(pkg, keys)
EOF

mkdir -p "$t/test-classes/com/android/tools"
echo "android_resource_apk=$t/resources.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
touch "$stamp"
