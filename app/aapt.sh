#!/usr/bin/env bash
# Makes R.java for the app and for every AAR that has resources, and the binary resources that Robolectric
# loads (target/resources.ap_), with Debian's aapt against framework-res (API 29).
# Usage: aapt.sh <src/main> <libs/target/aar-res> <target>
set -euo pipefail
main=$1 aars=$2 target=$3
fixed=$target/aar-res-fixed gen=$target/generated-sources/r
rm -rf "$fixed" "$gen"
mkdir -p "$fixed" "$gen"
args=() packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  [ -d "$dir/res" ] || continue
  cp -r "$dir/res" "$fixed/$name"
  # aapt 1 knows neither <id name=".."/> in values nor API 31's android:lStar.
  find "$fixed/$name" -name '*.xml' -exec sed -i -E \
    -e 's/<id name="([^"]*)"( *\/>|><\/id>)/<item type="id" name="\1"\/>/g' \
    -e 's/ android:lStar="[^"]*"//g' -e '/<attr name="android:lStar"/d' {} +
  args+=(-S "$fixed/$name")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" -S "$main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_" -J "$gen" --extra-packages "$extra"
# androidx.core's code reads the styleable index under its API 31 name.
f=$gen/androidx/core/R.java
[ -f "$f" ] && sed -i 's/^\(\s*\)public static \(final \)\?int ColorStateListItem_lStar\s*=\s*\([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \3;/' "$f"
exit 0
