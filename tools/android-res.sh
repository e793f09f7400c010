#!/usr/bin/env bash
# Copies src/main/java less the files listed in build-excludes.txt to target/src-build, the build's sources.
# Unpacks each AAR (its classes and libs/*.jar go to target/classes, on the class path). Makes R for the app's
# packages and for each library package that reads its own R, and the resource apk (target/resources.ap_) that
# Robolectric loads, from src/main/res plus every unpacked AAR's res/.
set -euo pipefail
framework_res=$1
aar_files=$2
cd "$(dirname "$0")/.."
rm -rf target/src-build && mkdir -p target/src-build
(cd src/main/java && find . -type f | sed 's|^\./||' | { grep -vxFf ../../../build-excludes.txt || true; } |
  tar -cf - --verbatim-files-from -T -) | tar -xf - -C target/src-build
IFS=: read -r -a aars <<< "$aar_files"
for file in "${aars[@]}"; do
  dir=target/aar/$(basename "$file" .aar)
  [ -d "$dir" ] && continue
  mkdir -p "$dir" target/classes
  unzip -q -o "$file" -d "$dir"
  # Debian's aapt reads <item type="id"> only, not the shorter <id> newer tools write: same resource, other spelling.
  [ -d "$dir/res" ] && find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"[ ]*\/>/<item type="id" name="\1"\/>/g' {} +
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d target/classes
  done
done
r_dir=target/generated-sources/r
res_args=(-S src/main/res)
packages=(com.mivotec.android.moduleuser com.mivotec.android.modulesocialshow com.mivotec.weather.modulesharedsource
          com.mivotec.android.upgrade com.mivotec.common.basedata)
for aar in target/aar/*/; do
  case "$aar" in *support-compat*) continue ;; esac  # android.support duplicates androidx.core's resources
  [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
  if [ -s "$aar/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
rm -rf "$r_dir" && mkdir -p "$r_dir"
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework_res" -J "$r_dir" --custom-package com.mivotec.android.weathernchat \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F target/resources.ap_
find "$r_dir" -name Manifest.java -delete
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.mivotec.android.weathernchat
PROPS
