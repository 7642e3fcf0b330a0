#!/usr/bin/env bash
# Makes the app's resources with Debian's aapt 1: the R classes (the manifest package, every
# AAR's package and the R packages in $1 that the code imports and src/main/java has no R.java
# for), the compiled resources that Robolectric loads, and the test config that points Robolectric
# at them.
# Usage: aapt.sh "<extra R packages, colon-separated>"   (run from the app module's folder)
set -euo pipefail
root=..
target=target
libs=$root/android-libs/target/aars
framework=/usr/share/android-framework-res/framework-res.apk
res_args=()
packages="$1"
for d in "$libs"/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "${packages#:}"
abs=$(cd "$target" && pwd)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$(cd "$root/src/main" && pwd)/AndroidManifest.xml
android_resource_apk=$abs/resources.ap_
android_custom_package=com.ixlalor.mall
CONF
