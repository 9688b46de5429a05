#!/usr/bin/env bash
# Unpacks each AAR (target/aar-files, copied there by Maven) and puts its classes.jar and libs/*.jar
# onto the compile and test class paths (target/classes). Then links src/main/res (and src/main/assets) with the res of the unpacked AARs (target/aar) using Debian's aapt2 against
# framework-res.apk, writes R for the app, com.lib.read and every library package, compiles the R
# classes onto the class path, and writes the resource package that Robolectric reads in its
# default (binary) mode: target/test-config/com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$(pwd)
T=$ROOT/target
AAPT2=/usr/lib/android-sdk/build-tools/debian/aapt2
FW=/usr/share/android-framework-res/framework-res.apk
W=$T/res-work
rm -rf "$W" "$T/aar" "$T/generated-sources/r"
mkdir -p "$W/flat" "$W/res" "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-config/com/android/tools"

for f in "$T"/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
  done
done

overlays=()
packages=()
for d in "$T"/aar/*/; do
  name=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then packages+=("$pkg"); fi
  [ -d "$d/res" ] || continue
  [ -n "$(ls -A "$d/res")" ] || continue
  # API 29's framework lacks what -v30+ folders name; the lower variants serve at run time
  mkdir -p "$W/res/$name"
  for q in "$d"/res/*/; do
    qn=$(basename "$q")
    if [[ $qn =~ -v([0-9]+) ]] && [ "${BASH_REMATCH[1]}" -ge 30 ]; then continue; fi
    cp -r "$q" "$W/res/$name/"
  done
  # core >= 1.7 declares android:lStar, which API 29 lacks; keep the styleable index under another name
  find "$W/res/$name" -name '*.xml' -path '*values*' -exec \
    sed -i 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' {} +
  "$AAPT2" compile --dir "$W/res/$name" -o "$W/flat/$name.zip"
  overlays+=(-R "$W/flat/$name.zip")
done

"$AAPT2" compile --dir src/main/res -o "$W/flat/app.zip"
extra=$(printf '%s\n' "${packages[@]}" com.lib.read | sort -u | grep -vx com.gw.listen.free | paste -sd: -)
"$AAPT2" link -I "$FW" --manifest src/main/AndroidManifest.xml --auto-add-overlay -A src/main/assets \
  "${overlays[@]}" -R "$W/flat/app.zip" \
  --min-sdk-version 21 --target-sdk-version 34 \
  -o "$W/app.apk" --java "$T/generated-sources/r" --extra-packages "$extra"

# R classes as class files, so that neither compiler parses the big sources
find "$T/generated-sources/r" -name R.java > "$W/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$T/classes" @"$W/r-sources.txt"

mkdir -p "$W/assets"
cat > "$T/test-config/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$W/app.apk
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$W/assets
android_custom_package=com.gw.listen.free
EOF
