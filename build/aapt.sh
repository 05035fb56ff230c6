#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aar (classes into target/classes,
# test AARs into target/test-classes), runs Debian's aapt on src/main/res plus each library's res to
# make R (final ids) and target/resources.ap_, and writes the test_config.properties through which
# Robolectric finds them. Argument: the framework-res.apk to link against.
set -euo pipefail
framework=$1
t=target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/tmp"

unpack() { # aar-dir, classes-dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -qo "$aar" -d "$d"
      for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
      done
    fi
  done
}
unpack "$t/aar" "$t/classes"
unpack "$t/test-aar" "$t/test-classes"

res=(-S src/main/res)
packages=()
for d in "$t"/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  "${res[@]}" -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.ralmeno.pennsdentalrecruitment
PROPS
