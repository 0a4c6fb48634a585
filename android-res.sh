#!/bin/bash
# Runs in generate-sources after maven-dependency-plugin has copied every AAR to target/aar-files/<groupId>.<artifactId>.aar.
#  0. explodes each AAR into target/aars/<groupId>.<artifactId>/
#  1. unzips each AAR's classes.jar and libs/*.jar into target/classes (=> on compile AND test classpath)
#  2. runs Debian's aapt once: R.java for the app package + every AAR manifest package, and a resources apk
#  3. writes com/android/tools/test_config.properties for Robolectric (binary resources from that apk)
set -euo pipefail
cd "$(dirname "$0")"
T=target
AARS=$T/aars
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml
GEN=$T/generated-sources/r
RES_APK=$T/resources.ap_
TESTCFG=$T/test-classes/com/android/tools

mkdir -p $T/classes "$GEN" "$TESTCFG"

# 0. explode AARs
rm -rf "$AARS" && mkdir -p "$AARS"
for f in $T/aar-files/*.aar; do
  unzip -qo "$f" -d "$AARS/$(basename "$f" .aar)"
done

# 1. classes
for d in "$AARS"/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
done

# 2. resources. Library res order = priority (first wins): design before appcompat before the rest.
ordered=()
for a in com.android.support.design com.android.support.appcompat-v7; do [ -d "$AARS/$a" ] && ordered+=("$AARS/$a"); done
for d in "$AARS"/*; do
  case "$(basename "$d")" in com.android.support.design|com.android.support.appcompat-v7) ;; *) ordered+=("$d");; esac
done
res_args=()
pkgs=()
for d in "${ordered[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN" && mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" \
  -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$GEN" -F "$RES_APK"

# 3. Robolectric config. 4.18.1's DefaultManifestFactory reads only these three keys
#    (android_merged_resources/android_merged_assets were for the removed legacy mode; assets go into the apk via aapt -A).
cat > "$TESTCFG/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/$MANIFEST
android_resource_apk=$(pwd)/$RES_APK
android_custom_package=com.ixleza.whatsupsaver
PROPS
echo "android-res.sh: $(echo ${#pkgs[@]}) library packages, R.java files: $(find "$GEN" -name R.java | wc -l)"
