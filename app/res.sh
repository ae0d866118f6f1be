#!/bin/bash
# Compiles and links the app's resources with the libraries' (Debian's aapt2), writes R.java for the
# app and each library package, and the test_config.properties that Robolectric reads.
# Usage: res.sh <unpacked AARs> <target dir>
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd); root=$(cd "$here/.." && pwd)
aars=$1; out=$2; work=$out/res-work
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$work"
# The libraries' resources change only with libs/: compile them once.
stamp="$work/libs.stamp"
if [ ! -f "$stamp" ] || [ "$aars" -nt "$stamp" ] || [ "$here/fwext/res/values/attrs.xml" -nt "$stamp" ]; then
  # android resources of API 30-35 that framework-res (API 29) lacks, with their real ids
  aapt2 compile --dir "$here/fwext/res" -o "$work/fwext.zip"
  aapt2 link -x --allow-reserved-package-id -I $FW --manifest "$here/fwext/AndroidManifest.xml" -o "$work/android-ext.apk" "$work/fwext.zip"
  python3 "$here/prep_res.py" "$aars" "$work/lib-res" > "$work/extra-packages.txt"
  rm -rf "$work/flat"; mkdir -p "$work/flat"
  for d in "$work"/lib-res/*/; do aapt2 compile --dir "$d/res" -o "$work/flat/$(basename "$d").zip"; done
  touch "$stamp"
fi
rm -f "$work/app.zip"
aapt2 compile --dir "$root/src/main/res" -o "$work/app.zip"
rm -rf "$out/r-gen"; mkdir -p "$out/r-gen" "$out/classes/com/android/tools" "$work/assets"
aapt2 link -I $FW -I "$work/android-ext.apk" --manifest "$root/src/main/AndroidManifest.xml" --auto-add-overlay \
  $(for f in "$work"/flat/*.zip; do echo -R "$f"; done) -R "$work/app.zip" \
  --java "$out/r-gen" --extra-packages "$(cat "$work/extra-packages.txt")" --non-final-ids \
  --stable-ids "$here/stable-ids.txt" \
  --min-sdk-version 24 --target-sdk-version 34 -o "$out/resources.ap_"
cat > "$out/classes/com/android/tools/test_config.properties" <<EOT
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$work/assets
android_custom_package=tm.jan.beletvideo
EOT
