#!/usr/bin/env bash
# Puts the AARs of one folder on the class path, and for the main ones links the resources.
#   aar.sh AAR_DIR CLASSES_DIR [R_DIR]
# Each AAR's classes.jar (and libs/*.jar) is unpacked into CLASSES_DIR. With R_DIR, Debian's
# aapt links src/main/res with every AAR's res/ into R.java for the app and for each AAR
# package (written to R_DIR), and into target/resources.ap_, the resource apk that Robolectric
# reads through com/android/tools/test_config.properties.
set -euo pipefail
aars=$1 classes=$2 rdir=${3:-}
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
[ -d "$aars" ] || exit 0
mkdir -p "$classes"
res_args=() packages=()
for aar in "$aars"/*.aar; do
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar)
  t=$target/aar-x/$name
  rm -rf "$t"; mkdir -p "$t"
  (cd "$t" && jar xf "$aar")
  for j in "$t"/classes.jar "$t"/libs/*.jar; do
    [ -f "$j" ] && (cd "$classes" && jar xf "$j")
  done
  rm -rf "$classes/META-INF"
  if [ -n "$rdir" ] && [ -d "$t/res" ] && [ -n "$(ls -A "$t/res")" ]; then
    res_args+=(-S "$t/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/AndroidManifest.xml" | head -1)")
  fi
done
[ -n "$rdir" ] || exit 0
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$rdir"; mkdir -p "$rdir"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) \
  -I "$framework" -J "$rdir" --extra-packages "$extra" -F "$target/resources.ap_"
# the project checks in its own Manifest class
rm -f "$rdir/com/cydetec/foreman/Manifest.java"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.cydetec.foreman
PROPS
