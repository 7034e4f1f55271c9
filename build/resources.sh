#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources): unpacks the AARs that Maven copied to
# target/aar-files, links src/main/res with every library's res through Debian's aapt, writes R for
# the app and each library package, the resource package Robolectric loads, and native-lib.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/classes $T/aar-test-classes $T/generated-sources/r $T/native $T/res-libs

# 1. Unpack each AAR once; its classes (and libs/*.jar) go to the main or the test class path.
for aar in $T/aar-files/*.aar $T/aar-test-files/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name
  [ -d "$dir" ] && continue
  if [[ $aar == $T/aar-test-files/* && -e $T/aar-files/$name.aar ]]; then continue; fi
  out=$T/classes; [[ $aar == $T/aar-test-files/* ]] && out=$T/aar-test-classes
  mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -e "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$out"
  done
done

# 2. A copy of each library's res, adjusted for this older aapt (macros inlined,
# API 30+ folders dropped, old-style ids, fractions and styleable attrs: see build/adjust_res.py).
python3 build/adjust_res.py $T/aars $T/res-libs

# 3. Link with aapt: R.java for the app and every library package, and the resource package.
args=() pkgs=()
for dir in $T/aars/*/; do
  name=$(basename "$dir")
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] && pkgs+=("$pkg")
  [ -d "$T/res-libs/$name" ] && args+=(-S "$T/res-libs/$name")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" -A src/main/assets \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/app.ap_

# 4. Robolectric's binary resource mode reads the resource package named here.
mkdir -p $T/aar-test-classes/com/android/tools
cat > $T/aar-test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.prisanex.christianquotes
EOF

# 5. native-lib, built with gcc against the JDK's JNI headers.
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" \
  -o $T/native/libnative-lib.so src/main/cpp/native-lib.c
