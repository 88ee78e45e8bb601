#!/usr/bin/env bash
# Makes R (the app's package and each AAR's package) and the resource APK that Robolectric loads, with Debian's
# aapt against Debian's framework-res.apk; then points Robolectric at them (com/android/tools/test_config.properties).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
gen="$target/generated-sources/r"
rm -rf "$gen" && mkdir -p "$gen" "$target/test-classes/com/android/tools"
res_args=(-S "$root/src/main/res")
packages=()
for lib in "$root"/build/aars/target/aar/*; do
  [ -d "$lib/res" ] && res_args+=(-S "$lib/res")
  [ -f "$lib/AndroidManifest.xml" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen" -M "$root/src/main/AndroidManifest.xml" \
  "${res_args[@]}" --extra-packages "$extra" -I "$framework" -F "$target/resources.apk"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_custom_package=com.bandainamcoent.nxb_nt_en
PROPS
