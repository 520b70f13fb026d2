#!/usr/bin/env bash
# Unpacks each AAR that Maven copied into $1/aars, puts its classes on the class path and links src/main/res (with every unpacked AAR's res/) with Debian's aapt 1: writes the R classes
# into $1/generated-sources/r and the resource apk to $1/resources.ap_, and points Robolectric at
# them through com/android/tools/test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")" && pwd)
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
# Our own packages; com.norrovio.ios_dialog.R and com.belbeto.cloud.R are hand-held.
packages=com.obreno.baselib:com.obreno.common_res:com.obreno.belbeto.openshop
res=(-S "$base/src/main/res")
mkdir -p "$target/classes"
for file in "$target"/aars/*.aar; do
  aar=${file%.aar}
  [ "$aar" -nt "$file" ] || { rm -rf "$aar"; unzip -qo "$file" -d "$aar"; }
  # The AAR's classes (and the jars it carries) join ours on the compile and test class path.
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$target/classes" > /dev/null
  done
  [ -d "$aar/res" ] || continue
  # aapt 1 reads <id name=.../> only as <item type="id" name=.../>.
  find "$aar/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
  res+=(-S "$aar/res")
  packages+=:$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
done
mkdir -p "$target/generated-sources/r" "$target/generated-test-resources/aapt/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  $([ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets") \
  -I "$framework" --extra-packages "$packages" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/generated-test-resources/aapt/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.obreno.obreno
PROPS
