#!/usr/bin/env bash
# Android resource + AAR step for the Maven build (run by exec-maven-plugin in generate-sources).
# Input: AARs copied by maven-dependency-plugin to target/aar/<scope>/<groupId>.<artifactId>-<version>.aar
# Output: target/generated-sources/r/**/R.java (app + every library package),
#         target/resources.ap_ (compiled res + manifest + assets, loaded by Robolectric),
#         AAR classes.jar (+ libs/*.jar) unzipped into target/classes (compile/runtime scope)
#         or target/aar-test-classes (test scope), test_config.properties for Robolectric.
set -euo pipefail
base=$1 out=$2 fw=${3:-/usr/share/android-framework-res/framework-res.apk}
aapt=${AAPT:-aapt}
gen=$out/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen" "$out/classes" "$out/aar-test-classes" "$out/test-classes/com/android/tools"

res_args=() pkgs=()
# unzip each AAR to target/aar/<scope>/<name>/ (redone each build: cheap)
for a in "$out"/aar/*/*.aar; do
  [ -f "$a" ] || continue
  rm -rf "${a%.aar}"; unzip -qo "$a" -d "${a%.aar}"
done
# aapt v1 does not know aapt2's <id name=".."/> shorthand (lifecycle 2.3, savedstate 1.1 use it)
find "$out"/aar -path '*/res/values*/*.xml' -exec \
  sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
unpack_classes() { # $1 = unpacked aar dir, $2 = destination class dir
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
for d in "$out"/aar/compile/*/ "$out"/aar/runtime/*/; do
  [ -d "$d" ] || continue; d=${d%/}
  unpack_classes "$d" "$out/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
for d in "$out"/aar/test/*/; do
  [ -d "$d" ] && unpack_classes "$d" "$out/aar-test-classes"
done

# aapt v1 rejects forward references '@id/x' to ids that a layout declares later with '@+id/x'
# (materialdrawer 6.1.2 layouts do that): predeclare every id listed in the AARs' R.txt.
ids=$out/aar-ids/res/values; mkdir -p "$ids"
{ echo '<resources>'
  cat "$out"/aar/compile/*/R.txt "$out"/aar/runtime/*/R.txt 2>/dev/null | awk '$2=="id"{print $3}' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$ids/ids.xml"
res_args+=(-S "$out/aar-ids/res")

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
"$aapt" package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  "${assets[@]}" \
  -I "$fw" \
  -J "$gen" --extra-packages "$extra" \
  -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.bj.mindmapping
PROPS
