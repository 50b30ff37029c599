#!/usr/bin/env bash
# Build step run by the pom (generate-sources): puts the AARs' classes on the class paths, makes R with
# Debian's aapt, and writes the resource APK and test_config.properties that Robolectric reads.
# Usage: android.sh <project dir> <build dir> <library R packages, colon-separated>
set -euo pipefail
base=$1 out=$2 packages=$3
framework=/usr/share/android-framework-res/framework-res.apk
res_args=()
for scope in compile test; do
  dest=$out/classes; [ "$scope" = test ] && dest=$out/test-classes
  mkdir -p "$dest"
  while IFS= read -r aar; do
    dir=${aar%.aar}
    if [ ! -e "$dir/.unpacked" ]; then
      mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*'
      done
      touch "$dir/.unpacked"
    fi
    if [ "$scope" = compile ] && [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  done < <(find "$out/aars/$scope" -name '*.aar' 2>/dev/null | sort)
done
mkdir -p "$out/generated-sources/r" "$base/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" -I "$framework" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$packages"
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=prinetro.photogird.photocollage
PROPS
