#!/usr/bin/env bash
# Makes R classes and the resource package with Debian's aapt from src/main/res and the unpacked
# aars' res, then puts every aar's classes on the class output (javac and kotlinc cannot read aars).
set -euo pipefail
out="$1"; aars="$out/aars"; gen="$out/generated-sources/r"
mkdir -p "$aars"
for f in "$out"/aar-files/*.aar; do
  d="$aars/$(basename "$f" .aar)"
  [ -d "$d" ] || unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
done
# aapt 1 refuses <id name="x"/> in values files: write it the older way.
find "$aars" -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
res=(); pkgs=()
for d in "$aars"/*/; do
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res+=(-S "$d/res")
  [ -f "$d/AndroidManifest.xml" ] && pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
mkdir -p "$gen" "$out/classes"
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx 'com.lornenex.psmobile' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$out/resources.ap_" --extra-packages "$extra"
for j in "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
  [ -f "$j" ] && unzip -qo "$j" -d "$out/classes" -x 'META-INF/*' 'module-info.class'
done
python3 build/jetify.py "$out/classes/com/astuetz"
exit 0
