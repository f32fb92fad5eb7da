#!/usr/bin/env bash
# Unzips the aars that Maven fetched, puts their classes on the classpath, and has Debian's aapt
# make R (for the app and every aar package) and the resource apk that Robolectric reads.
# Usage: scripts/aapt.sh AARS_DIR TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
aars=$1; target=$2; framework=$3
res=(); pkgs=()
for aar in "$aars"/*.aar "$aars"/test/*.aar; do
  dir=${aar%.aar}
  out=$target/classes; [[ $aar == "$aars"/test/* ]] && out=$target/test-classes
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  fi
  mkdir -p "$out" && unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
  # androidx.core's attributes clash with support-compat's; the androidx aars need no resources here
  [[ $aar == "$aars"/test/* || $(basename "$aar") == core.aar || $(basename "$aar") == dynamicanimation.aar ]] && continue
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res") && \
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
for jar in "$aars"/*.jar; do unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || true; done
extra=$(IFS=:; echo "${pkgs[*]}")
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.jallavan.neww.finpaypro
PROPS
