#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes (test-only ones
# to target/test-libs); their resources go with the app's through Debian's aapt, which writes R for the
# app and for each library and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-libs $T/generated-sources/r
res=()
pkgs=()
# material and appcompat first: aapt gives the earlier resource folders priority.
for aar in $T/aars/material.aar $T/aars/appcompat.aar $(ls $T/aars/*.aar | grep -v -e /material.aar -e /appcompat.aar); do
  n=$(basename "$aar" .aar)
  d=$T/aar/$n
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    out=$T/classes
    case $n in monitor|espresso-idling-resource|junit) out=$T/test-libs ;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$out" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; fi
    done
    # aapt v1 reads neither <id/> nor format= on android: attrs, and wants @+id for ids it meets first.
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"[^>]*/>#<item type="id" name="\1"/>#g' \
        -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" \(name="android:\)#<attr \1#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  # support-* hold only the android.support classes ARouter refers to; their resources stay out.
  case $n in support-*|monitor|espresso-idling-resource) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I $FRAMEWORK -J $T/generated-sources/r \
  --custom-package com.dalrotia.client --extra-packages "$extra" -F $T/resources.ap_
